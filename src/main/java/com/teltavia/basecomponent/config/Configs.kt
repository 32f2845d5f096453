/*
 * Holds the app-wide switches, settings and environment addresses in one singleton, plus helpers
 * that build web addresses from them. The environment code netState (1 to 4) selects one slot of
 * each four-entry address array in URLConstants: assigning it clamps the code into NetState's
 * range, then calls URLConstants.setUrlByNetState, which copies the matching entries into the
 * base* fields. The URL getters and helpers such as getMixH5Url read those fields and appId at
 * call time, so netState and appId need to be assigned before addresses are built, or the results
 * start from empty strings. appId itself reads as homeId once homeEntered is true, while
 * originAppId keeps the first value given to the appId setter while it was still empty. The
 * remaining members map app ids to package or district names, turn carousel style strings into
 * list item types, and build launcher shortcuts and shortcut JSON payloads.
 */
package com.teltavia.basecomponent.config

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.topbar.TopBarAppColorTheme
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.dbcomponent.extension.setting
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.TreeMap

/**
 * Only netState consults stored preferences; every other field starts from its initializer in each
 * process and keeps it until something assigns a new value.
 */
object Configs {
    /**
     * The getter ANDs the stored flag with AppUtils.isAppDebug(), so assigning true in a release
     * build still reads back false.
     */
    var debugUiEnabled: Boolean = false
        get() = field && AppUtils.isAppDebug()
    var globalTopBarTheme: XHLTopBar.Theme? = null
    /**
     * Once true, the appId getter returns homeId instead of the stored appId, which changes every
     * appId-based address built afterwards.
     */
    var homeEntered: Boolean = false

    /**
     * 是否显示自定义更新dialog
     */
    var showCustomUpdateDialog: Boolean = false
    var httpLogEnabled: Boolean = false
    var FORCE_HIDE_WEB_BOTTOM_NEWS_JUMP_UTILS: Boolean = false
    /**
     * 灰度模式：首页
     */
    var IS_SHOW_GRAY_PAGE_INDEX: Boolean = false
    /**
     * 灰度模式：全部页面
     */
    var IS_SHOW_GRAY_PAGE_ALL: Boolean = false
    var jumpNewsSearchWithFlowActivity: Boolean = false
    /**
     * 评论输入框语音输入
     */
    var voiceInputEnabled: Boolean = false
    var userMediaEnabled: Boolean = false
    var userVolunteerEnabled: Boolean = false
    /**
     * 是否需要播放全局底部音频
     */
    var isNeedGlobalAudioFloatingView: Boolean = false
    /**
     * Declared val, so unlike its neighbours it cannot be switched at runtime and always reads
     * false.
     */
    val isNeedShowFloatAudioControllerWhenOtherMediaIsPlaying: Boolean = false
    var thirdPartyLoginEnabled: Boolean = false
    var needThird: Boolean = false
    /**
     * 一键登录
     */
    var oneLoginEnable: Boolean = false
    /**
     * Returned by appId once homeEntered is set; it starts empty, so entering home before
     * assigning it makes appId read as an empty string.
     */
    var homeId: String = ""
    @kotlin.Deprecated("\u5982\u679c\u58f3\u5b50\u4f9d\u8d56\u4e86     debugImplementation rootProject.ext.supportDependencies.debugmodule, \u5c31\u53ef\u4ee5\u4e0d\u7528\u8bbe\u7f6e\u8fd9\u4e2a\u503c")
    var isOpenSaveScan: Boolean = true
    var isSupportZoom: Boolean = false
    var homeName = ""
    var homeUserAvatarEnabled: Boolean = true
    var globalFontName: String = ""
    var tiktokDetailRedirectEnabled: Boolean = false
    var isNeedCircleTemplateCode: Boolean = true
    var customTypeface: Boolean = false

    /**
     * 强制关闭系统夜间模式
     */
    var systemNightModeDisabled: Boolean = true
    /**
     * 进入欢迎页面后自动跳过
     */
    var appWelcomeAutoSkip: Boolean = true
    var mallV2PropId: String = ""
    var isNeedTopName: Boolean = true
    var cqnewsCompose: Boolean = false
    var themeConfigEnabled: Boolean = true
    var isGeneratorFragmentActivityStatusBar: Boolean = false
    var globalImmersiveStatusBarEnabled: Boolean = true
    var webViewDebuggable: Boolean = false
    var isHLCore: Boolean = true
    var isOpenDoubleNet: Boolean = false
    var smartFreshAnimType: Int = 0
    var SHIELD_SWITCH: Boolean = false

    /** 日志开关始终关闭 */
    var logEnabled: Boolean = true
        set(value) {
            field = value
            // Runs on each assignment, so LogUtils is switched off even when true is assigned,
            // while reading logEnabled still returns the assigned value.
            LogUtils.getConfig().setLogSwitch(false)
        }

