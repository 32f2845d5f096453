/*
 * Binds news list rows and dispatches their taps. convert turns each row's newsData, which is
 * either a JSON string or an object re-serialized with Gson, into a NormalNewsEntity when
 * dataIsObject() is true. baseConvert then passes it to a chain of private setters that show or
 * hide the title, image, labels, time, view count, voice button, column label, media count and
 * account header according to listConfigVo. Taps reach onClick, which reads the row position from
 * the view tag and forwards to onRcItemClick; that lambda opens comments, starts navigation
 * through jumpEvent and jumpToPage, runs like, collect or share coroutines, or toggles delete
 * selection. Changes are written back into getAdapter().data and refreshed through rcRealIndex,
 * which adds the header count to a data index.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.dbcomponent.base.XHLDb
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.util.HLCoreUtils
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.dbcomponent.base.*
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.*
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.teltavia.webcomponent.extension.*
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T is the adapter's row type. At runtime, rows are matched as NewsSupportEntity, NewsEntity or
 * NewsListEntity, and for a NewsListEntity its first object element stands for the row.
 */
abstract class NewsBaseNormalProvider<T> : XHLBaseItemProvider<T>() {

    /**
     * When true, setTitle renders the title through Html.fromHtml so that markup in it is applied;
     * a null title becomes an empty string first.
     */
    var isTitleHighLight: Boolean = false

    /**
     * Called with the entity whose isSelected the cbisdelete checkbox has just changed, after the
     * new value is stored.
     */
    var onCheckedChangedCallback: ((NewsEntity) -> Unit)? = null

    /**
     * 隐藏组件使用何种状态
     * [android.view.View.INVISIBLE] => 隐藏组件，但此组件依然参与占位
     * [android.view.View.GONE] => 隐藏组件，不参与占位
     */
    abstract val hideView: Int

