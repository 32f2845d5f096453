/*
 * Implements UpdateService by passing each call on to the updateApp extension or to the
 * DownloadManager singleton. Download tasks are added, started and cancelled by URL. Of the
 * download events, only onFinished reaches the caller; progress, pause and cancel events are only
 * logged.
 */
package com.teltavia.updatecomponent.service.impl

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.service.update.UpdateService
import com.teltavia.updatecomponent.callback.DownloadListener
import com.teltavia.updatecomponent.extension.updateApp
import com.teltavia.updatecomponent.http.DownloadManager
import java.io.File

/**
 * @Description: 升级组件 暴露给外界的接口
 *
 */
class UpdateServiceImpl: UpdateService {
    override fun checkUpdate(activity: Activity, showToast:Boolean) {
        activity.updateApp(showToast)
    }

    override fun addDownloadTask(context: Context, url: String, filePath: String, fileName: String, onFinished: (File) -> Unit) {
        // Wraps the caller's lambda in a DownloadListener. The caller gets only the finished File
        // and no signal on pause or cancel.
        DownloadManager.get().add(context, url, filePath, fileName, object : DownloadListener {
            override fun onFinished(file: File) {
                onFinished.invoke(file)
            }

            override fun onProgress(progress: Float) {
                LogUtils.iTag("DownloadManager", "progress = $progress")
            }

            override fun onPause() {
                LogUtils.iTag("DownloadManager", "onPause")
            }

            override fun onCancel() {
                LogUtils.iTag("DownloadManager", "onCancel")
            }
        })
    }

    /**
     * Passes only the URL, so DownloadManager identifies the task by its URL.
     */
    override fun cancelDownLoad(url: String) {
        DownloadManager.get().cancel(url)
    }

    override fun downLoad(url: String, repeatDownLoad: Boolean) {
        // repeatDownLoad is passed through unchanged, so DownloadManager.download decides what it
        // means.
        DownloadManager.get().download(url, repeatDownLoad)
    }

}
