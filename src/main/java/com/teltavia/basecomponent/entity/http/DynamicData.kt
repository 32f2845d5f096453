package com.teltavia.basecomponent.entity.http

/**
 * @描述 获取文章浏览量点赞量等实体 ps:动态获取
 */
data class DynamicData(var viewCount: String? = "",
                       var viewCountFormat: String? = "",
                       var praiseCount: String? = "",
                       var praiseCountFormat: String? = "",
                       var isPraise: Boolean? = false)