    /**
     * 点击事件回调 ，如果子类想重写点击事件，重写此方法且不要调用父类的此方法，即可重写此方法内事件，
     * 如果子类在重写点击后依然想要执行父类的点击事件，请重写[onClick]，且手动调用父类的点击事件[onClick]，
     * 及可回调此方法
     * @see onClick
     */
    override var onRcItemClick: ((view: View, position: Int) -> Unit) = { view, position ->
        when (view.id) {
            // 跳转评论列表页
            R.id.clickToJumpCommentPage -> {
                // Passes the row converted by NewsComponentConfigs.getNewsEntity. position is a
                // data index, so it must lie inside getAdapter().data.
                Router.with(context).host("news").path("news.NewsCommentListActivity")
                    .putSerializable("NewsEntity", NewsComponentConfigs.getNewsEntity(getAdapter()?.data?.get(position)))
                    .forward()
            }

            // The title, the cover, the jump area and the whole row share one path: jumpEvent,
            // which may update the view count before it navigates.
            R.id.clickToJumpView, R.id.videoCoverImg,R.id.newsTitleTv, com.teltavia.basecomponent.R.id.rcItemMainView -> {
                jumpEvent(
                    position,
                    NewsComponentConfigs.getNewsEntity(getAdapter()?.data?.get(position))
                )
            }

            // 点赞
            R.id.zanLl -> doItemInteraction(position, 0)
            // 收藏
            R.id.collectLl -> doItemInteraction(position, 1)
            // 分享
            R.id.shareLl -> doItemInteraction(position, 2)

            R.id.cbisdelete -> {
                // The cast holds because only the cbisdelete view reaches this branch.
                val cbxisdelete = view as CheckBox
                getAdapter()?.data?.getOrNull(position)?.let {
                    if (it is NewsEntity) {
                        // For a NewsEntity, the checkbox is set to the opposite of the stored
                        // isSelected and the model then copies it, so the model decides the new
                        // state rather than the checkbox's own toggle. For example, isSelected
                        // false gives checked true and isSelected true.
                        cbxisdelete.isChecked = !it.isSelected
                        it.isSelected = cbxisdelete.isChecked
                        onCheckedChangedCallback?.invoke(it)
                    } else if (it is NewsListEntity<*>) {
                        // A NewsListEntity is represented by its first object element, which takes
                        // the checkbox's current state. An empty or null list, or a first element
                        // that is not a NewsEntity, skips the callback.
                        val newsEntity = it.`object`?.getOrNull(0)
                        (newsEntity as? NewsEntity)?.let { entity ->
                            entity.isSelected = cbxisdelete.isChecked
                            onCheckedChangedCallback?.invoke(entity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否显示浏览量
     */
    var isShowViewCount = true

    /**
     * 是否可以进行点赞
     */
    var isCanDoPraise = true

    /**
     * 是否可以进行收藏
     */
    var isCanDoCollect = true

    /**
     * 是否可以进行分享
     */
    var isCanDoShare = true

    /**
     * 模板类型
     */
    var templateCode: String = ""

    /**
     * 图片上音频播放的样式
     */
    open var audioPlayingPicRes = R.drawable.icon_news_list_play
    open var audioPausePicRes = R.drawable.icon_news_list_pause

    override fun onClick(v: View?) {
        super.onClick(v)
        // super.onClick runs first. The position is then read from the view's tag, which convert
        // sets on itemView to getXHLPosition; the tag must be an integer string for toInt to
        // succeed.
        val position = v?.tag?.toString()?.toInt()
        // Only the ids listed here are forwarded; any other view, or a view with no tag, is
        // ignored.
        if (v != null && position != null) {
            when (v.id) {
                com.teltavia.basecomponent.R.id.rcItemMainView -> onRcItemClick(v, position)
                R.id.zanLl -> onRcItemClick(v, position)
                R.id.collectLl -> onRcItemClick(v, position)
                R.id.shareLl -> onRcItemClick.invoke(v, position)
                R.id.clickToJumpView -> onRcItemClick.invoke(v, position)
                R.id.clickToJumpCommentPage -> onRcItemClick.invoke(v, position)
                R.id.inDetailTv -> onRcItemClick.invoke(v, position)
                R.id.newsTitleTv -> onRcItemClick.invoke(v, position)
                R.id.videoCoverImg -> onRcItemClick.invoke(v, position)
                R.id.cbisdelete -> onRcItemClick.invoke(v, position)
            }
        }
    }

    /**
     * 用于描述基础[NormalNewsEntity]的转化
     */
    open fun baseConvert(helper: BaseViewHolder, newsEntity: NormalNewsEntity) = helper.run {
        // 设置标题
        setTitle(helper, newsEntity)

        // 设置图片
        loadImage(helper, newsEntity)

        // 设置标签
        setInfoLabel(helper, newsEntity)

        // 设置上线时间
        setOnlineDateTime(helper, newsEntity)

        // 设置新闻浏览量
        setNewsViewCount(helper, newsEntity)

        // 设置播放语音按钮显示状态
        setNewsVoiceView(helper, newsEntity)

        // 设置直接跳转进行播放广播
        setRadioPlay(helper, newsEntity)

        // 设置栏目标签
        setColumnLabel(helper, newsEntity)

        // 图片张数
        setImgNumber(helper, newsEntity)

        // 顶部账号信息
        setBauhiniaTopInfo(helper, newsEntity)

        // Registering the provider as the listener sends row taps through onClick, which
        // dispatches on the view id.
        helper.itemView.setOnClickListener(this@NewsBaseNormalProvider)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Only NewsSupportEntity rows whose dataIsObject() is true are bound here; every other row
        // gets only what super.convert does.
        if (item is NewsSupportEntity) {
            if (item.dataIsObject()) {
                // The tag stores the data position, which onClick later reads back to find this
                // row.
                helper.itemView.tag = helper.getXHLPosition(this@NewsBaseNormalProvider)
                val newsEntity = item.newsData?.let {
                    // Objects go through GsonUtils.toJson first, so that both strings and objects
                    // feed the same fromJson call into NormalNewsEntity.
                    val dataStr = if(it is String) it else GsonUtils.toJson(it)
                    GsonUtils.fromJson(dataStr, NormalNewsEntity::class.java)
                }

                newsEntity?.let {
                    // A null newsData leaves the row without any of the per-field binding.
                    baseConvert(helper, it)
                }
            }
        }
    }

    /**
     * 设置新闻标题
     */
    private fun setTitle(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.newsTitleTv) as? TextView)?.apply {
            // If listConfigVo is null, the title is hidden with hideView, and every other setter
            // of this kind hides its view too, so a recycled row keeps nothing of the last item.
            newsEntity.listConfigVo?.let {
                // showTitle must be exactly true; null counts as hidden.
                if (it.showTitle == true) {
                    if (isTitleHighLight) {
                        text = Html.fromHtml(newsEntity.title ?: "")
                    } else {
                        text = newsEntity.title
                    }

                    // 设置文字缩放
                    if (Configs.isSupportZoom) {
                        this.controlTextSize()
                    }

                    show()
                } else {
                    visibility = hideView
                }
            } ?: run {
                visibility = hideView
            }
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.onePicImg) as? ImageView)?.load(newsEntity.listImgUrl?.getOrNull(0)) { }
    }

    /**
     * 设置标签
     */
    private fun setInfoLabel(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.infoLabelTv) as? TextView)?.apply {
            newsEntity.listConfigVo?.let {
                if (it.showLabel == true) {
                    // The label text is the second comma-separated part of infoLabels, with
                    // infoLabels itself handed to catchWithDefaultValue as the fallback. For
                    // example, "a,b" gives "b"; "solo" has no index 1, and a null value fails on
                    // !!, so both of those cases rely on catchWithDefaultValue's default.
                    if (!({ newsEntity.infoLabels?.split(",")!![1] }).catchWithDefaultValue(newsEntity.infoLabels).isNullOrEmpty()
                    ) {
                        // The same expression is evaluated again to set the text, so the shown
                        // value is the one that was just checked for emptiness.
                        text = { newsEntity.infoLabels?.split(",")!![1] }.catchWithDefaultValue(newsEntity.infoLabels)

                        this.show()
                        // Showing the label also reveals the shared bottom row
                        // newsItemBottomInclude. The time, view count and voice setters do the
                        // same, and none of these setters hides it.
                        helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.show()
                    } else {
                        this.disappear()
                    }
                } else {
                    this.disappear()
                }
            } ?: this.disappear()

            // The click listener is attached even when the label is hidden. It opens a label news
            // page named after the label.
            setOnClickListener {
                // When Configs.appId is "44", tapping the label does nothing.
                if (Configs.appId == "44"){
                    return@setOnClickListener
                }
                val labelName = if (!newsEntity.infoLabels.isNullOrEmpty()) {
                    ({ newsEntity.infoLabels?.split(",")!![1] }).catchWithDefaultValue(newsEntity.infoLabels)
                } else null

                // A label of 要闻 also ends the click without navigating.
                if("要闻" == labelName){
                    return@setOnClickListener
                }

                // The generated page uses templateCode news/labelnewsfragment, with the label as
                // both name and relateColumnName; a null labelName is passed through as it is.
                GeneratorFragmentActivity.start(this@NewsBaseNormalProvider.context, ColumnInfoEntity.of {
                    name = labelName
                    relateColumnName = labelName
                    templateCode = "news/labelnewsfragment"
                })
            }
        }
    }

    /**
     * 设置上线时间
     * @see NormalNewsEntity.getOnlineTimeFormat
     */
    private fun setOnlineDateTime(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.onlineTimeTv) as? TextView)?.apply {
            newsEntity.listConfigVo?.let {
                if (it.showOnlineTime == true) {
                    text = newsEntity.onlineTimeFormat
                    // Whenever the time is shown, liveGroup is shown too, and neither branch here
                    // hides liveGroup.
                    this.show()
                    helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.show()

                    //直播标签
                    helper.getViewOrNull<View>(R.id.liveGroup)?.show()
                } else {
                    this.disappear()
                }
            } ?: this.disappear()
        }
    }