    /**
     * Ordered like the NetState codes 1 to 4; URLConstants.BASE_REVEAL_URL_ARRAY lists them in the
     * same order so setUrlByNetState can index them.
     */
    const val BASE_REVEAL_URL_DEBUG = "http://disclosure.app.example:82/#/?appId=9"
    const val BASE_REVEAL_URL_READY = "http://disclosure.app.example:81/#/?appId=9"
    const val BASE_REVEAL_URL_RELEASE_CANDIDATE = "http://disclosure.app.example/#/?appId=9"
    const val BASE_REVEAL_URL_RELEASE = "http://disclosure.app.example/#/?appId=9"

    var CIVILIZED_PRACTICE_URL : String = "https://civilization.media.example/wap/home"
    var appId: String = ""
        get() {
            return if (homeEntered) {
                homeId
            } else {
                field
            }
        }
        set(value) {
            field = value
            // The first write wins only while originAppId is empty: assigning "9" and then "22"
            // leaves originAppId "9" and appId "22", while assigning "" first leaves originAppId
            // empty until a later write.
            if (originAppId.isEmpty()) {
                originAppId = value
            }
        }
    /**
     * 首次设置的 appId
     */
    var originAppId = ""
        /**
         * Writable only inside this module, so outside code can change it only indirectly through
         * the appId setter.
         */
        internal set
    var BD_KEY  = ""
    /**
     * 科大讯飞APPID
     */
    var kdxfID  = ""
    var propId  = ""
    var doublenetPropId  = ""

    const val REFRESH_FRIEND_CIRCLE_DATA_LIST = "refrshFriendCircleList"

    var isTopMargin = 0

    /**
     * 网络环境地址
     */
    object URLConstants{
        /**
         * Each address group below has four entries ordered as NetState codes 1 to 4 (Debug,
         * Ready, ReleaseCandidate, Release). setUrlByNetState reads index netState - 1 from each
         * array it lists, so a new group needs exactly four entries in that order plus an
         * assignment line in that method.
         */
        const val BASE_URL_DEBUG = "http://192.168.6.136:8088/"
        const val BASE_URL_READY = "http://apiready.app.example/"
        const val BASE_URL_RELEASE_CANDIDATE = "https://apionline.app.example/"
        const val BASE_URL_RELEASE = "https://api.app.example/"
        val BASE_URL_ARRAY = arrayOf(BASE_URL_DEBUG, BASE_URL_READY, BASE_URL_RELEASE_CANDIDATE, BASE_URL_RELEASE)

        const val BASE_H5_URL_DEBUG = "http://192.168.6.136:8085/"
        const val BASE_H5_URL_READY = "http://h5ready.app.example/"
        const val BASE_H5_URL_RELEASE_CANDIDATE = "https://h5online.app.example/"
        const val BASE_H5_URL_RELEASE = "https://h5.app.example/"
        val BASE_H5_URL_ARRAY = arrayOf(
            BASE_H5_URL_DEBUG,
            BASE_H5_URL_READY,
            BASE_H5_URL_RELEASE_CANDIDATE,
            BASE_H5_URL_RELEASE )

        const val BASE_THEME_URL_DEBUG = "http://203.0.113.10:30031/"
        const val BASE_THEME_URL_READY = "http://bizconfigready.app.example/"
        const val BASE_THEME_URL_RELEASE_CANDIDATE = "https://bizconfig.app.example/"
        const val BASE_THEME_URL_RELEASE = "https://bizconfig.app.example/"
        val BASE_THEME_URL_ARRAY = arrayOf(  BASE_THEME_URL_DEBUG,
            BASE_THEME_URL_READY,
            BASE_THEME_URL_RELEASE_CANDIDATE,
            BASE_THEME_URL_RELEASE )

        const val BASE_CAPTCHA_URL_DEBUG = "http://h5cloud.app.example/zwytest/"
        const val BASE_CAPTCHA_URL_READY = "https://h5cloud.app.example/zwyready/"
        const val BASE_CAPTCHA_URL_RELEASE_CANDIDATE = "https://h5cloud.app.example/zwy/"
        const val BASE_CAPTCHA_URL_RELEASE = "https://h5cloud.app.example/zwy/"
        val BASE_CAPTCHA_URL_ARRAY =
            arrayOf(
                BASE_CAPTCHA_URL_DEBUG,
                BASE_CAPTCHA_URL_READY,
                BASE_CAPTCHA_URL_RELEASE_CANDIDATE,
                BASE_CAPTCHA_URL_RELEASE
            )

        /**
         * The first three environments share one poster address; only Release differs.
         */
        const val BASE_POSTER_URL_TEST = "http://203.0.113.10:32040/"
        const val BASE_POSTER_URL_READY = "http://203.0.113.10:32040/"
        const val BASE_POSTER_URL_RELEASE_CANDIDATE = "http://203.0.113.10:32040/"
        const val BASE_POSTER_URL_RELEASE = "https://gatewayapi.app.example/poster-server/"
        val BASE_POSTER_URL_ARRAY =
            arrayOf(
                BASE_POSTER_URL_TEST,
                BASE_POSTER_URL_READY,
                BASE_POSTER_URL_RELEASE_CANDIDATE,
                BASE_POSTER_URL_RELEASE
            )

