/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** Decodes the drawable with the context given to SDKInitializer.initialize; no bitmap before that. */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = SDKInitializer.getContext();
        return new BitmapDescriptor(context == null ? null
                : BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
