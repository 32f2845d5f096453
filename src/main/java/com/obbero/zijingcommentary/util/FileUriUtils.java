package com.obbero.zijingcommentary.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uris of the app's files for other apps (camera, cropper): through the app's FileProvider from
 * Android N on, plain file Uris before.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri getUriForFile(android.content.Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** Lets every app that can handle intent read (and, when writable, write) uri. */
    public static void grantUriPermission(Activity activity, Intent intent, Uri uri, boolean writable) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | (writable ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0);
        intent.addFlags(flags);
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
    }
}
