/*
 * Stand-in for the Umeng share SDK, which no registry here serves: only the members this app
 * calls, and the sign-in and share entries of its share helper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No platform app is reachable, so sign-in and share answer "cancelled" (later, on the main
 * thread) unless a test set another answer with {@link #setAuthAnswer} or {@link #setShareAnswer}.
 */
public class UMShareAPI {

    /** The action code passed to UMAuthListener for a sign-in. */
    public static final int ACTION_AUTH = 0;

    private static UMShareAPI sInstance;
    private static Map<String, String> sAuthAnswer;
    private static boolean sShareAnswer;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** The user data a sign-in completes with; null (the default) makes sign-in cancelled. */
    public static void setAuthAnswer(Map<String, String> data) {
        sAuthAnswer = data == null ? null : new HashMap<>(data);
    }

    /** True makes a share succeed; false (the default) makes it cancelled. */
    public static void setShareAnswer(boolean shared) {
        sShareAnswer = shared;
    }

    /** Signs in with the platform and reports its user data to the listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> answer = sAuthAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onComplete(platform, ACTION_AUTH, new HashMap<>(answer));
                } else {
                    listener.onCancel(platform, ACTION_AUTH);
                }
            }
        });
    }

    void share(final SHARE_MEDIA platform, final UMShareListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final boolean shared = sShareAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shared) {
                    listener.onResult(platform);
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }

    /**
     * Platform apps return here when they were started for a result. None is started by this
     * stand-in, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
