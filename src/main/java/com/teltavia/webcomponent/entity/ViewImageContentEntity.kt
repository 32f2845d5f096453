package com.teltavia.webcomponent.entity

/**
 * 查看大图json内容(精简)
 */
data class ViewImageContentEntity(
    var imgUrl: String?, //图片链接
    var desc: String?, //描述
)
