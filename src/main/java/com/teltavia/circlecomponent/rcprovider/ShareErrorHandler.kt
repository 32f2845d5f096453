/*
 * Error callback for the business detail request that ignores the code, message and throwable and
 * only makes the view clickable again.
 */
package com.teltavia.circlecomponent.rcprovider

import android.view.View

/** 商务活动详情请求失败后：恢复可点击 */
internal class ShareErrorHandler(private val view: View) : (String?, String?, Throwable?) -> Unit {
    override fun invoke(errorCode: String?, errorMsg: String?, t: Throwable?) {
        // 恢复可点击
        view.isClickable = true
    }
}
