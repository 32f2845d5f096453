/*
 * Answers a WebView file-chooser request with a bottom sheet of photo and/or video actions, chosen
 * from the page's accept types. It then runs the chosen capture or pick action and passes back a
 * single file Uri. onShowFileChooser builds the choice list, gets the dialog through
 * PrivacyReplaceMethodUtils, shows it on the hosting FragmentActivity and watches for the dialog's
 * destruction. failureResult delivers an empty array whenever no file is produced. The chosen flag
 * makes sure a dismissal without a choice is still answered, while answered choices are left to
 * their pick callbacks.
 */
package com.teltavia.webcomponent.util

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import java.io.File

class FileChooserHelper {

    companion object {
        @JvmStatic
        fun getInstance(): FileChooserHelper {
            return FileChooserHelper()
        }
    }

    /**
     * 打开图片/视频选择器
     */
    fun onShowFileChooser( webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Accept types are joined into one string so the substring tests below match any entry.
        // For example, ["image/png", "video/mp4"] gives "image/png,video/mp4", which adds both the
        // photo and the video choices.
        val acceptTypes = fileChooserParams.acceptTypes
        val strAcceptType = acceptTypes.joinToString(separator = ",")
        val list = mutableListOf<String>()
        val choicePhotoListResId = webView.stringArray(R.array.base_choose_photo)
        val choiceVideoListResId = webView.stringArray(R.array.base_choose_video)
        if (strAcceptType.contains("image")) {
            list.addAll(choicePhotoListResId)
        }
        if (strAcceptType.contains("video")) {
            list.addAll(choiceVideoListResId)
        }
        // When neither word appears, as with ["application/pdf"] or an empty array, both choice
        // groups are offered rather than an empty sheet.
        if (list.isEmpty()) {
            list.addAll(choicePhotoListResId)
            list.addAll(choiceVideoListResId)
        }
        // The dialog comes from navigate() below, with the choice list attached under this key. If
        // no FragmentActivity hosts the WebView, or navigate() returns no
        // BottomChoiceDialogFragment, the chain yields null and the trailing elvis answers the
        // request with an empty result.
        val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", list.toTypedArray())
        (webView.context.getImplActivity() as? FragmentActivity)?.let { activity ->
            (navigator.navigate() as? BottomChoiceDialogFragment)?.let {
                    // Set when the user taps a choice, so the destroy callback can tell a
                    // dismissal from a selection.
                    var chosen = false
                    val dialog = it
                    // Registered before show so the destruction is seen however the sheet closes.
                    // Passing false limits it to fragments of this manager, not nested ones.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                                // Other fragments of the activity pass through this callback too
                                // and are ignored.
                                if (f !== dialog) return
                                // Unregistering on the first matching destroy stops listeners from
                                // piling up on the activity, one per request.
                                fm.unregisterFragmentLifecycleCallbacks(this)
                                // A dismissal without a choice still answers the page, so its
                                // pending file request is not left open.
                                if (!chosen) failureResult(filePathCallback)
                            }
                        },
                        false
                    )
                    // The choice callback is assigned right after show, before the user can tap
                    // anything.
                    it.show(
                        activity.supportFragmentManager,
                        "BottomChoiceDialogFragment"
                    ).also { _ ->
                        it.fullChoiceCallback = { index, contentStr ->
                            chosen = true
                            when (contentStr) {
                                // The chosen text is matched against these localized strings, so
                                // entries of the choice arrays must equal them exactly to reach a
                                // branch.
                                webView.string(R.string.base_take_photo) -> {
                                    // An empty path from the capture means nothing was taken and
                                    // is reported as failure.
                                    XHLPhotoUtil.takePhoto {
                                        if (it.isNotEmpty()) {
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    Uri.fromFile(
                                                        File(
                                                            it
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            failureResult(filePathCallback)
                                        }
                                    }
                                }
                                webView.string(R.string.base_album) -> {
                                    // Only the first path of resultList becomes the returned Uri.
                                    XHLPhotoUtil.pickImage(1) { resultList ->
                                        if (resultList.isNotEmpty()) {
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    Uri.fromFile(
                                                        File(resultList.first())
                                                    )
                                                )
                                            )
                                        } else {
                                            failureResult(filePathCallback)
                                        }
                                    }

                                }
                                webView.string(R.string.base_record_video) -> {
                                    XHLPhotoUtil.recordVideo {
                                        if (it.isNotEmpty()) {
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    Uri.fromFile(
                                                        File(
                                                            it
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            failureResult(filePathCallback)
                                        }
                                    }
                                }
                                webView.string(R.string.base_pick_video) -> {
                                    XHLPhotoUtil.pickVideo(1) {
                                        if (it.isNotEmpty()) {
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    Uri.fromFile(
                                                        File(
                                                            it.first()
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            failureResult(filePathCallback)
                                        }
                                    }
                                }
                                else -> {
                                    // Any text matching none of the four actions answers with an
                                    // empty result.
                                    failureResult(filePathCallback)
                                }
                            }
                        }
                    }
                }

            } ?: failureResult(filePathCallback)
        // True tells WebView that this helper owns the request and will call filePathCallback
        // itself.
        return true
    }

    /**
     * 选择文件失败
     */
    private fun failureResult(callback: ValueCallback<Array<Uri>>) {
        // An empty array answers the request with no file, which is how cancels and failed picks
        // are reported.
        callback.onReceiveValue(arrayOf())
    }


}
