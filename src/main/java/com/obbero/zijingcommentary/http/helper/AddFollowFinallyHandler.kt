/*
 * Final step of the follow request, hiding the loading dialog AddFollowCoroutine showed.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 关注结束
 */
internal object AddFollowFinallyHandler : Function0<Unit> {

    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
