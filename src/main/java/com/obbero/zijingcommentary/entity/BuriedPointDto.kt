package com.obbero.zijingcommentary.entity

import com.teltavia.basecomponent.util.XHLUserUtil

/**
 * 描述：埋点接口
 */
data class BuriedPointDto(
        val ctype: String = "APP",
        val sid: String = "44",
        var fingerprint: String,
        val did: String = XHLUserUtil.getSessionId(),
        val language: String = "zh-CN",
        val platform: String = "Android",
        var searchLog: SearchLog
)
