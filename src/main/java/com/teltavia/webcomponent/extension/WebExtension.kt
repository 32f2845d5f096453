/*
 * Extension functions that open the web activity from a Context, Fragment or View, and helpers
 * that drive JavaScript inside a WebView. Every launcher puts a NewsEntity and a
 * WebViewIntentParam under the keys "NewsEntity" and "IntentParam". URL overloads build both from
 * a URL with the share button and bottom bar hidden, and View overloads forward to the view's
 * context. Result variants go through the router by the names "web" and "XHLWebActivity" instead
 * of a class reference. On the WebView side, callJSFunction builds an escaped call string and
 * posts it to the UI thread, and the font-size and activity-result helpers call it.
 */
package com.teltavia.webcomponent.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.finishActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.startActivityForAllResultByRouter
import com.teltavia.basecomponent.extension.startActivityForResultByRouter
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.webcomponent.activity.XHLWebActivity
import com.teltavia.webcomponent.config.WebConfig
import com.teltavia.webcomponent.core.XHLWebView

/**
 * True if either the per-launch param or the global WebConfig enables it, so a launch cannot
 * switch off a globally enabled setting.
 */
val WebViewIntentParam.immersiveStatusBarOn: Boolean
    get() = this.immersiveStatusBarEnabled || WebConfig.immersiveStatusBarEnabled
/**
 * Prefers the param's image, then WebConfig's, each checked against the current top activity.
 * Int.MIN_VALUE means neither is valid, so callers must test for it before using the result.
 */
val WebViewIntentParam.immersiveStatusBarBgImageResource: Int
    get() = if (ActivityUtils.getTopActivity().legalResourceId(this.immersiveTopBarBgImage)) this.immersiveTopBarBgImage
    else if (ActivityUtils.getTopActivity().legalResourceId(WebConfig.immersiveTopBarBgImage)) WebConfig.immersiveTopBarBgImage
    else Int.MIN_VALUE

fun Context.startWebActivity(newsEntity: NewsEntity, webViewIntentParam: WebViewIntentParam) {
    startActivity(intent(XHLWebActivity::class.java) {
        putExtra("NewsEntity", newsEntity)
        putExtra("IntentParam", webViewIntentParam)
    })
}

fun Fragment.startWebActivity(newsEntity: NewsEntity, webViewIntentParam: WebViewIntentParam) {
    startActivity(requireActivity().intent(XHLWebActivity::class.java) {
        putExtra("NewsEntity", newsEntity)
        putExtra("IntentParam", webViewIntentParam)
    })
}

/**
 * With backToMain the web activity is started first and then the calling screen is finished. The
 * flag also travels in the param so the web screen can read it.
 */
fun Context.startWebActivity(url: String, title: String = "", backToMain: Boolean = false) {
    startWebActivity(NewsEntity.fromUrl(url), WebViewIntentParam.of {
        hideTopShareButton = true
        hideBottomBar = true
        titleTop = title
        this.backToMain = backToMain
    })
    if (backToMain) finishActivity()
}

fun Fragment.startWebActivity(url: String, title: String = "", backToMain: Boolean = false) {
    startWebActivity(NewsEntity.fromUrl(url), WebViewIntentParam.of {
        hideTopShareButton = true
        hideBottomBar = true
        titleTop = title
        this.backToMain = backToMain
    })
    if (backToMain) requireActivity().finishActivity()
}

/**
 * 用于推送打开
 */
fun Context.startWebActivityByPush(
    newsEntity: NewsEntity,
    webViewIntentParam: WebViewIntentParam,
    backToMain: Boolean = true,
) {
    // True only when the activity list is non-null and holds a MainConstructionActivity; a null
    // list counts as false.
    val haveNewTask = ActivityUtils.getActivityList()?.any {
        it is MainConstructionActivity
    } == true
    startActivity(intent(XHLWebActivity::class.java) {
        putExtra("NewsEntity", newsEntity)
        // apply changes the caller's own param object, so the instance that was passed in keeps
        // the new backToMain value afterwards.
        putExtra("IntentParam", webViewIntentParam.apply { this.backToMain = backToMain })
        // A push opens from a service's context, which can start an Activity only in a task.
        if (!haveNewTask || this@startWebActivityByPush !is Activity) addFlags(FLAG_ACTIVITY_NEW_TASK)
    })
}

fun Fragment.startWebActivityByPush(
    newsEntity: NewsEntity,
    webViewIntentParam: WebViewIntentParam,
    backToMain: Boolean = true,
) {
    val haveNewTask = ActivityUtils.getActivityList()?.any {
        it is MainConstructionActivity
    } == true
    startActivity(requireActivity().intent(XHLWebActivity::class.java) {
        putExtra("NewsEntity", newsEntity)
        putExtra("IntentParam", webViewIntentParam.apply { this.backToMain = backToMain })
        // Unlike the Context overload, this one adds the flag only when no
        // MainConstructionActivity exists, with no check on the kind of caller.
        if (!haveNewTask) addFlags(FLAG_ACTIVITY_NEW_TASK)
    })
}

fun View.startWebActivity(newsEntity: NewsEntity, webViewIntentParam: WebViewIntentParam) =
    context.startWebActivity(newsEntity, webViewIntentParam)

fun View.startWebActivity(url: String, title: String = "", backToMain: Boolean = false) =
    context.startWebActivity(url, title, backToMain)

