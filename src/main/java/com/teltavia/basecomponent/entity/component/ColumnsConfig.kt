package com.teltavia.basecomponent.entity.component

import com.teltavia.basecomponent.config.BaseHLCoreConfig

/**
 * @描述: 栏目配置文件
 */
data class ColumnsConfig(
    var allowReplay: Boolean? = false,
    var showViewCount: Boolean? = false,
    var showReplyCount: Boolean? = false,
    var allowGenerateByColumnsFragmentGenerator: Boolean? = false
) :BaseHLCoreConfig()
