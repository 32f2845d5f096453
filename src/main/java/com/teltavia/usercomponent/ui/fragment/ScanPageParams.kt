package com.teltavia.usercomponent.ui.fragment

import com.teltavia.basecomponent.entity.component.WebViewIntentParam

/**
 * 扫一扫页面参数
 * 作用：配置扫一扫页面标题。
 */
internal val ScanPageParams: (WebViewIntentParam) -> Unit = {
    it.hideTopBar = false
    it.titleTop = "扫一扫"
    it.hideBackButton = false
    it.hideTopShareButton = true
    it.hideBottomBar = true
}
