/*
 * Dismisses the shared loading dialog that getBauhiniaDetailRequest showed before loading details.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

internal object GetBauhiniaDetailFinal : () -> Unit {
    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
