/*
 * Downloads a web file through UpdateService while a cancellable loading dialog is shown, then
 * hands the finished file to a callback. For a fixed list of app ids, the file goes into a per-app
 * TbsReaderTemp folder under a name made unique by checkFileNameSame. Other apps use the service's
 * default location. The task is registered with addDownloadTask and then started with downLoad.
 */
package com.teltavia.webcomponent.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PathUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.service.update.UpdateService
import com.teltavia.webcomponent.view.FileLoadingDialog
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File

/**
 *
 *Function:下载工具类
 */
object DownLoadUtil {
    /**
     * Built once when the object loads, with the app id as the last path segment.
     */
    private val tbsReaderTemp =
        PathUtils.getFilesPathExternalFirst() + "/TbsReaderTemp/" + Configs.appId

    fun downLoadWebFile(url: String?, mFileName: String, fileCallBack: (File) -> Unit = {}) {
        // Null or empty URLs return before any dialog opens, which is why the later url!! uses do
        // not throw.
        if (ObjectUtils.isEmpty(url)) {
            return
        }
        FileLoadingDialog.getInstance().showDialog {
            ServiceManager.get<UpdateService>()?.cancelDownLoad(url!!)
        }

        when (Configs.appId) {
            "1", "4", "8", "12", "16", "18", "20", "22", "23", "25", "29", "30", "33", "37" ->
                ServiceManager.get<UpdateService>()
                    ?.addDownloadTask(url = url!!, filePath = tbsReaderTemp, fileName = checkFileNameSame(mFileName), onFinished = { file ->
                        FileLoadingDialog.getInstance().disMiss()
                        fileCallBack.invoke(file)
                    })
            else -> {
                ServiceManager.get<UpdateService>()?.addDownloadTask(url = url!!, onFinished = { file ->
                    FileLoadingDialog.getInstance().disMiss()
                    fileCallBack.invoke(file)

                })
            }
        }
        ServiceManager.get<UpdateService>()?.downLoad(url!!, false)

    }

    private fun checkFileNameSame(fileName: String): String {
        var nameTemp = fileName
        // For example, if report.pdf exists the next try is report(1).pdf, and if that also exists
        // the next is report(1)(1).pdf, repeating until a free name is found.
        val isExit = FileUtils.isFileExists("$tbsReaderTemp/$fileName")
        if (isExit) {
            val index = fileName.lastIndexOf(".")
            // 无扩展名时直接在末尾追加序号
            val newName = if (index < 0) {
                "$fileName(1)"
            } else {
                val qianName = fileName.substring(0, index)
                val houName = fileName.substring(index)
                "$qianName(1)$houName"
            }
            nameTemp = checkFileNameSame(newName)
        }
        return nameTemp
    }
}
