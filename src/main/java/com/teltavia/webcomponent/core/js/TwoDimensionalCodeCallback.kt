/*
 * Handles the result of the QR scan screen by reading the decoded text from the returned intent.
 * That text goes to a named JavaScript function, opens in a web page, or is shown in a dialog.
 * Exactly one of the three happens, checked in that order.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import com.kongzue.dialogx.dialogs.MessageDialog
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.string
import com.teltavia.webcomponent.extension.callJSFunction
import com.teltavia.webcomponent.extension.startWebActivityForResult
import com.teltavia.webcomponent.extension.webActivityOnActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class TwoDimensionalCodeCallback(private val callback: String, private val util: XHLJavascriptInterfaceUtil) :
    BiCallback.BiCallbackAdapter<Intent>() {
    override fun onSuccess(result: RouterResult, intent: Intent) {
        super.onSuccess(result, intent)
        val content = intent.getStringExtra("CaptureActivity.qrDecoded").orEmpty()
        // A non-empty callback name takes priority: the content, even when empty, goes to that
        // function, and the URL and dialog branches are skipped.
        if (callback.isNotEmpty()) {
            // 回调方法存在 则调用对应的js方法 并告知二维码解析的数据
            util.mWebRef.runWithRef {
                callJSFunction(callback, content)
            }
            return
        }
        // 解析内容是网址 就直接用web打开
        if (content.startsWith("https://") || content.startsWith("http://")) {
            util.mWebRef.runWithRef {
                startWebActivityForResult(content, string(R.string.base_qr_scan_result)) { activityResult ->
                    webActivityOnActivityResult(activityResult)
                }
            }
        } else {
            MessageDialog.build()
                .setTitle(R.string.base_qr_scan_result)
                .setMessage(content)
                .setCancelable(true)
                .setOkButton(R.string.base_confirm)
                .show()
        }
    }
}
