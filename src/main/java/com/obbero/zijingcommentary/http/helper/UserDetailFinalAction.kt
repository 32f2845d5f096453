/*
 * Final callback of a user-detail request; it closes the loading dialog only when isShowLoading is
 * true.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 用户详情请求结束处理器
 */
internal class UserDetailFinalAction(
    private val isShowLoading: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isShowLoading) {
            LoadingDialog.get().disMiss()
        }
    }
}
