/*
 * Routes a news item to its target screen: a native route, a column in the main activity, a WeChat
 * mini program, the system browser or the in-app web page. All three jumpToTargePage overloads end
 * in the entity version, which fills in a missing globalConfig and then picks a handler by
 * openType. jumpToNative turns the template code into a router path and a type, while openWeb and
 * openWebPage build a WebViewIntentParam from Configs flags and string resources before passing it
 * to WebService. The passed NewsEntity is changed along the way (globalConfig, url), and most
 * paths read the current top activity, so one must exist.
 */
package com.teltavia.basecomponent.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ColumnsConfig
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.router.config.RouterModuleConfig
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.socialize.XHLWeChatUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.setting
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 新闻跳转类
 */
object NewsJumpUtils {

    /**
     * 根据新闻的globalConfig进行跳转
     */
    fun jumpToTargePage(newsEntity: NewsEntity? = null, bundle: Bundle? = null): Boolean? {
        // Stays null when no config can be resolved or the entity is null; the return line turns
        // that null into false.
        var handle: Boolean? = null
        // Resolution runs only when globalConfig is missing, so configs set up front (as in the
        // AppGlobalConfig overload) skip it and never get cid filled in.
        if (newsEntity?.globalConfig == null) {
            newsEntity?.apply {
                // The inline jsonUrlData JSON is tried first, with null as the fallback value of
                // catchWithDefaultValue; only when that gives null is the config fetched through
                // JumpJsonConfigUtils from jsonUrl.
                globalConfig = {
                    newsEntity?.jsonUrlData?.toObject(AppGlobalConfig::class.java)
                }.catchWithDefaultValue(null) ?: JumpJsonConfigUtils.instance.getRunBlocking(jsonUrl, AppGlobalConfig::class.java)
            }
            // Copies the entity's classify id into openData.cid, which openWeb later appends to
            // URLs under baseUrl.
            newsEntity?.globalConfig?.openData?.cid = newsEntity?.infoClassifyId
        }
        newsEntity?.globalConfig?.also {
            // The result tells the caller whether the jump was fully handled (true) or is left to
            // the caller (false); unknown or missing open types fall through to openWeb.
            handle = when (it.openType) {
                "openNative" -> {
                    jumpToNative(newsEntity, bundle)
                    true
                }
                "openSmallProgram" -> {
                    openWxApplet(it)
                    true
                }
                "openSystemWeb" -> {
                    openSystemWeb(it.openData?.url)
                    true
                }
                "jumpColumn" -> {
                    it.openData?.run {
                        // Only the first MainConstructionActivity in the activity stack is used;
                        // if none is alive, nothing happens and false is still returned.
                        val activity = ActivityUtils.getActivityList().filterIsInstance<MainConstructionActivity>().firstOrNull()
                        activity?.doColumnJump(getJumpColumnLevel())
                    }
                    false
                }
                "jumpAndSelectColumn" -> {
                    it.openData?.let { openData ->
                        val activity = ActivityUtils.getActivityList().filterIsInstance<MainConstructionActivity>().firstOrNull()
                        activity?.let { mainConstructionActivity ->
                            val targetColumnId = openData.jumpAndSelectColumn?.split("-")?.getOrNull(0) ?: ""
                            mainConstructionActivity.doColumnJump(openData.getJumpColumnLevel(targetColumnId))
                            // The native page opens only after the main activity has switched
                            // columns, and only if that activity exists.
                            jumpToNative(newsEntity, bundle)
                        }
                    }
                    false
                }
                else -> openWeb(newsEntity)
            }
        }
        return handle ?: false
    }

    /**
     * [bundle] 用于传递一些配置
     * @return true代表具体操作由该方法自行处理, false代表由调用方处理
     */
    fun jumpToTargePage(config: AppGlobalConfig, bundle: Bundle? = null): Boolean? {
        // 此处之所以通过NewsEntity, 是为了复用该对象的所有逻辑
        val newsEntity = NewsEntity().apply {
            // Wrapping the config in an empty NewsEntity lets the config-only path reuse the whole
            // entity flow, but with no url the else branch returns true from openWeb.
            this.globalConfig = config
        }
        return jumpToTargePage(newsEntity, bundle)
    }

    /**
     * 根据传输过来的NewsEntity的json进行跳转
     */
    fun jumpToTargePage(toJsonOfNewsItemEntity: String?) = jumpToTargePage(toJsonOfNewsItemEntity?.toObject(NewsEntity::class.java))