        const val BASE_MIX_H5_TEST = "http://mixh5.app.example:82/"
        const val BASE_MIX_H5_READY = "http://mixh5.app.example:81/"
        const val BASE_MIX_H5_RELEASE_CANDIDATE = "http://mixh5.app.example/"
        const val BASE_MIX_H5_RELEASE = "http://mixh5.app.example/"
        val BASE_MIX_H5_URL_ARRAY = arrayOf(
            BASE_MIX_H5_TEST,
            BASE_MIX_H5_READY,
            BASE_MIX_H5_RELEASE_CANDIDATE,
            BASE_MIX_H5_RELEASE
        )

        const val BASE_MEDIA_RELEASE_URL_DEBUG = "https://h5cloud.app.example/zwytest/jiulongpo/#/"
        const val BASE_MEDIA_RELEASE_URL_READY = "https://h5cloud.app.example/zwyready/jiulongpo/#/"
        const val BASE_MEDIA_RELEASE_URL_RELEASE_CANDIDATE = "https://h5cloud.app.example/zwy/jiulongpo/#/"
        const val BASE_MEDIA_RELEASE_URL_RELEASE = "https://h5cloud.app.example/zwy/jiulongpo/#/"
        val BASE_MEDIA_RELEASE_URL_ARRAY =
            arrayOf(
                BASE_MEDIA_RELEASE_URL_DEBUG,
                BASE_MEDIA_RELEASE_URL_READY,
                BASE_MEDIA_RELEASE_URL_RELEASE_CANDIDATE,
                BASE_MEDIA_RELEASE_URL_RELEASE
            )

        /** 设置时只修改双网地址数组中对应的环境 */
        var DEBUG_URL_DOUBLENET = "http://test.doublenet.example/api/"
            set(value) {
                // The setter never writes the backing field, so reading this property keeps
                // returning its initializer; only slot 0 of BASE_DOUBLE_NET_ARRAY, which
                // doubleNetUrl reads, changes.
                BASE_DOUBLE_NET_ARRAY[0] = value
            }
        var READY_URL_DOUBLENET = "http://ready.doublenet.example/api/"
            set(value) {
                BASE_DOUBLE_NET_ARRAY[1] = value
            }
        var RELEASE_URL_DOUBLENET = "http://203.0.113.20:18080/api/"
            set(value) {
                // Writes slot 3 only, so the Release entry changes while slot 2 (ReleaseCandidate)
                // keeps its initial address.
                BASE_DOUBLE_NET_ARRAY[3] = value
            }
        /**
         * Not part of setUrlByNetState; the doubleNetUrl getter indexes it with netState - 1 on
         * every read instead of copying it into a field.
         */
        val BASE_DOUBLE_NET_ARRAY =
            arrayOf(
                "http://test.doublenet.example/api/",
                "http://ready.doublenet.example/api/",
                "http://203.0.113.20:18080/api/",
                "http://203.0.113.20:18080/api/"
            )

        // 用户爆料
        const val BASE_BREAK_NEWS_URL_TEST = "http://mixh5.app.example:82/configText/index.html?appId=22&code=BAOLIAO_DESC_HTML"
        const val BASE_BREAK_NEWS_URL_READY = "http://mixh5.app.example:81/configText/index.html?appId=22&code=BAOLIAO_DESC_HTML"
        const val BASE_BREAK_NEWS_URL_CANDIDATE = "http://mixh5.app.example/configText/index.html?appId=22&code=BAOLIAO_DESC_HTML"
        const val BASE_BREAK_NEWS_URL_RELEASE = "http://mixh5.app.example/configText/index.html?appId=22&code=BAOLIAO_DESC_HTML"
        val BASE_BREAK_NEWS_URL_ARRAY =
            arrayOf(
                BASE_BREAK_NEWS_URL_TEST,
                BASE_BREAK_NEWS_URL_READY,
                BASE_BREAK_NEWS_URL_CANDIDATE,
                BASE_BREAK_NEWS_URL_RELEASE
            )

        const val BASE_VOLUNTEER_URL_DEBUG = "http://192.168.6.141:8087/"
        const val BASE_VOLUNTEER_URL_READY = "http://voluweb.app.example:81/"
        const val BASE_VOLUNTEER_URL_RELEASE_CANDIDATE = "http://voluweb.app.example/"
        const val BASE_VOLUNTEER_URL_RELEASE = "http://voluweb.app.example/"
        val BASE_VOLUNTEER_URL_ARRAY =
            arrayOf(
                BASE_VOLUNTEER_URL_DEBUG,
                BASE_VOLUNTEER_URL_READY,
                BASE_VOLUNTEER_URL_RELEASE_CANDIDATE,
                BASE_VOLUNTEER_URL_RELEASE
            )

