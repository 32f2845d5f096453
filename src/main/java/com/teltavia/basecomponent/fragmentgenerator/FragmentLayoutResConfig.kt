/*
 * Holds three process-wide mutable maps from string keys to integer values; each starts empty, so
 * lookups return null until entries are added.
 */
package com.teltavia.basecomponent.fragmentgenerator

object FragmentLayoutResConfig {
    val layoutMap: MutableMap<String, Int> = mutableMapOf<String, Int>(
    )

    /**
     * 栏目模板：组件布局
     */
    val providerLayoutMap: MutableMap<String, Int> = mutableMapOf<String, Int>(
    )

    /**
     * 栏目模板：组件布局 高度
     */
    val providerLayoutTopHeightMap: MutableMap<String, Int> = mutableMapOf<String, Int>(
    )
}
