/*
 * Calls the activity's responseEnd when invoked.
 */
package com.teltavia.dyvideobusiness.activity

class NewsListEndCallback(private val activity: TikTokDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.responseEnd()
    }
}
