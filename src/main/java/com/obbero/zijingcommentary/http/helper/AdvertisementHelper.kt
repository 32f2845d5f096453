/*
 * Fetches start-page advertisements and reports advertisement clicks through the request service
 * returned by getBauhiniaRequest. Each call launches a coroutine in the scope that
 * runInLifecycleScope supplies for the given context. Results reach callers only through
 * callbacks, and the single shared instance comes from get().
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.AdvertisementEntity
import com.obbero.zijingcommentary.http.getBauhiniaRequest
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import java.util.TreeMap
import kotlinx.coroutines.launch

class AdvertisementHelper private constructor() {

    /**
     * The default context is resolved anew at each call, so the scope belongs to whichever
     * activity is on top at that moment.
     */
    fun getAdvertisementList(context: Context = ActivityUtils.getTopActivity(),
                             callback: ((List<AdvertisementEntity>) -> Unit)? = null) {
        context.runInLifecycleScope { scope ->
            scope.launch {
                getBauhiniaRequest().getStartPageList()
                        .onSuccess(Configs.codeList, {
                            // When the response data is null the callback is never invoked, so
                            // callers may not hear back on that success path.
                            it.data?.let { data ->
                                callback?.invoke(data)
                            }
                        })
                        .onError(true, {
                            // On error the callback receives an empty list, so callers can treat
                            // failure like having no advertisements.
                            callback?.invoke(arrayListOf<AdvertisementEntity>())
                        })
                        .onFinal {
                        }
            }
        }
    }

    /**
     * 广告 点击率
     */
    fun clickThroughRate(sourceId: String,
                         context: Context = ActivityUtils.getTopActivity(),
                         callback: () -> Unit) {
        context.runInLifecycleScope { scope ->
            scope.launch {
                // TreeMap keeps keys sorted, so appId comes before sourceId when the map is turned
                // into a body.
                val params = TreeMap<String, String>()
                params["appId"] = "44"
                params["sourceId"] = sourceId

                // The success and error handlers are empty; callback is passed only to onFinal.
                getBauhiniaRequest().clickThroughRate(params.mapToBody())
                        .onSuccess(Configs.codeList, {

                        })
                        .onError(true, {

                        })
                        .onFinal(callback)
            }
        }
    }

    companion object {
        fun get() = SingleLoader.single
    }

    /**
     * Holding the instance in a nested object defers its creation until get() first touches
     * SingleLoader.
     */
    private object SingleLoader {
        val single = AdvertisementHelper()
    }
}
