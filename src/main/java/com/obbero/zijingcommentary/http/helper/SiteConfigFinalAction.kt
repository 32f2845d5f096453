/*
 * Final callback of the site-config request; it closes the shared loading dialog.
 */
package com.obbero.zijingcommentary.http.helper

import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 站点配置请求结束处理器
 */
internal object SiteConfigFinalAction : () -> Unit {
    override fun invoke() {
        LoadingDialog.get().disMiss()
    }
}
