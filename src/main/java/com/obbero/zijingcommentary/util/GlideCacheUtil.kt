package com.obbero.zijingcommentary.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File

/**
 * Size and clearing of Glide's image cache (memory and disk).
 */
class GlideCacheUtil private constructor() {

    companion object {
        private val single by lazy { GlideCacheUtil() }
        fun get() = single
    }

    /** The disk cache size as text, e.g. "0KB", "1.5MB". */
    fun getCacheSize(context: Context): String =
        formatSize(folderSize(Glide.getPhotoCacheDir(context)))

    /**
     * Clears the memory cache at once and the disk cache on a background thread; the callback
     * runs on the main thread when both are done.
     */
    fun clearImageAllCache(context: Context, callback: () -> Unit) {
        val appContext = context.applicationContext
        Glide.get(appContext).clearMemory()
        Thread {
            Glide.get(appContext).clearDiskCache()
            Handler(Looper.getMainLooper()).post { callback() }
        }.start()
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1024) return "${"%.0f".format(kb)}KB"
        val mb = kb / 1024
        if (mb < 1024) return "${"%.1f".format(mb)}MB"
        return "${"%.1f".format(mb / 1024)}GB"
    }
}
