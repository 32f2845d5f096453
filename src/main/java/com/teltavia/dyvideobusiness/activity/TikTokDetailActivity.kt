/*
 * Shows news videos as a vertically paged list and fills each page's counts, text, share data and
 * playback from detail requests. onCreate reads the launch extras, which hold either one entity or
 * a list with a start position, and resolves mType: 1 for small videos, 2 for list scrolling, 3
 * for isHLCoreNews items, and otherwise the type that was passed in. Each selected page becomes
 * mExtraNewItemInfo and gets its detail fetched through requestExtraInfo. displayVideoAndExtraInfo
 * then merges that detail into the entity, writes it back into the adapter, fills the visible page
 * and starts playback. Paging keeps a cursor in mLastId, taken from the first or last adapter
 * item, and responseEnd closes every loading indicator. Praise, comment and share clicks wait
 * until hasDetailRequestDone is set. Comment and view-count changes travel over EventBus and
 * UserService.
 */
package com.teltavia.dyvideobusiness.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toWithClearPrevious
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.addParam
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.service.user.UserService
import com.teltavia.basecomponent.util.HLCoreUtils
import com.teltavia.basecomponent.util.NumDataChange
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.dyvideobusiness.DYConstants
import com.teltavia.dyvideobusiness.request.Request
import com.teltavia.videocomponent.VideoComponentConfigs
import com.teltavia.videocomponent.activity.VideoDouYinListActivity
import com.teltavia.videocomponent.option.DouyinAdapterOption
import com.teltavia.videocomponent.request.VideoRequest
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The up-fetch and load-more interfaces let the adapter's modules call onUpFetch and onLoadMore on
 * this activity.
 */
