/*
 * Gson model of a channel list split into the user's chosen channels and the rest; each entry has
 * ename, id, type and isFixation.
 */
package com.obbero.zijingcommentary.model.commentray

import com.google.gson.annotations.SerializedName

data class CategoryBean(
        @SerializedName("userWeiXuan")
        val otherChannel: List<CategoryInfoBean>,
        @SerializedName("userXuan")
        val myChannel: List<CategoryInfoBean>
) {
    data class CategoryInfoBean(
            val ename: String,
            val id: Int,
            val isFixation: Int,
            val type: Int
    )
}
