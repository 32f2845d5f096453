/*
 * Holds an account's profile fields and token; only isOneLogin can be reassigned after
 * construction.
 */
package com.obbero.zijingcommentary.model.login

data class LoginBean(
    val createTime: String,
    val email: String,
    val headImg: String,
    val id: Int,
    val isHaveEmail: Int,
    val isHaveFacebook: Int,
    val isHavePass: Int,
    val isHaveWeChat: Int,
    var isOneLogin: Int,
    val name: String,
    val sex: String,
    val token: String
)