        /**
         * Built from the outer object's reveal constants, in the same Debug, Ready,
         * ReleaseCandidate, Release order as the other arrays.
         */
        val BASE_REVEAL_URL_ARRAY = arrayOf(Configs.BASE_REVEAL_URL_DEBUG, Configs.BASE_REVEAL_URL_READY, Configs.BASE_REVEAL_URL_RELEASE_CANDIDATE, Configs.BASE_REVEAL_URL_RELEASE)

        const val POLITICS_H5_URL_DEBUG = "http://mixh5.app.example:82/wenzhenglist/index.html"
        const val POLITICS_H5_URL_READY = "http://mixh5.app.example:81/wenzhenglist/index.html"
        const val POLITICS_H5_URL_RELEASE_CANDIDATE = "http://mixh5.app.example/wenzhenglist/index.html"
        const val POLITICS_H5_URL_RELEASE = "http://mixh5.app.example/wenzhenglist/index.html"
        val POLITICS_TOP_H5_URL_ARRAY = arrayOf(POLITICS_H5_URL_DEBUG, POLITICS_H5_URL_READY, POLITICS_H5_URL_RELEASE_CANDIDATE, POLITICS_H5_URL_RELEASE)

        /**
         * Declared var, so the whole array can be replaced; setUrlByNetState reads whichever array
         * is assigned when it runs, and a replacement needs four entries in the same order.
         */
        var CQNEWS_BASE_URL_ARRAY = arrayOf(
            "http://192.168.16.21:30985/", "https://readyapinew.app.example/",
            "https://preapinew.app.example/", "https://apinew.app.example/" )

        /**
         * 更新环境
         */
        internal fun setUrlByNetState() {
            // netState is read through its getter, which consults the preference key netState
            // first. Codes 1 to 4 map to indices 0 to 3; for example, netState 3 gives position 2,
            // the ReleaseCandidate entry of every array.
            val position = netState - 1
            // All base* fields are overwritten together, so after this call they all point at the
            // same environment.
            baseUrl = BASE_URL_ARRAY[position]
            cqlivingBaseUrl = CQNEWS_BASE_URL_ARRAY[position]
            baseH5Url = BASE_H5_URL_ARRAY[position]
            baseThemeUrl = BASE_THEME_URL_ARRAY[position]
            baseCaptchaUrl = BASE_CAPTCHA_URL_ARRAY[position]
            basePosterUrl = BASE_POSTER_URL_ARRAY[position]
            baseMixH5Url = BASE_MIX_H5_URL_ARRAY[position]
            baseMediaReleaseUrl = BASE_MEDIA_RELEASE_URL_ARRAY[position]
            baseBreakNewsUrl = BASE_BREAK_NEWS_URL_ARRAY[position]
            baseVolunteerUrl = BASE_VOLUNTEER_URL_ARRAY[position]
            baseRevealUrl = BASE_REVEAL_URL_ARRAY[position]
            politicsTopH5Url = POLITICS_TOP_H5_URL_ARRAY[position]
        }
    }

    /**
     * 网络环境字符串
     * */
     var baseUrl: String = ""
     /**
      * Starts equal to the first (Debug) entry of CQNEWS_BASE_URL_ARRAY, unlike the other base
      * fields, which stay empty until setUrlByNetState runs.
      */
     var cqlivingBaseUrl: String = "http://192.168.16.21:30985/"
    /**
     * 网络环境字符串双网
     * */
    var doubleNetUrl: String = ""
        get() {
            // Recomputed on every read from the current netState, so any value assigned to
            // doubleNetUrl is replaced on the next read; for example, netState 2 returns
            // BASE_DOUBLE_NET_ARRAY[1].
            field = URLConstants.BASE_DOUBLE_NET_ARRAY[netState - 1]
            return field
        }
     var baseRevealUrl: String = ""
    var baseH5Url: String = ""
     var baseThemeUrl: String = ""
     var baseCaptchaUrl: String = ""
     var basePosterUrl: String = ""
    var baseMixH5Url: String = ""
     var baseMediaReleaseUrl: String = ""
     var baseBreakNewsUrl: String = ""
     var baseVolunteerUrl: String = ""
     var politicsTopH5Url: String = ""

     /**
      * The getter passes the field as the default to XHLSPUtil.spu().getInt for the key netState;
      * the setter only updates the field and never writes that key.
      */
     var netState: Int = 1
        get() = XHLSPUtil.spu().getInt("netState", field)
        set(value) {
            // Out-of-range codes fall back to Debug's code: 0 or 5 becomes 1, while 3 stays 3. The
            // address fields are refreshed right after, so every assignment moves all base* fields
            // together.
            field = NetState.fitInCodeRange(value)
            URLConstants.setUrlByNetState()
        }

     var spName: String = "save_shared_data"
     var columnDefaultImage = HashMap<String, Pair<Int, Int>>()


    object RequestVerifyParams {
        const val CLIENT_TYPE = "cqlivingAppClientType"
        const val CLIENT_VERSION = "cqlivingAppClientVersion"
    }

    const val AUTO_REFRESH_DELAY: Int = 200

