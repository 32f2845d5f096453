/*
 * Adapts a ThemeConfigEntity to XHLTabView.Theme. Image URL fields pass through orEmpty. Colour
 * fields pass through toColor with a fallback, which is transparent for the background and one of
 * the view's current colour fields otherwise. Every getter recomputes its value from config and
 * view on each access, so no value is cached.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.Color

import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toColor

/**
 * 从themeConfig配置中获取主题信息
 */
internal class ThemeFromConfig(
    private val config: ThemeConfigEntity,
    private val view: XHLTabView
) : XHLTabView.Theme {

    override val backgroundImageUrl: String
        get() = config.themeColBgImgTriplex.orEmpty()

    override val indicatorImageUrl: String
        get() = config.themeColCheckedImgTriplex.orEmpty()

    /**
     * The background colour is the only colour whose fallback does not come from the view.
     */
    override val backgroundColor: Int
        get() = config.themeColBgcolor.toColor(Color.TRANSPARENT)

    override val indicatorColor: Int
        get() = config.themeColCheckedImgTriplex.toColor(view.mIndicatorColor)

    override val tabTextColorUnselected: Int
        get() = config.themeColUncheckedBgcolor.toColor(view.mTabTextColor)

    override val tabTextSelectedColor: Int
        get() = config.themeColCheckedBgcolor.toColor(view.mTabTextColorSelected)
}
