/*
 * Binds one news entry per list row and routes that row's clicks. Each adapter item of type T is
 * reduced to a NewsEntity through NewsComponentConfigs.getNewsEntity, and a row with no entity
 * gets nothing bound. convert stores the row's data index in itemView.tag; the binding helpers
 * copy that tag onto each clickable child and register this provider as its listener, so onClick
 * can parse the index back and hand it to onRcItemClick, which dispatches on the view id. Jumps
 * and the praise, collect and share actions write the changed entity back into the adapter's data
 * list at that index, then notify the adapter at the index plus the header count. Most views are
 * looked up with getViewOrNull, so a subclass layout may leave out an id and the matching step
 * skips it.
 */
package com.teltavia.newscomponent.rc.provider

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.controlTextSize
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.util.HLCoreUtils
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The public flags below are read while a row is bound, so changing one affects rows bound
 * afterwards, not rows already on screen.
 */
abstract class NewsBaseProvider<T> : XHLBaseItemProvider<T>() {
    /**
     * 用来控制新闻标题是否高亮显示 默认 不显示
     */
    var isTitleHighLight = false

    /**
     * 是否显示浏览量
     */
    var isShowViewCount = true

    /**
     * 是否可以点赞
     */
    var isCanDoPraise = true

    /**
     * 是否可以收藏
     */
    var isCanDoCollect = true

    /**
     * 是否可以分享
     */
    var isCanDoShare = true


    var templateCode = ""


    /**
     * Called from the edit-mode checkbox branch with the entity whose isSelected was just updated;
     * when it is null, a toggle only changes the entity.
     */
    var onCheckedChangedCallback: ((NewsEntity) -> Unit)? = null

    @CallSuper
    override fun onClick(v: View?) {
        super.onClick(v)
        // The tag must hold the data index as text, as convert, func and showCheckbox set it. A
        // view with no tag ends the call, and a tag that is not an integer string makes
        // Integer.parseInt throw NumberFormatException.
        val position: Int = v?.tag?.toString()?.let {
            Integer.parseInt(it)
        } ?: return
        v?.run {
            when (id) {
                // Only these ids are forwarded, so a new clickable id must be added here as well
                // as to the dispatch in onRcItemClick.
                com.teltavia.basecomponent.R.id.rcItemMainView, R.id.zanLl, R.id.collectLl, R.id.shareLl, R.id.clickToJumpView, R.id.clickToJumpCommentPage, R.id.cbisdelete -> {
                    onRcItemClick.invoke(this, position)
                }
            }
        }

    }

