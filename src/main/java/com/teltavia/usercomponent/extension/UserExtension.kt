/*
 * Formats display text and storage sizes and clears app storage, all as extension functions. Sizes
 * flow from getAllCacheSize through the recursive getFolderSize into getFormatSize. For cleanup,
 * cleanAllAppData calls the per-location cleaners, which use either deleteFilesByDirectory, which
 * removes direct children only, or the recursive deleteFolderFile. Errors are printed and
 * swallowed, so callers get an empty string, zero or a partial cleanup instead of an exception.
 */
package com.teltavia.usercomponent.extension

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal

/**
 * 显示ip属地
 * */
fun String?.isShowIp(): String? {
    // Null or empty input gives an empty string. Text that already holds the prefix passes through
    // unchanged, so the prefix is never doubled. Anything else gets the prefix and a full-width
    // colon, so null is never returned despite the nullable type.
    return when {
        this == null || this.isEmpty() -> ""
        this.contains("来自") -> this
        else -> "来自：$this"
    }
}

/**
 * 获取缓存大小
 * */
fun Context.getAllCacheSize(): String {
    val cacheDir = File("/data/data/$packageName")
    return try {
        cacheDir.getFolderSize().toDouble().getFormatSize()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 格式化单位
 * */
fun Double.getFormatSize(): String {
    // Input is bytes, and each step divides by 1024. For example, 1572864.0 bytes gives 1536 KB
    // and 1.5 MB, so the MB branch returns "1.50MB". Anything under 1 GB stays in MB, so 524288
    // bytes prints as "0.50MB".
    val kiloByte = this / 1024
    val megaByte = kiloByte / 1024
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) return BigDecimal(megaByte.toString()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
    )
        .toPlainString() + "MB"

    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) return BigDecimal(gigaByte.toString()).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
    )
        .toPlainString() + "GB"

    return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
}


/**
 * Sums file lengths recursively. A child directory whose own walk fails adds 0 and the rest still
 * count. A failure at this level, such as calling it on a plain file where listFiles is null,
 * returns 0.
 */
fun File.getFolderSize(): Long {
    var size: Long = 0
    try {
        val fileList = (listFiles() ?:
        throw NullPointerException("null cannot be cast to non-null type kotlin.Array<java.io.File>"))
        // 只有全部统计完成才采用结果
        var total: Long = 0
        for (i in fileList.indices) {
            if (fileList[i].isDirectory) {
                total += fileList[i].getFolderSize()
            } else {
                total += fileList[i].length()
            }
        }
        // Assigned only after the loop finishes, so an exception partway through gives 0, not a
        // partial sum.
        size = total
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return size
}

/**
 * Clears internal cache, external cache, files and WebView data in that order, then each non-null
 * custom directory path given.
 */
fun Context.cleanAllAppData(vararg args: String?) {
    cleanInternalCache()
    cleanExternalCache()
    cleanFiles()
    cleanWebView()
    for (p in args) {
        if (p == null) continue
        p.cleanCustomCache()
    }
}

/** 清除本应用内部缓存(/data/data/com.xxx.xxx/cache) */
fun Context.cleanInternalCache() {
    cacheDir.deleteFilesByDirectory()
}

/** * 删除方法 这里只会删除某个文件夹下的文件,如果传入的directory是个文件，将不做处理 */
fun File?.deleteFilesByDirectory() {
    // Deletes only direct children. A non-empty subdirectory survives because File.delete removes
    // a directory only when it is empty. A plain file or a missing path is left alone.
    if (this != null && this.exists() && this.isDirectory) for (item in this.listFiles()) {
        item.delete()
    }
}

/** * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache) */
fun Context.cleanExternalCache() {
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        externalCacheDir.deleteFilesByDirectory()
    }
}

/** * 清除/data/data/com.xxx.xxx/files下的内容 */
fun Context.cleanFiles() {
    ("/data/data/$packageName/files").deleteFolderFile(true)
}

/*
 * 清除指定目录下文件
 * deleteThisPath true will be delete, false not delete
 * */
fun String.deleteFolderFile(deleteThisPath: Boolean) {
    // Works depth first: children are deleted with true before this path, so a directory is
    // already empty when its own delete runs. An empty path string is skipped, and any exception
    // stops the walk with earlier deletions kept.
    if (!TextUtils.isEmpty(this)) {
        try {
            val file = File(this)
            if (file.isDirectory) {// 如果下面还有文件
                val files = File(this).listFiles()
                if (files != null) {
                    for (file1 in files) {
                        file1.absolutePath.deleteFolderFile(true)
                    }
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory) {// 如果是文件，删除
                    File(this).delete()
                } else {// 目录
                    if (file.listFiles() != null) {
                        File(this).delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** * 清除/data/data/com.xxx.xxx/app_webview下网络缓存 */
fun Context.cleanWebView() {
    // The first call leaves a non-empty Cache subfolder in place, so the second call empties Cache
    // itself. If the first call removed Cache, the second finds nothing and returns.
    File("/data/data/$packageName/app_webview").deleteFilesByDirectory()
    File("/data/data/$packageName/app_webview/Cache").deleteFilesByDirectory()
}

/** 清除自定义路径下的文件，只支持目录下的文件删除 */
fun String.cleanCustomCache() {
    File(this).deleteFilesByDirectory()
}

/**
 * 获取信息来源信息
 */
fun Int.getSourceType(): String {
    // Codes 25 and 1 to 7 each map to one display label; any other code gives an empty string.
    var sourceType = ""
    sourceType = when (this) {
        25 -> "津友圈"
        1 -> "新闻"
        2 -> "问政"
        3 -> "商情"
        4 -> "随手拍"
        5 -> "段子"
        6 -> "活动"
        7 -> "话题"
        else -> {
            ""
        }
    }
    return sourceType
}
