/*
 * Stand-in for the Tencent XG push SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.tencent.android.tpush;

import android.app.Activity;

/**
 * No notification arrives here; a test hands over a click with {@link #setClickedResult}, and the
 * next activity start takes it.
 */
public class XGPushManager {

    private static XGPushClickedResult sPendingClick;

    private XGPushManager() {
    }

    /** The click that the next onActivityStarted reports (null: none). */
    public static void setClickedResult(XGPushClickedResult result) {
        sPendingClick = result;
    }

    /**
     * @return the notification click that started this activity, once; null when it was not
     * started from a notification
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        XGPushClickedResult result = sPendingClick;
        sPendingClick = null;
        return result;
    }
}
