/*
 * Reports a visit to a news item by launching a WebRequest.visitRecord call in the caller's
 * coroutine scope. The call sends the app, session and token identifiers, the item's information
 * id and source type, and the enter and leave times as yyyy-MM-dd HH:mm:ss strings. A null
 * information id or leave time is sent as an empty string.
 */
package com.teltavia.webcomponent.util

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.request.WebRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object WebVisitRecordUtil {

    fun visitRecord(lifecycleScope: CoroutineScope, disableUserRelatedActions: Boolean, newsEntity: NewsEntity, enterDate: Date, quitDate: Date? = null) {
        // When user-related actions are disabled, nothing is launched and no request is sent.
        if (disableUserRelatedActions) return

        // The request runs in the given scope, so its lifetime is bound to that scope; the success
        // handler ignores the response.
        lifecycleScope.launch {
            XHLNet.create(WebRequest::class.java)
                .visitRecord(
                    paramMap(
                        "appId" to Configs.appId,
                        "sessionId" to XHLUserUtil.sessionId,
                        "token" to XHLUserUtil.token,
                        "sourceId" to (newsEntity.informationId ?: ""),
                        "sourceType" to newsEntity.sourceType,
                        "enterTime" to enterDate.formatDate(),
                        "leaveTime" to quitDate.formatDate(),
                    )
                )
                .onSuccess {
                    // do nothing
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * A null date yields an empty string, which is what happens when quitDate is left at its
     * default. A new SimpleDateFormat is built on every call.
     */
    private fun Date?.formatDate(): String {
        return this?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(it)
        } ?: ""
    }
}
