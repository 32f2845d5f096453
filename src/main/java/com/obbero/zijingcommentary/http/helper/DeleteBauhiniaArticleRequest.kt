/*
 * Deletes an article by id while a loading dialog is shown; the response goes to
 * DeleteBauhiniaArticleSuccess and the final step to DeleteBauhiniaArticleFinal.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

internal suspend fun deleteBauhiniaArticleRequest(
    articleId: String,
    helper: BauhiniaHelper,
    callback: (() -> Unit)?,
    context: Context,
) {
    // Opened before the request so that DeleteBauhiniaArticleFinal has a dialog to dismiss; the
    // error handler is empty.
    LoadingDialog.get().showDialog()
    bauhiniaRequest.deleteBauhiniaArticleById(articleId = articleId)
        .onSuccess(helper.resultCode, DeleteBauhiniaArticleSuccess(callback,context))
        .onError(true,DeleteBauhiniaArticleError)
        .onFinal(DeleteBauhiniaArticleFinal)
}