    /**
     * 设置新闻浏览量
     * @see NormalNewsEntity.dynamicData
     */
    private fun setNewsViewCount(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        helper.getViewOrNull<View>(R.id.viewCountGroup)?.apply {
            newsEntity.listConfigVo?.let {
                // viewCountTv gets dynamicData.viewCountFormat, which is null when dynamicData is
                // missing. The whole viewCountGroup is what gets shown or hidden.
                if (it.showViewCount == true) {
                    (helper.getViewOrNull(R.id.viewCountTv) as? TextView)?.text = newsEntity.dynamicData?.viewCountFormat
                    this.show()
                    helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.show()
                } else {
                    this.disappear()
                }
            } ?: this.disappear()
        }
    }

    /**
     * 设置语音按钮
     * @see NormalNewsEntity.listConfigVo
     * @see NormalNewsEntity.audioUrl
     */
    private fun setNewsVoiceView(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        helper.getViewOrNull<View>(R.id.playRadioView)?.apply {
            // The voice button needs both showVoicePlayButton set to true and a non-empty
            // audioUrl; if either is missing, the button is hidden.
            newsEntity.listConfigVo?.let { listConfigVo ->
                if (listConfigVo.showVoicePlayButton == true && !newsEntity.audioUrl.isNullOrEmpty()) {
                    this.show()
                    helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.show()
                } else {
                    this.disappear()
                }
            } ?: this.disappear()
        }
    }

