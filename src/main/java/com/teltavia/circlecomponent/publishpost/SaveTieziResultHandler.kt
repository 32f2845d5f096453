/*
 * Save-request callback that hides the loading dialog and toasts the message. It closes the report
 * activity only when the message contains 成功 ("success"), so a null message leaves it open.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.extension.dismissLoadingDialog

internal class SaveTieziResultHandler(private val activity: PublishFriendCircleReportActivity)
    : (String?, String?, Throwable?) -> Unit {

    override fun invoke(data: String?, message: String?, error: Throwable?) {
        activity.dismissLoadingDialog()
        ToastUtils.showLong(message)
        if (message?.contains("成功") == true) {
            activity.finish()
        }
    }
}
