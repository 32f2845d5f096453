/*
 * Final step of the invitation-code check, hiding the shared loading dialog.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 验证结束
 */
internal object CheckInvitationCodeFinallyHandler : Function0<Unit> {

    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
