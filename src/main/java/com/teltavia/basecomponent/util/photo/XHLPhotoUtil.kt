/*
 * Starts photo capture, video recording or album picking from the current top activity and hands
 * file paths back through callbacks. The photo and album flows run only inside the onGranted block
 * of a permission request, while recordVideo navigates without one. pickImage and pickVideo only
 * build PhotoOptions and delegate to pickFromStorage, which configures the EasyPhotos album with
 * GlideImageEngine. Album and video results map cancellation to an empty list or empty string,
 * whereas takePhoto calls back only on success.
 */
package com.teltavia.basecomponent.util.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

/**
 * 照相/录像/拾取
 */
object XHLPhotoUtil {
    /**
     * 启动拍照
     *
     * @param callback 拍照返回图片路径
     */
    @JvmStatic
    fun takePhoto(callback: (String) -> Unit) {
        // Only onGranted is supplied, so this method does nothing further when the camera
        // permission is not granted.
        XHLPermissionManager.request(
            PermissionType.Camera,
            onGranted = {
                Router.with(ActivityUtils.getTopActivity() as Context?)
                    .host("base")
                    .path("TakePhotoActivity")
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(object :
                        BiCallback.BiCallbackAdapter<Intent>() {
                        // Reached when the returned result code matches Activity.RESULT_OK passed
                        // below; the path comes from the "TakePhotoActivity.path" extra.
                        override fun onSuccess(result: RouterResult, data: Intent) {
                            super.onSuccess(result, data)
                            val string = data.string("TakePhotoActivity.path")
                            callback(string)
                        }
                    }, Activity.RESULT_OK)
            },
        )
    }

    /**
     * 拾取本地图片
     *
     * @param count    可选择个数
     * @param callback 绝对路径
     */
    @JvmStatic
    fun pickImage(count: Int, callback: (ArrayList<String>) -> Unit) {
        // Only count is set, so video stays false and setupCustomOptions skips every video
        // setting.
        pickFromStorage(PhotoOptions.of {
            this.count = count
        }, callback)
    }

    /**
     * 拍摄视频
     */
    @JvmStatic
    fun recordVideo(maxSeconds: Int = 15, callback: (String) -> Unit) {
        Router.with(ActivityUtils.getTopActivity() as Context?)
            .host("video")
            .path("video/record.activity")
            .putInt("video/record.activity.videoMaxSeconds", maxSeconds * 1000)
            .requestCodeRandom()
            .forwardForIntent(object : BiCallback<Intent> {
                // Error and cancel both report an empty string, so callers must treat "" as no
                // video.
                override fun onError(errorResult: RouterErrorResult) {
                    callback("")
                }

                override fun onCancel(originalRequest: RouterRequest?) {
                    callback("")
                }

                override fun onSuccess(result: RouterResult, data: Intent) {
                    // A result without a "filePath" extra also ends up as "".
                    val filePath = data.getStringExtra("filePath") ?: ""
                    callback(filePath)
                }
            })
    }

    /**
     * 拾取本地视频
     *
     * @param count    可选择个数
     * @param callback 绝对路径
     */
    @JvmStatic
    fun pickVideo(count: Int, maxSeconds: Int = 15, callback: (ArrayList<String>) -> Unit) {
        // All three fields are set, so the album runs in video mode with the given count and
        // limit.
        pickFromStorage(PhotoOptions.of {
            this.video = true
            this.count = count
            this.videoMaxSeconds = maxSeconds
        }, callback)
    }

    /**
     * 从存储卡中选取资源
     *
     * @param option   选择配置
     * @param callback 绝对路径
     */
    @JvmStatic
    fun pickFromStorage(option: PhotoOptions, callback: (ArrayList<String>) -> Unit) {
        XHLPermissionManager.request(
            PermissionType.Storage,
            onGranted = {
                val builder =
                    EasyPhotos.createAlbum(
                        (ActivityUtils.getTopActivity()),
                        false,
                        false,
                        GlideImageEngine
                    )
                        .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileProvider")

                setupCustomOptions(builder, option)
                builder.setPuzzleMenu(false)
                    .setCleanMenu(false)
                    .start(object : SelectCallback() {
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>,
                            isOriginal: Boolean,
                        ) {
                            // isOriginal is ignored; only each Photo's path is passed on.
                            callback(asPathList(photos))
                        }

                        override fun onCancel() {
                            // Cancelling yields an empty list rather than skipping the callback.
                            callback(ArrayList())
                        }
                    })
            },
        )
    }

    /**
     * Count is applied in every case; the video flag, "video" filter and seconds limit are applied
     * together and only when option.video is true.
     */
    private fun setupCustomOptions(builder: AlbumBuilder, option: PhotoOptions): AlbumBuilder {
        builder.setCount(option.count)
        if (option.video) {
            builder.setVideo(true)
            builder.filter("video")
            builder.setVideoMaxSecond(option.videoMaxSeconds)
        }
        return builder
    }

    private fun asPathList(photos: java.util.ArrayList<Photo>): ArrayList<String> {
        // Keeps the order of the photos list, one path per entry.
        return photos.map { it.path }.toCollection(arrayListOf())
    }
}
