/*
 * Turns an image into a decoded QR code and offers actions on it. The image comes either as a URL
 * or as a string whose base64 payload follows the first comma. startVerify shows a wait dialog and
 * loads the bitmap on the IO dispatcher. processingBitmapVerification then decodes it, and
 * showOptionDialog opens ImageTouchDialogFragment, whose choice either saves the source image or
 * acts on the decoded text. Create instances through register so that mCtxRef is set before
 * startVerify runs. All dialogs, UI-thread hops and activity lookups go through mContext.
 */
package com.teltavia.qrcomponent.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.isUrl
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.saveUrlImage
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.qr.ITouchQRVerifyUtil
import com.teltavia.qrcomponent.R
import com.teltavia.qrcomponent.ui.fragment.ImageTouchDialogFragment
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TouchQRVerifyUtil : ITouchQRVerifyUtil {

    /**
     * Captured from the top activity when the object is built, not taken from the context passed
     * to register.
     */
    private val mContext: Context = ActivityUtils.getTopActivity()

    /**
     * lateinit and read by startVerify, so it must be set by setupContext first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCtxRef: WeakReference<Context>

    companion object {

        // The only shown way to get an instance with mCtxRef set; the context is held weakly.
        @JvmStatic
        fun register(context: Context): TouchQRVerifyUtil {
            val util = TouchQRVerifyUtil()
            util.setupContext(context)
            return util
        }
    }

    private fun setupContext(context: Context) {
        mCtxRef = WeakReference(context)
    }

    override fun startVerify(content: String) {
        // Empty input fails at once, before any wait dialog is shown.
        if (content.isEmpty()) {
            showVerifyFailedDialog()
            return
        }
        // 展示等待弹窗
        WaitDialog.show(R.string.qr_qr_verifying)

        mCtxRef.runWithRef {
            runInLifecycleScopeTop {
                //异常捕获
                val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                    showVerifyFailedDialog()
                }
                // Covers any exception that escapes the launched block; failures inside the try
                // are handled by its own catch.
                launch(exceptionHandler) {
                    withContext(Dispatchers.IO) {
                        try {
                            val bitmap: Bitmap
                            // Non-URL input is expected to look like
                            // "data:image/png;base64,<payload>". Index 1 is the text between the
                            // first and second comma. Input with no comma throws
                            // IndexOutOfBoundsException, which the catch below turns into the
                            // failure tip.
                            if (!content.isUrl()) {
                                //bitmap
                                val contentString = content.split(",")[1]
                                val bitmapArray = Base64.decode(contentString, Base64.DEFAULT)
                                // decodeByteArray returns null for bytes that are not an image.
                                // Assigning that to the non-null Bitmap throws
                                // NullPointerException, which the catch below handles.
                                bitmap = BitmapFactory.decodeByteArray(
                                    bitmapArray,
                                    0,
                                    bitmapArray.size
                                )
                            } else {
                                val url = URL(content)
                                val connection = url.openConnection() as HttpURLConnection
                                // The stream is closed by use, and the connection is released in
                                // finally whether or not decoding succeeds.
                                bitmap = try {
                                    connection.doInput = true
                                    connection.connect()
                                    val input: InputStream = connection.inputStream
                                    input.use { BitmapFactory.decodeStream(it) }
                                } finally {
                                    connection.disconnect()
                                }
                            }
                            // originUrl is the raw input, so for base64 input the later save step
                            // receives the whole data string.
                            processingBitmapVerification(bitmap, content)
                        } catch (e: Throwable) {
                            LogUtils.e(e)
                            showVerifyFailedDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * 扫描bitmap
     */
    private suspend fun processingBitmapVerification(bitmap: Bitmap, originUrl: String) {
        withContext(Dispatchers.IO) {
            try {
                val width = bitmap.width
                val height = bitmap.height
                // One Int per pixel, e.g. 1080×1920 needs 2,073,600 ints (about 8.3 MB).
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                val reader = QRCodeReader()
                var reasonForVerifyFailed = ""
                // Decoding starts with ZXing's QRCodeReader over a HybridBinarizer. On any
                // exception, QRCodeDecoder.syncDecodeQRCode is tried instead, and its text,
                // despite the variable name, is the decoded content. If both fail, the text is "".
                // In every fallback case result is null.
                val result: Result? = try {
                    reader.decode(binaryBitmap)
                } catch (e: Exception) {
                    LogUtils.e(e)
                    reasonForVerifyFailed = try {
                        //使用zxing库
                        QRCodeDecoder.syncDecodeQRCode(bitmap)
                    } catch (e: Exception) {
                        LogUtils.e(e)
                        ""
                    }
                    null
                }
                // Each path ends in showOptionDialog. The text passed is the primary result, the
                // fallback text, or "", and "" turns the QR option off in the fragment.
                if (null != result) {
                    //显示操作框
                    showOptionDialog(result.text.orEmpty(), originUrl)
                } else {
                    //显示操作框
                    if (reasonForVerifyFailed.isNotEmpty()) {
                        showOptionDialog(reasonForVerifyFailed, originUrl)
                    } else {
                        showOptionDialog("", originUrl)
                    }
                }
            } catch (e: Throwable) {
                LogUtils.e(e)
                // Failures in pixel reading or decoding end with the same tip dialog as loading
                // failures.
                showVerifyFailedDialog()
            }
        }

    }

    //验证失败弹窗
    private fun showVerifyFailedDialog() {
        // Posts to the UI thread because callers run on IO coroutines.
        mContext.runOnUiThread {
            TipDialog.show(R.string.qr_qr_failed, WaitDialog.TYPE.ERROR)
        }
    }

    //展示操作弹窗
    private suspend fun showOptionDialog(result: String, originUrl: String) {
        // Runs on Main so the wait dialog from startVerify can be dismissed and the fragment can
        // be shown.
        withContext(Dispatchers.Main) {
            //关闭等待弹窗
            WaitDialog.dismiss()
            // qrEnabled is true only for non-empty text.
            val navigator =
                PrivacyReplaceMethodUtils.with("ImageTouchDialogFragment")
                    .putBoolean(
                        "ImageTouchDialogFragment.qrEnabled",
                        result.isNotEmpty()
                    )
            val activity = mContext.getImplActivity()
            // If the resolved activity is not a FragmentActivity, nothing is shown, and the wait
            // dialog has already been dismissed.
            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                val fragment = navigator.navigate() as? ImageTouchDialogFragment
                fragment?.show(
                    fragmentManager,
                    "ImageTouchDialogFragment"
                )
                // The callback is set after show(). Choice 0 saves originUrl and choice 1 handles
                // the decoded text; any other value does nothing.
                fragment?.choiceCallback = {
                    when (it) {
                        0 -> {
                            //保存图像
                            showSaveImageDialog(originUrl)
                        }
                        1 -> {
                            //发送二维码信息
                            notifyQRResult(result)
                        }
                    }
                }
            }
        }
    }

    //展示保存图片弹窗
    private fun showSaveImageDialog(imageUrl: String) {
        // The OK button saves the image at the URL, or in the data string, through saveUrlImage.
        mContext.runOnUiThread {
            MessageDialog.show(
                com.teltavia.basecomponent.R.string.base_save_image,
                com.teltavia.basecomponent.R.string.base_save_image_to_album
            ).setOkButton(com.teltavia.basecomponent.R.string.base_confirm) { _, _ ->
                imageUrl.saveUrlImage()
                false
            }.setCancelButton(com.teltavia.basecomponent.R.string.base_cancel)
        }
    }

    /**
     * Empty text shows the failure tip. URL text opens a web page through WebService; the safe
     * call does nothing if the service lookup returns null. Any other text is shown in a message
     * dialog.
     */
    private fun notifyQRResult(result: String) {
        mContext.runOnUiThread {
            if (result.isEmpty()) {
                showVerifyFailedDialog()
            } else if (result.isUrl()) {
                ServiceManager.get(WebService::class.java)?.startWebActivity(
                    mContext,
                    result,
                    mContext.getString(com.teltavia.basecomponent.R.string.base_qr_scan_result)
                )
            } else {
                MessageDialog.build()
                    .setTitle(com.teltavia.basecomponent.R.string.base_qr_scan_result)
                    .setMessage(result)
                    .setOkButton(com.teltavia.basecomponent.R.string.base_got_it)
                    .setOkTextInfo(
                        TextInfo().setFontColor(
                            topActivity().color(
                                com.teltavia.basecomponent.R.color.app_theme_color
                            )
                        )
                    ).show()
            }
        }
    }
}
