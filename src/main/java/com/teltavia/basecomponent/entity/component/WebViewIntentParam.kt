/*
 * Holds serializable options for a web page screen: which top and bottom bar buttons are shown,
 * their day and night themes, share type codes, right button text or image, and page behaviours
 * such as voice input, title handling and the immersive status bar. Instances come from the
 * companion factories, which build a default object, apply any preset field changes, and then run
 * the caller's block, so the caller's settings override the presets. Java serialization writes
 * every non-transient field, so any field type added here must be serializable as well.
 */
package com.teltavia.basecomponent.entity.component

import android.graphics.Color
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView
import java.io.Serializable

class WebViewIntentParam : Serializable {

    /** 点击返回按钮，是否回到主界面 */
    var backToMain: Boolean = false

    /** 隐藏 BottomBar 按钮 */
    var hideBottomBar = false

    /** 隐藏收藏按钮 */
    var hideBottomCollectBtn = true

    /** 隐藏点赞按钮 */
    var hideBottomPraiseBtn = false

    /** 隐藏评论按钮 */
    var hideBottomCommentBtn = false

    /** 隐藏分享按钮 */
    var hideBottomShareBtn: Boolean = false

    /** 自定义底部BottomBar的样式 */
    var customBottomBarTheme: XHLWebBottomView.Theme? = null

    /** 自定义底部BottomBar的样式（夜晚模式下） */
    var customBottomBarNightTheme: XHLWebBottomView.Theme? = null

    /** 底部按钮的可用状态（按位组合） */
    var bottomButtonUsable: Int = 7


    /** 隐藏顶部 TopBar */
    var hideTopBar = false

    /** 隐藏顶部分享按钮 */
    var hideTopShareButton = false

    /** 隐藏顶部返回按钮 */
    var hideBackButton = false

    /** 自定义 <TopBar> 的样式 */
    var customTopBarTheme: XHLTopBar.Theme? = null

    /** 自定义 <TopBar> 的样式（夜晚模式下） */
    var customTopBarNightTheme: XHLTopBar.Theme? = null

    /** TopBar 的标题，如果不设置（默认值：""），则显示webivew的 <title> */
    var titleTop = ""

    /** 如果不为空字符串，则显示更多按钮。设置显示的字符串 */
    var topMoreText = ""

    /** 是否禁用多图主题 */
    var disableMultiImgTheme: Boolean = false

    /** TopBar 分享的类型代号 */
    var shareTypeCodeTop: Int = Int.MAX_VALUE

    /** BottomBar 分享的类型代号 */
    var shareTypeCodeBottom: Int = Int.MAX_VALUE

    /** 右侧按钮的标题，如：分享。默认为空字符串 */
    var rightButtonText: String? = ""

    /** 右侧按钮标题的文字大小（sp）。默认为15f */
    var rightButtonTextSize: Float = 15f

    /** 右侧按钮标题文字的颜色。默认为Color.WHITE */
    var rightButtonTextColor: Int = Color.WHITE

    /**
     * 右侧按钮的图片（优先级高于标题），如：分享图标。默认为-1
     */
    var rightButtonImageResourceId: Int = -1


    /* ==========================================页面功能相关================================================*/

    /**
     * 是否启用语音输入功能。默认false，不启用。
     */
    var enableVoiceInput: Boolean = false

    /**
     *  WebView 是否允许H5改变标题，默认为true，即允许
     *  注意：如果此值为false，则TopBar的标题就采用
     *  intent中传入的titleTop，
     *  若无设置，则TopBar标题为空（不采用webview中的title）。
     */
    var webTitleAllowed: Boolean = true

    /**
     * WebView 是否沉浸式状态栏，默认不沉浸，false
     * 如果true，则WebView默认高度为全屏，否则为去除状态栏之后的高度
     */
    var immersiveStatusBarEnabled: Boolean = false

    /**
     * WebView 当沉浸式状态栏enable为true的时候，是否自动设置状态栏颜色
     */
    var immersiveStatusBarColorAutoSet: Boolean = true

    /**
     * WebView 底部返回（WebView点击返回发现不可返回的时候）的逻辑是否启用
     */
    var webBottomBackEnabled: Boolean = false

    /**
     * 顶部标题栏的背景图片资源id
     */
    var immersiveTopBarBgImage: Int = Int.MIN_VALUE

    /**
     * 禁用依赖于用户信息的功能
     */
    var disableUserRelatedActions: Boolean = false


    companion object {

        @JvmStatic
        fun of(init: WebViewIntentParam.() -> Unit): WebViewIntentParam {
            // apply runs the block with the new instance as its receiver and returns that same
            // instance, so any field the block leaves alone keeps its declared default.
            return WebViewIntentParam().apply(init)
        }

        @JvmStatic
        fun externalLinksPage(init: WebViewIntentParam.() -> Unit = {}): WebViewIntentParam {
            // Presets are applied first: the top share button and the whole bottom bar are hidden,
            // and every other field keeps its default.
            val param = of {
                /** 隐藏顶部分享按钮 */
                hideTopShareButton = true
                /** 隐藏 BottomBar 按钮 */
                hideBottomBar = true
            }
            // The caller's block runs after the presets, so it can undo them. For example,
            // externalLinksPage { hideBottomBar = false } shows the bottom bar again while the top
            // share button stays hidden.
            init(param)
            return param
        }
        @JvmStatic
        fun emptyPage(init: WebViewIntentParam.() -> Unit = {}): WebViewIntentParam {
            // The presets hide both the top bar and the bottom bar, which leaves only the web
            // content.
            val param = of {
                /** 隐藏顶部 TopBar */
                hideTopBar = true
                /** 隐藏 BottomBar 按钮 */
                hideBottomBar = true
            }
            // The same order applies here: the caller's changes are made last and override the two
            // hidden bars.
            init(param)
            return param
        }
    }
}
