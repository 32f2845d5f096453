/*
 * Describes a request to open a native screen: the JSON key Android names the target, and par
 * carries the ids and source type passed along to it.
 */
package com.teltavia.webcomponent.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

/**
 * 去原生界面
 *
 */
data class ShowNativeViewEntity(

    @SerializedName("Android")
    @JSONField(name = "Android")
    var android: String? = "",

    var par: Param?
) {

    data class Param(
        var id: String? = "",
        var replyId: String? = "",
        var passiveReplyId: String? = "",
        var passiveReplyName: String? = "",
        var sourceType: String? = ""
    )
}
