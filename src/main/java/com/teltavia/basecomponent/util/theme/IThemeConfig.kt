/*
 * Lets implementers apply the theme settings carried in a ThemeConfigEntity.
 */
package com.teltavia.basecomponent.util.theme

import com.teltavia.basecomponent.entity.http.ThemeConfigEntity

interface IThemeConfig {
    /**
     * @param config 主题所需要的配置属性实例。
     */
    fun configTheme(config: ThemeConfigEntity)
}
