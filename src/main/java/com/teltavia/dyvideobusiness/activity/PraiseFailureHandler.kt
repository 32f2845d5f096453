/*
 * Forwards a failed praise's code and message to the activity's zanFailedCallback, dropping the
 * throwable.
 */
package com.teltavia.dyvideobusiness.activity

class PraiseFailureHandler(private val activity: TikTokDetailActivity) : (String?, String?, Throwable?) -> Unit {
    override fun invoke(code: String?, msg: String?, t: Throwable?) {
        activity.zanFailedCallback.invoke(code, msg)
    }
}
