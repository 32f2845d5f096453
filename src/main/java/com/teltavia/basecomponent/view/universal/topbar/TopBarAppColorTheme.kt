/*
 * Supplies XHLTopBar.Theme values for the app color theme. It uses white back and more drawables,
 * and -1 in place of a background image resource. Its background and text colors are looked up
 * from resources each time a property is read.
 */
package com.teltavia.basecomponent.view.universal.topbar

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.view.universal.XHLTopBar

/**
 * 自定义 TopBar 主题
 */
class TopBarAppColorTheme : XHLTopBar.Theme {

    override val backgroundImageResource: Int
        get() = -1

    /**
     * Nothing is cached: each read asks topActivity() for the color again.
     */
    override val backgroundColor: Int
        get() = topActivity().color(R.color.base_top_bar_app_color_theme_bg_color)

    override val backButtonResourceId: Int
        get() = R.drawable.base_top_bar_back_white

    override val closeButtonTextColor: Int
        get() = topActivity().color(R.color.base_top_bar_app_color_theme_close_btn_text_color)

    override val titleTextColor: Int
        get() = topActivity().color(R.color.base_top_bar_app_color_theme_title_text_color)

    override val operationButtonTextColor: Int
        get() = topActivity().color(R.color.base_top_bar_app_color_theme_operation_text_color)

    override val operationButtonImageResourceId: Int
        get() = R.drawable.base_top_bar_more_white
}
