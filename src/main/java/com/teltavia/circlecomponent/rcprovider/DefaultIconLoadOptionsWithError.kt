package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

/**
 * 加载错误占位（占位+错误都用 icon_default）
 */
internal val DefaultIconLoadOptionsWithError: LoadOptions.() -> Unit = {
    placeholder = R.drawable.icon_default
    error = R.drawable.icon_default
}
