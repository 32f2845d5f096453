/*
 * Holds process-wide switches and keys for one-key login and starts the GeeTest OneLogin SDK.
 * initOneLogin copies the enable flag from Configs, then initializes the SDK with logging on and
 * fixed request timeouts, and registers it under the custom id.
 */
package com.teltavia.onekeylogincomponent.config

import android.content.Context
import com.geetest.onelogin.OneLoginHelper
import com.teltavia.basecomponent.config.Configs

object OneKeyLoginConfig {
    /**
     * 是否需要一键登录
     */
    var NEED_ONE_KEY_LOGIN: Boolean = false
    /**
     * 注册登陆时是否跳过勾选协议
     */
    var SKIP_AGREEMENT_WHILE_REGISTER = false

    /**
     * 在没有手机号的情况下，使用openId作为唯一标识
     */
    var OPPENID = ""

    /**
     * 主要用来标记一键登录凭证的使用者
     */
    var CUSTOM_ID = "YOUR_ONELOGIN_CUSTOM_ID"

    /**
     * 客户端 RSA 私钥
     */
    var RSA_CLIENT_PRIVATE_KEY = "YOUR_RSA_CLIENT_PRIVATE_KEY"

    /**
     * 服务器 RSA 公钥
     */
    var RSA_SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzRDpR8Gx3d4WezHRUFx5vvTxpONqIdQlXst543WFG5HfjlCJ8AhA1d5uLxY4qgJdmRQEifq6Ksl+g4PsXBQmhmR/Fh74WnZT/mElo4txQuzXI8yR9JbUTU/KW/EpKOnmVXI/lNYLE8uvTA5oixqlnhubmazbM3gCTdnqUxABZhcNhEhScHL/81EDIaLPd5epJqOGQ64Uvahtcy1tWFcuBRYT1ag2y2JEu59KWlxZly5Q93BG8O1Fr8yf7jvxgzdE7XR2LuawuzBWmwX1hd0rip7WowX8xZR6KrpzxuYFwIfr1Y19XCrUdugz/fZRzpRRAbrO31ARFctQiXu9WA6B3wIDAQAB"

    /**
     * Overwrites NEED_ONE_KEY_LOGIN on every call, so read that flag only after this has run. The
     * same customId, defaulting to CUSTOM_ID, is passed to both init and register, and both
     * timeouts are set to 8000.
     */
    fun initOneLogin(context: Context, customId: String = CUSTOM_ID) {
        NEED_ONE_KEY_LOGIN = Configs.oneLoginEnable
        OneLoginHelper.with().setLogEnable(true)
            .setRequestTimeout(
                8000,
                8000
            )
            .init(context, customId)
            .register("$customId")
    }
}
