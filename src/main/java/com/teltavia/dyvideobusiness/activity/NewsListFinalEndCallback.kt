/*
 * Calls the activity's responseEnd, holding only the activity reference.
 */
package com.teltavia.dyvideobusiness.activity

class NewsListFinalEndCallback(private val activity: TikTokDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.responseEnd()
    }
}
