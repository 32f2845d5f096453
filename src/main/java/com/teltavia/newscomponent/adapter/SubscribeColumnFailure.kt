/*
 * Shows a short toast saying the subscription failed whenever it is invoked.
 */
package com.teltavia.newscomponent.adapter

import com.blankj.utilcode.util.ToastUtils

internal object SubscribeColumnFailure : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("订阅失败")
    }
}