fun Context.startWebActivityForResult(
    newsEntity: NewsEntity,
    webViewIntentParam: WebViewIntentParam,
    onResult: (Intent) -> Unit
) {
    // Uses the same keys as the direct launchers, so the activity reads the same extras whichever
    // path started it.
    startActivityForResultByRouter("web", "XHLWebActivity", {
        putSerializable("NewsEntity", newsEntity)
        putSerializable("IntentParam", webViewIntentParam)
    }, onResult)
}

fun Context.startWebActivityForAllResult(
    newsEntity: NewsEntity,
    webViewIntentParam: WebViewIntentParam,
    onResult: (Intent) -> Unit
) {
    // The result callback may receive null here. It is replaced with an empty Intent so onResult
    // always gets a non-null value.
    startActivityForAllResultByRouter("web", "XHLWebActivity", {
        putSerializable("NewsEntity", newsEntity)
        putSerializable("IntentParam", webViewIntentParam)
    }, { onResult(this ?: Intent()) })
}

/**
 * Unlike the plain URL launcher, this overload has no backToMain option.
 */
fun Context.startWebActivityForResult(url: String, title: String = "", onResult: (Intent) -> Unit) =
    startWebActivityForResult(NewsEntity.fromUrl(url), WebViewIntentParam.of {
        hideTopShareButton = true
        hideBottomBar = true
        titleTop = title
    }, onResult)

fun Context.startWebActivityForAllResult(url: String, title: String = "", onResult: (Intent) -> Unit) =
    startWebActivityForAllResult(NewsEntity.fromUrl(url), WebViewIntentParam.of {
        hideTopShareButton = true
        hideBottomBar = true
        titleTop = title
    }, onResult)

fun View.startWebActivityForResult(
    newsEntity: NewsEntity,
    webViewIntentParam: WebViewIntentParam,
    onResult: (Intent) -> Unit
) = context.startWebActivityForResult(newsEntity, webViewIntentParam, onResult)

fun View.startWebActivityForResult(url: String, title: String = "", onResult: (Intent) -> Unit) =
    context.startWebActivityForResult(url, title, onResult)

fun View.startWebActivityForAllResult(url: String, title: String = "", onResult: (Intent) -> Unit) =
    context.startWebActivityForAllResult(url, title, onResult)

/**
 * JS函数是否存在
 */
fun WebView.checkJSFunctionExist(functionName: String, callback: (Boolean) -> Unit) {
    // For functionName "foo" the script is "typeof foo == 'function'". A null or empty result
    // counts as false; otherwise only the exact string "true" counts as true.
    val func = functionName + " == 'function'"
    evaluateJavascript("javascript:typeof $func") {
        callback.invoke(if (it.isNullOrEmpty()) false else it == "true")
    }
}

/**
 * 让JS执行function
 */
fun WebView.callJSFunction(functionName: String, vararg params: Any) {
    // Strings are single-quoted, with backslash, quote, CR, LF and the two Unicode line separators
    // escaped so they stay one literal. Other values use toString; for example, ("f", "it's", 2)
    // gives f('it\'s',2).
    val paramResult = if (params.isNotEmpty()) params.joinToString(",") {
        if (it is String) {
            "'${it.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")}'"
        } else {
            it.toString()
        }
    } else ""
    val callMethodString = "javascript:$functionName($paramResult)"
    // The call is posted to the UI thread. An XHLWebView queues it, and any other WebView loads it
    // as a javascript: URL.
    runOnUiThread {
        if (this is XHLWebView)
            callJavascriptFunctionInQueue(callMethodString)
        else
            loadUrl(callMethodString)
    }
}

/**
 * 设置 WebView 字体大小
 */
fun WebView.setWebFontSize() {
    // Samsung devices get a native default font size mapped from the stored setting. Other devices
    // pass the setting's value to the page's changeFontSize function, so the page must define it.
    if (RomUtils.isSamsung()) {
        settings.defaultFontSize = when (XHLDb.setting().fontSize) {
            WebFontSize.Small -> Configs.TEXT_SIZE_SMALL
            WebFontSize.Medium -> Configs.TEXT_SIZE_NORMAL
            WebFontSize.Big -> Configs.TEXT_SIZE_BIG
        }
    } else {
        callJSFunction("changeFontSize", XHLDb.setting().fontSize.value)
    }
}

/**
 * From WebActivity Result
 */
fun WebView.webActivityOnActivityResult(intent: Intent) {
    // The callback runs only when its name is non-empty. Any extra params are passed as a single
    // string argument; if they are empty, the function is called with no arguments.
    intent.getStringExtra("XHLWebActivity.callbackFunction").ifNotEmpty { function ->
        intent.getStringExtra("XHLWebActivity.callbackFunctionExtraParams").let {
            if (it.isNullOrEmpty()) {
                callJSFunction(function)
            } else {
                callJSFunction(function, it)
            }
        }
    }
    // This check comes after the callback dispatch, so a requested reload is issued after the
    // callback call has been posted.
    if (intent.getBooleanExtra("XHLWebActivity.refreshPage", false)) {
        reload()
    }
}

fun WebView.webActivityOnActivityResultOk(intent: Intent) {
    // Finishes the host only when the flag is set and the view's context is itself an Activity; a
    // wrapped context leaves the activity open.
    if (intent.getBooleanExtra("ChangePhoneNumActivity.fromRemoveAccount", false)) {
        if (context is Activity) (context as Activity).finish()
    }
}
