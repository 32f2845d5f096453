/*
 * On the error path, calls requestExtraInfo again with the activity's unchanged current item and
 * 0.
 */
package com.teltavia.dyvideobusiness.activity

class RequestVideoErrorHandler(
    private val activity: TikTokDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.requestExtraInfo(activity.mExtraNewItemInfo, 0)
    }
}
