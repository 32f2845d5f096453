/*
 * Target data for a shortcut, with every field defaulting to an empty string.
 */
package com.teltavia.newscomponent.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

/**
 * Both fastjson and Gson map JSON key "columnId" or "columnsId" onto columnId.
 */
data class ShortcutOpenData(
    val url: String = "",
    @JSONField(name = "columnId", alternateNames = ["columnsId"])
    @SerializedName(value = "columnId", alternate = ["columnsId"])
    val columnId: String = "",
    val tempCode: String = "",
    val tempName: String = "",
    val jumpColumn: String = ""
)
