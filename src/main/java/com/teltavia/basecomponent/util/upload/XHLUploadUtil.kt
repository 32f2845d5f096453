/*
 * Lets a user pick images or a video, optionally crops the images, uploads the files and reports
 * the remote URLs through callbacks. Image picking goes through a bottom choice dialog to the
 * camera or the album. uploadImage then chooses between cropping and a plain upload, and
 * uploadFileInternal sends one file on its own or several as a batch. Video picking uploads the
 * video first and, only after that succeeds, takes a frame, saves it locally and uploads it as the
 * cover. The class holds no fields, so every instance behaves the same.
 */
package com.teltavia.basecomponent.util.upload

import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.cropImg
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 上传工具类
 *
 */
class XHLUploadUtil {

    fun pickImage(
        maxCount: Int,
        withCrop: Boolean = false,
        cropWidth: Int = 0,
        cropHeight: Int = 0,
        onComplete: (List<String>) -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        runWithContext {
            // A non-positive maxCount falls back to one, so maxCount 0 lets the album return a
            // single image.
            val pickCount = if (maxCount > 0) maxCount else 1
            val choiceArray = stringArray(R.array.base_choose_photo)
            val navigator = PrivacyReplaceMethodUtils
                .with("BottomChoiceDialogFragment")
                .putStringArray("BottomChoiceDialogFragment.choiceList", choiceArray)
            // Only a FragmentActivity can host the choice dialog
            val activity = getImplActivity() as? FragmentActivity ?: return@runWithContext
            // If the navigator does not yield a BottomChoiceDialogFragment, nothing is shown and
            // neither callback runs.
            val dialog = navigator.navigate() as? BottomChoiceDialogFragment ?: return@runWithContext

            dialog.show(activity.supportFragmentManager, "BottomChoiceDialogFragment")
            // The choice is matched by its displayed text against the localized strings, so any
            // other entry in the choice array does nothing.
            dialog.fullChoiceCallback = { _, text ->
                when (text) {
                    dialog.getString(R.string.base_take_photo) -> {
                        // The camera returns one path, which is wrapped in a list so it shares the
                        // album's upload path. An empty result ends the flow without calling
                        // onFailure.
                        XHLPhotoUtil.takePhoto {
                            if (it.isNotEmpty()) {
                                uploadImage(arrayListOf(it), withCrop, cropWidth, cropHeight, onComplete, onFailure)
                            }
                        }
                    }
                    dialog.getString(R.string.base_album) -> {
                        XHLPhotoUtil.pickImage(pickCount) {
                            if (it.isNotEmpty()) {
                                uploadImage(it, withCrop, cropWidth, cropHeight, onComplete, onFailure)
                            }
                        }
                    }
                }
            }
        }
    }

    fun pickVideo(
        maxSeconds: Int = Int.MAX_VALUE,
        onComplete: (videoUrl: String, coverUrl: String) -> Unit = { _, _ -> },
        onFailure: () -> Unit = {}
    ) {
        runWithContext {
            // Only one video is requested, limited by maxSeconds. An empty result ends the flow
            // without calling either callback.
            XHLPhotoUtil.pickVideo(1, maxSeconds) { paths ->
                if (paths.isNotEmpty()) {
                    uploadVideoWithCover(paths, onComplete, onFailure)
                }
            }
        }
    }

    internal fun uploadImage(
        pathList: ArrayList<String>,
        withCrop: Boolean = false,
        cropWidth: Int = 0,
        cropHeight: Int = 0,
        onComplete: (List<String>) -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // Cropping needs both sizes to be positive, so withCrop true with cropWidth 0 falls
        // through to an uncropped upload.
        if (withCrop && cropWidth > 0 && cropHeight > 0) {
            uploadCropImage(pathList, cropWidth, cropHeight, onComplete, onFailure)
        } else {
            uploadFileInternal(pathList, onComplete, onFailure)
        }
    }

