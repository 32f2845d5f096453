/*
 * Holds a file URL, file name and share flag as a Serializable value.
 */
package com.teltavia.webcomponent.entity

import java.io.Serializable

data class WebFileEntity(
    var isShare: Boolean = false,//online预览文件是否需要调用分享
    var fileUrl: String = "",//文件Url
    var fileName: String = ""//文件Name
) : Serializable
