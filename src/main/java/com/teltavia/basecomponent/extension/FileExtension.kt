/*
 * Formats byte counts and file sizes, writes bitmaps and Base64-decoded images to files, and
 * copies saved images into public folders before asking the media scanner to index them. The
 * poster and URL savers follow one path: request storage permission, launch on the top activity's
 * lifecycleScope with a CoroutineExceptionHandler, write to a cache folder on Dispatchers.IO, then
 * copy into the save folder under a fresh millisecond-timestamp name. Results reach callers only
 * through callbacks, where null means failure.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自动转换流量单位
 *
 * @param precision 小数位精度
 * @return 转换后的字符串
 */
fun Long.toFileSizeWithUnit(precision: Int = 1): String {
    // precision is the number of decimals in the fitted unit, so 1536 bytes falls in the kilobyte
    // range and shows one decimal with the default precision of 1.
    return ConvertUtils.byte2FitMemorySize(this, precision)
}

/**
 * 获取该路径对应文件的长度
 */
fun String.fileLength(): Long = FileUtils.getFileLength(this)

/**
 * 获取该文件的长度
 */
fun File.fileLength(): Long = length()

/**
 * 获取该路径对应目录或文件的大小的格式化字符串
 */
fun String.fileSize(): String = FileUtils.getSize(this)

/**
 * 获取该文件或目录的大小的格式化字符串
 */
fun File.fileSize(): String = FileUtils.getSize(this)

/**
 * 保存 Bitmap 到本地路径
 *
 * @param scope 协程作用域，为空获取顶级 Activity 进行协程启动
 * @param parentDirs 保存到哪个文件夹，默认为 Configs.bitmapSaveLocation
 * @param saveCallback 保存结果回调，传递保存的路径
 */
fun Bitmap.saveToLocalPath(
    scope: CoroutineScope? = null,
    parentDirs: String = Configs.bitmapSaveLocation,
    saveCallback: (String) -> Unit = {}
) {
    // Local helper shared by both launch branches; runCatching swallows any write failure, so
    // saveCallback is simply never called when saving fails, and when it is called it runs on the
    // launching scope's dispatcher, not IO.
    suspend fun save(bitmap: Bitmap, saveCallback: (String) -> Unit, parentDirs: String) {
        runCatching {
            val path = withContext(Dispatchers.IO) {
                bitmap.saveToLocalPath(parentDirs)
            }
            saveCallback.invoke(path)
        }
    }

    // An explicit scope takes precedence; otherwise the launch is delegated to
    // runInLifecycleScopeTop, whose block supplies the launch receiver.
    if (null != scope) {
        scope.launch { save(this@saveToLocalPath, saveCallback, parentDirs) }
    } else {
        runInLifecycleScopeTop {
            launch { save(this@saveToLocalPath, saveCallback, parentDirs) }
        }
    }
}

/**
 * 保存 Bitmap 到本地路径
 *
 * @param parentDirs 保存到哪个文件夹，默认为 Configs.bitmapSaveLocation
 * @return 保存图片的文件全路径
 */
fun Bitmap.saveToLocalPath(parentDirs: String = Configs.bitmapSaveLocation): String {
    // Performs blocking IO without switching threads and does not create parentDirs, so callers
    // must run it off the main thread with an existing folder, as the scoped overload does via
    // Dispatchers.IO.
    val bytes = ImageUtils.bitmap2Bytes(this)
    // The MD5 part is the same for every call in the app, so names differ only by the millisecond
    // timestamp; two saves in one millisecond target the same file.
    val fileName = "${System.currentTimeMillis()}_${Configs.appId.toMD5()}"
    val saveFile = File(parentDirs, "$fileName.png")
    FileIOUtils.writeFileFromBytesByStream(saveFile, bytes)
    return saveFile.absolutePath ?: ""
}

/**
 * 保存 bitmap 到指定的文件路径文件夹
 *
 * @param dir 文件的父文件夹
 * @param filename 保存文件的文件名
 * @return 保存后的文件
 */
suspend fun Bitmap.saveBitmapToFile(dir: String, filename: String): File {
    val file = File(dir, filename)
    withContext(Dispatchers.IO) {
        // runCatching discards failures of mkdirs, createNewFile or the write, yet the File is
        // still returned, so callers must check existence or length to learn whether anything was
        // written.
        runCatching {
            file.parentFile?.also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            // An existing file is not recreated; the stream write below replaces its contents.
            if (!file.exists()) {
                file.createNewFile()
            }

            FileIOUtils.writeFileFromBytesByStream(file, ImageUtils.bitmap2Bytes(this@saveBitmapToFile))
        }
    }
    return file
}

