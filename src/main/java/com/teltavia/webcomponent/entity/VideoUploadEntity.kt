package com.teltavia.webcomponent.entity

/**
 * 企业资讯 -> 视频内容上传  json实体对象
 */
data class VideoUploadEntity(
    var picurl: String = "",//图片
    var video: String = "",//视频
)
