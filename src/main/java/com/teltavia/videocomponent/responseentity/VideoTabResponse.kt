package com.teltavia.videocomponent.responseentity

/**
 * 视频分类（video/type/list.html 的一项）
 */
data class VideoTabResponse(
    var id: String? = "",
    var name: String? = ""
)
