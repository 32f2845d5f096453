/*
 * Uploads local files to OSS object storage, either one at a time or as a sequential batch, and
 * reports back through listeners or lambdas. Each upload first fetches an upload config for the
 * file's extension over the network. It then builds an STS-credentialed OSSClient, puts the file
 * under a timestamped key and returns a CDN URL. Batch uploads share singleton state: a queue of
 * pending paths, a list of finished URLs, the batch size and a generation counter that lets
 * callbacks from a superseded batch be ignored. A weakly held progress dialog is shown at the
 * start, updated through the uploadProgress property and dismissed on completion or failure.
 */
package com.teltavia.basecomponent.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.ProgressDialogFragment
import com.teltavia.basecomponent.entity.http.FileUploadConfigEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.percentage
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.xiaojinzi.component.impl.FragmentNavigator
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * 文件上传帮助类
 */
object XHLUploadFileUtil {
    private const val TAG = "XHLUploadFileUtil"

    /**
     * Only onSuccess is abstract, so a lambda can serve as the listener; failure and progress
     * default to no-ops.
     */
    fun interface UploadListener {
        fun onFailure(error: Throwable) {}

        fun onProgress(currentSize: Long, totalSize: Long) {}

        fun onSuccess(fileUrl: String)
    }

    // 上传弹框
    private var mProgressDialogRef: WeakReference<ProgressDialogFragment>? = null
    /**
     * Evaluated once when the object is initialized, before any dialog reference exists, so it
     * holds 100.
     */
    private val maxProgress: Int = mProgressDialogRef?.get()?.maxProgress ?: 100

    // 批量文件上传
    private val mBatchUploadingFileList: LinkedList<String> by lazy { LinkedList() }
    /**
     * URLs of finished batch uploads, in upload order because files go strictly one after another.
     */
    private val mBatchUploadedFileList: ArrayList<String> by lazy { arrayListOf() }
    /**
     * Number of files in the current batch, used as the denominator for overall progress.
     */
    private var mUploadingFileCount = 1
    /**
     * Incremented at every batch start; each upload captures it, so callbacks from an older batch
     * return early instead of touching the new batch's lists.
     */
    private var mBatchGeneration = 0
    private val mUploadConfigMap: HashMap<String, FileUploadConfigEntity> by lazy { hashMapOf() }

    /**
     * Overload without showProgressDialog that always shows the dialog.
     */
    @JvmStatic
    fun uploadMultipleFiles(
        fileList: ArrayList<String>,
        onFailure: (Throwable) -> Unit = {},
        onSucceed: (List<String>) -> Unit = {}
    ) = uploadMultipleFiles(fileList, true, onFailure, onSucceed)

    @JvmStatic
    fun uploadMultipleFiles(
        fileList: ArrayList<String>,
        showProgressDialog: Boolean = true,
        onFailure: (Throwable) -> Unit = {},
        onSucceed: (List<String>) -> Unit = {}
    ) {
        // Bumped before the empty check, so even an empty call stops delivery of any in-flight
        // batch's callbacks; with an empty list neither onFailure nor onSucceed is invoked.
        mBatchGeneration++
        mBatchUploadedFileList.clear()
        mBatchUploadingFileList.clear()
        if (fileList.isEmpty()) {
            return
        }
        mBatchUploadingFileList.addAll(fileList)
        mUploadingFileCount = mBatchUploadingFileList.size
        if (showProgressDialog) {
            showUploadProgressDialog()
        }
        // Resets the shown dialog to zero; without a dialog the setter does nothing.
        uploadProgress = 0
        uploadMultipleFilesInternal(onSucceed, onFailure)
    }

