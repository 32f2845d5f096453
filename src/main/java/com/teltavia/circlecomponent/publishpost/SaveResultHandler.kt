/*
 * Dismisses the loading dialog and shows the server message; the activity closes only when that
 * message contains the success word.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.extension.dismissLoadingDialog

internal class SaveResultHandler(
    private val activity: PublishFriendCircleReportActivity
) : (String?, String?, Throwable?) -> Unit {

    override fun invoke(data: String?, message: String?, error: Throwable?) {
        activity.dismissLoadingDialog()
        ToastUtils.showLong(message)
        if (message?.contains("成功") == true) {
            activity.finish()
        }
    }
}
