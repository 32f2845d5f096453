/*
 * Stand-in for the JPush SDK, which no registry here serves: only the members this app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.internal.JConstants;

/**
 * Works locally: init() makes this install's registration id (kept in shared preferences, as the
 * SDK keeps it on the device) once collection is authorised; stop/resume switch push off and on.
 */
public class JPushInterface {

    private static final String TAG = "JPushStandIn";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean sDebugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    /** Does nothing until JCollectionAuth.setAuth(context, true). */
    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) {
            log("init skipped: collection not authorised");
            return;
        }
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b));
            }
            prefs.edit().putString(KEY_REGISTRATION_ID, id.toString()).apply();
        }
        log("init, registration id " + getRegistrationID(context));
    }

    /** The id made by init(), or "" before it. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        log("push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        log("push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** Would tell the push server that a notification was opened; here it is only logged. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        log("notification opened: " + msgId + " from platform " + whichPushSDK);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (sDebugMode || JConstants.CMD_TO_PRINT_ALL_LOG) {
            Log.d(TAG, message);
        }
    }
}
