/*
 * Serializable picture record holding local and remote addresses, a server flag and a description,
 * all starting null or false.
 */
package com.teltavia.basecomponent.entity.component

import java.io.Serializable

class PictureOarameterDataClass : Serializable {
    //本地地址获取地址
    var picAddress: String? = null
    //远程地址
    var imageUrl: String? = null
    //是基于服务器请求的
    var isFromServer: Boolean = false
    //描述文字
    var describe: String? = null
}
