/*
 * Picks a drawable for a file from its lower-cased extension, and opens a local file in an
 * installed app that handles its MIME type. The icon lookup is a pure mapping. Opening needs an
 * existing file and a top activity, which launches the viewer.
 */
package com.teltavia.webcomponent.util

import android.content.Intent
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.teltavia.webcomponent.R

/**
 * 按文件名给出文件图标，并用手机上能打开该类型的应用打开本地文件
 */
object FileSystemOpenHelper {

    /**
     * 按扩展名取图标：word、excel、ppt、pdf、图片、文本、压缩包，其余为通用图标
     */
    fun getFileDrawableFromFileName(fileName: String): Int =
        when (FileUtils.getFileExtension(fileName).lowercase()) {
            "doc", "docx" -> R.drawable.icon_word
            "xls", "xlsx" -> R.drawable.icon_excel
            "ppt", "pptx" -> R.drawable.icon_ppt
            "pdf" -> R.drawable.icon_pdf
            "png", "jpg", "jpeg", "gif", "bmp", "webp" -> R.drawable.icon_pic
            "txt" -> R.drawable.icon_text_size
            "rar" -> R.drawable.icon_rar
            "zip", "7z" -> R.drawable.icon_zip
            else -> R.drawable.icon_else
        }

    /**
     * 用系统查看该文件；没有能打开的应用时提示
     */
    fun openLocalFile(filePath: String) {
        val file = FileUtils.getFileByPath(filePath)
        val activity = ActivityUtils.getTopActivity()
        // A path with no file, a missing file or no foreground activity returns silently, with no
        // toast.
        if (file == null || !file.exists() || activity == null) {
            return
        }
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(FileUtils.getFileExtension(file).lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(UriUtils.file2Uri(file), mimeType)
            // The read grant lets the receiving app open the URI produced by file2Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A failure to start the viewer is logged, not thrown.
        try {
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.showShort("没有可以打开该文件的应用")
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