    /**
     * 设置播放全部
     */
    private fun setRadioPlay(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        // The playlist is built at tap time from the adapter's current data, not at bind time, so
        // it includes rows loaded after this row was bound.
        helper.getViewOrNull<View>(R.id.radioLayer)?.setOnClickListener {
            // 进行遍历数据，获取可以进行播放广播的数据
            val newsDataList = mutableListOf<NewsEntity>().apply {
                getAdapter()?.data?.forEach {
                    // Rows that are not NewsSupportEntity objects are skipped. Each kept row is
                    // parsed twice: once as NormalNewsEntity to test its voice settings, and once
                    // as NewsEntity to hand to the player.
                    if (it !is NewsSupportEntity) return@forEach
                    if (!it.dataIsObject()) return@forEach
                    val newRecord = it.newsData?.let { data ->
                        val json = if(data is String) data else GsonUtils.toJson(data)
                        GsonUtils.fromJson(json, NormalNewsEntity::class.java)
                    }
                    if (newRecord?.listConfigVo?.showVoicePlayButton == true) {
                        if (!newRecord.audioUrl.isNullOrEmpty()) {
                            val newsEntity = it.newsData?.let { data ->
                                val json = if(data is String) data else GsonUtils.toJson(data)
                                GsonUtils.fromJson(json, NewsEntity::class.java)
                            }
                            if (newsEntity == null) return@forEach

                            newRecord.listImgUrl?.let { list ->
                                if (list.size > 0) {
                                    // The player entity takes the first list image as images; an
                                    // empty list leaves images as parsed.
                                    newsEntity.images = list[0]
                                }
                            }
                            add(newsEntity)
                        }
                    }
                }
            }

            // The tapped row is copied into a NewsEntity through a JSON round trip and gets the
            // same first-image treatment as the playlist entries.
            val presentEntity = newsEntity.toJson().toObject(NewsEntity::class.java)

            newsEntity.listImgUrl?.let { list ->
                if (list.size > 0) {
                    presentEntity.images = list[0]
                }
            }
            // Playback starts from presentEntity with the collected list, which is empty if no row
            // qualifies.
            XHLGlobalRadioControllerV2.play(presentEntity, newsDataList)
        }
    }