open class TikTokDetailActivity : VideoDouYinListActivity(), OnUpFetchListener, OnLoadMoreListener,
        UpFetchModule, LoadMoreModule {

    /**
     * TOP fetches items before the first one and maps to "BACKWARD". BOTTOM fetches items after
     * the last one and maps to "FORWARD".
     */
    enum class FlipDirection {
        FLIP_TOP, FLIP_BOTTOM
    }

    /**
     * Read from EXTRA_CAN_SCROLL, defaulting to listOrNot. It turns refresh and load-more on
     * mMainSwp on or off, and together with listOrNot it enables vertical scrolling in the adapter
     * option.
     */
    var canScroll: Boolean = false

    companion object {
        /**
         * Keys written by the start functions and read back in onCreate; the PK flag and the
         * status are passed under the literal keys "PKVideoListCardFragment" and
         * "mStatusVideoListCardFragment".
         */
        const val EXTRA_NEWS_LIST_INFO = "EXTRA_NEWS_LIST_INFO"

        const val EXTRA_CURRENT_POS = "EXTRA_CURRENT_POS"

        const val EXTRA_NEWS_ITEM_INFO = "NewsEntity"

        const val EXTRA_CAN_SCROLL = "EXTRA_CAN_SCROLL"

        const val EXTRA_LIST_OR_NOT = "EXTRA_list_or_not"

        const val EXTRA_VIDEO_TYPE = "EXTRA_VIDEO_TYPE"

        const val EXTRA_COLUMNSID = "extra_columnsid"

        const val EXTRA_SMALL_REQUEST_PARAM_VIDEO_TYPE = "videoSourceType"

        /**
         * A single entity is sent under the item key with list mode off and type 0.
         */
        fun start(context: Context, newListInfo: NewsEntity?) {
            // List mode is set to false, so onCreate resolves mType to 3 when the entity is
            // isHLCoreNews and to 0 otherwise, and the entity is shown as a one-item list.
            Router.with(context)
                    .hostAndPath("dy/dyvideodetail")
                    .putSerializable(EXTRA_NEWS_ITEM_INFO, newListInfo)
                    .putBoolean(EXTRA_LIST_OR_NOT, false)
                    .putInt(EXTRA_VIDEO_TYPE, 0)
                    .forward()
        }

        /**
         * Wraps the entity in a one-item list at position 0 with scrolling on. For any type other
         * than 1, onCreate then resolves the mode to 2, or to 3 for an isHLCoreNews item.
         */
        fun start(context: Context, newsEntity: NewsEntity, type: Int) {
            val list = arrayListOf<NewsEntity>()
            list.add(newsEntity)
            Companion.start(context, type, list, 0, true, "", "", false, "")
        }

        /**
         * Fixes the type at 1, so the list is treated as small videos and paged through
         * getSmallVideoList.
         */
        fun start(context: Context, newListInfo: ArrayList<NewsEntity>?, currentPos: Int, canScroll: Boolean, columnsId: String?) {
            Companion.start(context, 1, newListInfo, currentPos, canScroll, columnsId, "", false, "")
        }

        @JvmOverloads
        fun start(context: Context, type: Int, newListInfo: ArrayList<NewsEntity>?, currentPos: Int, canScroll: Boolean, columnsId: String?, videoType: String? = "", isPk: Boolean = false, status: String = "") {
            Router.with(context)
                    .hostAndPath("dy/dyvideodetail")
                    .putSerializable(EXTRA_NEWS_LIST_INFO, newListInfo)
                    .putBoolean(EXTRA_CAN_SCROLL, canScroll)
                    .putInt(EXTRA_CURRENT_POS, currentPos)
                    .putString(EXTRA_COLUMNSID, columnsId)
                    .putBoolean(EXTRA_LIST_OR_NOT, true)
                    .putInt(EXTRA_VIDEO_TYPE, type)
                    .putString(EXTRA_SMALL_REQUEST_PARAM_VIDEO_TYPE, videoType)
                    .putBoolean("PKVideoListCardFragment", isPk)
                    .putString("mStatusVideoListCardFragment", status)
                    .forward()
        }

        /**
         * Starts the activity through a plain Intent rather than the router. The PK flag and
         * status are not set, so onCreate falls back to false and "".
         */
        fun start(context: Context, type: Int, newListInfo: ArrayList<NewsEntity>?, currentPos: Int, canScroll: Boolean, columnsId: String?, videoType: String?, videoTypeId: String?) {
            val intent = Intent(context, TikTokDetailActivity::class.java)
            intent.putExtra(EXTRA_NEWS_LIST_INFO, newListInfo)
            intent.putExtra(EXTRA_CAN_SCROLL, canScroll)
            intent.putExtra(EXTRA_CURRENT_POS, currentPos)
            intent.putExtra(EXTRA_COLUMNSID, columnsId)
            intent.putExtra(EXTRA_LIST_OR_NOT, true)
            intent.putExtra(EXTRA_VIDEO_TYPE, type)
            intent.putExtra(EXTRA_SMALL_REQUEST_PARAM_VIDEO_TYPE, videoType)
            context.startActivity(intent)
        }
    }

    /**
     * Views from the page where praise was tapped; refreshZanStatus updates them once the praise
     * request succeeds.
     */
    private var mDoPraiseView: XHLImageView? = null
    private var mDoPraiseCountView: XHLTextView? = null

    /**
     * The item currently on screen. onCreate, onPageSelected and small-video or isHLCoreNews
     * detail responses replace it, and requests, share data and view reports all read it.
     */
    internal var mExtraNewItemInfo: NewsEntity? = null

    /**
     * Created on the first displayVideoAndExtraInfo call. Later calls overwrite its fields, but
     * the otherParams object is only built once.
     */
    private var mShareDialogBean: ShareDialogEntity? = null

    /**
     * Posts DY_VIDEO_VIEW_COUNT_UPDATE carrying the item at position. When mDatas is null, it
     * carries the current item, or an empty NewsEntity if there is none.
     */
    private fun increaseListViewCount(position: Int) {
        val event = EventBusEntity("DY_VIDEO_VIEW_COUNT_UPDATE")
        if (mDatas == null) {
            event.data = mExtraNewItemInfo ?: NewsEntity()
        } else {
            event.data = mDatas!![position]
        }
        EventBus.getDefault().post(event)
    }

    private var service: ShellService? = null

    protected open var listOrNot = false

    /**
     * Index of the page last selected or acted on. Clicks and onPageSelected set it, and onRefresh
     * resets it to 0 for types outside 2..3.
     */
    var toDoPos: Int = 0

    /**
     * Used both as the up-fetch start position and as the load-more preload count, so paging
     * starts this many items before either end.
     */
    var preGetIndex = 4

    /**
     * Resolved in onCreate: 1 is small video, 2 is list scrolling, 3 is isHLCoreNews. Any other
     * value gets no paging request in getNewsList.
     */
    protected open var mType = 0

    /**
     * 进入时间
     */
    private var enterDate: Date? = null

    /**
     * Starts as an empty list so the single-item launch can append to it. The list-extra path
     * replaces it, and it becomes null when that extra is missing.
     */
    private var mDatas: ArrayList<NewsEntity>? = arrayListOf<NewsEntity>()

    /**
     * Columns id sent with getSmallVideoList; it defaults to "" when the extra is absent.
     */
    private var mColunmsId = ""

    /**
     * Sent as a parameter of getSmallVideoList.
     */
    private var videoTypeForSmallVideo = ""

    /**
     * When true, setUIData does not change the visibility of the detail-entry view.
     */
    private var mIsPK = false

    private val sessionId = ""

    private val token = ""

    /**
     * Sent as the last parameter of getSmallVideoList.
     */
    private var mStatus = ""

    /**
     * -1 means no start position. It is only applied in list mode when it is smaller than the list
     * size.
     */
    private var currentPos = -1

    /**
     * Shows the server message when there is one, otherwise a fixed fallback toast.
     */
    val zanFailedCallback: (String?, String?) -> Unit = { _, msg ->
        if (!msg.isNullOrEmpty()) {
            toast(msg)
        } else {
            toast("点赞失败")
        }
    }

    private fun addIntegral() {
        // Example: with mType 2 and sourceType "1", integral is increased. An isHLCoreNews item
        // qualifies whatever its mType or sourceType.
        if ((mType != 1 && mExtraNewItemInfo != null && !mExtraNewItemInfo?.sourceType.isNullOrBlank() && mExtraNewItemInfo?.sourceType == "1") || mExtraNewItemInfo?.isHLCoreNews.orFalse()) {
            XHLUserUtil.increaseIntegral(mExtraNewItemInfo!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to come before any event can reach refreshItemData; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        enterDate = Date()
        val intent: Intent? = intent
        service = ServiceManager.get(ShellService::class.java)
        intent?.let {
            // The safe cast yields null when the extra is missing or has another type, and the
            // list path is then taken.
            mExtraNewItemInfo = it.getSerializableExtra(EXTRA_NEWS_ITEM_INFO) as? NewsEntity
            mColunmsId = it.getStringExtra(EXTRA_COLUMNSID) ?: ""
            if (mExtraNewItemInfo != null) {
                // Single-item launch: the entity is appended to the initial empty list.
                mDatas!!.add(mExtraNewItemInfo!!)
            } else {
                // List launch: if this extra is absent, mDatas becomes null and the first page is
                // fetched at the end of onCreate.
                mDatas = it.getSerializableExtra(EXTRA_NEWS_LIST_INFO) as? ArrayList<NewsEntity>
            }
            // The default keeps the current mType, which is 0 unless a subclass overrides it.
            mType = it.getIntExtra(EXTRA_VIDEO_TYPE, mType)
            // Only used when the list flag is absent. For type 1 it keeps listOrNot; otherwise the
            // entity's isCanScrollInTiktokPage decides.
            listOrNot = it.getBooleanExtra(EXTRA_LIST_OR_NOT, if (mType == 1) listOrNot else (mExtraNewItemInfo?.isCanScrollInTiktokPage ?: listOrNot))
            this.canScroll = it.getBooleanExtra(EXTRA_CAN_SCROLL, listOrNot)
            currentPos = it.getIntExtra(EXTRA_CURRENT_POS, currentPos)
            // Example: type 0 with an isHLCoreNews item gives 3, type 0 in list mode gives 2, and
            // type 1 stays 1 even for an isHLCoreNews item.
            mType = if (mType != 1) {
                when {
                    mExtraNewItemInfo?.isHLCoreNews.orFalse() -> {
                        // 禾蓝核
                        3
                    }
                    listOrNot -> {
                        2
                    }
                    else -> {
                        mType
                    }
                }
            } else {
                mType
            }
            videoTypeForSmallVideo = it.getStringExtra(EXTRA_SMALL_REQUEST_PARAM_VIDEO_TYPE) ?: ""
            mIsPK = it.getBooleanExtra("PKVideoListCardFragment", false)
            mStatus = it.getStringExtra("mStatusVideoListCardFragment") ?: ""

            // The option is set before adapterSetting because adapterSetting writes to
            // adapter.option.
            adapter?.setOption(DouyinAdapterOption().setDesMaxLine(3)
                    .setHorizonScroll(false).setIsHeadCallDefaultClick(DYConstants.CLICK_HEAD_GOTO_ZONE)
                    .setVerticalScroll(canScroll && listOrNot)
                    .setIsSmallVideo(mType == 1)
                    .setSeekbarScroll(true))

            // Must run after mType, canScroll and listOrNot are resolved, since it chooses the
            // paging modules from them.
            adapterSetting()

            // In list mode the start position picks the current item. Otherwise the single entity
            // from the extras stays current, which may be null.
            if (listOrNot && mDatas != null && mDatas!!.size > currentPos && currentPos != -1) {
                mExtraNewItemInfo = mDatas!![currentPos]
            }

            mExtraNewItemInfo?.let {
                // Seeds the paging cursor from infoClassifyId; a null id is turned into the text
                // "null" by toString.
                mLastId = (it.infoClassifyId).toString()
            }
            if (ObjectUtils.isNotEmpty(mDatas)) {
                adapter?.setDataList(mDatas!!)
            }
            // Pull-to-refresh and load-more both follow canScroll.
            mMainSwp?.setEnableRefresh(canScroll)
            mMainSwp?.setEnableLoadMore(canScroll)

            // apply returns mDatas itself, so the elvis branch runs only when mDatas is null; that
            // case fetches the first page in the BOTTOM direction.
            mDatas?.apply {
                adapter?.setDataList(mDatas!!)
                if (currentPos > -1) {
                    if (mDatas!!.size > currentPos) {
                        mainRc?.scrollToPosition(currentPos)
                    }
                }
            } ?: getNewsList(FlipDirection.FLIP_BOTTOM)
        }
        // Warns with a long toast whenever the device is not on Wi-Fi at creation.
        if (!NetworkUtils.isWifiConnected()) {
            ToastUtils.showLong(com.teltavia.dyvideobusiness.R.string.tiktok_no_wifi_str)
        }
    }

    /**
     * Types 2 and 3 enable up-fetch, starting preGetIndex items from the top, and attach the
     * load-more listener. Other types disable up-fetch and enable load-more only when canScroll is
     * true. Type 1 is also marked as small video in the option.
     */
    protected open fun adapterSetting() {
        if (mType == 2 || mType == 3) {
            adapter?.upFetchModule?.isUpFetchEnable = true
            adapter?.upFetchModule?.startUpFetchPosition = preGetIndex
            adapter?.upFetchModule?.setOnUpFetchListener(this)
            adapter?.option?.setScrollVerticalVideo(true)
            adapter?.loadMoreModule?.setOnLoadMoreListener(this)
        } else {
            adapter?.upFetchModule?.isUpFetchEnable = false
            if (canScroll) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.preLoadNumber = preGetIndex
                adapter?.loadMoreModule?.setOnLoadMoreListener(this)
            }
            if (mType == 1) {
                adapter?.option?.setIsSmallVideo(true)
            }
        }

    }

    /**
     * Paging cursor sent to the list requests. Type 2 takes it from infoClassifyId and type 3 from
     * globalConfig.id. Load-more does not change it for type 1.
     */
    internal var mLastId: String = ""

    /**
     * Types other than 1 refetch the current item's detail on every resume. Type 1 marks the
     * detail as done right away, so its clicks are enabled and its detail comes from
     * onPageSelected.
     */
    override fun onResume() {
        super.onResume()
        if (mType != 1) {
            requestVideo()
        } else {
            hasDetailRequestDone = true
        }
    }

    /**
     * Returns id when it is non-empty, otherwise infoClassifyId, otherwise "". Example: id "" and
     * infoClassifyId "42" give "42".
     */
    private fun getId(): String {
        return if (mExtraNewItemInfo?.id.isNullOrEmpty()) {
            mExtraNewItemInfo?.infoClassifyId ?: ""
        } else {
            mExtraNewItemInfo?.id ?: ""
        }
    }

    private fun requestVideo() {
        val id = getId()
        // Captured before the request and written onto the current item on success, before its
        // detail is displayed.
        val globalConfig: AppGlobalConfig? = mExtraNewItemInfo?.globalConfig
        if (!mExtraNewItemInfo?.isHLCoreNews.orFalse()) {
            lifecycleScope.launch(Dispatchers.Main) {
                XHLNet.create(Request::class.java)
                        .getBusinessDetail("0", id, mExtraNewItemInfo?.sourceType.toString())
                        .onSuccessSimple { detail ->
                            mExtraNewItemInfo?.globalConfig = globalConfig
                            // Index 0 is only the fallback position, used when the item's id is
                            // not found in the adapter list.
                            displayVideoAndExtraInfo(detail, null, 0)
                        }
                        .onError()
                        .onFinal {
                            // Set in onFinal, so the clicks gated on it open up once the request
                            // has finished.
                            hasDetailRequestDone = true
                        }
            }
        } else {
            // isHLCoreNews items take their counts through HLCoreUtils in requestExtraInfo
            // instead.
            requestExtraInfo(mExtraNewItemInfo, 0)
        }
    }

    /**
     * Chooses the request by mType first and then by item kind. The small-video branch does not
     * set hasDetailRequestDone (onResume sets it for type 1). The isHLCoreNews branch sets it
     * before displaying.
     */
    internal fun requestExtraInfo(newsEntity: NewsEntity?, index: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            when {
                mType == 1 -> {
                    // 小视频
                    XHLNet.create(VideoRequest::class.java)
                            .getSmallVideoDetail(newsEntity?.id.alternative(newsEntity?.infoClassifyId))
                            .onSuccessSimple { detail ->
                                displayVideoAndExtraInfo(null, detail, index)
                            }
                            .onError()
                            .onFinal()
                }
                newsEntity?.isHLCoreNews.orFalse() -> {
                    // 禾蓝核
                    HLCoreUtils.getCount(newsEntity!!) { detail ->
                        hasDetailRequestDone = true
                        displayVideoAndExtraInfo(null, detail.data, index)
                    }
                }
                else -> {
                    // 其余
                    XHLNet.create(Request::class.java)
                            .getBusinessDetail("0",
                                    newsEntity?.id.alternative(newsEntity?.infoClassifyId),
                                    newsEntity?.sourceType.toString()
                            )
                            .onSuccessSimple { detail ->
                                displayVideoAndExtraInfo(detail, null, index)
                            }
                            .onError()
                            .onFinal {
                                hasDetailRequestDone = true
                            }
                }
            }
        }
    }


    /**
     *
     * @param data BusinessDetailEntity?
     * @param entity NewsEntity?
     * @param index Int 列表中未找到当前条目时使用的位置
     */
    internal fun displayVideoAndExtraInfo(data: BusinessDetailEntity?, entity: NewsEntity?, index: Int) {
        // Nothing is merged or shown without a current item.
        if (mExtraNewItemInfo == null) {
            return
        }
        // The recycler's first child is taken as the page to fill.
        val c: View = mainRc!!.getChildAt(0)
        // Small-video and isHLCoreNews responses return a whole entity, which replaces the current
        // item.
        entity?.run {
            mExtraNewItemInfo = entity
        }
        val info = mExtraNewItemInfo
        var i = index
        // Finds the current item in the adapter by non-empty id; if there is no match, the index
        // parameter is kept. Example: ids [a, b, c] with current b give i = 1.
        adapter?.data!!.let {
            for ((index, item) in it.withIndex()) {
                if (item?.id == mExtraNewItemInfo?.id && !item?.id.isNullOrEmpty()) {
                    i = index
                    break
                }
            }
        }
        // 发布者为空时显示应用名称
        if (mType != 1) {
            // For types other than 1, an empty publisher is shown as "@" followed by the app name.
            info?.publisherName = if (!mExtraNewItemInfo?.publisherName.isNullOrEmpty()) {
                mExtraNewItemInfo!!.publisherName
            } else {
                "@${AppUtils.getAppName()}"
            }
        }
        // Business detail replaces the counts, and its boolean isPraised is stored as 1 or 0.
        data?.run {
            if (!detailTitle.isNullOrEmpty() && info != null) {
                info.detailTitle = detailTitle
            }
            info?.praiseCountStr = praiseCount
            info?.replyCount = replyCount
            info?.isPraised = if (isPraised.orFalse()) 1 else 0
        }
        mExtraNewItemInfo?.run {
            if (!contentUrl.isNullOrEmpty() && info != null) {
                info.contentUrl = mExtraNewItemInfo?.contentUrl
            }
        }

        // Praise state comes from the detail when there is one, otherwise from the entity's stored
        // 1/0 value.
        val isPraised = if (data != null) {
            data.isPraised.orFalse()
        } else {
            info?.isPraised == 1
        }
        setUIData(c, mExtraNewItemInfo, isPraised)

        //  数据填入VideoList
        if (adapter?.data != null && (adapter?.data?.size ?: 0) > i) {
            // Writes the merged item back at i. If the list is shorter than that, the list is
            // replaced by this single item.
            adapter?.data?.set(i, info!!)
        } else {
            val list = mutableListOf<NewsEntity>()
            list.add(mExtraNewItemInfo!!)
            adapter?.setDataList(list)
        }
        // 弹层数据
        if (mShareDialogBean == null) {
            // Built only once; later calls overwrite the share fields below.
            mShareDialogBean = ShareDialogEntity()
            mShareDialogBean?.shareParams = ShareDialogEntity.ShareParams()
            mShareDialogBean?.otherParams = ShareDialogEntity.OtherParams(
                    newsId = mExtraNewItemInfo?.id.alternative(""),
                    sourceId = mExtraNewItemInfo?.id.alternative("")
            )
        }
        mShareDialogBean?.shareParams?.run {
            // Global share data wins over the item's own shareUrl. It has to be set here because
            // the per-platform URLs further down fall back to it.
            shareUrl = info?.globalConfig?.shareData?.shareUrl.orElse(info?.shareUrl)
        }
        // Image fallback order: the detail's image, then the item's shareImgUrl, then
        // Configs.shareImageUrl.
        var shareImageUrl = info?.shareImgUrl
        data?.let {
            shareImageUrl = it.shareImgUrl
            info?.shareUrlQQ = it.shareUrlQQ
            info?.shareUrlQzone = it.shareUrlQzone
            info?.shareUrlWx = it.shareUrlWx
            info?.shareUrlWxMoments = it.shareUrlWxMoments
            // The item's synopsis is replaced by the detail's share description, which then feeds
            // the share description below.
            info?.synopsis = it.shareDescription
            info?.shareUrlWeibo = it.shareUrlWeibo
            info?.shareTitle = it.shareTitle
        }
        if (shareImageUrl.isNullOrEmpty()) {
            shareImageUrl = info?.shareImgUrl
        }

        if (shareImageUrl.isNullOrEmpty()) {
            shareImageUrl = Configs.shareImageUrl
        }
        mShareDialogBean?.shareParams?.shareImageUrl = shareImageUrl
        mShareDialogBean?.shareParams?.run {
            shareDescription = info?.globalConfig?.shareData?.shareDescription.orElse(info?.synopsis)
        }
        mShareDialogBean?.shareParams?.run {
            shareTitle = info?.globalConfig?.shareData?.shareTitle.orElse(info?.shareTitle)
        }

        mShareDialogBean?.otherParams?.run {
            // Qualified call to the activity's getId, not a member of otherParams.
            newsId = this@TikTokDetailActivity.getId()
        }
        mShareDialogBean?.otherParams?.run {
            // Type 1 identifies items by id, other types by informationId; the same split is used
            // in doPraise and the view reports.
            sourceId = (if (mType == 1) info?.id else info?.informationId) ?: ""
        }
        mShareDialogBean?.otherParams?.run {
            infoClassifyId = info?.infoClassifyId ?: ""
        }
        mShareDialogBean?.otherParams?.run {
            informationId = info?.informationId ?: ""
        }
        mShareDialogBean?.otherParams?.run {
            // Content type from the detail, falling back to the item's.
            contextType = data?.contextType.alternative(info?.contextType)
        }
        mShareDialogBean?.otherParams?.run {
            // Collected only when isCollected is exactly "1".
            collected = info?.isCollected == "1"
        }
        mShareDialogBean?.otherParams?.run {
            sourceType = info?.sourceType.toString()
        }
        mShareDialogBean?.otherParams?.run {
            columnsId = info?.globalConfig?.appMainColumnId ?: ""
        }
        mShareDialogBean?.shareParams?.run {
            // Each platform URL falls back to the general shareUrl set above.
            shareUrlQQ = info?.shareUrlQQ.orElse(mShareDialogBean?.shareParams?.shareUrl)
        }
        mShareDialogBean?.shareParams?.run {
            shareUrlQZone = info?.shareUrlQzone.orElse(mShareDialogBean?.shareParams?.shareUrl)
        }
        mShareDialogBean?.shareParams?.run {
            shareUrlWX = info?.shareUrlWx.orElse(mShareDialogBean?.shareParams?.shareUrl)
        }
        mShareDialogBean?.shareParams?.run {
            shareUrlWXMoments = info?.shareUrlWxMoments.orElse(mShareDialogBean?.shareParams?.shareUrl)
        }
        mShareDialogBean?.shareParams?.run {
            shareUrlWeibo = info?.shareUrlWeibo.orElse(mShareDialogBean?.shareParams?.shareUrl)
        }

        // Playback starts only when the first child holds a player view that is not already
        // playing.
        if (mainRc!!.childCount > 0 && mainRc!!.getChildAt(0) != null && mainRc!!.getChildAt(0)?.findViewById<View>(com.teltavia.videocomponent.R.id.player) != null) {
            val findViewById = mainRc!!.getChildAt(0)?.findViewById<View>(com.teltavia.videocomponent.R.id.player)
            (findViewById as XHLVideoView).run {
                if (!isPlaying) {
                    mExtraNewItemInfo?.let {
                        // The m3u8 URL is preferred; contentUrl is the fallback.
                        val contentUrl: String? = if (!it.videoM3u8Url.isNullOrEmpty()) {
                            it.videoM3u8Url
                        } else {
                            it.contentUrl
                        }

                        builder?.setUrl(contentUrl)
                        setBuilder(builder)
                        startPlay()
                        // Resumes from the position handed back by onActivityResult, then resets
                        // it to 0 so it is used only once.
                        if (continueVideTime != 0L) {
                            seekTo(continueVideTime)
                            continueVideTime = 0L
                        }
                    }
                }
            }
        }
    }

    /**
     * Playback position returned by a child screen; 0 means start from the beginning.
     */
    protected var continueVideTime = 0L

    /**
     * Fills the given page's views from the entity. Detail-entry visibility (skipped in PK mode):
     * an isHLCoreNews item is visible only when globalConfig exists and isContentNull is false;
     * any other item is visible only when url is non-empty.
     */
    private fun setUIData(c: View?, newsEntity: NewsEntity?, isPraised: Boolean) {
        c?.let {
            val toDetailClickView = c.findViewById<View>(com.teltavia.videocomponent.R.id.toDetailCl)
            if (!mIsPK) {
                when {
                    mExtraNewItemInfo!!.isHLCoreNews -> {
                        // 禾蓝核, 可能有globalConfig
                        if (mExtraNewItemInfo?.globalConfig != null) {
                            toDetailClickView.visibility = if (!mExtraNewItemInfo?.globalConfig?.isContentNull.orFalse()) View.VISIBLE else View.GONE
                        } else {
                            when {
                                !mExtraNewItemInfo!!.isHLCoreNews -> {
                                    toDetailClickView.visibility = View.VISIBLE

                                }
                                mExtraNewItemInfo!!.isHLCoreNews -> {
                                    if (mExtraNewItemInfo?.globalConfig != null) {
                                        toDetailClickView.visibility = if (!mExtraNewItemInfo?.globalConfig?.isContentNull.orFalse()) View.VISIBLE else View.GONE
                                    } else {
                                        toDetailClickView.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    toDetailClickView.visibility = View.GONE
                                }
                            }
                        }
                    }
                    !mExtraNewItemInfo!!.isHLCoreNews -> {
                        if (!mExtraNewItemInfo?.url.isNullOrEmpty()) {
                            toDetailClickView.visibility = View.VISIBLE
                        } else {
                            when {
                                mExtraNewItemInfo!!.isHLCoreNews -> {
                                    if (mExtraNewItemInfo?.globalConfig != null) {
                                        toDetailClickView.visibility = if (!mExtraNewItemInfo?.globalConfig?.isContentNull.orFalse()) View.VISIBLE else View.GONE
                                    } else {
                                        toDetailClickView.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    toDetailClickView.visibility = View.GONE
                                }
                            }
                        }
                    }
                    else -> {
                        toDetailClickView.visibility = View.GONE
                    }
                }
            }
            // The editor label is shown only when infoContributor is non-blank.
            val editorTv = c.findViewById<TextView>(com.teltavia.videocomponent.R.id.douyin_editor_tv)

            // 编辑推荐
            if (!newsEntity?.infoContributor.isNullOrBlank()) {
                editorTv?.show()
                editorTv?.text = newsEntity?.infoContributor
            } else {
                editorTv?.disappear()
            }

            val descriptionTv = c.findViewById<TextView>(com.teltavia.videocomponent.R.id.newsDescriptionTv)
            // Description source: small video uses title. With appId "1", an isHLCoreNews item
            // prefers configTop.title, and otherwise detailTitle, then title, then "". Other apps
            // use getDetailStrInTikTok, then synopsis, then detailTitle.
            if (adapter!!.option!!.isSmallVideo) {
                descriptionTv.text = mExtraNewItemInfo?.title ?: ""
            } else {
                if (Configs.appId == "1") {
                    if (mExtraNewItemInfo!!.isHLCoreNews) {
                        var isSetted = false
                        if (mExtraNewItemInfo?.globalConfig != null && mExtraNewItemInfo?.globalConfig?.configTop != null && mExtraNewItemInfo?.globalConfig?.configTop?.title != null) {
                            descriptionTv.text = mExtraNewItemInfo?.globalConfig?.configTop?.title
                            isSetted = true
                        }
                        if (!isSetted) {
                            // 文本
                            mExtraNewItemInfo?.run {
                                descriptionTv.text = if (mExtraNewItemInfo?.detailTitle.isNullOrEmpty()) {
                                    if (mExtraNewItemInfo?.title.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        mExtraNewItemInfo?.title
                                    }
                                } else {
                                    mExtraNewItemInfo?.detailTitle
                                }
                            }
                        }
                    } else {
                        mExtraNewItemInfo?.run {
                            descriptionTv.text = if (mExtraNewItemInfo?.detailTitle.isNullOrEmpty()) {
                                if (mExtraNewItemInfo?.title.isNullOrEmpty()) {
                                    ""
                                } else {
                                    mExtraNewItemInfo?.title
                                }
                            } else {
                                mExtraNewItemInfo?.detailTitle
                            }
                        }
                    }
                } else {
                    descriptionTv.text = VideoComponentConfigs.getDetailStrInTikTok(mExtraNewItemInfo!!).orElse(mExtraNewItemInfo?.synopsis.orElse(mExtraNewItemInfo?.detailTitle))
                }
            }

            // 点赞数、评论数、发布者
            val likeTv = c.findViewById<View>(com.teltavia.videocomponent.R.id.zanCountTv) as? TextView
            likeTv?.text = newsEntity?.praiseCountStr
            val commentTv = c.findViewById<View>(com.teltavia.videocomponent.R.id.commentCountTv) as? TextView
            // The comment count goes through NumDataChange; praise and view counts are shown as
            // given.
            commentTv?.text = NumDataChange.onlyShowNumText(newsEntity?.replyCount)
            val nameTv = c.findViewById<View>(com.teltavia.videocomponent.R.id.nameTv) as? TextView
            nameTv?.text = newsEntity?.publisherName
            // 浏览数
            val viewCount = c.findViewById<View>(com.teltavia.videocomponent.R.id.viewCountTv) as? TextView
            viewCount?.text = newsEntity!!.viewCountStr

            // Focused or blurred thumbs-up icon, depending on isPraised.
            val thumbImageView = c.findViewById<ImageView>(com.teltavia.videocomponent.R.id.img1)
            // 点赞
            thumbImageView?.load(if (isPraised) com.teltavia.videocomponent.R.drawable.dy_thumbsup_focus else com.teltavia.videocomponent.R.drawable.dy_thumbsup_blur)
        }

    }


    private fun displayShareDialog(currentIndex: Int) {
        // Only runs when checkZj() passes; the current item is handed to ZJNewsService as JSON.
        if (checkZj()) {
            mExtraNewItemInfo?.let {
                val zjNewsService = ServiceManager.get(ZJNewsService::class.java)
                zjNewsService?.shareClickCallBack(false, it.toJson())
            }
        }
    }

    /**
     * Keeps the tapped views so refreshZanStatus can update them after the asynchronous request
     * succeeds.
     */
    private fun tryDoPraise(thumbView: XHLImageView, countView: XHLTextView) {
        mDoPraiseView = thumbView
        mDoPraiseCountView = countView
        doPraise()
    }

    internal fun refreshZanStatus(point: String? = "") {
        // A non-empty point shows the integral prompt; otherwise a plain success toast is shown.
        if (!point.isNullOrEmpty()) {
            XHLUserUtil.showIntegralAcquiredPrompt(getString(com.teltavia.basecomponent.R.string.base_praise_succeed), point)
        } else {
            toast("点赞成功")
        }

        mDoPraiseView?.run {
            load(com.teltavia.videocomponent.R.drawable.dy_thumbsup_focus)
        }
        mDoPraiseCountView?.run {
            // Adds 1 to the count currently shown in the view, for example "9" becomes the result
            // of "9".increaseNumber(1), and stores it on the item.
            mExtraNewItemInfo?.praiseCountStr = (text as String).increaseNumber(1)
        }
        mExtraNewItemInfo?.isPraised = 1
        if (listOrNot) {
            mExtraNewItemInfo?.let { adapter?.data?.set(toDoPos, it) }
        }
        // Carries the entity and its position, so refreshItemData, which only accepts String data
        // with position -1, ignores this event.
        val event = EventBusEntity("NEED_UPDATE_COMMENT_COUNT").also {
            it.data = mExtraNewItemInfo!!
            it.postion = toDoPos
        }
        EventBus.getDefault().post(event)
        mainRc!!.getChildAt(0).run {
            setUIData(this as ConstraintLayout, mExtraNewItemInfo, true)
        }
    }

    private fun doPraise() {
        // isHLCoreNews items are praised through HLCoreUtils and return before the generic request
        // is built.
        if (mExtraNewItemInfo!!.isHLCoreNews) {
            HLCoreUtils.doHLCorePraise(mExtraNewItemInfo!!, type = "0", success = {
                refreshZanStatus()
            }, failed = zanFailedCallback)
            return
        }
        val params = HashMap<String, Any>()
        params["title"] = mExtraNewItemInfo?.title.toString()
        params["type"] = "0"
        // sourceId is informationId, except for type 1, where it is id with infoClassifyId as the
        // fallback.
        var sourceId: String? = mExtraNewItemInfo?.informationId
        if (mType == 1) {
            sourceId = mExtraNewItemInfo?.id.alternative(mExtraNewItemInfo?.infoClassifyId)
        }
        params["sourceId"] = sourceId.toString()
        // String concatenation, giving "1".
        params["v"] = ""+1
        params["sourceType"] = mExtraNewItemInfo!!.sourceType.toString()
        // Extra parameters from HLCoreUtils are merged in after the base ones.
        params.addParam(HLCoreUtils.addHlxParams(mExtraNewItemInfo!!) as HashMap<String, Any>)
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(Request::class.java)
                    .doPraise(params)
                    .onSuccessSimple {
                        refreshZanStatus()
                    }
                    .onError()
                    .onFinal()
        }
    }

    /**
     * Builds a new entity holding only the fields the comment list uses. informationId takes id
     * for type 1 and informationId otherwise, matching the praise request.
     */
    private fun toCommentPage() {
        val item = NewsEntity()
        item.id = "${mExtraNewItemInfo!!.id}"
        item.sourceId = mExtraNewItemInfo!!.sourceId.alternative(mExtraNewItemInfo!!.id)
        item.sourceType = mExtraNewItemInfo!!.sourceType
        if (mType == 1) {
            item.informationId = mExtraNewItemInfo!!.id
        } else {
            item.informationId = mExtraNewItemInfo!!.informationId
        }
        item.globalConfig = mExtraNewItemInfo?.globalConfig
        item.infoClassifyId = mExtraNewItemInfo?.infoClassifyId
        item.hlxUrl = mExtraNewItemInfo?.hlxUrl
        item.jsonUrl = mExtraNewItemInfo?.jsonUrl
        item.title = mExtraNewItemInfo!!.title
        Router.with(this)
                .host("news")
                .path("news.NewsCommentListActivity")
                .putSerializable("NewsEntity", item)
                .forward()
    }

    override fun onThumbsUpClick(currentIndex: Int, itemView: View?) {
        toDoPos = currentIndex

        // Praise waits for the first detail request, so it acts on the merged item state.
        if (!hasDetailRequestDone) return

        val thumbView = itemView?.findViewById<XHLImageView>(com.teltavia.videocomponent.R.id.img1)!!
        val countView = itemView!!.findViewById<XHLTextView>(com.teltavia.videocomponent.R.id.zanCountTv)!!
        tryDoPraise(thumbView, countView)
    }

    override fun doCommentClick(currentIndex: Int) {
        toDoPos = currentIndex
        if (!hasDetailRequestDone) return
        toCommentPage()
    }

    override fun doShareClick(currentIndex: Int) {
        if (!hasDetailRequestDone) return
        displayShareDialog(currentIndex)
    }

    override fun doHeadClick(currentIndex: Int) {
    }

    override fun backClick() {
        // Logs the current item and its fromPush flag.
        LogUtils.iTag("jiguang", "TikTok ... mExtraNewsItemInfo : $mExtraNewItemInfo , fromPush : ${mExtraNewItemInfo?.fromPush.orFalse()}")
        // Items opened from a push go to the main screen instead of just closing this one.
        if (mExtraNewItemInfo != null && mExtraNewItemInfo!!.fromPush.orFalse()) {
            val navigator = Router.with(this).host("shell").path("MainActivity")
            // 主页面已在栈中则清掉其上的页面, 否则新开任务栈
            if (ActivityUtils.getActivityList()?.any { it is MainConstructionActivity } == true) {
                navigator.toWithClearPrevious()
            } else {
                navigator.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // finish runs after the navigation starts.
            navigator.afterStartAction { finish() }.forward()
        } else {
            finish()
        }
    }

    /**
     * The top share button is not gated on hasDetailRequestDone.
     */
    override fun topShareClick(currentIndex: Int) {
        displayShareDialog(currentIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Becomes 0 when there is no result data; displayVideoAndExtraInfo uses it at the next
        // playback start.
        continueVideTime = data?.getLongExtra("videoPlayDuringTime", 0) ?: 0
    }

    /**
     * Gates praise, comment and bottom share clicks. It is only ever set to true.
     */
    internal var hasDetailRequestDone = false

    // 加载
    protected open fun loadMoreData() {
        // The cursor comes from the last item: infoClassifyId for type 2, globalConfig.id for type
        // 3. Other types keep mLastId.
        if (adapter?.data?.size!! > 0) {
            when {
                mType == 2 -> {
                    val item = adapter?.data?.get(adapter?.data?.size!! - 1)
                    mLastId = item?.infoClassifyId.toString()
                }
                mType == 3 -> {
                    var lastEntity: NewsEntity? = adapter?.data?.lastOrNull()
                    mLastId = lastEntity?.globalConfig?.id.orElse("")
                }
            }
        }
        getNewsList(FlipDirection.FLIP_BOTTOM)
    }

    /**
     * The cursor comes from the first item. isUpFetching is set before the request so the module
     * does not trigger again; responseEnd clears it.
     */
    override fun onUpFetch() {
        if (adapter?.data?.size!! > 0) {
            when {
                mType == 2 -> {
                    mLastId = adapter?.data!![0]?.infoClassifyId.toString()
                }
                mType == 3 -> {
                    val item = adapter?.data!![0]
                    mLastId = item?.globalConfig?.id ?: ""
                }
            }
        }
        adapter?.upFetchModule?.isUpFetching = true
        getNewsList(FlipDirection.FLIP_TOP)
    }

    /**
     * Types outside 2..3 restart from an empty cursor. Types 2 and 3 use the first item as the
     * cursor and request in the TOP direction, so results are prepended.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mType !in 2..3) {
            toDoPos = 0
            mLastId = ""
        } else {
            // With an empty list, types 2 and 3 keep the previous cursor.
            if (adapter?.data?.isNotEmpty() == true) {
                var lastId = ""
                if ((adapter?.data?.size ?: 0) > 0) {
                    when {
                        mType == 2 -> {
                            val item = adapter?.data?.get(0)
                            lastId = item?.infoClassifyId.toString()
                        }
                        mType == 3 -> {
                            var lastEntity: NewsEntity? = adapter?.data?.firstOrNull()
                            lastId = lastEntity?.globalConfig?.id.orElse("")
                        }
                    }
                    mLastId = lastId
                }
            }
        }
        getNewsList(FlipDirection.FLIP_TOP)
    }

    /**
     * Pull-up on the refresh layout takes the same path as the adapter's load-more.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        onLoadMore()
    }

    override fun onLoadMore() {
        loadMoreData()
    }

    /**
     * Directions map TOP to "BACKWARD" and BOTTOM to "FORWARD". Type 1 replaces the list on TOP and
     * appends on BOTTOM. Types 2 and 3 prepend on TOP. Any other mType makes no request and never calls
     * responseEnd(). Type 3 errors are dropped without a message.
     */
    protected open fun getNewsList(direction: FlipDirection) {
        lifecycleScope.launch(Dispatchers.Main) {
            when {
                mType == 1 -> {
                    // 小视频
                    XHLNet.create(VideoRequest::class.java)
                            .getSmallVideoList(mLastId, "", XHLUserUtil.getUserId(),
                                    mColunmsId, videoTypeForSmallVideo, "", mStatus)
                            .onSuccessSimple { list ->
                                if (direction == FlipDirection.FLIP_TOP) {
                                    // For type 1, TOP replaces the whole list and BOTTOM appends.
                                    adapter?.setDataList(list.dataList.toMutableList())
                                } else {
                                    adapter?.addData(list.dataList)
                                }
                            }
                            .onError()
                            .onFinal {
                                responseEnd()
                            }
                }
                mType == 2 -> {
                    // 其余
                    XHLNet.create(VideoRequest::class.java)
                            .getUpDownVideoList(mLastId, if (direction == FlipDirection.FLIP_TOP) "BACKWARD" else "FORWARD")
                            .onSuccessSimple { list ->
                                if (direction == FlipDirection.FLIP_TOP) {
                                    // Earlier items are inserted at index 0, so items already
                                    // shown move down; a null result becomes an empty list.
                                    adapter?.addData(0, list.orEmpty())
                                } else {
                                    adapter?.addData(list.orEmpty())
                                }
                            }
                            .onError()
                            .onFinal {
                                responseEnd()
                            }
                }
                mType == 3 -> {
                    // 禾蓝核
                    XHLNet.create(BaseRequest::class.java)
                            .getHlCoreScrollNews(if (direction == FlipDirection.FLIP_TOP) "BACKWARD" else "FORWARD", mLastId)
                            .onSuccessSimple { list ->
                                if (direction == FlipDirection.FLIP_TOP) {
                                    adapter?.addData(0, list.orEmpty())
                                } else {
                                    adapter?.addData(list.orEmpty())
                                }
                            }
                            .onErrorFull { _, _, _ -> }
                            .onFinal {
                                responseEnd()
                            }
                }
            }
        }
    }

    /**
     * Ends refresh, load-more and up-fetch together, so one call covers whichever of them started
     * the request.
     */
    internal fun responseEnd() {
        mMainSwp?.finishLoadMore()
        mMainSwp?.finishRefresh()
        adapter?.upFetchModule?.isUpFetching = false
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Each selected page becomes the current item, has its detail fetched, posts a view count
     * event and reports a view start. That start uses enterDate, reset to the selection time.
     */
    override fun onPageSelected(position: Int, isBottom: Boolean) {
        super.onPageSelected(position, isBottom)
        toDoPos = position
        enterDate = Date()
        // The current item is replaced only when position is inside the list.
        if (adapter?.getDataList() != null && (adapter?.getDataList()?.size ?: 0) > position) {
            mExtraNewItemInfo = adapter?.getDataList()?.get(position)
        }
        // The detail request, view-count event and view start follow each selection in this order.
        requestExtraInfo(adapter?.getDataList()?.get(position), position)
        increaseListViewCount(position)

        if (mType != 1) {
            addIntegral()
        }

        mExtraNewItemInfo?.run {
            // Type 1 reports by id, other types by informationId; no end time is sent at
            // selection.
            val id = if (mType == 1) {
                mExtraNewItemInfo!!.id
            } else {
                mExtraNewItemInfo!!.informationId
            }
            ServiceManager.get(UserService::class.java)?.addViewCount(id.orEmpty(), mExtraNewItemInfo!!.sourceType.toString(), TimeUtils.date2String(enterDate, "yyyy-MM-dd HH:mm:ss"), "")
        }
    }

    /**
     * Reports the view of the item that is current when its page is released, from enterDate until
     * now.
     */
    override fun onPageRelease(isNext: Boolean, position: Int) {
        super.onPageRelease(isNext, position)
        mExtraNewItemInfo?.run {
            val id = if (mType == 1) {
                mExtraNewItemInfo!!.id
            } else {
                mExtraNewItemInfo!!.informationId
            }
            ServiceManager.get(UserService::class.java)?.addViewCount(id.orEmpty(), mExtraNewItemInfo!!.sourceType.toString(), TimeUtils.date2String(enterDate, "yyyy-MM-dd HH:mm:ss"), TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss"))
        }
    }

    /**
     * Runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshItemData(content: EventBusEntity?) {
        content?.run {
            // Handles only comment-count events whose data is the new count as a String and whose
            // position is -1.
            if (key == "NEED_UPDATE_COMMENT_COUNT" && data is String && postion == -1) {
                if (listOrNot && adapter?.data?.size ?: 0 > toDoPos) {
                    val replyCount = data.toString()
                    adapter?.data!![toDoPos] = mExtraNewItemInfo!!
                    adapter?.data!![toDoPos]?.replyCount = replyCount
                    adapter?.notifyItemChanged(toDoPos)
                    content.apply {
                        postion = toDoPos
                        data = adapter?.data!![toDoPos]!!
                    }
                    EventBus.getDefault().post(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        // Final view report for the current item, from enterDate until now, keyed by
        // informationId.
        mExtraNewItemInfo?.run {
            ServiceManager.get(UserService::class.java)?.addViewCount(informationId.orEmpty(), mExtraNewItemInfo!!.sourceType.toString(), TimeUtils.date2String(enterDate, "yyyy-MM-dd HH:mm:ss"), TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss"))
        }

    }


}