/**
 * Base64 字符串转换为保存到指定文件夹的文件
 *
 * @param dir 文件的父文件夹
 * @param filename 保存文件的文件名
 * @return 保存后的文件
 */
suspend fun String.saveBase64ToImageFile(dir: String, filename: String): File {
    val file = File(dir, filename)
    // Only data-URI prefixes for these seven image subtypes are stripped. Any other prefix stays in
    // the string and reaches the decoder unchanged.
    val base64Source = this.replace("data:image/(jpg|jpeg|png|gif|bmp|svg|webp);base64,".toRegex(), "")
    withContext(Dispatchers.IO) {
        runCatching {
            file.parentFile?.also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            if (!file.exists()) {
                file.createNewFile()
            }

            // Invalid Base64 throws IllegalArgumentException, which runCatching swallows, leaving
            // the empty file created above; callers detect this through a zero length.
            val decode = Base64.decode(base64Source, Base64.DEFAULT)
            file.writeBytes(decode)
        }
    }
    return file
}

/**
 * 保存 base64 的字符串的 poster 图片或海报图片到本地缓存目录
 */
fun String.saveBase64ImagePosterToCache(saveCallback: (String?) -> Unit = {}) {
    // Only a FragmentActivity offers lifecycleScope here; without one the function logs and
    // returns without ever invoking saveCallback.
    val activity = topActivity() as? FragmentActivity
    if (null == activity) {
        LogUtils.e("Base64图片保存到缓存失败，栈顶Activity不包含lifecycleScope")
        return
    }

    // Exceptions inside the runCatching block below, including any thrown by saveCallback, are
    // swallowed there and never reach this handler.
    val handler = CoroutineExceptionHandler { _, e ->
        LogUtils.e("Base64图片保存到缓存失败，Exception : $e")
        saveCallback.invoke(null)
    }
    activity.lifecycleScope.launch(handler) {
        withContext(Dispatchers.IO) {
            runCatching {
                val fileName = "${System.currentTimeMillis()}.png"

                val saveFile = saveBase64ToImageFile(Configs.posterCacheLocation, fileName)
                // A zero length marks a failed decode, so the callback gets null; either way it is
                // invoked on the IO dispatcher.
                saveCallback.invoke(if (saveFile.length() > 0) saveFile.absolutePath else null)
            }
        }
    }
}

/**
 * 保存 base64 的字符串的 poster 图片或海报图片到本地存储
 */
fun String.saveBase64ImagePoster(showTip: Boolean = true, saveCallback: (String?) -> Unit = {}) {
    val activity = topActivity() as? FragmentActivity
    if (null == activity) {
        LogUtils.e("Base64图片保存到本地失败，栈顶Activity不包含lifecycleScope")
        return
    }

    // request permission
    XHLPermissionManager.request(PermissionType.Storage) {
        // Everything from here runs inside the callback passed to the permission request, so
        // nothing is saved until that callback is invoked.
        val handler = CoroutineExceptionHandler { _, e ->
            LogUtils.e("Base64图片保存到本地失败，Exception : $e")
            if (showTip) {
                XHLToastUtil.toast(R.string.base_save_failed)
            }
            saveCallback.invoke(null)
        }
        activity.lifecycleScope.launch(handler) {
            withContext(Dispatchers.IO) {
                runCatching {
                    val fileName = "${System.currentTimeMillis()}.png"

                    // 文件保存在缓存文件夹
                    val saveCacheFile =
                        saveBase64ToImageFile(Configs.posterCacheLocation, fileName)
                    // The helper returns the File even when writing failed, so this existence
                    // and length check is the only success test.
                    if (FileUtils.isFileExists(saveCacheFile) && saveCacheFile.length() > 0) {
                        // 文件保存到本地的保存目录
                        val dest =
                            File(Configs.posterSaveLocation, "${System.currentTimeMillis()}.png")
                        // saveBase64ToImageFile only created the cache folder; the save folder
                        // must exist before the copy.
                        FileUtils.createOrExistsDir(Configs.posterSaveLocation)

                        // save to local
                        FileUtils.copy(saveCacheFile, dest)
                        // The success toast waits for the scan-completion listener, whereas
                        // saveCallback below is invoked immediately without waiting for the scan.
                        dest.notifySystemToScan {
                            LogUtils.i("图片保存成功")

                            if (showTip) {
                                XHLToastUtil.toast(R.string.base_save_succeed)
                            }
                        }

                        saveCallback.invoke(dest.absolutePath)
                    } else {
                        // Reached when the cached file is missing or empty, for example after an
                        // invalid Base64 string.
                        LogUtils.e("Base64图片保存到本地失败，图片文件已存在")
                        if (showTip) {
                            XHLToastUtil.toast(R.string.base_save_failed)
                        }
                        saveCallback.invoke(null)
                    }
                }
            }
        }
    }
}

