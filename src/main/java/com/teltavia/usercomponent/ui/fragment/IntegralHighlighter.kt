package com.teltavia.usercomponent.ui.fragment

import android.text.SpannableString
import com.teltavia.basecomponent.extension.color
import com.teltavia.usercomponent.config.UserConfig

/**
 * 积分高亮 Spannable 构建器
 * 作用：将积分文案中的当前积分部分高亮显示。
 */
internal fun buildIntegralHighlighter(surplusPartA: String, fragment: UserCenterFragment): (SpannableString) -> Unit = { spannable ->
    spannable.color(
        surplusPartA.length,
        surplusPartA.length + fragment.mUserCurrentPoints.length,
        fragment.color(UserConfig.highLightPointColor)
    )
}
