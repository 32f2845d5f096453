/*
 * Router callback that keeps the adapter's default success handling, then shows a long toast with
 * a fixed message.
 */
package com.teltavia.circlecomponent.rcprovider

import com.blankj.utilcode.util.ToastUtils
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class JumpEventCallback : CallbackAdapter() {
    override fun onSuccess(result: RouterResult) {
        super.onSuccess(result)
        ToastUtils.showLong("refresh data")
    }
}