    const val THEME_ENTITY_SP_KEY = "THEME_CONFIG_ENTITY_VALUE_STR"
    const val FAMOUS_FORBIDDEN_DATA = "famousForbiddenData"

    const val FORBIDDEN_NOTIFY_EVENT_BUS_STR = "forbidden"

    const val ADD_RADIO_CONTROLLER_VIEW = "ACTIVITY_NEED_ADD_RADIO_CONTROLLER_VIEW"

    object ActivityConstants {
        /** 欢迎页面默认时间 */
        @kotlin.Deprecated("\u65e0\u6548\uff0c\u4e0d\u8bbe\u7f6e\u65f6\u95f4\u5c31\u76f4\u63a5\u8fdb\u5165\u9996\u9875")
        var welcomeDefaultTime = 5

    }

    object UtilConstants {
        const val PRESET_COLUMN = "preset_columns"

        /**
         * 无图模式:默认图片
         */
        val NO_IMAGE_MODE_RES: Int = R.drawable.icon_default7x3

    }

    /** eventbus 事件 */
    object EventBusContants {
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val LOGIN_OUT_SUCCESS = "LOGIN_OUT_SUCCESS"
        const val FRIEND_CIRCLE_LIST_UPDATE = "FRIEND_CIRCLE_LIST_UPDATE"
        const val COMMENT_ACTIVITY_FROME_TYPE_NEED_UPDATE = "NEED_UPDATE_COMMENT_COUNT"
        const val DY_VIDEO_VIEW_COUNT_UPDATE = "DY_VIDEO_VIEW_COUNT_UPDATE"
    }

    /**
     * The when covers every NetState subclass, so adding a state stops this from compiling until a
     * branch is added; ReleaseCandidate and Release share one address.
     */
    @JvmStatic
    fun getPoliticsWebUrl(): String {
        return when (netStateInfo) {
            NetState.Debug -> "http://politics.app.example:82/#/"
            NetState.Ready -> "http://politics.app.example:81/#/"
            NetState.ReleaseCandidate, NetState.Release -> "http://politics.app.example/#/"
        }
    }
    /**
     * 网络状态
     */
    sealed class NetState(val code: Int = 1, val baseUrl: String = "") {
        /**
         * 测试
         */
        object Debug : NetState(1, URLConstants.BASE_URL_DEBUG)
        /**
         * 预发布
         */
        object Ready : NetState(2, URLConstants.BASE_URL_READY)
        /**
         * 预发布正式
         */
        object ReleaseCandidate : NetState(3, URLConstants.BASE_URL_RELEASE_CANDIDATE)
        /**
         * 线上发布
         */
        object Release : NetState(4, URLConstants.BASE_URL_RELEASE)
        /**
         * Conversions between raw codes and states; fromInt and fitInCodeRange both treat any code
         * outside 1..4 as Debug.
         */
        companion object {
            @JvmStatic
            fun fromInt(code: Int): NetState =
                when (code) {
                    // Matches on each object's code, so fromInt(4) is Release, while fromInt(0) or
                    // fromInt(7) falls through to defaultState(), which is Debug.
                    Debug.code -> Debug
                    Ready.code -> Ready
                    ReleaseCandidate.code -> ReleaseCandidate
                    Release.code -> Release
                    else -> defaultState()
                }

            @JvmStatic
            fun defaultState(): NetState = Debug

            /**
             * Relies on Debug and Release holding the lowest and highest codes; a state added
             * outside 1..4 would need this range changed.
             */
            @JvmStatic
            fun codeRange() = Debug.code .. Release.code

            @JvmStatic
            fun fitInCodeRange(code: Int) = if (code in codeRange()) {
                code
            } else {
                defaultState().code
            }
        }
    }

    /**
     * Built on each read from netState through NetState.fromInt, so codes outside 1..4 appear here
     * as Debug.
     */
    val netStateInfo : NetState
        get() = NetState.fromInt(netState)

    /**
     * These getters join the current environment base, a path and appId on every read, so they
     * follow netState and, after homeEntered, homeId; before setUrlByNetState has run the base is
     * empty and only the path remains.
     */
    @JvmStatic
    val generalSituation: String
        get() = "${baseH5Url}quqing_intro.html?appId=$appId"

    /**
     * Among the getters below, taskUrl and pointsCenterUrl also use baseH5Url with appId, while
     * fansUrl, myFollowsUrl and picVerification build on baseCaptchaUrl and carry no appId.
     */
    @JvmStatic
    val contactUsUrl: String
        get() = "${baseH5Url}connect_us.html?appId=$appId"

    /** 任务 */
    @JvmStatic
    val taskUrl: String
        get() = "${baseH5Url}point/view.html?appId=$appId"


    /** 粉丝 */
    @JvmStatic
    val fansUrl: String
        get() = baseCaptchaUrl + "qjforum/#/fans"

    /** 关注 */
    @JvmStatic
    val myFollowsUrl: String
        get() = baseCaptchaUrl + "qjforum/#/follow"

    /** 积分中心 */
    @JvmStatic
    val pointsCenterUrl: String
        get() = "${baseH5Url}point/rankView.html?appId=$appId"

