/*
 * Serializable picture record whose JSON keys are mapped for both Gson and Fastjson. picAddress is
 * written under its own name but can also be read from picUrl. describe is written as descs and
 * can be read from descs, description or describe.
 */
package com.teltavia.newscomponent.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PicEntity(
    var imageUrl: String = "",//小图路径
    @SerializedName(
        value = "picAddress",
        alternate = ["picUrl"]
    )
    @JSONField(name = "picAddress", alternateNames = ["picUrl"])
    var picAddress: String = "",//大图路径
    @SerializedName(
        value = "descs",
        alternate = ["description", "describe"]
    )
    @JSONField(name = "descs", alternateNames = ["description", "describe"])
    var describe: String = ""
) : Serializable
