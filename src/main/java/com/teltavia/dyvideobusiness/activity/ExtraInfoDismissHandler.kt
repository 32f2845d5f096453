/*
 * Hides the activity's loading dialog and sets its hasDetailRequestDone flag to true.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.extension.dismissLoadingDialog

class ExtraInfoDismissHandler(private val activity: TikTokDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
        activity.hasDetailRequestDone = true
    }
}
