/*
 * Launches a non-http link from a web page in another app. intent: URIs are parsed, and anything
 * else becomes a plain view URI. With no resolving app or on a parse error, nothing starts.
 */
package com.teltavia.webcomponent.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils

/**
 * 网页中非 http 链接（第三方 App 的 scheme）交给系统打开；没有能打开它的 App 时忽略
 */
class ThirdPartyAppLauncher {

    fun resolveUrl(context: Context, url: String) {
        try {
            val intent = if (url.startsWith("intent:")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector stops the URI from naming an exact target
                    // activity.
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
