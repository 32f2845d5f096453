/*
 * A user profile with token and four integer isHave fields rather than Boolean ones.
 */
package com.obbero.zijingcommentary.model.mine

data class UserBean(
    val createTime: String,
    val email: String,
    val headImg: String,
    val id: Int,
    val isHaveEmail: Int,
    val isHaveFacebook: Int,
    val isHavePass: Int,
    val isHaveWeChat: Int,
    val name: String,
    val sex: String,
    val token: String
)
