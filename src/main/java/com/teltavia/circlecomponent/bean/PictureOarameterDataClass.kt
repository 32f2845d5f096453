package com.teltavia.circlecomponent.bean

import java.io.Serializable

/**
 * Serializable, so every field added here must also be serializable.
 */
class PictureOarameterDataClass : Serializable {//选择图片返回的数据类型参数对象类

    var describe: String? = null //所图片描述参数
    var picAddress: String? = null //图片地址参数
    var imageUrl: String? = null //图片地址参数
    var isFromServer = false //是否来自网络 本地则为false 网络为true
}
