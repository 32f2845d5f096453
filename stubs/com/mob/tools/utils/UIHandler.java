/*
 * Stand-in for the MobTech tools library, which no registry here serves: only the members this app
 * calls.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a callback on the main thread.
 */
public class UIHandler {

    private UIHandler() {
    }

    /** Hands message {@code what} to the callback on the main thread. */
    public static boolean sendEmptyMessage(int what, final Handler.Callback callback) {
        final Message msg = Message.obtain();
        msg.what = what;
        return new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
                msg.recycle();
            }
        });
    }
}
