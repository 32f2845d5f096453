/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * There is no map engine; initialize() records the application context that the map classes use
 * for their resources, after privacy consent was given, as the SDK requires.
 */
public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static String sApiKey;
    private static Context sContext;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void setApiKey(String apiKey) {
        sApiKey = apiKey;
    }

    /**
     * @throws IllegalStateException when privacy consent has not been given first
     */
    public static void initialize(Context context) {
        if (!sAgreePrivacy) {
            throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must be called before initialize");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize(), or null before it; the map classes read resources with it. */
    public static Context getContext() {
        return sContext;
    }
}
