/*
 * Extension helpers that read launch flags from the intent, supply a share-image fallback, route
 * login requests, build a child-level column fragment, instantiate a class named in a view tag,
 * gray out a whole window, dispatch external launch links and sort column lists in place. The link
 * handler is the main flow: it reads the intent's data URI, parses the JSON after "?params=",
 * picks a target page by a fixed order of field checks and then finishes the activity. Configs
 * supplies the shared defaults for the status-bar flag and the share image.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.AppAwakeEntity
import com.teltavia.basecomponent.entity.component.CircleListDelegationEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.service.circle.FriendCircleComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.xiaojinzi.component.impl.FragmentNavigator
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Uses the launching intent's "immersiveStatusBarEnabled" extra, or
 * Configs.globalImmersiveStatusBarEnabled when the extra is absent.
 */
val Activity.immersiveStatusBarEnabled: Boolean
    get() {
        return intent.getBooleanExtra("immersiveStatusBarEnabled", Configs.globalImmersiveStatusBarEnabled)
    }

/**
 * A null or empty receiver yields Configs.shareImageUrl, so "" becomes the configured image; any
 * other string is returned unchanged.
 */
fun String?.shareImageUrl(): String? {
    return if (isNullOrEmpty()) {
        Configs.shareImageUrl
    } else {
        this
    }
}

fun Context.startLogin(
    thirdPartyLoginEnabled: Boolean = false,
    loginCallback: () -> Unit = {}
) {
    XHLUserUtil.login(this, thirdPartyLoginEnabled, loginCallback)
}

/**
 * Unlike the Context variant, the callback has no default; requireActivity throws if the fragment
 * is not attached.
 */
fun Fragment.startLogin(
    thirdPartyLoginEnabled: Boolean = false,
    loginCallback: () -> Unit
) {
    requireActivity().startLogin(thirdPartyLoginEnabled, loginCallback)
}

fun ColumnEntity?.getChildLevelFragment(
    defaultFragment: Fragment = Fragment(),
    dsl: FragmentNavigator.() -> Unit = {}
): Fragment {
    // The receiver, which may be null, goes in as "columnInfo"; the caller's dsl runs afterwards,
    // so it can add or overwrite parameters before navigate.
    val navigator = PrivacyReplaceMethodUtils.with("child_level_fragment")
        .putSerializable("columnInfo", this)
    navigator.dsl()
    val fragment = navigator.navigate()
    // When navigate finds no fragment, the default is returned; unless one is given, that is a new
    // blank Fragment.
    return fragment ?: defaultFragment
}

/**
 * 通过tagId从布局文件中获取类名，然后通过类名创建对象并返回给回调
 * @param tagId 类名所对应的tagId
 * @param classNotFoundTipLog classname对应的类找不到时输出日志
 * @param emptyConstructorNotFoundTipLog 类对应的无参构造函数找不到时输出日志
 * @param onSuccess 创建对象成功后处理回调
 */
fun BaseFragment.getDeclaredClassFromLayout(
    tagId: Int,
    classNotFoundTipLog: String,
    emptyConstructorNotFoundTipLog: String,
    onSuccess: (Any?) -> Unit
) {
    // A missing tag becomes "", which skips everything below without calling onSuccess.
    val className = getRootView().stringTag(tagId).orEmpty()
    if (className.isNotEmpty()) {
        val clazz = try {
            Class.forName(className)
        } catch (e: Exception) {
            LogUtils.e(classNotFoundTipLog)
            null
        }
        if (clazz != null) {
            val obj: Any? = try {
                // getConstructor only finds a public no-arg constructor; a failure here still
                // reaches onSuccess, but with null, while a failed class lookup never calls it.
                clazz.getConstructor().newInstance()
            } catch (e: Exception) {
                LogUtils.e(emptyConstructorNotFoundTipLog)
                null
            }
            onSuccess(obj)
        }
    }
}

// 整个页面置灰（饱和度设为0）
fun Activity.grayOperate() {
    // Matching is by substring of the class name, so any activity whose name contains either text
    // keeps its colours.
    if (localClassName.contains("XHLWebActivity") ||
        localClassName.contains("NewsListNoGrayActivity")
    ) {
        return
    }
    val decorView = window.decorView
    val grayPaint = Paint()
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(0f)
    grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    // A hardware layer drawn with a zero-saturation colour filter renders the whole decor view,
    // and so the whole window, in grayscale.
    decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
}

