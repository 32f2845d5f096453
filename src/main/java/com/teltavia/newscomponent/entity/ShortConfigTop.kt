package com.teltavia.newscomponent.entity

/**
 * All three flags default to false, so an omitted field hides that part.
 */
data class ShortConfigTop(
    val showTop: Boolean? = false, //定义是否显示顶部布局 true 显示，fasle/null 不显示
    val showLeftButton: Boolean? = false,//定义是否显示顶部左边按钮  true 显示，fasle/null 不显示
    val showTitle: Boolean? = false//定义是否显示标题  true 显示，fasle/null 不显示
)
