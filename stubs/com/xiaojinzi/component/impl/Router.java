/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Where navigation starts: with(Context|Fragment) for an Activity route, with() for one started
 * from the top Activity, with(fragmentName) to build a registered Fragment.
 */
public final class Router {

    private Router() {
    }

    public static Navigator with() {
        return new Navigator(null, null);
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(null, fragment);
    }

    public static FragmentNavigator with(String fragmentName) {
        return new FragmentNavigator(fragmentName);
    }
}
