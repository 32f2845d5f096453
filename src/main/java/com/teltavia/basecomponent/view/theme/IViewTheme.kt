/*
 * Contract for a view that takes a BaseTheme subtype and returns its current one, or null.
 */
package com.teltavia.basecomponent.view.theme

interface IViewTheme<T : BaseTheme> {

    /**
     * 更新主题
     *
     * @param theme
     */
    fun updateTheme(theme: T)


    /**
     * 获取当前的主题样式
     */
    fun currentTheme(): T?
}
