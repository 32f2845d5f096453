/*
 * Stand-in for the JPush (Jiguang) SDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Holds the user's consent to data collection; JPushInterface.init starts nothing without it.
 */
public class JCollectionAuth {

    private static boolean sAuth = true;
    private static boolean sAutoWakeup = true;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static boolean getAuth(Context context) {
        return sAuth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        sAutoWakeup = enable;
    }
}