    /** 滑块验证 */
    @JvmStatic
    val picVerification: String
        get()  = baseCaptchaUrl + "mixture/index.html#/drag-verify"

    /**
     * 把父栏目下的子栏目转成新闻列表 json
     * @param parentColumn
     * @return
     */
    fun getShortCutDataStrByColumn(parentColumn: ColumnEntity): String {
        // Child columns are looked up by the parent's columnId as a string. Each child becomes a
        // NewsEntity via getEntityByColumn, all of them go into one NewsListEntity, that entity
        // goes into CustomResponse.data, and the whole response is serialized with toJson; no
        // children still yields one entry with an empty object list.
        val listByParentId = XHLDb.column().getListByParentId(parentColumn.columnId.toString())
        val customResponse = CustomResponse<MutableList<NewsListEntity<NewsEntity>>>()
        customResponse.data = arrayListOf()
        // run executes on the list assigned just above, so the response carries exactly that
        // single list entry.
        customResponse.data?.run {
            add(NewsListEntity<NewsEntity>().apply {
                // object is a Kotlin keyword, so the property name needs backticks.
                `object` = listByParentId.map {
                    NewsEntity().getEntityByColumn(it)
                }.toMutableList()
            })
        }
        return customResponse.toJson()
    }


    /**
     * 渝快办页面地址
     *
     * @return
     */
    @JvmStatic
    val yKBUrl: String
        get() {
            // The branch picks a host per environment, with ReleaseCandidate and Release sharing
            // one; appId is appended after the trailing app_id=, giving homeId once homeEntered is
            // true.
            val nowNet = netStateInfo

            val url = when (nowNet) {
                NetState.Debug -> "http://convenience.app.example:82/#/yukuaiban/yukuaiban-page?app_id="
                NetState.Ready -> "http://convenience.app.example:81/#/yukuaiban/yukuaiban-page?app_id="
                NetState.ReleaseCandidate, NetState.Release -> "http://convenience.app.example/#/yukuaiban/yukuaiban-page?app_id="
            }
            return url + appId
        }

    /**
     * 爆料地址
     *
     * @return
     */
    fun getBaoLiaoUrl(): String {
        // Switches on the raw netState int rather than netStateInfo, so a stored value outside
        // 1..4 returns an empty string instead of the Debug address; codes 3 and 4 share one
        // address.
        return when (netState) {
            1 -> "http://h5cloud.app.example/zwytest/djdisclosure/index.html#/"
            2 -> "http://h5cloud.app.example/zwyready/djdisclosure/index.html#/"
            3, 4 -> "http://h5cloud.app.example/zwy/djdisclosure/index.html#/"
            else -> ""
        }
    }

    /** 举报 - 未成年人 */
    fun getMinorReportUrl(): String {
        return getMixH5Url(MixH5Code.MINOR_REPORT)
    }

    /** 举报 - 融媒体中心 */
    fun getMediaCenterReportUrl(): String {
        return getMixH5Url(MixH5Code.MEDIA_CENTER_REPORT)
    }

    /** 举报 - 爆料须知 */
    fun getMaterialsReportUrl(): String {
        return getMixH5Url(MixH5Code.MATERIALS_REPORT)
    }

    /**
     * Values passed as the code query parameter by getMixH5Url; MATERIALS_REPORT equals the code
     * already embedded in URLConstants' break-news addresses.
     */
    object MixH5Code {
        const val MINOR_REPORT = "JUVENILE_REPORT_HTML"
        const val MEDIA_CENTER_REPORT = "RONGMEITI_REPORT_HTML"
        const val MATERIALS_REPORT = "BAOLIAO_DESC_HTML"
    }

    fun getMixH5Url(code: String) :String {
        // Example: with baseMixH5Url B and appId 9, MINOR_REPORT yields B +
        // configText/index.html?appId=9&code=JUVENILE_REPORT_HTML.
        return "${baseMixH5Url}configText/index.html?appId=$appId&code=${code}"
    }

    var TEXT_SIZE_SMALL = 14
    var TEXT_SIZE_NORMAL = 16
    var TEXT_SIZE_BIG = 22
    var isNeedReadWebTitle : Boolean = true
    var indicatorHeight: Int = -1

    val canScrollInTikTokPageColumns: MutableList<String> = ArrayList()
    var canScrollInTikTokAllColumns: Boolean = true

    var location: String = ""
    var lat: String = ""
    var lng: String = ""

    /**
     * Uses originAppId rather than appId, so the image stays tied to the first assigned app id
     * even after homeEntered switches appId to homeId.
     */
    val shareImageUrl: String
        get() = "https://imagecdn.app.example/images/icon/$originAppId.png"

    /**
     * posterCacheLocation, imageCacheLocation and bitmapSaveLocation all resolve to the same temp
     * directory in the external app cache, so files written through one are visible through the
     * others; each getter asks PathUtils again on every read.
     */
    val posterCacheLocation: String
        get() = PathUtils.getExternalAppCachePath() + "/temp/"

