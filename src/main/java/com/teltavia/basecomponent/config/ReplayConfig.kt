package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

/**
 * 留言配置信息
 * {
"allowReplay": true,
"replaySucceedPushToList": "Y",
"showAnonymous": true,
"showImage": true,
"showLocation": true
}
 */
data class ReplayConfig(
    val allowReplay: Boolean? = false,
    val replaySucceedPushToList: String? = null,
    val showAnonymous: Boolean? = false,
    val showImage: Boolean? = false,
    val showLocation: Boolean? = false
) : BaseEntity()
