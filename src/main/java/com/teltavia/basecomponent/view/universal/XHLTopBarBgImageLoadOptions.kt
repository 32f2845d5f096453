/*
 * Load-options hook that sets a status-bar crop transformation on background image loads.
 */
package com.teltavia.basecomponent.view.universal

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.basecomponent.view.image.StatusBarCropTransformation

/**
 * 背景图加载时按状态栏区域裁剪
 */
private object XHLTopBarBgImageLoadOptions : (LoadOptions) -> Unit {
    override fun invoke(loadOptions: LoadOptions) {
        // Plain assignment, so any transformation already set on these options is replaced.
        loadOptions.bitmapTransformation = StatusBarCropTransformation()
    }
}
