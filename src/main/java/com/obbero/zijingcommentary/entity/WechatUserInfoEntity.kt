/*
 * WeChat user profile; strings default to empty, and privilege is a nullable Any, so its shape is
 * not fixed.
 */
package com.obbero.zijingcommentary.entity

data class WechatUserInfoEntity(
    var openid: String ="",
    var nickname: String ="",
    var sex: String ="",
    var language: String ="",
    var city: String ="",
    var province: String ="",
    var country: String ="",
    var headimgurl: String ="",
    var unionid: String ="",
    var privilege: Any? = null,
)
