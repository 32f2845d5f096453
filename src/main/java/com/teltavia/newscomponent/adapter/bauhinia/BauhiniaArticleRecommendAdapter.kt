/*
 * Binds recommended article rows in a list. For each NewsSupportEntity, it parses newsData as a
 * NormalNewsEntity and passes it to an optional outside binder, then wires the row click and the
 * background-audio button. It also binds the account avatar, type badge, name and follow button
 * from accountInfo. A row click runs jumpEvent, which may first load an AppGlobalConfig in the
 * background. jumpToPage then opens a native target, a vertical-video page, a web page or a topic
 * detail. Follow taps call ZiJingService, and the row is redrawn when the call reports back.
 */
package com.teltavia.newscomponent.adapter.bauhinia

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Takes a layout and starting list, with defaults for both; rows are NewsSupportEntity items that
 * carry raw newsData plus account info.
 */
class BauhiniaArticleRecommendAdapter(
    layoutResId: Int = R.layout.news_component_bauhinia_rc_item_article_recommend_item,
    list: MutableList<NewsSupportEntity> = mutableListOf()
) : BaseQuickAdapter<NewsSupportEntity, BaseViewHolder>(layoutResId, list) {

    /**
     * Set by the owner to bind the shared article fields; when null, convert still sets up the
     * account views and the click, follow and radio handlers.
     */
    var baseConvert: ((BaseViewHolder, NormalNewsEntity) -> Unit)? = null

    /**
     * The item click and radio handlers are set only when dataIsObject() is true and newsData is
     * non-null and parses; the account views are bound in every case.
     */
    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {
        if (item.dataIsObject()) {
            val newsData = item.newsData
            if (newsData != null) {
                // newsData may already be a JSON string or some object; an object is serialized
                // back to JSON first so both cases go through the same parse.
                val data = GsonUtils.fromJson(
                    if (newsData is String) newsData else GsonUtils.toJson(newsData),
                    NormalNewsEntity::class.java)
                if (data != null) {
                    baseConvert?.invoke(holder, data)

                    holder.itemView.setOnClickListener {
                        // The position is read when the click happens, not at bind time, so it
                        // follows later inserts or moves.
                        jumpEvent(
                            holder.bindingAdapterPosition,
                            NewsComponentConfigs.getNewsEntity(item)
                        )
                    }

                    setRadioPlay(holder, data)
                }
            }
        }

        //紫荆
        holder.getViewOrNull<CircleImageView>(R.id.bauhiniaArticleRecommendItemIcon)?.apply {
            load(item.accountInfo?.headPicture)
            setOnClickListener {
                // If no ZiJingService is registered, get returns null and the avatar tap does
                // nothing.
                ServiceManager.get<ZiJingService>()
                    ?.gotoBauhiniaIndividualMainActivity(
                        item.accountInfo?.id.alternative("")
                    )
            }
        }

        //紫荆类型
        holder.getViewOrNull<ImageView>(R.id.bauhiniaArticleRecommendItemType)?.apply {
            // The type string is mapped to one of three badge drawables by getServiceType.
            load(getServiceType(item.accountInfo?.serviceType.alternative("")))
        }

        //紫荆名字
        holder.getViewOrNull<TextView>(R.id.bauhiniaArticleRecommendItemName)?.apply {
            text = item.accountInfo?.accountName.alternative("")
        }

        //关注
        holder.getViewOrNull<TextView>(R.id.bauhiniaArticleRecommendItemFollow)?.apply {
            // A missing accountInfo or a null isFollow is styled as not followed.
            if (item.accountInfo?.isFollow == true) {
                setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_focused)
                setTextColor(Color.parseColor("#783DBE"))
                text = context.getString(R.string.bauhiniaFollowed)
            } else {
                setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_normal)
                setTextColor(Color.parseColor("#6865A7"))
                text = context.getString(R.string.bauhiniaFollow)
            }
            setOnClickListener {
                // The click branches on the current flag: followed means unfollow, otherwise
                // follow. Both calls pass item.id.
                if (item.accountInfo?.isFollow == true) {
                    ServiceManager
                        .get<ZiJingService>()
                        ?.cancelFollowBauhiniaService(
                            item.id.alternative("")
                        ) {
                            // The flag changes only inside the service callback. notifyItemChanged
                            // then re-runs convert so the button restyles from the new value.
                            item.accountInfo?.isFollow = false
                            notifyItemChanged(
                                holder.bindingAdapterPosition
                            )
                        }
                } else {
                    ServiceManager
                        .get<ZiJingService>()
                        ?.followBauhiniaService(
                            item.id.alternative("")
                        ) {
                            item.accountInfo?.isFollow = true
                            notifyItemChanged(
                                holder.bindingAdapterPosition
                            )
                        }
                }
            }
        }
    }

    /**
     * A null entity, for example one that NewsComponentConfigs could not build, makes the click do
     * nothing.
     */
    private fun jumpEvent(xhlPosition: Int, item: NewsEntity?) {
        if (item == null) {
            return
        }

        //转换特殊格式的标识
        item.hlxNews = "1"

        //处理跳转
        if (item.isHLCoreNews) {
            // If jsonUrlData does not parse into AppGlobalConfig (a parse exception also yields
            // null), the config is fetched from jsonUrl on a background thread, and the jump is
            // tried on the main thread after it.
            if ({
                    item.jsonUrlData.toObject(AppGlobalConfig::class.java)
                }.catchWithDefaultValue(null) == null) {
                JumpJsonConfigUtils.instance
                    .getInBackground(item.jsonUrl, AppGlobalConfig::class.java) { jumpToPage(xhlPosition, item) }
                return
            }
        }
        // Reached for non-core news, or for core news whose jsonUrlData already parses into an
        // AppGlobalConfig.
        jumpToPage(xhlPosition, item)
    }

    /**
     * Checks run in a fixed order: native jump for core news, then vertical video, then web page
     * or topic. Example: contextType "25" with standardModeOn false opens the topic detail. The
     * same item with standardModeOn true opens the web page.
     */
    private fun jumpToPage(xhlPosition: Int, item: NewsEntity) {
        if (item.isHLCoreNews) {
            // The result is compared with true, so both a null and a false result fall through to
            // the routes below.
            val navJump = NewsJumpUtils.jumpToTargePage(item)
            if (navJump == true) {
                return
            }
        }
        // Every route below is started from whichever activity is on top when the click runs.
        val activity = ActivityUtils.getTopActivity()

        //是否视频新闻
        if (NewsComponentConfigs.isNewsTypeOfVerticalVideoNews(item.videoFormat)) {
            Router.with(activity)
                .hostAndPath("dy/dyvideodetail")
                .putSerializable("NewsEntity", item)
                .forward()
            return
        }

        //是否话题
        if (item.contextType != "25" || XHLDb.setting().standardModeOn) {//非话题
            // Stores a reply-count change flag and the clicked position in shared preferences
            // before the web page is opened.
            SPUtils.getInstance(Configs.spName).put("ischangereplycount", true)
            SPUtils.getInstance(Configs.spName).put("listdatatypeindex", xhlPosition)
            WebViewIntentParam.of {
                hideTopBar = false
                hideBackButton = false
                if (Configs.userMediaEnabled) {
                    // Only applies when userMediaEnabled is on. A null, empty or "3" status keeps
                    // the bottom bar. Any other status, such as "1", hides it and also sets the
                    // share, user-action and multi-image flags.
                    hideBottomBar = !item.status.isNullOrEmpty() && item.status != "3"
                    hideTopShareButton = hideBottomBar
                    disableUserRelatedActions = hideBottomBar
                    disableMultiImgTheme = hideBottomBar
                }
                // Called inside the builder block, so this is the WebViewIntentParam being
                // configured.
                activity.startWebActivity(item, this)
            }
        } else {
            //话题详情
            Router.with(activity)
                .host("friendcircle")
                .path("friendcircle/friend_circle_tiezi_detail_activity")
                .putString("status", item.status)
                .putString("informationIdformewslist", item.informationId)
                .forward()
        }
    }

    //背景音乐播放按钮
    private fun setRadioPlay(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        // Layouts without radioLayer simply get no audio handler.
        helper.getViewOrNull<View>(R.id.radioLayer)?.apply {
            setOnClickListener {
                // The playlist is built from the whole adapter data at click time, not from
                // bind-time state, so it reflects later list changes.
                val remvoeList = mutableListOf<NewsEntity>()
                //用于遍历列表内的新闻
                for (itemEntity in data) {
                    if(itemEntity.dataIsObject()){
                        val newsData = itemEntity.newsData
                        val itemData: NormalNewsEntity? = if (newsData == null) {
                            null
                        } else {
                            GsonUtils.fromJson(
                                if (newsData is String) {
                                    newsData
                                } else {
                                    GsonUtils.toJson(newsData)
                                },
                                NormalNewsEntity::class.java
                            )
                        }
                        // An entry qualifies only if listConfigVo.showVoicePlayButton is true and
                        // audioUrl is non-empty. The itemData!! cannot throw, because haveRadio
                        // being true means itemData was non-null.
                        var haveRadio = false
                        if (itemData?.listConfigVo != null &&
                            itemData.listConfigVo!!.showVoicePlayButton == true
                        ) {
                            haveRadio = true
                        }
                        if (!haveRadio || TextUtils.isEmpty(itemData!!.audioUrl)) {
                            continue
                        }
                        // The same newsData is parsed again, this time as NewsEntity, which is the
                        // type the playlist holds. Entries that fail to parse are skipped.
                        val beanData = itemEntity.newsData ?: continue
                        val bean: NewsEntity =
                            GsonUtils.fromJson(
                                if (beanData is String) {
                                    beanData
                                } else {
                                    GsonUtils.toJson(beanData)
                                },
                                NewsEntity::class.java
                            )
                                ?: continue
                        // The first list image becomes the entry's images value; an empty or null
                        // list leaves it unchanged.
                        if (null != itemData.listImgUrl && itemData.listImgUrl!!.size > 0) {
                            bean.images = itemData.listImgUrl!![0]
                        }
                        remvoeList.add(bean)
                    }
                }
                // The tapped row is converted from NormalNewsEntity to NewsEntity through JSON and
                // played along with the playlist, which may contain the same article.
                val bean: NewsEntity =
                    newsEntity.toJson().toObject(NewsEntity::class.java)
                if (null != newsEntity.listImgUrl && newsEntity.listImgUrl!!.size > 0) {
                    bean.images = newsEntity.listImgUrl!![0]
                }
                XHLGlobalRadioControllerV2.play(bean, remvoeList)
            }
        }
    }

    /**
     * "2" gives blue, "3" gives red, and any other value, including null, gives purple.
     */
    private fun getServiceType(serviceType: String?): Int {
        return when (serviceType) {
            "2" -> R.drawable.ic_bauhinia_type_blue
            "3" -> R.drawable.ic_bauhinia_type_red
            else -> R.drawable.ic_bauhinia_type_purple
        }
    }
}
