/*
 * The web layer calls these methods to drive the top navigation bar. They apply a config, show the
 * generated poster dialog and report page titles.
 */
package com.teltavia.webcomponent.core.ui

import com.teltavia.webcomponent.entity.TopBarConfigEntity
import com.teltavia.webcomponent.entity.TopBarConfigUrlEntity

/**
 * 顶部导航栏面板UI操作接口
 */
interface IWebTopBar {
    /**
     * 配置导航栏
     */
    fun onTopBarConfig(config: TopBarConfigEntity)
    /**
     * Works like onTopBarConfig but takes the URL-based config entity.
     */
    fun onTopBarConfigByUrl(config: TopBarConfigUrlEntity)
    /**
     * 显示生成的海报Dialog
     *
     * @param imageBase64 图片的base64
     * @param filePath 图片路径
     */
    fun onShowSharePosterDialog(imageBase64: String, filePath: String,saveEnabled:Boolean)

    /**
     * 标题改变回调
     */
    fun onTitleReceived(title: String)
}