/**
 * 下载该网络图片并保存到本地存储
 */
fun String.saveUrlImage(
    hostActivity: AppCompatActivity = topAppCompatActivity(),
    showTip: Boolean = true,
    saveCallback: (String?) -> Unit = {}
) {
    // The function takes activity and hostActivity separately, but its only caller passes
    // hostActivity for both.
    val save = fun(
        activity: AppCompatActivity,
        showTip: Boolean,
        hostActivity: AppCompatActivity,
        saveCallback: (String?) -> Unit,
        url: String,
    ) {
        val handler = CoroutineExceptionHandler { _, e ->
            LogUtils.e("网络图片保存到本地失败，Exception : $e")
            if (showTip) {
                TipDialog.show(hostActivity, R.string.base_save_failed, WaitDialog.TYPE.ERROR)
            }
            saveCallback.invoke(null)
        }
        activity.lifecycleScope.launch(handler) {
            // The wait dialog is shown before the IO work starts, on the lifecycleScope's
            // dispatcher.
            if (showTip) {
                WaitDialog.show(
                    hostActivity,
                    R.string.base_saving_local_image
                )
            }
            withContext(Dispatchers.IO) {
                // Unlike the poster path, getOrThrow at the end rethrows any captured failure, so
                // load or write errors reach the handler, which shows the error tip and passes
                // null.
                runCatching {
                    val fileName = "${System.currentTimeMillis()}.png"

                    // 文件保存在缓存文件夹
                    val bitmap = XHLImageUtil.loadBitmapWithOriginSize(activity, Uri.parse(url))
                    val saveCacheFile = bitmap.saveBitmapToFile(
                        Configs.imageCacheLocation,
                        fileName
                    )
                    // Only existence is tested here, not length; saveBitmapToFile creates the file
                    // before writing, so an interrupted write still passes.
                    if (FileUtils.isFileExists(saveCacheFile)) {
                        // 文件保存到本地的保存目录
                        val dest =
                            File(Configs.imageSaveLocation, "${System.currentTimeMillis()}.png")
                        FileUtils.createOrExistsDir(Configs.imageSaveLocation)

                        // save to local
                        FileUtils.copy(saveCacheFile, dest)
                        // No scan callback is given, so the success tip below follows the scan
                        // request immediately.
                        dest.notifySystemToScan()

                        LogUtils.e("网络图片保存到本地成功")

                        if (showTip) {
                            TipDialog.show(hostActivity, R.string.base_save_succeed, WaitDialog.TYPE.SUCCESS)
                        }

                        saveCallback.invoke(dest.absolutePath)
                    } else {
                        LogUtils.e("网络图片保存到本地失败，文件已存在")
                        if (showTip) {
                            TipDialog.show(
                                hostActivity,
                                R.string.base_save_failed,
                                WaitDialog.TYPE.ERROR
                            )
                        }
                        saveCallback.invoke(null)
                    }
                }.getOrThrow()
            }
        }
    }

    // request permission
    XHLPermissionManager.request(PermissionType.Storage) {
        // this is the receiver string, passed as the image URL.
        save.invoke(hostActivity, showTip, hostActivity, saveCallback, this)
    }
}

/**
 * 通知系统扫描图片文件，对于保存到本地相册，需要调用该方法使其在相册中可见
 */
fun File.notifySystemToScan(
    activity: Activity = topActivity(),
    callback: ((path: String) -> Unit)? = null
) {
    // For a missing file only a warning is logged; the callback is never invoked.
    if (!exists()) {
        LogUtils.w("无法通知系统添加了图片文件，文件不存在（${absolutePath}）")
        return
    }

    // Passing null as the MIME-type array lets the scanner infer the type from the file extension.
    MediaScannerConnection.scanFile(
        activity,
        arrayOf(absolutePath),
        null,
        callback?.let {
            MediaScannerConnection.OnScanCompletedListener { path, uri ->
                LogUtils.i("系统已获知添加了图片文件，path: $path，uri: $uri")
                it.invoke(path)
            }
        }
    )
}
