package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

/**
 * 头像加载选项（占位图使用 personal_head_default）。
 */
internal val PersonalHeadLoadOptions: LoadOptions.() -> Unit = {
    placeholder = R.drawable.personal_head_default
}
