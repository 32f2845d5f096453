/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * An icon bitmap for markers.
 */
public final class BitmapDescriptor {

    private Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