    /**
     * Both save locations sit under the shared external pictures directory, while
     * appPhotoSaveLocation stays in the app-specific pictures directory.
     */
    val posterSaveLocation: String
        get() = PathUtils.getExternalPicturesPath() + "/xhl/poster"

    val imageCacheLocation: String
        get() = PathUtils.getExternalAppCachePath() + "/temp/"

    val imageSaveLocation: String
        get() = PathUtils.getExternalPicturesPath() + "/xhl/image"

    val appPhotoSaveLocation: String
        get() = PathUtils.getExternalAppPicturesPath() + "/photo/"

    val bitmapSaveLocation: String
        get() = PathUtils.getExternalAppCachePath() + "/temp/"

    /** 语音输入开启且配置了科大讯飞APPID */
    val commentVoiceInputEnabled: Boolean
        get() = voiceInputEnabled && kdxfID.isNotEmpty()

    /**
     * True only for a TopBarAppColorTheme instance or subclass; null or any other theme reads
     * false.
     */
    val globalTopBarAppColorThemeEnabled: Boolean
        get() = globalTopBarTheme is TopBarAppColorTheme

    /**
     * Installs a fresh TopBarAppColorTheme on every call, replacing whatever theme was set before.
     */
    fun useGlobalTopBarAppColorTheme() {
        globalTopBarTheme = TopBarAppColorTheme()
    }

    var hashSignKey :String = ""

     var nukeDbResetVersion  = ""

    var commentAgreementUrl: String = ""


    var TEXT_SIZE = 16
    var RECORD_TEXT_SIZE = 16
    var isCommissioner: Boolean? = false

    @JvmStatic
    val userConference: String
        get() = "http://hlfront.vendor.example/"
    var isNeedRequestCommissioner: Boolean = false

    var FONT_BOLD: String = ""
    var FONT_MEDIUM: String = ""
    var FONT_SEMI_BOLD: String = ""

    var showBadgeIconCount0: Boolean = true

    var progressColor: String = "#fd2f38"
    var unreachedProgressColor: String = "#bfbfbf"
    var indicatorColor: String = "#ff7274"

    /**
     * 保存简繁体的String
     */
    var languageCN = "zh_CN"
    var languageTC = "zh_TC"

    /**
     * 根据 appId 获取对应的包名，找不到时返回空串
     */
    fun getPackage(appId_temp: String): String {
        // Builds a fresh 41-entry map on every call and scans all of it by exact string equality,
        // so "09" or " 9" give an empty string; the loop does not stop at a match, but keys are
        // unique, so at most one assignment happens.
        var packageName = ""
        val map = TreeMap<String, String>()
        map["1"] = "com.teltavia.cq"
        map["2"] = "com.teltavia.wushan"
        map["3"] = "com.teltavia.shizhu"
        map["4"] = "com.teltavia.nanan"
        map["5"] = "com.teltavia.wuxi"
        map["6"] = "com.teltavia.changshou"
        map["7"] = "com.teltavia.wulong"
        map["8"] = "com.teltavia.hechuan"
        map["9"] = "com.teltavia.yongchuan"
        map["10"] = "com.teltavia.tongliang"
        map["11"] = "com.teltavia.bishan"
        map["12"] = "com.teltavia.yubei"
        map["13"] = "com.teltavia.xiushan"
        map["14"] = "com.teltavia.zhongxian"
        map["15"] = "com.teltavia.beibei"
        map["16"] = "com.fuling.news"
        map["17"] = "com.teltavia.qijiang"
        map["18"] = "com.teltavia.dianjiang"
        map["19"] = "com.teltavia.yuzhong"
        map["20"] = "com.teltavia.fengjie"
        map["21"] = "com.teltavia.pengshui"
        map["22"] = "com.teltavia.kaixian"
        map["23"] = "com.aheading.news.liangpingbao"
        map["24"] = "com.yaoyu.youyang"
        map["25"] = "com.teltavia.jiangjin"
        map["26"] = "com.yaoyu.qianjiang"
        map["27"] = "com.teltavia.jiangbei"
        map["28"] = "com.yaoyu.wanzhou"
        map["29"] = "com.teltavia.wansheng"
        map["30"] = "com.teltavia.rongchang"
        map["31"] = "com.yaoyu.fengdu"
        map["32"] = "com.teltavia.nanchuan"
        map["33"] = "com.hiibox.jiulongpo.activity"
        map["34"] = "com.yk.banan"
        map["35"] = "com.labidc.cqck"
        map["36"] = "com.teltavia.shapingba"
        map["37"] = "com.yaoyu.tongnan"
        map["38"] = "com.aheading.news.dazurb"
        map["39"] = "com.teltavia.dadukou"
        map["40"] = "com.teltavia.yy"
        map["41"] = "com.teltavia.wuxiantl"
        try {
            for ((key, value) in map) {
                if (appId_temp == key) {
                    packageName = value?.toString() ?: ""
                }
            }
        } catch (e: Exception) {
            // Any exception is printed, and the method still returns the current packageName,
            // which is empty if no match was reached.
            e.printStackTrace()
        }
        return packageName
    }

