/*
 * Bridges a WebView page to native actions: page script calls nativeHandler with a JSON command
 * holding an operate name, options and a callback path, and the class dispatches to going back,
 * returning the user token, opening a URL in the article detail screen, or picking and uploading
 * files. A pick uploads its paths one at a time, appending each result to the shared
 * fileResultList, then serializes the list and passes it to the named JavaScript callback. Methods
 * annotated with JavascriptInterface are called off the UI thread, so UI work is posted with
 * runOnUiThread.
 */
package com.obbero.zijingcommentary.ui.bauhinia.script

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.obbero.zijingcommentary.entity.FileUploadResultEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity
import com.obbero.zijingcommentary.ui.bauhinia.bean.NativeOptions
import com.obbero.zijingcommentary.ui.bauhinia.bean.NativeParam
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 紫荆花 JavaScript 脚本操作
 */
class BauhiniaJavaScript(
    private val activity: Activity,
    private val webView: WebView
) {

    /**
     * 上传文件的实体
     */
    private val fileResultList: MutableList<FileUploadResultEntity> = mutableListOf()

    /**
     * Called by page script with a JSON command; an operate value not matched below does nothing.
     */
    @JavascriptInterface
    fun nativeHandler(json: String) {

        LogUtils.e(json)

        val nativeParam = json.toObject(NativeParam::class.java)

        // A useUpload command without options returns here, so its callback is never invoked.
        when (nativeParam.operate) {

            "goBack" -> activity.runOnUiThread { activity.onBackPressed() }

            "useUpload" -> useUpload(nativeParam.options ?: return, nativeParam.callback)

            "useToken" -> evaluateJavascript(nativeParam.callback, XHLUserUtil.getToken())

            "redirectUrl" -> {
                val url = nativeParam.options?.url.alternative("")
                BauhiniaArticleDetailActivity.preview(activity, url)
            }

        }
    }

    /**
     * JavaScript 回调
     *
     * @param callbackMethod String ： JavaScript 的方法名
     * @param json String           ： 返回的 JSON
     */
    private fun evaluateJavascript(callbackMethod: String, json: String) {
        activity.runOnUiThread {
            // 转义后作为单引号字符串参数传入，避免内容破坏脚本
            val escapedJson = escapeJsString(json)
            // Each dotted segment becomes a quoted bracket access, so a callback of "app.onUpload"
            // becomes window['app']['onUpload'], reaching nested objects without running the name
            // as code.
            val target = callbackMethod.split(".").joinToString("") { "['${escapeJsString(it)}']" }
            // With a json of [] the result is javascript:window['app']['onUpload']('[]');
            val javaScript = "javascript:window%s('%s');".format(target, escapedJson)
            LogUtils.e("javaScript:$javaScript")
            // The evaluation result is only logged.
            webView.evaluateJavascript(javaScript, {
                val tip = "nativeHandler_%s->".format(callbackMethod)
                LogUtils.e(tip, it)
            })
        }
    }

    /**
     * Backslashes are doubled first so the backslashes added for quotes and line breaks are not
     * doubled again; for example, a'b becomes a\'b.
     */
    private fun escapeJsString(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")

    private fun useUpload(param: NativeOptions, callbackMethod: String) {

        when (param.mime) {

            "VIDEO" -> {

                activity.runOnUiThread {

                    XHLPhotoUtil.pickVideo(param.limit) {

                        if (it.isNotEmpty()) {

                            // The result list is shared by every pick, so it is emptied before
                            // this chain of uploads refills it.
                            fileResultList.clear()
                            loadingDialog()

                            uploadFile(it) {
                                loadingDialog(dismiss = true)
                                val json = Gson().toJson(fileResultList)
                                evaluateJavascript(callbackMethod, json)
                            }

                        }

                    }

                }
            }

            "ANNEX", "AUDIO", "PICTURE" -> {

                activity.runOnUiThread {

                    // ANNEX, AUDIO and PICTURE all open the image picker, with the same limit
                    // handling as video.
                    XHLPhotoUtil.pickImage(param.limit) {

                        if (it.isNotEmpty()) {

                            fileResultList.clear()
                            loadingDialog()

                            uploadFile(it) {
                                loadingDialog(dismiss = true)
                                val json = Gson().toJson(fileResultList)
                                evaluateJavascript(callbackMethod, json)
                            }

                        }

                    }
                }

            }

        }

    }

    /**
     * Uploads the first path, appends its result, removes that path and recurses, so uploads run
     * one after another in pick order and consume pathList in place; once the list is empty the
     * callback runs.
     */
    private fun uploadFile(pathList: MutableList<String>, callback: (() -> Unit)? = null) {

        if (pathList.size > 0) {

            val path = pathList[0]

            BauhiniaHelper.get()
                .uploadFile(activity, path) {
                    fileResultList.add(it)
                    pathList.removeAt(0)
                    uploadFile(pathList, callback)
                }

        } else {

            callback?.invoke()

        }

    }

    /**
     * Shows the shared LoadingDialog, or hides it when dismiss is true, always on the UI thread
     * because callers include the bridge thread and upload callbacks.
     */
    private fun loadingDialog(dismiss: Boolean = false) {

        activity.runOnUiThread {

            LogUtils.e("loadingDialog")

            if (dismiss) {

                LoadingDialog.get().disMiss()

            } else {

                LoadingDialog.get().showDialog()

            }

        }
    }

}
