package com.teltavia.webcomponent.core.ui

/**
 * UI宿主接口
 */
interface IWebUiHost {
    /**
     * 获取Web主内容面板UI操作接口
     */
    val webContent: IWebContent

    /**
     * 获取顶部导航栏面板UI操作接口
     */
    val topBar: IWebTopBar

    /**
     * 获取底部工具栏面板UI操作接口
     */
    val bottomBar: IWebBottomBar
}
