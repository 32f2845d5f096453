package com.teltavia.videocomponent.responseentity

/**
 * 视频分类详情（video/type/detail.html）：封面、名称、播放量、更新集数、简介
 */
data class VideoTabDetailResponse(
    var iconUrl: String? = "",
    var name: String? = "",
    var playCount: String? = "",
    var updateCount: String? = "",
    var remark: String? = ""
)
