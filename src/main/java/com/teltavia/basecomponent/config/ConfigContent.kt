package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

/**
 *
 * 简介：内容静态配置
 */
data class ConfigContent(
        val backButton: BackButton? = null,//按钮设置
        val showBackButton: String? = null//是否显示按钮
) : BaseEntity()