    /**
     * 设置栏目标签
     * @see NormalNewsEntity.mainColumnDataVo
     */
    private fun setColumnLabel(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.infoColumnTv) as? TextView)?.apply {
            val mainColumnDataVo = newsEntity.mainColumnDataVo
            // The label shows only when selfChannelMainColumnId and selfChannelMainColumnName are
            // both non-null and the name is non-empty. In every other case it is hidden with GONE
            // and its text cleared, so text from an earlier bind does not remain.
            if (mainColumnDataVo == null) {
                this.visibility = View.GONE
                this.text = ""
            } else {
                if (mainColumnDataVo.selfChannelMainColumnId != null && mainColumnDataVo.selfChannelMainColumnName != null) {
                    if (!TextUtils.isEmpty(mainColumnDataVo.selfChannelMainColumnName)) {
                        this.text = mainColumnDataVo.selfChannelMainColumnName
                        this.visibility = View.VISIBLE
                    } else {
                        this.visibility = View.GONE
                        this.text = ""
                    }
                } else {
                    this.visibility = View.GONE
                    this.text = ""
                }
            }

            this.setOnClickListener {
                // Like the info label, the column label ignores taps when Configs.appId is "44".
                if (Configs.appId == "44"){
                    return@setOnClickListener
                }
                // Navigation needs a non-empty selfChannelMainColumnId. The column home page is
                // opened from the top activity with a random request code.
                newsEntity.mainColumnDataVo?.let { column ->
                    if (!column.selfChannelMainColumnId.isNullOrEmpty()) {
                        Router.with(ActivityUtils.getTopActivity()).host("base")
                            .path("base/columnHomeActivity")
                            .putString(
                                "columnId",
                                newsEntity.mainColumnDataVo?.selfChannelMainColumnId.alternative("")
                            )
                            .requestCodeRandom()
                            .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                                // Only a RESULT_OK return from the column page triggers a refresh
                                // of the whole adapter.
                                override fun onSuccess(result: RouterResult, intent: Intent) {
                                    getAdapter()?.notifyDataSetChanged()
                                }
                            }, Activity.RESULT_OK)
                    }
                }
            }
        }
    }

    /**
     * 视频时长或图片数量
     * @see NormalNewsEntity.video
     * @see NormalNewsEntity.contentImgCount
     */
    private fun setImgNumber(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        (helper.getViewOrNull(R.id.tvItemImgNumber) as? TextView)?.apply {
            // Video duration takes priority: any non-null duration other than "00:00" is shown.
            // Otherwise, a count such as "5" is shown as "5" followed by the pictureImageCount
            // string, and an empty or "0" count hides the view.
            if(newsEntity.video?.videoDurationDesc != null && "00:00" != newsEntity.video?.videoDurationDesc){
                text = newsEntity.video?.videoDurationDesc
                visibility = View.VISIBLE
            }else{
                if (!newsEntity.contentImgCount.isNullOrEmpty() && !TextUtils.equals("0",newsEntity.contentImgCount)) {
                    text = newsEntity.contentImgCount + this@NewsBaseNormalProvider.context.getString(R.string.pictureImageCount)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * 执行点击事件
     * @param xhlPosition 新闻在数据列表中的下标
     * @param item 进行跳转的传递的新闻
     */
    @Suppress("UNCHECKED_CAST")
    open fun jumpEvent(
        xhlPosition: Int,
        item: NewsEntity?
    ) {
        // A null item ends the jump with nothing changed.
        val item = item ?: return

        // hlxNews is set on the same object that is later passed to navigation.
        item.hlxNews = "1"

        // The view count is changed only when viewCountStr is non-null and not blank. The value
        // returned by increaseNumber is stored on the item and then written into the row.
        item.viewCountStr
            ?.takeIf { !it.isBlank() }
            ?.let { viewCountStr ->
                item.viewCountStr = viewCountStr.increaseNumber()

                // For a NewsListEntity, the item replaces the first element of object, which must
                // be an ArrayList<NewsEntity> with at least one element. For a NewsEntity row, the
                // whole entry is replaced.
                val data = getAdapter()?.data?.get(xhlPosition)

                if (data is NewsListEntity<*>) {
                    (data.`object` as ArrayList<NewsEntity>)[0] = item
                } else if (data is NewsEntity){
                    // 设置数据
                    getAdapter()?.data?.set(xhlPosition, item as T)
                }

                // 刷新浏览量
                if (NewsComponentConfigs.NEWS_BASE_PROVIDER_NOTIFY_ALL) {
                    // NEWS_BASE_PROVIDER_NOTIFY_ALL selects a full refresh. Otherwise only this
                    // row is refreshed, with the "viewcount" payload, at its header-adjusted
                    // position.
                    getAdapter()?.notifyDataSetChanged()
                }else{
                    getAdapter()?.notifyItemChanged(rcRealIndex(xhlPosition), "viewcount")
                }

            }


        // HLCore新闻先加载跳转的JSON配置
        if (item.isHLCoreNews) {
            // For HLCore news, the jump config is first read from jsonUrl. It is fetched only when
            // that yields null, either because jsonUrl is null or through catchWithDefaultValue's
            // null default.
            val config = { item.jsonUrl?.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null)
            if (config == null) {
                // Fetched on a background thread; the jump then runs on the main thread.
                JumpJsonConfigUtils.instance.getInBackground(item.jsonUrl, AppGlobalConfig::class.java) { jumpToPage(xhlPosition, item) }
                // Returning here stops jumpToPage from running twice; the callback makes the only
                // call.
                return
            }
        }
        jumpToPage(xhlPosition, item)
    }

    private fun jumpToPage(xhlPosition: Int, item: NewsEntity) {
        // HLCore news pauses global audio and lets NewsJumpUtils handle the target. Only a result
        // of exactly true stops here, so false or null falls through to the routes below.
        if (item.isHLCoreNews) {
            // 设置全局语音停止
            XHLGlobalRadioControllerV2.pause()
            val result = NewsJumpUtils.jumpToTargePage(item)
            if (result == true) return
        }

        // All of the routes below start from the top activity, which may be null.
        val activity: Activity? = ActivityUtils.getTopActivity()

        // Vertical video formats go to the short-video detail page, and the contextType check is
        // never reached for them.
        if (NewsComponentConfigs.isNewsTypeOfVerticalVideoNews(item.videoFormat)) {
            Router.with(activity)
                .hostAndPath("dy/dyvideodetail")
                .putSerializable("NewsEntity", item)
                .forward()
        } else {
            // contenttype  25 是圈子的回复
            if (item.contextType == "25" && !XHLDb.setting().standardModeOn) {
                Router.with(activity)
                    .host("friendcircle")
                    .path("friendcircle/friend_circle_tiezi_detail_activity")
                    .putString("status", item.status)
                    .putString("informationIdformewslist", item.informationId)
                    .forward()
            } else {
                // Before the web page opens, ischangereplycount and listdatatypeindex (the data
                // position) are saved to the Configs.spName preferences.
                SPUtils.getInstance(Configs.spName).put("ischangereplycount", true)
                SPUtils.getInstance(Configs.spName).put("listdatatypeindex", xhlPosition)
                WebViewIntentParam.of {
                    // startWebActivity is called inside the builder block, passing the param under
                    // construction as this; a null activity skips the start.
                    activity?.startWebActivity(item, this)
                }
            }
        }
    }

    /**
     * 进行交互事件
     * @param index 进行交互的新闻下标
     * @param type 0->点赞 1->收藏 2->分享
     */
    @Suppress("UNCHECKED_CAST")
    private fun doItemInteraction(
        index: Int,
        type: Int
    ) {
        // Any type other than 0 or 1 falls through to doShare.
        val action: suspend (NewsEntity) -> NewsEntity = {
            when (type) {
                0 -> doPraise(it)
                1 -> doCollect(it)
                else -> doShare(it)
            }
        }
        // The work runs on the main dispatcher in rcScope; if rcScope is null, nothing happens.
        rcScope?.launch(Dispatchers.Main) {
            // The row is read before the suspending action runs, and the same index is overwritten
            // after it returns, so the index must still point at that row by then.
            getAdapter()?.data?.get(index)?.let { tempHlInfo ->
                if (tempHlInfo is NewsListEntity<*>) {
                    // For a NewsListEntity, the first element, which must be a NewsEntity, is
                    // replaced by the action's result, and the wrapper is stored back.
                    tempHlInfo.`object`?.let { list ->
                        (list as MutableList<Any?>)[0] = action(tempHlInfo.`object`?.get(0) as NewsEntity)
                    }
                    getAdapter()?.data?.set(index, tempHlInfo)
                    // Only this row is refreshed, at its data index plus the header count.
                    getAdapter()?.notifyItemChanged(rcRealIndex(index))
                } else if (tempHlInfo is NewsEntity) {
                    getAdapter()?.data?.set(index, action(tempHlInfo) as T)
                    getAdapter()?.notifyItemChanged(rcRealIndex(index))
                }
            }
        }
    }

    /**
     * 分享
     * @param newsEntity 进行分享的新闻实体
     */
    internal suspend fun doShare(
        newsEntity: NewsEntity,
    ): NewsEntity {
        rcScope?.launch(Dispatchers.Main) {
        }
        // The entity comes back as it was passed, so the caller stores and rebinds the same data.
        return newsEntity
    }

    /**
     * 执行收藏
     * @param newsEntity 进行收藏的新闻实体
     */
    internal suspend fun doCollect(
        newsEntity: NewsEntity,
    ): NewsEntity {
        // When the user is not logged in, startLogin is given a callback that runs doCollect again
        // in rcScope. In both cases the entity is returned unchanged at once.
        if (!XHLUserUtil.isLogin) {
            context.startLogin {
                rcScope?.launch {
                    doCollect(newsEntity)
                }
            }
        }
        return newsEntity
    }

    /**
     * 进行点赞
     * @param newsEntity 进行点赞的新闻
     */
    internal suspend fun doPraise(
        newsEntity: NewsEntity,
    ): NewsEntity = suspendCoroutine { continuation ->
        HLCoreUtils.doHLCorePraise(
            newsEntity = newsEntity,
            type = "0",
            success = { continuation.resume(newsEntity) },
            failed = { _, _ -> continuation.resume(newsEntity) }
        )
    }

    /**
     * Converts a data index to an adapter position by adding the header views. For example, with 2
     * headers, index 3 becomes 5; without an adapter the offset is 0.
     */
    private fun rcRealIndex(index: Int) = index + (getAdapter()?.headerLayoutCount ?: 0)

    /**
     * 处理模块配置的打开方式
     */
    open fun openData(data: Ext.ModuleConfig.OpenData) {
        // openType values not listed below do nothing.
        when (data.openType) {
            "openNative" -> {
                Router.with(context).hostAndPath("base/fragment_generator_activity")
                    .putSerializable("columnInfo", ColumnInfoEntity().apply {
                        // Null columnId, columnName and tempCode become empty strings, and id and
                        // name are each copied into both their plain and relate fields.
                        id = data.columnId ?: ""
                        relateColumnId = data.columnId ?: ""
                        name = data.columnName ?: ""
                        relateColumnName = data.columnName ?: ""
                        templateCode = data.tempCode ?: ""
                    })
                    .forward()
            }

            "jumpAndSelectColumn" -> {
            }

            "openWeb" -> {
                try {
                    // The web page is opened for a NewsEntity that holds only data.url, titled
                    // with columnName or an empty string.
                    context.startWebActivity(
                        NewsEntity.of { url = data.url },
                        WebViewIntentParam.of { titleTop = data.columnName.orEmpty() }
                    )
                } catch (e: Throwable) {

                }
            }

            "jumpColumn" -> {
                // The first MainConstructionActivity in the activity list receives the jump as a
                // level list from getJumpColumnLevel. A null columnId makes every match skip, so
                // nothing is opened.
                for (activity in ActivityUtils.getActivityList()) {
                    if (activity is MainConstructionActivity) {
                        val columnId = data.columnId ?: continue
                        activity.doColumnJump(getJumpColumnLevel(columnId))
                        break
                    }
                }

            }

            "openSystemWeb" -> {
                // An empty or null url never reaches openSystemWeb.
                if (!TextUtils.isEmpty(data.url)) {
                    NewsJumpUtils.openSystemWeb(data.url)
                }
            }
        }
    }

    private fun getJumpColumnLevel(columnsId: String = ""): List<String> {
        val levels = columnsId
            .takeIf { sid -> !sid.isBlank() }
            ?.let { XHLDb.columnInfo().getColumnById(it) }
            ?.let { it.getLevels() }
            ?: ""
        // A blank id, an unknown column or missing levels all give "", and splitting that yields a
        // one-item list holding an empty string rather than an empty list. Levels "10-20" give
        // ["10", "20"].
        return levels.split("-")
    }

    // 顶部账号信息布局
    private fun setBauhiniaTopInfo(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        helper.run {
            (getViewOrNull(R.id.bauhiniaTopLayout) as? ConstraintLayout)?.run layout@{
                // This method never changes the header's visibility; it fills the header only when
                // it is already VISIBLE.
                if (visibility != View.VISIBLE) return@layout

                (getViewOrNull(R.id.bauhiniaArticleRecommendItemIcon) as? CircleImageView)?.run {
                    load(newsEntity.mainColumnDataVo?.headPicture)

                    // Tapping the avatar opens the account page through ZiJingService with the
                    // mainColumnDataVo id or an empty string. If ServiceManager returns no
                    // service, the tap does nothing.
                    setOnClickListener {
                        ServiceManager.get(ZiJingService::class.java)?.gotoBauhiniaIndividualMainActivity(
                            newsEntity.mainColumnDataVo?.id.alternative("")
                        )
                    }
                }

                (getViewOrNull(R.id.bauhiniaArticleRecommendItemType) as? ImageView)?.run {
                    // serviceType picks the badge drawable through getServiceType, with a missing
                    // value treated as "".
                    load(getServiceType(newsEntity.mainColumnDataVo?.serviceType.alternative("")))
                }

                (getViewOrNull(R.id.bauhiniaArticleRecommendItemName) as? TextView)?.run {
                    text = newsEntity.mainColumnDataVo?.accountName.alternative("")
                }

                (getViewOrNull(R.id.bauhiniaArticleRecommendItemFollow) as? TextView)?.run {
                    // The same two styles are applied by setBauhiniaFollowStatus, which the click
                    // callbacks call to restyle this row without rebinding it.
                    if (newsEntity.mainColumnDataVo?.isFollow() == true) {
                        setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_focused)
                        setTextColor(Color.parseColor("#783DBE"))
                        text = this@NewsBaseNormalProvider.context.getString(R.string.bauhiniaFollowed)
                    } else {
                        setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_normal)
                        setTextColor(Color.parseColor("#6865A7"))
                        text = this@NewsBaseNormalProvider.context.getString(R.string.bauhiniaFollow)
                    }

                    setOnClickListener {
                        // The follow state is read at tap time, so each tap toggles from the
                        // latest stored value. The model and the button change only inside the
                        // service callback.
                        val isFollow = newsEntity.mainColumnDataVo?.isFollow() == true
                        if (isFollow) {
                            ServiceManager.get(ZiJingService::class.java)?.cancelFollowBauhiniaService(
                                newsEntity.mainColumnDataVo?.serviceId.toString()
                            ) {
                                newsEntity.mainColumnDataVo?.setFollow(false)
                                setBauhiniaFollowStatus(helper, false)
                            }
                        } else {
                            ServiceManager.get(ZiJingService::class.java)?.followBauhiniaService(
                                newsEntity.mainColumnDataVo?.serviceId.toString()
                            ) {
                                newsEntity.mainColumnDataVo?.setFollow(true)
                                setBauhiniaFollowStatus(helper, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the followed or unfollowed style to the follow button only; the caller keeps
     * mainColumnDataVo in step.
     */
    internal fun setBauhiniaFollowStatus(helper: BaseViewHolder, isFollow: Boolean) {
        (helper.getViewOrNull(R.id.bauhiniaArticleRecommendItemFollow) as? TextView)?.run {
            if (isFollow) {
                setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_focused)
                setTextColor(Color.parseColor("#783DBE"))
                text = this@NewsBaseNormalProvider.context.getString(R.string.bauhiniaFollowed)
            } else {
                setBackgroundResource(R.drawable.shape_bauhinia_article_follow_bg_normal)
                setTextColor(Color.parseColor("#6865A7"))
                text = this@NewsBaseNormalProvider.context.getString(R.string.bauhiniaFollow)
            }
        }
    }

    /**
     * 获取文章推荐item的type图标
     */
    private fun getServiceType(serviceType: String) = when (serviceType) {
        "2" -> R.drawable.ic_bauhinia_type_blue
        "3" -> R.drawable.ic_bauhinia_type_red
        else -> R.drawable.ic_bauhinia_type_purple
    }

}