    /**
     * Does nothing unless both globalConfig and openData are present.
     */
    fun jumpToNative(newsEntity: NewsEntity?, bundle: Bundle? = null) {
        newsEntity?.globalConfig?.also {
            it.openData?.also { openData ->
                val codeAndType = RouterModuleConfig.getPathByCode(openData.tempCode)
                val path = codeAndType[0]
                val type = codeAndType[1]
                when (type) {
                    "3" -> {
                        // Type "3" is a short video: standard mode falls back to the web page,
                        // otherwise the video detail screen opens.
                        if (XHLDb.setting().standardModeOn) openWeb(newsEntity)
                        else openDouYinVideo(newsEntity)
                    }
                    "2" -> {
                        // Type "2" routes straight to the mapped path with a column carrying id,
                        // name and template code.
                        Router.with()
                            .hostAndPath(path)
                            .putSerializable("columnInfo", ColumnInfoEntity().apply {
                                relateColumnId = openData.columnsId ?: ""
                                name = openData.tempName ?: ""
                                templateCode = openData.tempCode ?: ""
                            }).forward()
                    }
                    "1" -> {
                        // Type "1" checks three special path codes first; any other code opens the
                        // generic fragment generator activity.
                        if (path == "POINT_SHOP_PLF") {//积分商城
                            Router.with(topActivity())
                                .host("mall")
                                .path("MallMainActivity")
                                .forward()
                        } else if (path == "BROADCAST_NEWS") {//电视
                            Router.with(topActivity())
                                .hostAndPath("radiotv/tvActWithChatAndNews")
                                .forward()
                        } else if (path == "NEWS_LEARNING_CLOUD") { //学习云
                            Router.with(topActivity())
                                .host("news")
                                .path("news/YunYangStudyCloudActivity")
                                .putSerializable("columnInfo", ColumnInfoEntity.of {
                                    templateCode = path
                                    name = if (Configs.isNeedTopName) openData.tempName ?: "" else ""
                                    relateColumnId = { openData.columnsId ?: "" }.catchWithDefaultValue("")
                                }).forward()
                        } else {
                            val columnInfo = ColumnInfoEntity().apply {
                                templateCode = path
                                // When top names are off, this branch sets a single space, while
                                // the learning-cloud branch above uses an empty string.
                                name = if (Configs.isNeedTopName) openData.tempName ?: "" else " "
                                val columnsConfig = ColumnsConfig()
                                // Lets the fragment generator activity build the page from the
                                // template code; the caller's bundle is passed along with it.
                                columnsConfig.allowGenerateByColumnsFragmentGenerator = true
                                configJson = columnsConfig.toJson()
                                relateColumnId = { openData.columnsId ?: "" }.catchWithDefaultValue("")
                            }
                            Router.with()
                                .hostAndPath("base/fragment_generator_activity")
                                .putBundle("bundle", bundle)
                                .putSerializable("columnInfo", columnInfo)
                                .forward()
                        }
                    }
                    "0" -> {
                        // Type "0" marks the target as an index page and passes no template code.
                        Router.with()
                            .hostAndPath(path)
                            .putBoolean("index", true)
                            .putSerializable("columnInfo", ColumnInfoEntity().apply {
                                relateColumnId = openData.columnsId ?: ""
                                this.name = openData.tempName ?: ""
                            }).forward()
                    }
                }
            }
        }
    }

