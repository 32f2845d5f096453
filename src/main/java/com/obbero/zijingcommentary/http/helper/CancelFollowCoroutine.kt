/*
 * Sends a request to cancel following one user as a suspend block that a coroutine scope runs. It
 * puts the user id and app id into a request body, shows the shared loading dialog, then registers
 * CancelFollowResultHandler through onSuccess, CancelFollowErrorHandler through onError and
 * CancelFollowFinallyHandler through onFinal. The final handler is what hides the dialog shown
 * here.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.http.getBauhiniaRequest
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope

/**
 * 取消关注
 */
internal class CancelFollowCoroutine(
    private val userId: String,
    private val context: Context,
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A TreeMap keeps its keys sorted, so appId comes before sourceId when the map is
        // iterated.
        val map: MutableMap<String, Any> = TreeMap()
        map["sourceId"] = userId
        map["appId"] = Configs.appId
        //加载框
        LoadingDialog.get().showDialog()
        getBauhiniaRequest().cancelBauhiniaServiceFollow(requestBody = map.mapToBody())
            .onSuccess(com.obbero.zijingcommentary.config.Configs.codeList, CancelFollowResultHandler(context, callback))
            .onError { CancelFollowErrorHandler() }
            .onFinal(CancelFollowFinallyHandler)
    }

}
