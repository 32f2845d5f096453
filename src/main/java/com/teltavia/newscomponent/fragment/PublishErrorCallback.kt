package com.teltavia.newscomponent.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the failure message as a short toast, passing an empty string when the message is null;
 * the code and the throwable are unused.
 */
object PublishErrorCallback : Function3<String?, String?, Throwable?, Unit> {
    override fun invoke(code: String?, message: String?, e: Throwable?) {
        ToastUtils.showShort(message ?: "")
    }
}
