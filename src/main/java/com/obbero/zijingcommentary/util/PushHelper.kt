/*
 * Handles the app's side of push notifications. One part sends this device's push token to the
 * server, paired with a fixed app id, but only when a token exists and the user is logged in. The
 * other part maps a notification's type string to a screen: a web page, an article detail or the
 * main section. Both parts take the activity on top as their context, so they must be called while
 * an activity is in the foreground.
 */
package com.obbero.zijingcommentary.util

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.http.BauhiniaApi
import com.obbero.zijingcommentary.push.PushInfo
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.tencent.android.tpush.XGPushConfig
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.launch

/**
 * The private constructor keeps get() as the only way to reach the single instance.
 */
class PushHelper private constructor() {
    private object SingleLoader {
        val single = PushHelper()
    }

    companion object {
        fun get() = SingleLoader.single
    }

    fun uploadTPushToken() {
        val context = ActivityUtils.getTopActivity()
        val token = XGPushConfig.getToken(context)
        // A missing or empty token, or a logged-out user, skips the upload with no retry.
        if (!TextUtils.isEmpty(token) && XHLUserUtil.isLogin()) {
            // The request runs in the top activity's lifecycle scope, so it is bound to that
            // activity's lifecycle.
            context.runInLifecycleScope { scope ->
                scope.launch {
                    // The body is a string map holding the token under "xgToken" and the fixed
                    // "appId" value.
                    HashMap<String, String>().apply {
                        put("xgToken", token)
                    }.also { map ->
                        map["appId"] = "44"

                        // onError(false) and onFinal() finish the call chain. The success handler
                        // does nothing, so the response is not used.
                        getXHLNetWithBaseUrl(HttpConfig.bauhiniaBaseUrl)
                            .create(BauhiniaApi::class.java)
                            .uploadTPushToken(map.mapToBody())
                            .onSuccess {

                            }
                            .onError(false)
                            .onFinal()
                    }
                }
            }
        }
    }

    /**
     * Unrecognised type values fall through the when block and do nothing.
     */
    fun jumpEvent(pushInfo: PushInfo) {
        val context = ActivityUtils.getTopActivity()
        when (pushInfo.type) {
            "generalNews" -> {//通用新闻
                // A generalNews push without a URL opens nothing.
                if (!StringUtils.isEmpty(pushInfo.url)) {
                    context.startWebActivity(
                        NewsEntity.of {
                            url = pushInfo.url.toString()
                            jsonUrl = pushInfo.jsonUrl.toString()
                        },
                        WebViewIntentParam.of {
                            // The page opens with the share button, bottom bar and top title
                            // hidden. backToMain is set so that leaving it returns to the main
                            // screen.
                            hideTopShareButton = true
                            hideBottomBar = true
                            titleTop = ""
                            backToMain = true
                        }
                    )
                }
            }
            "approvalNews" -> {//审批新闻详情
                // sourceId goes through toString(), so a null value is passed on as the text
                // "null".
                BauhiniaArticleDetailActivity.launch(context, pushInfo.sourceId.toString())
            }

            "approvalZJH" -> {//审批紫荆花
                BauhiniaMainActivity.launch(context)
            }
        }
    }
}
