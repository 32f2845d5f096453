/*
 * Adapts a ThemeConfigEntity to XHLTabLayout.Theme, reading the config on each property access.
 * Color strings go through toColor, and the tab layout's current color is passed as the second
 * argument.
 */
package com.teltavia.basecomponent.view.universal

import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toColor

internal class XHLTabLayoutConfigTheme(
    private val config: ThemeConfigEntity, private val tabLayout: XHLTabLayout
) : XHLTabLayout.Theme {

    /**
     * Passes 0 where the other color getters pass a value from tabLayout.
     */
    override val backgroundColor: Int
        get() = config.themeColBgcolor.toColor(0)

    /**
     * orEmpty yields a non-null URL string for the image getters.
     */
    override val backgroundImageUrl: String
        get() = config.themeColBgImgTriplex.orEmpty()

    override val indicatorColor: Int
        get() = config.themeColCheckedImgTriplex.toColor(tabLayout.mIndicatorColor)

    override val indicatorImageUrl: String
        get() = config.themeColCheckedImgTriplex.orEmpty()

    override val tabTextSelectedColor: Int
        get() = config.themeColCheckedBgcolor.toColor(tabLayout.mTabSelectedTextColor)

    override val tabTextColorUnselected: Int
        get() = config.themeColUncheckedBgcolor.toColor(tabLayout.mTabUnselectedTextColor)
}
