package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

/**
 *
 * 简介：标题栏静态配置
 */
data class ConfigTop(
        var leftButton: LeftButton? = null,
        var rightButton: RightButton? = null,
        var showLeftButton: Boolean? = false,
        var showRightButton: Boolean? = false,
        var showTitle: Boolean? = false,
        var showTop: Boolean? = false,
        var title: String? = null,
        val shareToolTop: List<List<ShareTool?>?>? = null//右侧批量按钮组
) : BaseEntity()
