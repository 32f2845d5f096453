/*
 * Binds the shared header, "more" controls and block title of list components, and turns taps on
 * news items or "more" links into navigation. When an item is a NewsSupportEntity whose data is an
 * array, convert reads its ext: extJson decides the block title's visibility and moduleConfig
 * picks between image and text "more" controls and between header image and header title. Every
 * "more" control leads to clickMore, then openData, which dispatches on openType and may call
 * itself again after a column picker returns. News taps go through jumpEvent, which may wait on a
 * background config fetch, and then jumpToPage, which picks a vertical video page, a friend circle
 * post, or the web view.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.HasHeadNews
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.getLevels
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import java.lang.reflect.Type

abstract class BaseComponentProvider<T> : XHLBaseItemProvider<T>() {

    /**
     * Runs the parent's binding first, then sets the title. Only NewsSupportEntity items with
     * array data get the header and "more" handling.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        (helper.getViewOrNull<View>(R.id.componentTitleTv) as? TextView)?.apply {
            visibility = if (NewsComponentConfigs.showComponentTitle) View.VISIBLE else View.GONE
        }
        if (item is NewsSupportEntity) {
            val entityItem = item
            if (entityItem.dataIsArray()) {
                val ext = entityItem.ext

                val extJson = ext?.extJson
                // A null extJson leaves the block title's visibility as it was. An empty extJson
                // shows it.
                if (extJson != null) {
                    if (!TextUtils.isEmpty(extJson)) {
                        val type: Type = object : TypeToken<HasHeadNews>() {}.type
                        val headNews = Gson().fromJson<HasHeadNews>(extJson, type)
                        val vh = helper.getViewOrNull<View>(R.id.newsBlockTitleView)
                        vh?.apply {
                            // Only the exact string "0" hides the block title. A null head_height
                            // leaves the view as it is, and any other value such as "40" shows it.
                            if (headNews.head_height != null) {
                                visibility =
                                    if (("0" == headNews.head_height)) View.GONE else View.VISIBLE
                            }
                        }

                    } else {
                        val vh = helper.getViewOrNull<View>(R.id.newsBlockTitleView)
                        vh?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                }

                val moduleConfig = ext?.moduleConfig
                moduleConfig?.let {
                    val ivMore = helper.getViewOrNull<View>(R.id.ivMore) as? ImageView
                    val tvMore = helper.getViewOrNull<View>(R.id.tvMore) as? TextView
                    // An image "more" control wins when moreImg is set and the layout has ivMore.
                    // The text control is then hidden, so the two are never both visible through
                    // this branch.
                    if (!TextUtils.isEmpty(moduleConfig.moreImg) && ivMore != null) {
                        tvMore?.visibility = View.GONE
                        // hiddenMore is compared to true, so null counts as not hidden. INVISIBLE
                        // keeps the control's space in the layout.
                        ivMore.visibility =
                            if (moduleConfig.hiddenMore == true) View.INVISIBLE else View.VISIBLE
                        ivMore.load(moduleConfig.moreImg)
                        ivMore.setOnClickListener { clickMore(entityItem.ext) }
                    } else {
                        ivMore?.visibility = View.GONE
                        tvMore?.visibility =
                            if (moduleConfig.hiddenMore == true) View.INVISIBLE else View.VISIBLE
                        tvMore?.setOnClickListener { clickMore(entityItem.ext) }
                    }

                    val headImg = helper.getViewOrNull<View>(R.id.headImg) as? ImageView
                    headImg?.let {
                        if (!TextUtils.isEmpty(moduleConfig.imgUrl)) {
                            headImg.visibility = View.VISIBLE
                            headImg.load(moduleConfig.imgUrl)
                        } else {
                            headImg.visibility = View.GONE
                        }
                    }
                    // The title replaces the header image only when the image was set to GONE
                    // above. If the layout has no headImg, this compares null with GONE and the
                    // title is left untouched.
                    if (headImg?.visibility == View.GONE) {
                        val headTitleTv = helper.getViewOrNull<View>(R.id.headTitleTv) as? TextView
                        headTitleTv?.let {
                            if (!TextUtils.isEmpty(moduleConfig.name)) {
                                headTitleTv.text = moduleConfig.name
                                headTitleTv.visibility = View.VISIBLE
                            } else {
                                headTitleTv.visibility = View.GONE
                            }
                        }
                    }
                }

                // The bottom "more" text is wired even when moduleConfig is null. clickMore then
                // finds no openData and does nothing.
                val tvBottomMore = helper.getViewOrNull<View>(R.id.tvBottomMore) as? TextView
                tvBottomMore?.let {
                    tvBottomMore.setOnClickListener { clickMore(entityItem.ext) }
                }
            }
        }
    }

    /**
     * Marks the item with hlxNews = "1" before any routing. This changes the caller's object. A
     * null item is ignored.
     */
    open fun jumpEvent(item: NewsEntity?) {
        item ?: return
        item.hlxNews = "1"
        if (item.isHLCoreNews) {
            // Parses the item's jsonUrlData into an AppGlobalConfig. When that gives null, the
            // config at jsonUrl is fetched first, and this method returns without jumping
            // directly.
            val config: AppGlobalConfig? = {
                item.jsonUrlData.toObject(AppGlobalConfig::class.java)
            }.catchWithDefaultValue(null)
            if (config == null) {
                // Fetched on a background thread; the jump then runs on the main thread.
                JumpJsonConfigUtils.instance.getInBackground(item.jsonUrl, AppGlobalConfig::class.java) { jumpToPage(item) }
                return
            }
        }
        jumpToPage(item)
    }

    private fun jumpToPage(item: NewsEntity) {
        // For core news, the target page handler is tried first. Only a result equal to true ends
        // the jump here; anything else falls through to the generic routing below.
        if (item.isHLCoreNews) {
            if (NewsJumpUtils.jumpToTargePage(item) == true) {
                return
            }
        }
        // Whatever activity is on top at this moment starts the next screen, which also covers the
        // case where the jump runs after a background fetch.
        val activity = ActivityUtils.getTopActivity()
        // 竖版视频进入单独的详情页
        if (NewsComponentConfigs.isNewsTypeOfVerticalVideoNews(item.videoFormat)) {
            Router.with(activity).hostAndPath("dy/dyvideodetail")
                .putSerializable("NewsEntity", item).forward()
        } else {
            // Content type "25" opens the friend circle post detail only while standard mode is
            // off. With standard mode on, it goes to the web view like other news.
            if ("25" == item.contextType && !XHLDb.setting().standardModeOn) {
                Router.with(activity).host("friendcircle")
                    .path("friendcircle/friend_circle_tiezi_detail_activity")
                    .putString("status", item.status)
                    .putString(
                        "informationIdformewslist", item.informationId
                    )
                    .forward()
            } else {
                // The shared-preferences flag is written before the web page opens. Reply count
                // handling elsewhere can then see it.
                SPUtils.getInstance(Configs.spName).put("ischangereplycount", true)
                WebViewIntentParam.of {
                    hideTopBar = false
                    hideBackButton = false
                    if (Configs.userMediaEnabled) {
                        // With user media enabled, a non-empty status other than "3" hides the
                        // bottom bar, the share button, user actions and the multi-image theme
                        // together. For example, status "1" hides them, while "3", "" or null
                        // keeps them.
                        hideBottomBar = !item.status.isNullOrEmpty() && item.status != "3"
                        hideTopShareButton = hideBottomBar
                        disableUserRelatedActions = hideBottomBar
                        disableMultiImgTheme = hideBottomBar
                    }
                    activity.startWebActivity(item, this)
                }
            }
        }
    }


    /**
     * Every "more" control calls this. Nothing happens unless the ext has a moduleConfig with
     * openData.
     */
    open fun clickMore(entity: Ext?) {
        entity?.moduleConfig?.openData?.let { openData(it) }
    }

    /**
     * Dispatches on openType. An openType of "jumpAndSelectColumn", or any value not listed, does
     * nothing.
     */
    open fun openData(data: Ext.ModuleConfig.OpenData) {
        when (data.openType) {
            "openWeb" -> {
                try {
                    context.startWebActivity(
                        NewsEntity.of {
                            url = data.url
                        },
                        WebViewIntentParam.of {
                            // The top bar is hidden only when showTop is exactly false, so null
                            // keeps it. The bottom bar is always hidden for these pages.
                            hideTopBar = data.showTop == false
                            hideBottomBar = true
                            hideTopShareButton = !data.showMoreButton
                        }
                    )
                } catch (e: Throwable) {

                }

            }
            "jumpColumn" -> {
                // Only the first MainConstructionActivity in the activity list performs the column
                // jump. A null columnId hits continue on every pass, so the loop ends without any
                // jump.
                for (activity in ActivityUtils.getActivityList()) {
                    if (activity is MainConstructionActivity) {
                        activity.doColumnJump(getJumpColumnLevel(data.columnId ?: continue))
                        break
                    }
                }
            }
            "openNative" -> {
                when (data.tempCode) {
                    "NEWS_IMG_HEADER" -> {
                        //组图
                        Router.with(context).host("base")
                            .path("base/newsSubListActivity")
                            .putSerializable("columnInfo", ColumnInfoEntity().also {
                                it.id = data.columnId ?: ""
                                it.relateColumnId = data.columnId ?: ""
                                it.name = data.columnName ?: ""
                                it.relateColumnName = data.columnName ?: ""
                                it.templateCode = data.tempCode ?: ""
                                // Only the image-group page passes the column image URL, with ""
                                // when the column data or its image is missing.
                                it.imageUrl2 = data.columnDataVo?.columnImgUrl.alternative("")
                            })
                            .forward()
                    }
                    "NEWS_FOLLOW_THIRD_COLUMN" -> {
                        //跳转第三方列表
                        Router.with(context).host("base")
                            .path("base/columnHomeActivity")
                            .putString("columnId", data.columnId ?: "")
                            .requestCodeRandom()
                            .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                                // Runs only when the column home screen returns RESULT_OK for this
                                // random request code. The returned columnId is fed back in as a
                                // "jumpColumn" request, which reuses the branch above.
                                override fun onSuccess(result: RouterResult, intent: Intent) {
                                    super.onSuccess(result, intent)
                                    openData(Ext.ModuleConfig.OpenData().also {
                                        it.openType = "jumpColumn"
                                        it.columnId = intent.getStringExtra("columnId")
                                    })
                                }
                            }, Activity.RESULT_OK)

                    }

                    "DAILY_CALENDAR_NEWS" -> {
                        //日历
                        Router.with(context).host("base")
                            .path("base/newsPaperActivity")
                            .putSerializable("columnInfo", ColumnInfoEntity().also {
                                it.id = data.columnId ?: ""
                                it.relateColumnId = data.columnId ?: ""
                                it.name = data.columnName ?: ""
                                it.relateColumnName = data.columnName ?: ""
                                it.templateCode = data.tempCode ?: ""
                            })
                            .forward()
                    }
                    else -> {
                        // Any template code without its own case opens the generic fragment host
                        // with the same column fields.
                        Router.with(context).hostAndPath("base/fragment_generator_activity")
                            .putSerializable("columnInfo", ColumnInfoEntity().also {
                                it.id = data.columnId ?: ""
                                it.relateColumnId = data.columnId ?: ""
                                it.name = data.columnName ?: ""
                                it.relateColumnName = data.columnName ?: ""
                                it.templateCode = data.tempCode ?: ""
                            })
                            .forward()
                    }
                }


            }
            "openSystemWeb" -> {
                // An empty or null URL is ignored, so the system browser is never asked to open
                // it.
                if (!TextUtils.isEmpty(data.url))
                    NewsJumpUtils.openSystemWeb(data.url)
            }
            "jumpAndSelectColumn" -> {
                // 不做处理
            }
        }
    }


    /**
     * Builds the level path for a column jump by splitting the stored column's levels on "-". For
     * example, "a-b-c" gives ["a", "b", "c"]. A blank id or an unknown column gives a list holding
     * one empty string, because splitting "" yields [""].
     */
    private fun getJumpColumnLevel(columnsId: String = ""): List<String> {
        val columnById = if (columnsId.isBlank()) null else XHLDb.columnInfo().getColumnById(columnsId)
        val levels: String = if (columnById != null) columnById.getLevels() else ""
        return levels.split("-")
    }
}
