/*
 * Final step of the cancel-follow request, hiding the loading dialog CancelFollowCoroutine showed.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 取消关注结束
 */
internal object CancelFollowFinallyHandler : Function0<Unit> {

    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