    private fun uploadCropImage(
        originPathList: ArrayList<String>,
        cropWidth: Int,
        cropHeight: Int,
        onComplete: (List<String>) -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        val cropList = arrayListOf<String>()
        // Images are cropped one after another inside a single coroutine. This keeps cropList in
        // the order of originPathList, and the upload starts only after every crop has returned.
        runInLifecycleScopeTop {
            launch {
                for (path in originPathList) {
                    cropList.add(path.cropImg(cropWidth = cropWidth, cropHeight = cropHeight))
                }
                uploadFileInternal(cropList, onComplete, onFailure)
            }
        }
    }

    internal fun uploadVideoWithCover(
        pathList: ArrayList<String>,
        onComplete: (videoUrl: String, coverUrl: String) -> Unit,
        onFailure: () -> Unit
    ) {
        // Only the first path is used, and an empty list returns without calling either callback.
        if (pathList.isEmpty()) return
        val videoPath = pathList.first()
        // The cover is taken only after the video upload succeeds. A failed video upload therefore
        // never reaches the cover step, and onFailure is called once.
        uploadSingleFile(videoPath,
            onComplete = { videoResult ->
                val videoUrl = videoResult.first()
                uploadVideoCover(
                    videoPath = videoPath,
                    onComplete = { coverResult -> onComplete(videoUrl, coverResult.first()) },
                    onFailure = onFailure
                )
            },
            onFailure = onFailure
        )
    }

    private fun uploadVideoCover(
        videoPath: String,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit
    ) {
        runInLifecycleScopeTop {
            launch {
                // Any exception from reading or saving the frame is caught here and ends the cover
                // step by calling onFailure on the main thread.
                runCatching {
                    val retriever = MediaMetadataRetriever()
                    // The finally block releases the retriever even when setDataSource throws. A
                    // null frame gives an empty coverPath, which is still handed to the upload.
                    val coverPath = try {
                        retriever.setDataSource(videoPath)
                        retriever.frameAtTime?.saveToLocalPath() ?: ""
                    } finally {
                        retriever.release()
                    }
                    // The upload starts on the main thread, and an exception thrown while starting
                    // it is also caught by runCatching.
                    withContext(Dispatchers.Main) {
                        uploadSingleFile(filePath = coverPath, onComplete = onComplete, onFailure = onFailure)
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) { onFailure() }
                }
            }
        }
    }

    internal fun uploadFileInternal(
        filePathList: ArrayList<String>,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        // An empty list returns without calling onComplete or onFailure. Two or more paths go to
        // the batch upload, and exactly one goes to the single upload.
        if (filePathList.isEmpty()) return
        if (filePathList.size > 1) {
            uploadFiles(filePathList, onComplete, onFailure)
        } else {
            uploadSingleFile(filePathList.first(), onComplete, onFailure)
        }
    }

    private fun uploadFiles(
        filePathList: ArrayList<String>,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        // On failure the caller's onFailure runs before the toast is shown. On success the URL
        // list is passed through unchanged.
        XHLUploadFileUtil.uploadMultipleFiles(
            fileList = filePathList,
            onFailure = {
                onFailure()
                ToastUtils.showShort("上传失败")
            },
            onSucceed = { onComplete(it) }
        )
    }

    internal fun uploadSingleFile(
        filePath: String,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        XHLUploadFileUtil.uploadFile(filePath, object : XHLUploadFileUtil.UploadListener {
            override fun onSuccess(fileUrl: String) {
                // The URL is wrapped in a one-element list so single and batch uploads share the
                // same onComplete type, and uploadVideoWithCover reads it back with first().
                onComplete(listOf(fileUrl))
            }

            override fun onFailure(error: Throwable) {
                onFailure()
                ToastUtils.showShort("上传失败")
            }
        })
    }

    companion object {
        /**
         * JvmStatic exposes getInstance as a static method to Java callers, and each call builds a
         * new instance.
         */
        @JvmStatic
        fun getInstance() = XHLUploadUtil()
    }
}