    private fun uploadMultipleFilesInternal(
        onSucceed: (List<String>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Recursion drives the batch: each success re-enters here for the next path, and an empty
        // queue means every file succeeded.
        if (mBatchUploadingFileList.isNotEmpty()) {
            val filePath = mBatchUploadingFileList.poll() ?: return
            val generation = mBatchGeneration
            uploadFileInternal(
                filePath,
                object : UploadListener {
                    override fun onProgress(currentSize: Long, totalSize: Long) {
                        if (generation != mBatchGeneration) return
                        // Overall progress is the current file's fraction divided by the file
                        // count, plus completed files over the file count, where completed files
                        // are (count - 1) minus the paths still queued. With 3 files, halfway
                        // through the second file: 0.5/3 + 1/3 = 0.5, giving 50. The first branch
                        // is the same formula for when no file has completed yet.
                        val progress = if (mUploadingFileCount - 1 == mBatchUploadingFileList.size) {
                            currentSize * 1.0f / mUploadingFileCount / totalSize
                        } else {
                            currentSize * 1.0f / mUploadingFileCount / totalSize +
                                ((mUploadingFileCount - 1) - mBatchUploadingFileList.size) * 1.0f / mUploadingFileCount
                        }
                        uploadProgress = (progress * 100).toInt()
                        // Reached only once the last file's bytes are all sent, e.g. 1/3 + 2/3 =
                        // 1.0 gives 100; the dialog is also dismissed when the queue empties.
                        if (uploadProgress >= maxProgress) {
                            dismissUploadProgressDialog()
                        }
                    }

                    override fun onSuccess(fileUrl: String) {
                        if (generation != mBatchGeneration) return
                        mBatchUploadedFileList.add(fileUrl)
                        uploadMultipleFilesInternal(onSucceed, onFailure)
                    }

                    // One failed file aborts the whole batch: remaining paths are dropped, and
                    // URLs already uploaded are discarded rather than reported.
                    override fun onFailure(error: Throwable) {
                        if (generation != mBatchGeneration) return
                        LogUtils.iTag(TAG, "文件批量上传失败")
                        mBatchUploadedFileList.clear()
                        mBatchUploadingFileList.clear()
                        dismissUploadProgressDialog()
                        onFailure.invoke(error)
                    }
                },
                true
            )
        } else {
            dismissUploadProgressDialog()
            // Passes the live list, which the next batch start clears.
            onSucceed.invoke(mBatchUploadedFileList)
        }
    }

    @JvmStatic
    fun uploadFile(filePath: String, listener: UploadListener) {
        // Single upload: shows and dismisses its own dialog, and maps progress directly to a
        // percentage.
        uploadFileInternal(filePath, listener, false)
    }

    private fun uploadFileInternal(filePath: String, listener: UploadListener, batch: Boolean = false) {
        // The extension selects the server-side upload config.
        val fileExtension = FileUtils.getFileExtension(filePath)
        getUploadConfig(fileExtension) { config ->
            uploadInternal(filePath, config, listener, batch)
        }
    }

    /**
     * 获取文件上传配置
     */
    private fun getUploadConfig(fileSuffix: String, callback: (FileUploadConfigEntity?) -> Unit) {
        // A failed config request reaches the callback as null, which uploadInternal turns into a
        // listener failure.
        runInLifecycleScopeTop {
            launch {
                XHLNet.create(BaseRequest::class.java)
                    .getFileUploadConfig(fileSuffix)
                    .onSuccessSimple { config ->
                        mUploadConfigMap[fileSuffix] = config
                        callback.invoke(config)
                    }
                    .onError {
                        callback.invoke(null)
                    }
                    .onFinal()
            }
        }
    }

    /**
     * 文件上传
     *
     * @param destPath 文件路径
     * @param listener 上传回调
     */
    private fun uploadInternal(destPath: String, config: FileUploadConfigEntity?, listener: UploadListener, batch: Boolean = false) {
        // In batch mode the dialog is owned by the batch flow, so it is neither shown nor
        // dismissed here.
        if (!batch) {
            showUploadProgressDialog()
        }
        // A null config means the config request failed, so no client is built and the listener
        // gets a failure.
        if (config == null) {
            LogUtils.iTag(TAG, "文件($destPath)上传失败，尝试获取上传配置文件时出现问题")
            listener.onFailure(Throwable("文件($destPath)上传失败，尝试获取上传配置文件时出现问题"))
            if (!batch) {
                dismissUploadProgressDialog()
            }
            return
        }

        // Temporary STS credentials come from the config; a new client is built for every file.
        val provider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            config.accessKeyId,
            config.accessKeySecret,
            config.securityToken
        )

        val conf = ClientConfiguration()
        // Timeouts are in milliseconds, so 15 seconds each.
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数

        OSSLog.enableLog()

        val oss = OSSClient(
            ActivityUtils.getTopActivity(),
            config.endpoint,
            provider,
            conf
        )

        // The object key is the config's dir prefix, the current time in milliseconds and the
        // source extension, e.g. prefix img/ and a .jpg file give img/<millis>.jpg.
        val name = "${config.dir}${Calendar.getInstance().timeInMillis}.${FileUtils.getFileExtension(destPath)}"
        val put = PutObjectRequest(config.bucket, name, destPath)

        // In single mode the dialog shows this file's percentage; the listener is always called on
        // the UI thread, where the batch listener computes overall progress.
        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
            if (!batch) {
                uploadProgress = currentSize.percentage(totalSize).toInt()
            }
            LogUtils.iTag(TAG, "文件($destPath)上传进度更新：$currentSize / $totalSize")
            runOnUiThread {
                listener.onProgress(currentSize, totalSize)
            }
        }

