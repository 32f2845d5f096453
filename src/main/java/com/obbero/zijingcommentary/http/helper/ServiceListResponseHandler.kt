/*
 * Handles a service-list response. Code 200 with data hands the list to the callback. Code 200
 * with no data, or with no callback, ends load-more. Any other code shows the response message as
 * a toast.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse

/**
 * 服务列表响应处理器
 */
internal class ServiceListResponseHandler(
    private val adapter: BauhiniaServiceMoreAdapter?,
    private val context: Context,
    private val callback: ((List<BauhiniaServiceEntity>) -> Unit)?
) : (CustomResponse<List<BauhiniaServiceEntity>>) -> Unit {
    override fun invoke(result: CustomResponse<List<BauhiniaServiceEntity>>) {
        // Compares against the literal 200, so any other code routed here lands in the toast
        // branch.
        if (result.code == 200) {
            val data = result.data
            if (data != null && callback != null) {
                callback.invoke(data)
            } else {
                // A non-null empty list still goes to the callback; only null data or a missing
                // callback ends load-more here.
                val loadModule = adapter?.loadMoreModule
                loadModule?.loadMoreEnd(false)
            }
        } else {
            context.toast(result.message.alternative(""))
        }
    }
}
