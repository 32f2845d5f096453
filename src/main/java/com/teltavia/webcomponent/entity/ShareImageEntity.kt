/*
 * Wraps a single image address, read from the JSON key ImageAddress by both Gson and fastjson.
 */
package com.teltavia.webcomponent.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

data class ShareImageEntity(

    @SerializedName("ImageAddress")
    @JSONField(name = "ImageAddress")
        var imageAddress: String? = null
)
