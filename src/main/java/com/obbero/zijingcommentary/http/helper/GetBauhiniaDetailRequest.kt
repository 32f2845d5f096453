/*
 * Loads details for a column id while a loading dialog is shown; GetBauhiniaDetailSuccess handles
 * the response and GetBauhiniaDetailFinal closes the dialog.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

internal suspend fun getBauhiniaDetailRequest(
    selfMainColumnId: String,
    helper: BauhiniaHelper,
    callback: ((BauhiniaMyInformation) -> Unit)?,
) {
    // Shown first so the final handler has a dialog to dismiss; the error handler is empty.
    LoadingDialog.get().showDialog()
    bauhiniaRequest.getBauhiniaDetail(selfMainColumnId)
        .onSuccess(helper.resultCode, GetBauhiniaDetailSuccess(callback))
        .onError(true,GetBauhiniaDetailError)
        .onFinal(GetBauhiniaDetailFinal)
}