        oss.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                    // The public URL is the CDN base joined to the object key with a slash.
                    val url = config.fileCdnUrl + "/" + request.objectKey
                    LogUtils.iTag(TAG, "文件($destPath)上传成功，url地址：$url")
                    if (!batch) {
                        dismissUploadProgressDialog()
                    }
                    runOnUiThread {
                        listener.onSuccess(url)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtils.iTag(TAG, "文件($destPath)上传失败，客户端错误：$clientException，服务器错误：$serviceException")
                    if (!batch) {
                        dismissUploadProgressDialog()
                    }
                    runOnUiThread {
                        // Client-side errors take precedence; if neither exception is present, a
                        // generic Throwable is reported.
                        if (clientException != null) {
                            listener.onFailure(clientException)
                        } else if (serviceException != null) {
                            listener.onFailure(serviceException)
                        } else {
                            listener.onFailure(Throwable("未知文件上传错误"))
                        }
                    }
                }
            }
        )
    }

    /**
     * 进度弹框管理
     */
    private var uploadProgress: Int
        get() {
            // Progress lives in the dialog; with no dialog, or one already collected, this reads
            // 0.
            return mProgressDialogRef?.get()?.getProgress() ?: 0
        }
        set(value) {
            // Writes are posted to the UI thread and dropped when no dialog is held.
            mProgressDialogRef?.runWithRef {
                runOnUiThread {
                    updateProgress(value)
                }
            }
        }

    private fun showUploadProgressDialog() {
        // Builds the dialog through the navigator with the uploading-file message.
        val navigator: FragmentNavigator = PrivacyReplaceMethodUtils.with("ProgressDialogFragment")
            .putString("ProgressDialogFragment.message", topActivity().getString(R.string.base_uploading_file))
        // The dialog is shown only when the top activity resolves to a FragmentActivity; otherwise
        // the previous reference is left as it is.
        val fragmentActivity = topActivity().getImplActivity() as? FragmentActivity
        if (fragmentActivity != null) {
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            val dialog = navigator.navigate() as? ProgressDialogFragment
            dialog?.show(supportFragmentManager, "ProgressDialogFragment")
            dialog?.let {
                // Held weakly so the singleton does not keep a closed dialog alive.
                mProgressDialogRef = WeakReference(it)
            }
        }
    }

    private fun dismissUploadProgressDialog() {
        mProgressDialogRef?.runWithRef {
            runOnUiThread {
                // Dismissal that tolerates state loss, since completion can arrive after the
                // activity has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
