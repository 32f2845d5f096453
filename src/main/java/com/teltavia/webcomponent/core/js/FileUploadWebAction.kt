/*
 * Offers the entries of array in a bottom choice dialog and, when one is picked, starts the
 * matching XHLUploadUtil picker. The picker gets a callback holding util and the JavaScript name
 * callback, so results return to the page. The dialog comes from a PrivacyReplaceMethodUtils
 * navigator and is shown only when the implementing activity is a FragmentActivity, while
 * paramEntity supplies the picker settings.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.upload.XHLUploadUtil
import com.teltavia.webcomponent.entity.FileUploadEntity

class FileUploadWebAction(
    private val array: ArrayList<String>,
    private val paramEntity: FileUploadEntity?,
    private val util: XHLJavascriptInterfaceUtil,
    private val callback: String,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        runWithContext {
            val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment").putStringArray(
                "BottomChoiceDialogFragment.choiceList",
                array.toTypedArray()
            )
            (getImplActivity() as? FragmentActivity)?.run {
                val fragmentManager = supportFragmentManager
                // A navigator result that is not a BottomChoiceDialogFragment becomes null, and
                // then nothing is shown or wired.
                val fragment = navigator.navigate() as? BottomChoiceDialogFragment
                fragment?.show(fragmentManager, "BottomChoiceDialogFragment")
                // Only the choice text picks a branch, so entries of array must equal these labels
                // exactly for a picker to start; index is not read, and any other label does
                // nothing.
                fragment?.fullChoiceCallback = { index, choice ->
                    when (choice) {
                        "图片" -> {
                            // A null paramEntity or image skips picking. With cfg, cropping and
                            // thumbnail size come from it and FileUploadImageListCallback gets the
                            // results. Without cfg, cropping is off, both sizes are 0 and
                            // FileUploadListCallback gets them.
                            paramEntity?.image?.let {
                                it.cfg?.let { cfg ->
                                    XHLUploadUtil.getInstance().pickImage(
                                        it.num,
                                        cfg.isCut,
                                        cfg.thumbWidth,
                                        cfg.thumbHeight,
                                        FileUploadImageListCallback(
                                            util,
                                            callback
                                        )
                                    )
                                } ?: run {
                                    XHLUploadUtil.getInstance().pickImage(
                                        it.num,
                                        false,
                                        0,
                                        0,
                                        FileUploadListCallback(util, callback)
                                    )
                                }
                            }
                        }
                        "文件" -> {
                            paramEntity?.file
                        }
                        "音频" -> {
                            paramEntity?.audio
                        }
                        "视频" -> {
                            // it.time is handed to pickVideo, and FileUploadVideoCallback reports
                            // the result; a null video entry starts nothing.
                            paramEntity?.video?.let {
                                XHLUploadUtil.getInstance()
                                    .pickVideo(it.time, FileUploadVideoCallback(util, callback))
                            }
                        }
                    }
                }
            }
        }
    }
}