    /**
     * Position here is an index into getAdapter().data, not an adapter position; header rows are
     * added back only when notifying, through rcRealIndex. Subclasses may assign their own lambda
     * in place of this dispatch.
     */
    override var onRcItemClick: (View, Int) -> Unit = { v, position ->
        when (v.id) {
            R.id.clickToJumpView, com.teltavia.basecomponent.R.id.rcItemMainView -> {
                // A list row resolves to its wrapped entity through getNewsEntity before jumpEvent
                // runs.
                jumpEvent(position, NewsComponentConfigs.getNewsEntity(getAdapter()?.data?.get(position)))
            }
            R.id.clickToJumpCommentPage -> {
                // Opens the comment list with the row's entity as the serializable extra
                // "NewsEntity".
                Router.with(context)
                        .host("news")
                        .path("news.NewsCommentListActivity")
                        .putSerializable(
                                "NewsEntity", NewsComponentConfigs.getNewsEntity(
                                getAdapter()?.data?.get(position)
                        )
                        )
                        .forward()
            }
            // The second argument picks the action in doItemInteraction: 0 is praise, 1 is
            // collect, and any other value is share.
            R.id.zanLl -> {
                doItemInteraction(position, 0)
            }
            R.id.collectLl -> {
                doItemInteraction(position, 1)
            }
            R.id.shareLl -> {
                doItemInteraction(position, 2)
            }
            R.id.cbisdelete -> {
                val checkBox = v as CheckBox
                val data = getAdapter()?.data?.getOrNull(position)
                data?.let {
                    when (it) {
                        is NewsEntity -> {
                            // The new checked state comes from the entity, not from the box's own
                            // toggle. With isSelected false, the box is set checked and the entity
                            // becomes selected, so the model stays the source of truth even if the
                            // box was out of step.
                            checkBox.isChecked = !it.isSelected
                            it.isSelected = checkBox.isChecked
                            onCheckedChangedCallback?.invoke(it)
                        }
                        is NewsListEntity<*> -> {
                            // A list row is represented by the first element of its object list; a
                            // missing first element, or one that is not a NewsEntity, is ignored.
                            val news = it.`object`?.getOrNull(0)
                            val newsEntity = if (news is NewsEntity) news else null
                            newsEntity?.let {
                                // Here the entity takes whatever state the box has after the
                                // click, unlike the single-entity branch above.
                                it.isSelected = checkBox.isChecked
                                onCheckedChangedCallback?.invoke(it)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 音频未播放时显示的播放图标
     */
    open var audioPlayingPicRes = R.drawable.icon_news_list_play

    /**
     * 音频播放中显示的暂停图标
     */
    open var audioPausePicRes = R.drawable.icon_news_list_pause

    /**
     * Order matters where two steps write the same view. setOnlineDateTime always shows
     * onlineTimeTv before setNewsTimeView may hide it, and setNewsLabelView runs after
     * setInfoLabel, so its visibility and text for infoLabelTv are what remain. The flag steps run
     * before setNewsBottomView, which hides the footer only when all four flags are "0".
     */
    open fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        setNewsTitle(helper, item)
        setIsTop(helper, item)
        setInfoLabel(helper, item)
        setInfoSource(helper, item)
        setOnlineDateTime(helper, item)
        setNewsViewCount(helper, item)
        setNewsTimeView(helper, item)
        setNewsLabelView(helper, item)
        setNewsVoiceView(helper, item)
        setUserInterActionUI(helper, item)
        setRadioPlay(helper, item)
        showCheckbox(helper, item)
        showNewsUIByType(helper, item)
        setNewsBottomView(helper, item)
        // The whole row reaches onClick, which acts only when the row's id is one of the ids
        // listed there.
        helper.itemView.setOnClickListener(this)
    }

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // The tag must be set before baseConvert, since every helper that wires a child click
        // copies itemView.tag at that point; a row whose entity is null still gets its tag.
        val position = helper.getXHLPosition(this)
        helper.itemView.tag = position
        val newsEntity = NewsComponentConfigs.getNewsEntity(item)
        newsEntity?.let {
            baseConvert(helper, it)
        }
    }

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the first payload is checked. "viewcount" comes from jumpEvent and refreshes just
        // the footer views, leaving the title, images and interaction state untouched; other
        // payloads bind nothing here.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "viewcount") {
                NewsComponentConfigs.getNewsEntity(item)?.let { newsEntity ->
                    setNewsViewCount(helper, newsEntity)
                    setNewsTimeView(helper, newsEntity)
                    setNewsLabelView(helper, newsEntity)
                    setNewsVoiceView(helper, newsEntity)
                    setNewsBottomView(helper, newsEntity)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun jumpEvent(position: Int, item: NewsEntity?) {
        item ?: return
        //更新viewCount
        item.viewCountStr?.takeIf { it.isNotBlank() }?.run {
            item.viewCountStr = this.increaseNumber()
            val itemData = if (getAdapter() != null && getAdapter()?.data != null) getAdapter()?.data?.get(
                    position
            ) else null
            when (itemData) {
                is NewsListEntity<*> -> {
                    // The cast requires the wrapped list to be an ArrayList of NewsEntity; the
                    // updated entity replaces its first element.
                    val newsListEntity = itemData.`object` as ArrayList<NewsEntity>
                    newsListEntity[0] = item
                }
                is NewsEntity -> {
                    getAdapter()?.data?.let {
                        it[position] = item as T
                    }
                }
                else -> {
                }
            }
            // NEWS_BASE_PROVIDER_NOTIFY_ALL chooses a full refresh. Otherwise only this row is
            // refreshed, with the "viewcount" payload that the payload convert handles; for
            // example, data index 2 under one header notifies adapter position 3.
            if (NewsComponentConfigs.NEWS_BASE_PROVIDER_NOTIFY_ALL) {
                getAdapter()?.notifyDataSetChanged()
            } else {
                getAdapter()?.notifyItemChanged(
                        position.rcRealIndex(),
                        "viewcount"
                )
            }
        }
        //核心新闻先检查跳转配置，取不到时在后台线程拉取一次，再回到主线程跳转
        if (item.isHLCoreNews) {
            // A lookup that throws yields the default null, the same as finding no config.
            val config: AppGlobalConfig? = {
                jumpEventConfig(item)
            }.catchWithDefaultValue(null)
            // The fetched value is not used here. jumpToPage runs whether or not a config was
            // found.
            if (config == null) {
                // With no config, the fetch for jsonUrl runs first and its callback makes the
                // jump; the return stops a second jump on this path.
                JumpJsonConfigUtils.instance.getInBackground(item.jsonUrl, AppGlobalConfig::class.java) { jumpToPage(position, item) }
                return
            }
        }
        jumpToPage(position, item)
    }

    private fun jumpToPage(position: Int, item: NewsEntity) {
        // For a core item, a true result means NewsJumpUtils opened the target; false or null
        // falls through to the generic routes below.
        if (item.isHLCoreNews) {
            //尝试使用核心新闻跳转
            val result = NewsJumpUtils.jumpToTargePage(item)
            if (result == true) {
                return
            }
        }
        // The top activity, not the provider's context, starts each route below.
        val currentActivity = ActivityUtils.getTopActivity()
        when {
            // The first matching branch wins: the vertical-video format, then context type "25"
            // outside standard mode, then the web page for everything else.
            NewsComponentConfigs.isNewsTypeOfVerticalVideoNews(item.videoFormat) -> {
                Router.with(currentActivity as Context?)
                        .hostAndPath("dy/dyvideodetail")
                        .putSerializable("NewsEntity", item)
                        .forward()
            }
            // Context type "25" goes to the friend-circle detail page only while standard mode is
            // off; in standard mode it falls through to the web page.
            item.contextType == "25" && !XHLDb.setting().standardModeOn -> {
                //社区新闻
                Router.with(currentActivity as Context?)
                        .host("friendcircle")
                        .path("friendcircle/friend_circle_tiezi_detail_activity")
                        .putString("status", item.status)
                        .putString("informationIdformewslist", item.informationId)
                        .forward()
            }
            else -> {
                // Before the web page opens, the preferences file Configs.spName gets
                // ischangereplycount set to true and listdatatypeindex set to this data index.
                val spUtils = SPUtils.getInstance(Configs.spName)
                spUtils.put(
                        "ischangereplycount",
                        true
                )
                spUtils.put("listdatatypeindex", position)
                // Inside the of block the receiver is a WebViewIntentParam, which jumpWebPage
                // passes on with the item. currentActivity!! throws a NullPointerException if no
                // activity is on top.
                WebViewIntentParam.of {
                    jumpWebPage(item, currentActivity!!)
                }
            }
        }

    }

    private fun showNewsUIByType(helper: BaseViewHolder, newsEntity: NewsEntity) {
        val view = helper.getViewOrNull<View>(R.id.newsStatusView)
        // The status badge is styled with a background for these three video row types and with a
        // text color for all others.
        val isVideoType = arrayListOf(ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO, ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE, ProviderItemTypeConfigs.NewsComponent.BIG_IMG_2).contains(itemViewType)
        //设置新闻的审核状态
        setNewsStatus(view, newsEntity.statusName, newsEntity.status, isVideoType)
    }

    private fun setNewsStatus(statusView: View?, statusName: String? = "", status: String?, isVideo: Boolean) {
        // A null or blank status name hides the view, so a recycled view drops an earlier bind's
        // status.
        if (statusName.isNullOrBlank()) {
            statusView?.visibility = View.GONE
            return
        }
        statusView ?: return
        when {
            // Status codes "0", "1", "3" and "-1" map one to one to the draft, awaiting-review,
            // published and rejected styles. Any other code, or a null status, hides the text
            // view.
            statusView is TextView -> {
                statusView.text = statusName
                if (status != null){
                    when (status) {
                        "0" -> {
                            //草稿
                            if (isVideo) {
                                // Video rows get a drawable background and keep their text color;
                                // other rows clear the background and take a colored font instead.
                                statusView.background = ResourceUtils.getDrawable(com.teltavia.basecomponent.R.drawable.news_status_draft_bg)
                            } else {
                                statusView.background = null
                                statusView.setTextColor(ColorUtils.getColor(R.color.news_status_draft_text_color))
                            }
                            statusView.visibility = View.VISIBLE
                        }

                        "1" -> {
                            //待审核
                            if (isVideo) {
                                statusView.background = ResourceUtils.getDrawable(com.teltavia.basecomponent.R.drawable.news_status_wait_for_check_bg)
                            } else {
                                statusView.background = null
                                statusView.setTextColor(ColorUtils.getColor(R.color.news_status_wait_for_check_text_color))
                            }
                            statusView.visibility = View.VISIBLE
                        }

                        "3" -> {
                            //已发布
                            if (isVideo) {
                                statusView.background = ResourceUtils.getDrawable(com.teltavia.basecomponent.R.drawable.news_status_published_bg)
                            } else {
                                statusView.background = null
                                statusView.setTextColor(ColorUtils.getColor(R.color.news_status_published_text_color))
                            }
                            statusView.visibility = View.VISIBLE
                        }

                        "-1" -> {
                            //审核未通过
                            if (isVideo) {
                                statusView.background = ResourceUtils.getDrawable(com.teltavia.basecomponent.R.drawable.news_status_no_pass_bg)
                            } else {
                                statusView.background = null
                                statusView.setTextColor(ColorUtils.getColor(R.color.news_status_no_pass_text_color))
                            }
                            statusView.visibility = View.VISIBLE
                        }

                        else -> {
                            statusView.visibility = View.GONE
                        }
                    }
                } else {
                    statusView.visibility = View.GONE
                }
            }
            // An image badge loads the icon for its status. Status "3" loads its icon but keeps
            // the view GONE, so published rows show no image badge.
            statusView is ImageView -> {
                if (status != null) {
                    when (status) {
                        "0" -> {
                            //草稿
                            Glide.with(statusView).load(R.drawable.news_status_icon_draft).into(statusView)
                            statusView.visibility = View.VISIBLE
                        }

                        "1" -> {
                            //待审核
                            Glide.with(statusView).load(R.drawable.news_status_icon_wait_for_check).into(statusView)
                            statusView.visibility = View.VISIBLE
                        }

                        "3" -> {
                            //已发布
                            Glide.with(statusView).load(R.drawable.news_status_icon_published).into(statusView)
                            statusView.visibility = View.GONE
                        }

                        "-1" -> {
                            //审核未通过
                            Glide.with(statusView).load(R.drawable.news_status_icon_no_pass).into(statusView)
                            statusView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }

    /**
     * 是否显示编辑模式
     */
    private fun showCheckbox(helper: BaseViewHolder, newsEntity: NewsEntity) {
        // The checkbox reuses the row's tag so its click resolves to the same data index. Its
        // checked state is taken from isSelected on every bind, so a recycled row never keeps the
        // previous row's tick.
        val view = helper.getViewOrNull<View>(R.id.cbisdelete)
        view?.let {
            it.tag = helper.itemView.tag
            if (it is CheckBox) {
                it.visibility = if (isShowCheckBox) View.VISIBLE else View.GONE
                it.isChecked = newsEntity.isSelected
                it.setOnClickListener(this)
            }
        }
    }

    private fun setLiveStatus(helper: BaseViewHolder, newsEntity: NewsEntity) {
        if (newsEntity.type == "4") {
            //非直播模版且有直播状态时隐藏时间和浏览量
            if (itemViewType != ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS && arrayOf("1", "2", "0").contains(newsEntity.liveStatus)) {
                helper.getViewOrNull<View>(R.id.onlineTimeTv)?.disappear()
                helper.getViewOrNull<View>(R.id.viewCountGroup)?.disappear()
                newsEntity.showViewCount = "0"
            }
            helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.let {
                //显示直播状态view
                it.show()
                val isVideoLive = newsEntity.liveType == "2"
                when (newsEntity.liveStatus) {
                    "0" -> {//未开始
                        helper.getViewOrNull<View>(R.id.liveGroup)?.show()
                        it.text = it.string(if (!isVideoLive) R.string.news_component_list_item_will_live_str else R.string.news_component_list_item_video_will_live_str)
                        it.setTextColor(it.color(R.color.news_component_list_item_will_live_tv_color))
                        helper.getViewOrNull<ImageView>(R.id.liveLeftImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_play_trailer else R.drawable.icon_direct_seeding_video_play_trailer)
                        helper.getViewOrNull<ImageView>(R.id.liveRightImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_trailer else R.drawable.icon_direct_seeding_video_trailer)
                    }
                    "1" -> {//直播中
                        helper.getViewOrNull<View>(R.id.liveGroup)?.show()
                        it.text = it.string(R.string.news_component_list_item_living_str)
                        it.setTextColor(it.color(R.color.news_component_list_item_living_tv_color))
                        helper.getViewOrNull<ImageView>(R.id.liveLeftImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_play_now else R.drawable.icon_direct_seeding_video_play_now)
                        helper.getViewOrNull<ImageView>(R.id.liveRightImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_now else R.drawable.icon_direct_seeding_video_now)
                    }
                    "2" -> {//已结束 回播
                        helper.getViewOrNull<View>(R.id.liveGroup)?.show()
                        it.text = it.string(R.string.news_component_list_item_lived_str)
                        it.setTextColor(it.color(R.color.news_component_list_item_lived_tv_color))
                        helper.getViewOrNull<ImageView>(R.id.liveLeftImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_play_lookback else R.drawable.icon_direct_seeding_video_play_lookback)
                        helper.getViewOrNull<ImageView>(R.id.liveRightImg)?.load(if (!isVideoLive) R.drawable.icon_direct_seeding_lookback else R.drawable.icon_direct_seeding_video_lookback)
                    }
                    else -> {
                        helper.getViewOrNull<View>(R.id.liveGroup)?.disappear()
                        helper.getViewOrNull<View>(R.id.onlineTimeTv)?.show()
                        helper.getViewOrNull<View>(R.id.viewCountGroup)?.show()
                    }
                }
            }

        } else {
            helper.getViewOrNull<View>(R.id.liveGroup)?.disappear()
            helper.getViewOrNull<View>(R.id.onlineTimeTv)?.show()
            helper.getViewOrNull<View>(R.id.viewCountGroup)?.show()
        }

    }

    private fun setRadioPlay(helper: BaseViewHolder, item: NewsEntity) {

        if (!item.isShowAudio) return
        helper.getViewOrNull<View>(R.id.playRadioView)?.let {
            // The audio entry shows only when the item has a non-blank audioUrl and its rcItemType
            // is not PLAY_VIDEO; a hidden entry ends the setup.
            it.visibility = if (item.audioUrl.isNullOrBlank().not() && item.rcItemType != ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO) View.VISIBLE else View.GONE
            if (it.visibility == View.GONE) return
            // isSelected doubles as the playing flag here; it is the same field the edit-mode
            // checkbox writes.
            resetAudioUIByStatus(helper.getViewOrNull<TextView>(R.id.radioTv), helper.getViewOrNull(R.id.radioImg), item.isSelected)
            // An item already marked as playing gets no new listener in this bind.
            if (item.isSelected) return

            helper.getViewOrNull<View>(R.id.playRadioView)?.setOnClickListener {
                // A tap first pauses the global player and clears its callbacks, so only the
                // callbacks added below remain.
                XHLGlobalRadioController.get()?.pause(false)
                XHLGlobalRadioController.get()?.clearCallback()

                // The item's toString() is the key paired with each callback.
                val itemHashCode = item.toString()
                XHLGlobalRadioController.get()?.let { controller ->
                    controller.onPlayList.add(itemHashCode to {
                        // The callbacks look views up through this holder at the moment they fire,
                        // and switch the label and icon to match playback.
                        resetAudioUIByStatus(helper.getViewOrNull(R.id.radioTv), helper.getViewOrNull(R.id.radioImg), true)
                    })
                    controller.onPauseList.add(itemHashCode to {
                        resetAudioUIByStatus(helper.getViewOrNull(R.id.radioTv), helper.getViewOrNull(R.id.radioImg), false)
                    })
                    controller.onCompleteList.add(itemHashCode to {
                        resetAudioUIByStatus(helper.getViewOrNull(R.id.radioTv), helper.getViewOrNull(R.id.radioImg), false)
                    })

                    // If the tapped item is already in the player's list, the tap toggles between
                    // pause and play from index 0. Otherwise the list is replaced with this single
                    // item and playback starts at index 0. A null radioData skips both.
                    controller.radioData?.run {
                        if (contains(item)) {
                            if (controller.isPlayingNow()) {
                                controller.pause(true)
                            } else {
                                controller.play(0, true)
                            }
                        } else {
                            clear()
                            add(item)
                            controller.play(0, true)
                        }
                    }
                }
                // The flag flips on every tap, even when the controller is null, and it drives the
                // label on the next bind.
                item.isSelected = !item.isSelected
            }
        }
    }


    /**
     * While playing, the text is "暂停" with audioPausePicRes; otherwise it is "播报" with
     * audioPlayingPicRes, so the icon shows the action the next tap performs.
     */
    fun resetAudioUIByStatus(tv: TextView?, iv: ImageView?, isPlay: Boolean) {
        if (isPlay) {
            tv?.text = "暂停"
            iv?.load(audioPausePicRes)
        } else {
            tv?.text = "播报"
            iv?.load(audioPlayingPicRes)
        }
    }

    /**
     * 展示或者隐藏浏览量
     */
    private fun setNewsViewCount(helper: BaseViewHolder, item: NewsEntity) {
        helper.getViewOrNull<View>(R.id.viewCountGroup)?.let {
            // Both conditions must allow the group: the provider flag, and a showViewCount of
            // exactly "1". A null or "0" value hides it.
            if (!isShowViewCount || item.showViewCount != "1") {
                it.disappear()
                return
            }
            it.show()
            helper.getViewOrNull<TextView>(R.id.viewCountTv)?.text = item.viewCountStr
        }
    }

    private fun setNewsTimeView(helper: BaseViewHolder, item: NewsEntity) {
        val timeView = helper.getViewOrNull<View>(R.id.onlineTimeTv)
        if (timeView != null) {
            // A null or empty showOnlineTime counts as show, so only an explicit other value such
            // as "0" hides the time.
            if (ObjectUtils.isEmpty(item.showOnlineTime) || item.showOnlineTime == "1") {
                timeView.show()
            } else {
                timeView.disappear()
            }
        }
    }

    private fun setNewsLabelView(helper: BaseViewHolder, item: NewsEntity) {
        val labelView = helper.getViewOrNull<View>(R.id.infoLabelTv)
        if (labelView != null) {
            // The rule is the same as for the time: an empty flag or "1" allows the label, but an
            // empty infoLabel still hides it. If infoLabelText throws, the raw infoLabel is shown.
            if (ObjectUtils.isEmpty(item.showLabel) || item.showLabel == "1") {
                labelView.show()
                if (TextUtils.isEmpty(item.infoLabel)) {
                    labelView.visibility = View.GONE
                } else {
                    labelView.visibility = View.VISIBLE
                    helper.getViewOrNull<TextView>(R.id.infoLabelTv)?.text =
                            {
                                item.infoLabelText()
                            }.catchWithDefaultValue(item.infoLabel)
                }
            } else {
                labelView.disappear()
            }
        }
    }

    private fun setNewsVoiceView(helper: BaseViewHolder, item: NewsEntity) {
        val voiceView = helper.getViewOrNull<View>(R.id.radioLayer)
        if (voiceView != null) {
            // Unlike the time and label checks, only null counts as show here; an empty string
            // hides the voice layer.
            if (item.showVoicePlayButton == null || item.showVoicePlayButton == "1") {
                voiceView.show()
            } else {
                voiceView.disappear()
            }
        }
    }

    private fun setNewsBottomView(helper: BaseViewHolder, item: NewsEntity) {
        val bottomView = helper.getViewOrNull<View>(R.id.newsItemBottomInclude)
        if (bottomView != null) {
            // The footer hides only when all four flags are the literal "0". One null or any other
            // value keeps it; for example, showLabel null with the other three "0" leaves it
            // shown.
            if (item.showVoicePlayButton != null && item.showVoicePlayButton == "0" && item.showLabel != null && item.showLabel == "0" && item.showOnlineTime != null && item.showOnlineTime == "0" && item.showViewCount != null && item.showViewCount == "0") {
                bottomView.disappear()
            } else {
                bottomView.show()
            }
        }
    }

    /**
     * 设置点赞，评论，收藏，分享相关的显示和点击事件
     */
    private fun setUserInterActionUI(helper: BaseViewHolder, item: NewsEntity) {
        //设置评论数
        setNewsCommentCount(helper, item)
        //自媒体信息
        setMediaNewsInfo(helper, item)
        //设置点赞数
        helper.getViewOrNull<TextView>(R.id.tv_zan_count)?.text = item.praiseCountStr
        //设置点赞
        helper.getViewOrNull<ImageView>(R.id.zanImg)?.load(if (item.isPraised == 0) R.drawable.rc_item_user_interaction_zan_img else R.drawable.rc_item_user_interaction_zaned_img)
        //设置收藏
        helper.getViewOrNull<ImageView>(R.id.collectImg)?.load(if (item.isCollected == "1") R.drawable.rc_item_user_interaction_collected_img else R.drawable.rc_item_user_interaction_collect_img)
        //设置点赞点击
        if (isCanDoPraise) {
            // Praise, collect and share get a listener only when their flag is on; with a flag
            // off, no listener is set for that view in this bind.
            helper.getViewOrNull<View>(R.id.zanLl)?.let { func(it, helper) }
        }
        //设置收藏点击
        if (isCanDoCollect) {
            helper.getViewOrNull<View>(R.id.collectLl)?.let { func(it, helper) }
        }
        //设置分享点击
        if (isCanDoShare) {
            helper.getViewOrNull<View>(R.id.shareLl)?.let { func(it, helper) }
        }
        //设置评论跳转点击
        helper.getViewOrNull<View>(R.id.clickToJumpCommentPage)?.let { func(it, helper) }
    }

    private fun setNewsCommentCount(helper: BaseViewHolder, item: NewsEntity) {
        val newsCommentView = helper.getViewOrNull<View>(R.id.newsCommentView)

        if (newsCommentView != null) {
            // The comment view shows only when isShowComment is 1, while the count text is set and
            // shown regardless.
            if (item.isShowComment == 1) {
                newsCommentView.show()
            } else {
                newsCommentView.disappear()
            }
        }
        helper.getViewOrNull<TextView>(R.id.tv_comment_count)?.let {
            it.text = item.replyCount
            it.show()
        }
    }

    fun setOnlineDateTime(helper: BaseViewHolder, item: NewsEntity) {
        val textView = helper.getViewOrNull<TextView>(R.id.onlineTimeTv)
        if (textView != null) {
            // For appId "9" and column "3104", the text is "直播时间:" followed by liveBeginTime, or
            // empty when that time is missing; every other case shows onlineDate. setNewsTimeView
            // may hide the view afterwards.
            if (Configs.appId == "9") {
                textView.text = if (item.columnsId == "3104") {
                    if (item.liveBeginTime.isNullOrEmpty()) {
                        ""
                    } else {
                        "直播时间:" + item.liveBeginTime
                    }
                } else {
                    item.onlineDate
                }
            } else {
                textView.text = item.onlineDate
            }
            textView.show()
        }
    }

    private fun setInfoLabel(helper: BaseViewHolder, item: NewsEntity) {
        val infoLabelTv = helper.getViewOrNull<TextView>(R.id.infoLabelTv)
        if (infoLabelTv != null) {
            // A pinned item, a blank label, or an item with an infoImage hides this text; for the
            // infoImage case, setIsTop shows the image in topView instead.
            if ("1" == item.isTop || item.infoLabel.isNullOrBlank() || item.infoImage.isNullOrBlank().not()) {
                infoLabelTv.disappear()
                return
            }
            // If infoLabelImageText throws, the raw infoLabel is shown.
            infoLabelTv.text =
                    {
                        item.infoLabelImageText()
                    }.catchWithDefaultValue(item.infoLabel)
            infoLabelTv.show()
        }
    }

    private fun setInfoSource(helper: BaseViewHolder, item: NewsEntity) {
        val infoSourceTv = helper.getViewOrNull<TextView>(R.id.infoSourceTv)
        if (infoSourceTv != null) {
            if (item.infoSource.isNullOrBlank()) {
                infoSourceTv.disappear()
            } else {
                infoSourceTv.text = item.infoSource
                infoSourceTv.show()
            }
        }
    }

    private fun setIsTop(helper: BaseViewHolder, item: NewsEntity) {
        val topView = helper.getViewOrNull<View>(R.id.topView)
        if (topView != null) {
            if (topView is ImageView) {
                // The image form stays visible, loading infoImage, for a pinned item or any item
                // with an infoImage. The text form depends on isTop alone.
                if ("1" != item.isTop && item.infoImage.isNullOrBlank()) {
                    topView.disappear()
                    return
                }
                topView.load(item.infoImage) { }
                topView.show()
            } else if (topView is TextView) {
                if (item.isTop == "1") {
                    topView.show()
                } else {
                    topView.disappear()
                }
            }
        }
    }

    private fun setNewsTitle(helper: BaseViewHolder, item: NewsEntity) {
        val view = helper.getViewOrNull<TextView>(R.id.newsTitleTv)
        if (view != null) {
            if (isTitleHighLight) {
                // With highlighting on, the title is parsed as HTML so markup in it styles the
                // text, and a null title becomes an empty string; otherwise the raw title is set.
                view.text = Html.fromHtml(item.title ?: "")
            } else {
                view.text = item.title
            }
            // controlTextSize is applied only when Configs.isSupportZoom is on.
            if (Configs.isSupportZoom) {
                view.controlTextSize()
            }
        }
    }


    /**
     * 自媒体信息：IP属地、名称、头像，以及编辑、删除入口
     */
    @Suppress("UNCHECKED_CAST")
    private fun setMediaNewsInfo(helper: BaseViewHolder, item: NewsEntity) {
        helper.getViewOrNull<View>(R.id.ipTv)?.let {
            it as TextView
            // The media's ipLocal is used, with the item's own ipLocal as the alternative; an
            // empty result hides the view.
            val ip = item.media?.ipLocal.alternative(item.ipLocal)
            if (ip.isEmpty()) {
                it.disappear()
            } else {
                it.show()
                it.text = ip
            }
        }

        helper.getViewOrNull<View>(R.id.nameTv)?.let {
            it as TextView
            val hideWhileNullTag = it.stringTag(R.id.tagNewsItemUserNameHideWhileNull)
            // The view's tagNewsItemUserNameHideWhileNull tag decides the empty-name case. With no
            // tag, orTrue gives true and the name is hidden; a "false" tag shows the default user
            // name string instead.
            val definitionHideNameWhileNull = hideWhileNullTag?.toBoolean().orTrue()
            if (item.media?.name.isNullOrEmpty() && definitionHideNameWhileNull) {
                it.disappear()
            } else {
                it.show()
                it.text = item.media?.name.alternative(
                        it.context.getString(com.teltavia.basecomponent.R.string.base_media_news_list_user_name)
                )
            }
        }

        helper.getViewOrNull<View>(R.id.ivAvatar)?.let {
            it as ImageView
            it.load(item.media?.avatar.orEmpty()) { }
            it.setOnClickListener {
                // The avatar opens the user home page only when the media has a non-empty
                // appUserId; otherwise the tap does nothing.
                if (item.media?.appUserId.isNullOrEmpty().not()) {
                    Router.with(it.context)
                            .host("shell")
                            .path("UserHomePageActivity")
                            .putString("userId", item.media?.appUserId.orEmpty()).forward()
                }
            }
        }

        helper.onClick(R.id.newsEditView) {
            getAdapter()?.data?.indexOf(item as T)
            // Editing opens a web page for an entity built from the item's editUrl.
            context.startWebActivity(NewsEntity.fromUrl(item.editUrl.orEmpty()), WebViewIntentParam.of { })
        }

        helper.getViewOrNull<View>(R.id.clickToJumpView)?.let { func(it, helper) }

        helper.onClick(R.id.deleteNewsTv) {
            // The index is found with indexOf on the current data, so it follows the item even if
            // rows have moved; -1 means the item is no longer in the list.
            val position = getAdapter()?.data?.indexOf(item as T) ?: -1
            deleteNews(position, item)
        }
    }

    /**
     * This is shared by every clickable child: it sets this provider as the listener and copies
     * the row's tag, so it must run after convert has set itemView.tag.
     */
    private val func: (View, BaseViewHolder) -> Unit = { it, helper ->
        it.setOnClickListener(this)
        it.tag = helper.itemView.tag
    }


    @Suppress("UNCHECKED_CAST")
    private fun doItemInteraction(position: Int, interactionType: Int) {
        //0 点赞 1 收藏 2 分享
        val entityChange: suspend (NewsEntity) -> NewsEntity = { entity ->
            when (interactionType) {
                0 -> doPraise(entity)
                1 -> doCollect(entity)
                else -> doShare(entity)
            }
        }
        // Runs on the main thread in rcScope; with no scope, nothing happens. The action's result
        // replaces the data element, or the first element of a list row, before the row is
        // notified, so the rebind shows the returned entity.
        rcScope?.launch(Dispatchers.Main) {
            val rcAdapter = getAdapter() ?: return@launch
            val rcData = rcAdapter.data ?: return@launch
            val rcItemData = rcData[position] ?: return@launch
            if (rcItemData is NewsListEntity<*>) {
                rcItemData.`object`?.let { list ->
                    (list as MutableList<Any?>)[0] = entityChange(rcItemData.`object`?.get(0) as NewsEntity)
                }
                rcData[position] = rcItemData
                rcAdapter.notifyItemChanged(position.rcRealIndex())
            } else if (rcItemData is NewsEntity) {
                rcAdapter.data?.let {
                    it[position] = entityChange(rcItemData) as T
                }
                rcAdapter.notifyItemChanged(position.rcRealIndex())
            }
        }
    }

    /**
     * Share starts doShareAction in a separate coroutine and returns at once with the same entity,
     * so the row refresh does not wait for the share to finish.
     */
    suspend fun doShare(newsEntity: NewsEntity): NewsEntity {
        rcScope?.launch(Dispatchers.Main) {
            this@NewsBaseProvider.doShareAction(newsEntity)
        }
        return newsEntity
    }

    /**
     * Suspends until the praise call reports back. Success and failure both resume with the entity
     * passed in, so the row is rebound either way.
     */
    suspend fun doPraise(newsEntity: NewsEntity): NewsEntity = suspendCoroutine { continuation ->
        HLCoreUtils.doHLCorePraise(
                newsEntity,
                type = "0",
                success = {
                    continuation.resume(newsEntity)
                },
                failed = { _, _ ->
                    continuation.resume(newsEntity)
                }
        )
    }

    /**
     * Turns a data index into an adapter position: index 2 with one header gives 3, and with no
     * adapter the offset is 0.
     */
    private fun Int.rcRealIndex() = this + (getAdapter()?.headerLayoutCount ?: 0)

    private fun deleteNews(position: Int, entity: NewsEntity) {
        // The delete runs only from the OK button, through DeleteNewsLaunchAction with this
        // provider and the data index, in the top lifecycle scope.
        MessageDialog.build().setTitle(com.teltavia.basecomponent.R.string.base_delete_tip)
                .setOkButton(com.teltavia.basecomponent.R.string.base_delete) { _, _ ->
                    runInLifecycleScopeTop(DeleteNewsLaunchAction(entity, this@NewsBaseProvider, position))
                    false
                }
                .setCancelButton(com.teltavia.basecomponent.R.string.base_cancel)
                .setOkTextInfo(TextInfo().setFontColor(context.color(com.teltavia.basecomponent.R.color.app_theme_color)))
                .show()
    }

    suspend fun doCollect(newsEntity: NewsEntity): NewsEntity {
        // A signed-out user is sent to login, and the login callback calls doCollect again in
        // GlobalScope. In every case the entity is returned unchanged at once.
        if (!XHLUserUtil.isLogin()) {
            context?.startLogin {
                GlobalScope.launch {
                    doCollect(newsEntity)
                }
            }
        }
        return newsEntity
    }

    /** The HL core item's jump config: its own, else the one cached for its jsonUrl. */
    private fun jumpEventConfig(item: NewsEntity): AppGlobalConfig? =
        item.globalConfig ?: JumpJsonConfigUtils.instance.get2(item.jsonUrl)

    /**
     * The receiver is the intent parameter built in jumpToPage, and the item itself is handed to
     * startWebActivity.
     */
    private fun WebViewIntentParam.jumpWebPage(item: NewsEntity, activity: Activity) =
        activity.startWebActivity(item, this)
}
