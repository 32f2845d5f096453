package com.teltavia.basecomponent.view.theme

/**
 * 主题类型
 */
sealed class ThemeType {

    /**
     * 普通主题
     */
    object Standard : ThemeType()

    /**
     * 夜间模式
     */
    object Dark : ThemeType()

    /**
     * 多区域主题
     */
    object MultiImg : ThemeType()

    /**
     * 自定义主题
     */
    object Custom : ThemeType()
}