// 解析外部唤起链接中的参数并跳转到对应页面
fun Activity.getAppAwakeData() {
    // A null intent returns at once; a null data URI becomes the text "null" and falls to the
    // main-screen branch. Only %22 is decoded to a quote here.
    val headerurl = (intent ?: return).data.toString().replace("%22", "\"")
    var locationId: String
    if (headerurl.contains("?params=")) {
        locationId = headerurl.substring(headerurl.indexOf("?params=") + 8)
        // A payload containing "jsonUrl" is opened as a news item with id set from sourceId, and
        // the activity finishes early.
        if (locationId.contains("jsonUrl")) {
            val newsEntity = locationId.toObject<NewsEntity>()
            newsEntity.id = newsEntity.sourceId
            newsEntity.hlxNews = "1"
            NewsJumpUtils.jumpToTargePage(newsEntity)
            finish()
            return
        }
        // If the first parse fails, %7B and %7D are decoded and the parse is retried; a second
        // failure propagates. The decoded text is kept for the later parses.
        val appAwakeEntity: AppAwakeEntity = try {
            locationId.toObject<AppAwakeEntity>()
        } catch (e: Exception) {
            locationId = locationId.replace("%7B", "{").replace("%7D", "}")
            val entity = locationId.toObject<AppAwakeEntity>()
            e.printStackTrace()
            entity
        }
        // Checks run in order: urlType, then sourceType 25 and 24, then videoFormat. A link with
        // urlType "2" and sourceType "24" therefore opens a plain web page.
        if (appAwakeEntity.urlType == "2") {
            ServiceManager.get(WebService::class.java)?.startWebActivity(
                topActivity(), NewsEntity.fromUrl(appAwakeEntity.url.orEmpty()),
                WebViewIntentParam.of { backToMain = true }
            )
        } else if (appAwakeEntity.urlType == "4") {
            ServiceManager.get(WebService::class.java)?.startWebActivity(
                topActivity(), NewsEntity.fromUrl(appAwakeEntity.url.orEmpty()),
                WebViewIntentParam.emptyPage { backToMain = true }
            )
        } else if (appAwakeEntity.sourceType == "25") {
            // Topic items ("1") open no page, but the activity still finishes below.
            if (appAwakeEntity.isTopic != "1") {
                ServiceManager.get(FriendCircleComponentService::class.java)?.toCircleDetail(CircleListDelegationEntity().apply {
                    id = appAwakeEntity.id
                    sourceType = appAwakeEntity.sourceType
                    informationId = appAwakeEntity.sourceId
                })
            }
        } else if (appAwakeEntity.sourceType == "24") {
            locationId.toObjectSafely<NewsEntity>()?.apply {
                id = sourceId
                // Only the first of the comma-separated image URLs is kept; the title and synopsis
                // arrive base64-encoded.
                val shareImgUrls = appAwakeEntity.shareImgUrl?.split(",")
                if (!shareImgUrls.isNullOrEmpty()) {
                    shareImgUrl = shareImgUrls.first()
                }
                shareTitle = appAwakeEntity.title.base64Decode()
                synopsis = appAwakeEntity.synopsis.base64Decode()
            }?.let { newsEntity ->
                ServiceManager.get(WebService::class.java)?.startWebActivity(
                    topActivity(), newsEntity,
                    WebViewIntentParam.of {
                        titleTop = newsEntity.shareTitle.orEmpty()
                        hideBottomBar = true
                        backToMain = true
                    }
                )
            }
        } else if (appAwakeEntity.videoFormat == "2") {
            locationId.toObjectSafely<NewsEntity>()?.apply {
                id = sourceId
                url = appAwakeEntity.url
            }?.let { entity ->
                Router.with().hostAndPath("dy/dyvideodetail")
                    .putSerializable("NewsEntity", entity)
                    .forward()
            }
        } else {
            // If the payload does not parse as a NewsEntity, an empty one is passed to the web
            // page.
            val newsEntity = locationId.toObjectSafely<NewsEntity>()?.apply {
                id = sourceId
            }
            ServiceManager.get(WebService::class.java)?.startWebActivity(
                topActivity(),
                newsEntity ?: NewsEntity(),
                WebViewIntentParam.of {
                    backToMain = true
                }
            )
        }
        // Runs after every params branch, including ones that opened nothing.
        finish()
    } else {
        // Without params, goes to the shell main screen and clears earlier pages. This activity is
        // not finished here.
        val routerActivity = Router.with(topActivity()).host("shell")
            .path("MainActivity").toWithClearPrevious()
        if (intent.data != null &&
            intent.data.toString().replace("%22", "\"").contains("columntype=album")
        ) {
            routerActivity.putString(
                "columntype",
                "album"
            )
        }
        routerActivity.forward()
    }
}

/**
 * Sorts in place by sortId read as an int, with unparseable values counting as 0. sortWith is
 * stable, so equal keys keep their order; the same list is returned.
 */
fun MutableList<ColumnEntity>.resortBySortId(): MutableList<ColumnEntity> {
    if (size <= 1) {
        return this
    }
    sortWith { o1, o2 ->
        val k1 = o1.sortId.toIntOrDefault(0)
        val k2 = o2.sortId.toIntOrDefault(0)
        k1.compareTo(k2)
    }
    return this
}

/**
 * Same in-place stable sort, keyed on sortNo with a default of 0, so "3", "x", "1" orders as "x",
 * "1", "3".
 */
fun MutableList<ColumnInfoEntity>.resortBySortIds(): MutableList<ColumnInfoEntity> {
    if (size <= 1) {
        return this
    }
    sortWith { o1, o2 ->
        val s1 = o1.sortNo.toIntOrDefault(0)
        val s2: Int = o2.sortNo.toIntOrDefault(0)
        s1.compareTo(s2)
    }
    return this
}
