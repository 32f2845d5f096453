/*
 * WeChat token data; every field defaults to an empty string, so it also constructs without
 * arguments.
 */
package com.obbero.zijingcommentary.entity

data class WeChatTokenEntity(
    var access_token: String ="",
    var refresh_token: String ="",
    var openid: String ="",
    var scope: String ="",
    var unionid: String ="",
    var expires_in: String ="",
)
