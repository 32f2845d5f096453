package com.obbero.zijingcommentary.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once the app holds a set of runtime permissions: at once when all are granted,
 * else after the user grants the missing ones (asked through utilcode's permission request).
 */
public final class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionUtils() {
    }

    /** requestCode is the caller's own number for the request; the answer comes to callback. */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        com.blankj.utilcode.util.PermissionUtils.permission(missing.toArray(new String[0]))
                .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                    }
                })
                .request();
    }
}
