/*
 * Calls the activity's responseEnd, keeping no state beyond the activity.
 */
package com.teltavia.dyvideobusiness.activity

class NewsListRetryEndCallback(private val activity: TikTokDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.responseEnd()
    }
}
