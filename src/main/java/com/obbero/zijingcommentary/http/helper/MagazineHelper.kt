/*
 * Creates magazine subscription orders and passes the returned order number to a caller's
 * callback. A single shared instance comes from get() and holds a MagazineApi client that is built
 * on first use. createOrder puts the order fields into a sorted map and turns it into a request
 * body. It then launches the call in the lifecycle scope of the given context, with a loading
 * dialog shown from just before the request until it finishes.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.MagazineApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 杂志Helper
 */
class MagazineHelper private constructor() {

    /**
     * The API client is built on first access, so creating the singleton does not call
     * bauhiniaNet.create.
     */
    private val request by lazy {
        bauhiniaNet.create(MagazineApi::class.java)
    }

    fun createOrder(
        context: Context = ActivityUtils.getTopActivity(),
        columnId: String,
        zineCycle: String = "2",
        year: String = "",
        journalId: String = "",
        journalName: String = "",
        callback: ((orderNo: String) -> Unit)? = null
    ) {
        // TreeMap iterates its keys alphabetically, so the body built from it at 49 lists the
        // fields in the same order on every call.
        val map = TreeMap<String, Any>()
        map["appId"] = "44"

        // The columnId parameter is sent under the key zineId.
        map["zineId"] = columnId
        map["zineCycle"] = zineCycle
        map["year"] = year
        map["journalId"] = journalId
        map["journalName"] = journalName
        map["payment"] = 1

        context.runInLifecycleScope { scope ->
            scope.launch {
                LoadingDialog.get().showDialog()
                request.createSubscribeOrder(requestBody = map.mapToBody())
                    .onSuccess(Configs.codeList) {
                        // The callback runs only when the response code is 200 and data is
                        // non-null; otherwise the caller gets no result.
                        if (it.code == 200) it.data?.let { data -> callback?.invoke(data) }
                    }.onError {}.onFinal {
                        // Dismissing in onFinal closes the dialog opened at 48 whether the request
                        // succeeds or fails.
                        LoadingDialog.get().disMiss()
                    }
            }
        }
    }


    companion object {

        /**
         * The holder's instance is created when SingleLoader is first used, which is the first
         * get() call, and is reused after that.
         */
        private object SingleLoader {
            val single = MagazineHelper()
        }

        fun get() = SingleLoader.single
    }
}
