package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

/**
 * 默认图标加载选项（占位 + 异常同用 icon_default）。
 */
internal val DefaultIconLoadOptions: LoadOptions.() -> Unit = {
    placeholder = R.drawable.icon_default
    error = R.drawable.icon_default
}
