/*
 * Error callback of a service-list request: it ends the adapter's load-more.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter

/**
 * 服务列表加载更多失败处理器
 */
internal class ServiceListLoadMoreEndAction(
    private val adapter: BauhiniaServiceMoreAdapter?
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no adapter was given.
        adapter?.loadMoreModule?.loadMoreEnd(false)
    }
}
