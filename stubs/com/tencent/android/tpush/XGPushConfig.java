/*
 * Stand-in for the Tencent XG push SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device token is made locally on first use and kept in shared preferences, as the SDK keeps
 * its token on the device.
 */
public class XGPushConfig {

    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private XGPushConfig() {
    }

    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        Context app = context.getApplicationContext();
        SharedPreferences prefs = (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
