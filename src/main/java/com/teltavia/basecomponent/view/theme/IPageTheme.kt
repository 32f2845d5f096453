package com.teltavia.basecomponent.view.theme

/**
 * 页面主题接口
 */
interface IPageTheme {


    /**
     * 标识页面的数据收集器关键字
     */
    val themePageName: String


    /**
     * 更改页面主题
     *
     * @param type
     */
    fun changeTheme(type: ThemeType)

    /**
     * 通知页面的其他模块主题发生改变
     *
     * @param type
     */
    fun notifyThemeChanged(type: ThemeType)

}
