/*
 * Measures and clears the app's internal cache directory, together with the external one when
 * external storage is mounted. Both jobs walk the directory trees recursively: one sums file
 * lengths, the other deletes children depth-first. The directories themselves are kept.
 */
package com.obbero.zijingcommentary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external cache): their total size as "x.yMB", and clearing them.
 */
public class CacheManager {

    /**
     * Built eagerly; the class keeps no state, so the shared instance only serves as an access
     * point.
     */
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // Reading the external cache directory only while storage is mounted avoids counting a
        // directory that may be unavailable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        // Bytes to megabytes with one decimal, e.g. 1572864 bytes gives "1.5MB". Locale.US keeps
        // the decimal point a dot.
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null or missing file counts as 0; if a directory listing fails, that directory adds
     * nothing instead of throwing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Children are emptied before they are deleted, because a directory can only be deleted when
     * empty. Failed deletions are ignored.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
