/*
 * Dismisses the shared loading dialog that deleteBauhiniaArticleRequest showed before deleting.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

internal object DeleteBauhiniaArticleFinal : () -> Unit {
    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
