/*
 * Top-bar theme whose background and title colours come from the theme config, while button
 * resources and the other text colours come straight from the bar.
 */
package com.teltavia.basecomponent.view.universal

import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.toColor

/**
 * 通用顶部导航控件的主题
 *
 * @param config 应用配置项
 * @param bar 顶部导航控件
 */
private class XHLTopBarConfigTheme(private val config: ThemeConfigEntity, private val bar: XHLTopBar) : XHLTopBar.Theme {
    /**
     * Getters are evaluated on each read, so later changes to the bar's fields or the config show
     * through; the bar's own colour is passed to toColor alongside the config value.
     */
    override val backgroundColor: Int
        get() = config.themeTopNavBgcolor.toColor(bar.mBgColor)
    /**
     * Always 0, so this theme never supplies a background image resource.
     */
    override val backgroundImageResource: Int
        get() = 0
    override val backButtonResourceId: Int
        get() = bar.mBackBtnImageResourceId
    override val closeButtonTextColor: Int
        get() = bar.mCloseTextColor
    override val titleTextColor: Int
        get() = config.themeTopTitleFontColor.toColor(bar.mTitleTextColor)
    override val operationButtonTextColor: Int
        get() = bar.mOpBtnTextColor
    override val operationButtonImageResourceId: Int
        get() = bar.mOpBtnImageResourceId
}
