/*
 * Final callback of a service-list request: it ends the adapter's load-more and closes the shared
 * loading dialog.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 服务列表请求结束处理器
 */
internal class ServiceListFinalAction(
    private val adapter: BauhiniaServiceMoreAdapter?
) : () -> Unit {
    override fun invoke() {
        // With a null adapter, only the dialog is dismissed.
        adapter?.loadMoreModule?.loadMoreEnd(false)
        LoadingDialog.get().disMiss()
    }
}
