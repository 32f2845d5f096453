/*
 * Builds the request body for a tracking event: the article's sourceId, title and url go into a
 * nested searchLog map, which sits beside client fields in an outer map that mapToBody converts.
 */
package com.obbero.zijingcommentary.entity

import android.os.Build
import android.os.LocaleList
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.util.XHLUserUtil
import okhttp3.RequestBody
import java.util.Locale

/**
 * 统计业务-埋点请求实体
 *
 * @return **requestBody**
 */
fun getBuriedPointDto(sourceId: String, title: String, url: String) : RequestBody {

    val searchLog = mutableMapOf<String, String>(
        "sourceId" to sourceId,
        "title" to title,
        "url" to url,
        "st" to "NEWS",
        "uid" to XHLUserUtil.getUserId().alternative("")
    )

    return mutableMapOf<String, Any>(
            "ctype" to "APP",
            "sid" to "44",
            "fingerprint" to "",
            "did" to XHLUserUtil.getSessionId(),
            "language" to getSysLocale(),
            "platform" to "Android",
            "searchLog" to searchLog
        ).mapToBody()
}

/**
 * On API 24 and up, takes the top preferred locale from LocaleList; older systems use
 * Locale.getDefault(). Both give tags such as zh-CN.
 */
@Suppress("DEPRECATION")
private fun getSysLocale(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    LocaleList.getDefault()[0].toLanguageTag()
} else {
    Locale.getDefault().toLanguageTag()
}