    /**
     * 软件外部打开
     */
    fun openSystemWeb(url: String?) {
        // A null url does nothing; the intent uses the standard VIEW action, so the system chooses
        // the handling app.
        url?.also {
            val activity = ActivityUtils.getTopActivity()
            // Posting to the UI thread lets this be called from any thread, such as after the
            // blocking config fetch.
            activity.runOnUiThread {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 软件内部打开
     * @return true代表具体操作由该方法自行处理, false代表由调用方处理
     */
    private fun openWeb(news: NewsEntity?): Boolean {
        // The return value follows isHLCoreNews whenever a page is opened, so non-core news leaves
        // further handling to the caller.
        val isHLCoreNews = news?.isHLCoreNews ?: false
        // The entity's own url only decides whether to open at all; the page URL comes from
        // openData, with url tried before h5Url.
        if (news?.url != "#" && !TextUtils.isEmpty(news?.url)) {
            val config = news?.globalConfig
            val url = if (!TextUtils.isEmpty(config?.openData?.url)) config?.openData?.url else config?.openData?.h5Url
            config?.baseUrl?.also { baseUrl ->
                //拼接栏目id
                if (url != null && url.contains(baseUrl)) {
                    // cid is appended only for URLs that contain the config's baseUrl.
                    config.openData?.cid?.also {
                        // Picks the separator from the existing query, e.g. "page?p=1" with cid 7
                        // gives "page?p=1&cid=7", and "page" gives "page?cid=7".
                        openWebPage(news, if (url.contains("?")) "$url&cid=$it" else "$url?cid=$it", config)
                        return isHLCoreNews
                    }
                    openWebPage(news, url, config)
                    return isHLCoreNews
                } else {
                    openWebPage(news, url, config)
                    return isHLCoreNews
                }
            }
            // Reached when the config has no baseUrl or is null; the URL is used as it is.
            openWebPage(news, url, config)
            return isHLCoreNews
        }
        // A "#" or empty url means nothing is opened and the jump counts as handled.
        return true
    }

    /**
     * 软件内部直接跳转WEB
     */
    private fun openWebPage(entity: NewsEntity?, s: String?, config: AppGlobalConfig?) {
        // The chosen URL and config are written back onto the entity so the web screen reads them
        // from it.
        if (null == s || null == entity) return
        entity.url = s
        entity.globalConfig = config
        // Push-opened news goes to a separate push entry point that returns to the main screen on
        // back and hides the bottom bar by default.
        if (entity.fromPush) {
            ServiceManager.get(WebService::class.java)?.apply {
                val webParam = entity.getWebParamBySelf()
                webParam.backToMain = entity.fromPush
                webParam.hideBottomBar = true
                webParam.webTitleAllowed = false
                webParam.shareTypeCodeTop = 31
                if (Configs.userMediaEnabled) {
                    // With user media on, the bottom bar hides for any non-empty status other than
                    // "3", e.g. "1" hides it while "3" or null shows it; share button, user
                    // actions and multi-image theme follow that same flag.
                    webParam.hideBottomBar = !entity.status.isNullOrEmpty() && entity.status != "3"
                    webParam.hideTopShareButton = webParam.hideBottomBar
                    webParam.disableUserRelatedActions = webParam.hideBottomBar
                    webParam.disableMultiImgTheme = webParam.hideBottomBar
                }
                startWebActivityByPush(topActivity(), entity, webParam)
            }
        } else {
            ServiceManager.get(WebService::class.java)?.apply {
                val context = ActivityUtils.getTopActivity()
                val title = entity.title
                (title ?: "").ifNotEmpty { nonEmptyTitle ->
                    val webTitleControl = ActivityUtils.getTopActivity().getString(R.string.news_jump_utils_web_title_control)
                    webTitleControl.ifNotEmpty {
                        val titleControl = it.split(",")
                        if (titleControl.isNotEmpty()) {
                            for (value in titleControl) {
                                if (nonEmptyTitle == value) {
                                    entity.globalConfig?.configTop?.title = nonEmptyTitle
                                }
                            }
                        }
                    }
                }
                val webParam = entity.getWebParamBySelf()
                webParam.webTitleAllowed = false
                webParam.shareTypeCodeTop = 31
                if (Configs.userMediaEnabled) {
                    webParam.hideBottomBar = !entity.status.isNullOrEmpty() && entity.status != "3"
                    webParam.hideTopShareButton = webParam.hideBottomBar
                    webParam.disableUserRelatedActions = webParam.hideBottomBar
                    webParam.disableMultiImgTheme = webParam.hideBottomBar
                }

                // Normally the bottom bar choice comes from the share-title check; with forced
                // hiding it is always hidden and the top share button depends on the title list.
                if (!Configs.FORCE_HIDE_WEB_BOTTOM_NEWS_JUMP_UTILS) {
                    webAppGlobalConfig(entity, webParam)
                } else {
                    webParam.hideBottomBar = true
                    setShareData(webParam, title)
                }

                startWebActivity(context, entity, webParam)
            }
        }
    }

    /**
     * 分享标题在配置中时隐藏底部栏
     */
    private fun webAppGlobalConfig(entity: NewsEntity?, webParam: WebViewIntentParam) {
        ActivityUtils.getTopActivity().getString(R.string.use_for_news_jump_utils_bottom_bar_hide_or_not).ifNotEmpty { bottomBar ->
            (entity?.globalConfig?.shareData?.shareTitle).ifNotEmpty {
                // This is a substring test on the whole resource string rather than a match
                // against split entries, so a share title contained in any part of it hides the
                // bar.
                if (bottomBar.contains(it)) {
                    webParam.hideBottomBar = true
                }
            }
        }
    }


    /**
     * 标题在配置中时隐藏顶部分享按钮
     */
    private fun setShareData(webParam: WebViewIntentParam, title: String?) {
        (title ?: "").ifNotEmpty { nonEmptyTitle ->
            val webShareControl = ActivityUtils.getTopActivity().getString(R.string.news_jump_utils_web_share_control)
            webShareControl.ifNotEmpty {
                // Entries must match the title exactly, including case and spaces around the
                // commas.
                val shareTypeControl = it.split(",")
                if (shareTypeControl.isNotEmpty()) {
                    for (value in shareTypeControl) {
                        if (nonEmptyTitle == value) {
                            webParam.hideTopShareButton = true
                        }
                    }
                }
            }
        }
    }


    /**
     * 抖音视频内打开
     */
    private fun openDouYinVideo(entity: NewsEntity?) {
        entity?.also {
            // A non-null url is replaced with openData's url, which may be null; a null url is
            // kept.
            if (it.url != null) {
                it.url = it.globalConfig?.openData?.url
            }
            Router.with(ActivityUtils.getTopActivity())
                .hostAndPath("dy/dyvideodetail")
                .putSerializable("NewsEntity", it)
                .apply {
                    // Push-opened entities need a new task flag for the video screen.
                    if (it.fromPush) {
                        addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                .requestCodeRandom()
                .forward()
        }
    }

    /**微信小程序打开*/
    private fun openWxApplet(config: AppGlobalConfig) {
        val smallProgramId = config.openData?.smallProgramId
        // A null or empty mini program id skips the launch silently.
        if (smallProgramId != null && smallProgramId.isNotEmpty()) {
            XHLWeChatUtil.startWXApplet(smallProgramId, config.openData?.url.alternative(""))
        }
    }
}
