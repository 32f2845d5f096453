/*
 * Declares update checks, update downloads and cancellation by URL, plus a general file download
 * that reports the finished File through a callback.
 */
package com.teltavia.basecomponent.service.update

import android.app.Activity
import android.content.Context

import com.teltavia.basecomponent.extension.topActivity

import java.io.File

/**
 * The default context in addDownloadTask is evaluated at each call, so it is whatever
 * topActivity() returns at that moment.
 */
interface UpdateService {
    //检查更新
    fun checkUpdate(activity: Activity, showToast: Boolean)

    //更新升级
    fun downLoad(url: String, repeatDownLoad: Boolean = false)

    //关闭当前更新下载进程
    fun cancelDownLoad(url: String)

    //自定义下载
    fun addDownloadTask(context: Context = topActivity(), url: String = "", filePath: String = "", fileName: String = "", onFinished: (File) -> Unit = { })


}