    /**
     * 根据 appId 获取对应的区县名称，找不到时返回空串
     */
    fun String.accordingIDToAppName(): String {
        // Declared as an extension inside Configs, so callers need Configs in scope, for example
        // through with(Configs), to call it on a String. Its table has keys 1 to 40, one fewer
        // than getPackage, so "41" has a package name but gives an empty string here.
        var appName = ""
        val map = HashMap<String, String>()
        map["1"] = "\u91cd\u5e86"
        map["2"] = "\u5deb\u5c71"
        map["3"] = "\u77f3\u67f1"
        map["4"] = "\u5357\u5cb8"
        map["5"] = "\u5deb\u6eaa"
        map["6"] = "\u957f\u5bff"
        map["7"] = "\u6b66\u9686"
        map["8"] = "\u5408\u5ddd"
        map["9"] = "\u6c38\u5ddd"
        map["10"] = "\u94dc\u6881"
        map["11"] = "\u74a7\u5c71"
        map["12"] = "\u6e1d\u5317"
        map["13"] = "\u79c0\u5c71"
        map["14"] = "\u5fe0\u5dde"
        map["15"] = "\u5317\u789a"
        map["16"] = "\u6daa\u9675"
        map["17"] = "\u7da6\u6c5f"
        map["18"] = "\u57ab\u6c5f"
        map["19"] = "\u6e1d\u4e2d"
        map["20"] = "\u5949\u8282"
        map["21"] = "\u5f6d\u6c34"
        map["22"] = "\u5f00\u5dde"
        map["23"] = "\u6881\u5e73"
        map["24"] = "\u9149\u5dde"
        map["25"] = "\u6c5f\u6d25"
        map["26"] = "\u9ed4\u6c5f"
        map["27"] = "\u6c5f\u5317"
        map["28"] = "\u4e07\u5dde"
        map["29"] = "\u4e07\u76db"
        map["30"] = "\u8363\u660c"
        map["31"] = "\u4e30\u90fd"
        map["32"] = "\u5357\u5ddd"
        map["33"] = "\u4e5d\u9f99\u5761"
        map["34"] = "\u5df4\u5357"
        map["35"] = "\u57ce\u53e3"
        map["36"] = "\u6c99\u576a\u575d"
        map["37"] = "\u6f7c\u5357"
        map["38"] = "\u5927\u8db3"
        map["39"] = "\u5927\u6e21\u53e3"
        map["40"] = "\u4e91\u9633"
        try {
            for ((key, value) in map) {
                if (this == key) {
                    appName = value?.toString() ?: ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appName
    }

    /**
     * 轮播样式 "CAROUSEL_LIST@n" 转成列表 item type，"BANNER_STANDARD_MODE" 按 "CAROUSEL_LIST@1" 处理
     */
    fun getXHLBannerFinalRcItemTypeByLv(lv: String): Int {
        // Example: "CAROUSEL_LIST@3" gives 3 + 58 = 61, and "BANNER_STANDARD_MODE" is rewritten to
        // "CAROUSEL_LIST@1", giving 59. Only the text between the first and second @ is used; a
        // CAROUSEL_LIST value with no @ throws IndexOutOfBoundsException, and a non-numeric suffix
        // throws NumberFormatException.
        if (lv.startsWith("CAROUSEL_LIST") || lv == "BANNER_STANDARD_MODE") {
            val value = if (lv == "BANNER_STANDARD_MODE") "CAROUSEL_LIST@1" else lv
            return value.split("@")[1].toInt() + 58
        }
        // "CAROUSEL_1" does not start with "CAROUSEL_LIST", so it reaches this check and maps to
        // the NewsComponent constant; any other string returns -1.
        if (lv == "CAROUSEL_1") {
            return ProviderItemTypeConfigs.NewsComponent.CAROUSEL_1
        }
        return -1
    }

    /**
     * 获取shortCutInfo
     *
     * @param application
     * @param id
     * @param label
     * @param clazz
     * @return
     */
    fun getShortCutInfo(
        application: Application,
        id: String,
        label: String,
        clazz: Class<*>
    ): ShortcutInfo =
        ShortcutInfo.Builder(application, id)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(application, AppUtils.getAppIconId()))
            .setIntent(Intent(application, clazz).apply {
                // ShortcutInfo.Builder rejects an intent without an action, so ACTION_VIEW is set
                // on this explicit intent to clazz; the shortcut shows the app's launcher icon and
                // uses the same text for its short and long labels.
                action = Intent.ACTION_VIEW
            })
            .build()

    fun setStandardOn(isStandardOn: Boolean) {
        // Stores the flag in the setting table first, then asks WebService to redo its web view
        // holder setup; if ServiceManager.get returns null, the ?. call skips that step and only
        // the stored flag changes.
        XHLDb.setting().standardModeOn = isStandardOn
        ServiceManager.get(WebService::class.java)?.doWebviewHolderInit()
    }

}
