/*
 * Shows a paged, pull-to-refresh list of video cards, with an optional banner carousel, an
 * optional header row of tabs, and publish and "my zone" buttons. onCreate reads the arguments,
 * initRc builds the views and adapters, and loadData starts the first refresh. The paging cursor
 * (lastId and pageRow) is shared state. Refresh, the public filter and search setters, and the
 * delete path reset the cursor and call getVideoData. Load-more calls getVideoData without
 * resetting it. getVideoData takes one of two request branches, chosen by mType. EventBus events
 * patch counters on listed items in place, and a login or logout reloads the list.
 */
package com.teltavia.videocomponent.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.R as BaseR
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.fragmentgenerator.FragmentLayoutResConfig
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.router.interceptor.LoginInterceptor
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.VideoComponentConfigs
import com.teltavia.videocomponent.activity.VideoTabDetailActivity
import com.teltavia.videocomponent.adapter.CardVideoRcAdater
import com.teltavia.videocomponent.request.VideoRequest
import com.teltavia.videocomponent.responseentity.VideoTabResponse
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CallbackAdapter
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频卡片列表界面
 */
open class VideoListCardFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initRc, so it is null until the view exists. Setters called before that only
     * store their values, and initRc applies them later.
     */
    protected var mAdapter: CardVideoRcAdater? = null

    /**
     * Forwarded unchanged to the detail screen opened from an item click. It defaults to true and
     * is overridden by the "canVScroll" argument.
     */
    private var canVScroll: Boolean = true//是否可以垂直滚动

    /**
     * Zero means no layout was passed. initRc then looks up FragmentLayoutResConfig.layoutMap by
     * columnId and falls back to card_list_video_item_layout.
     */
    private var itemLayoutRes: Int = 0

    /**
     * Starts at 1 and is reset to 1 on every reload. It is sent only by the mType 0 request and
     * grows only when that response reports hasNext.
     */
    var pageRow = 1

    /**
     * When the argument is null or empty, onCreate falls back to the relateColumnId of the
     * "columnInfo" argument.
     */
    private var columnId: String? = null//栏目id

    private var isShowPublishImg = false

    private var isShowMyZoneImg: Boolean = false //是否显示我的空间

    private var mPublishImg: ImageView? = null

    /**
     * Stores the flag so that initRc can apply it after the view is created. If a view already
     * exists, it also updates the button at once.
     */
    fun setShowMyZoneImg(showMyZoneImg: Boolean) {
        this.isShowMyZoneImg = showMyZoneImg
        if (view != null) {
            // The safe call leaves layouts that have no myZoneView untouched.
            requireView().findViewById<View>(R.id.myZoneView)?.visibility =
                if (showMyZoneImg) View.VISIBLE else View.GONE
        }
    }

    /**
     * With mType 0 the button is always hidden and isShowPublishImg is left as it was. Other types
     * store the flag and show or hide the button to match.
     */
    fun setShowPublishImg(showPublishImg: Boolean) {
        if (mType == 0) {
            mPublishImg!!.visibility = View.GONE
            return
        }
        this.isShowPublishImg = showPublishImg
        mPublishImg?.visibility = if (showPublishImg) View.VISIBLE else View.GONE
    }

    /**
     * Read from the "columnInfo" argument. It is used only to supply columnId when no column id
     * was passed.
     */
    private var mColumnInfo: ColumnInfoEntity? = null
    private var isShowTab = false//是否显示栏目Tab
    private var videoTabHeader: View? = null
    private var mainSwp: XHLSmartRefreshLayout? = null
    private var mainRc: RecyclerView? = null
    private var mTabAdapter: BaseRcAdapter<VideoTabResponse, BaseViewHolder>? = null

    /**
     * Zero selects the mixed-news request in getVideoData. Any other value selects the small-video
     * request and sends item clicks to the detail-list screen.
     */
    private var mType = 0 //0 默认样式 ， 1 小视频栏目
    /**
     * Taken from the nested "bundle" argument first, then from the top-level "videoSourceType"
     * argument, and "1" when neither has it.
     */
    private var mVideoType: String? = "1"
    /**
     * Forced to true in onCreate when columnId appears in the show_publish_force list.
     */
    private var mIsPK = false//是否是PK页

    /**
     * 视频列表查询的状态参数
     */
    private var mStatus = ""

    //搜索关键字
    private var mSearchTitle = ""

    /**
     * Used only by the small-video branch, to decide whether an empty first page shows
     * consDefault.
     */
    private var showDefaultPage = false

    /**
     * Optional placeholder view. It is hidden when small-video data arrive and shown when a delete
     * leaves the adapter empty.
     */
    private var consDefault: View? = null

    /**
     * When false, the first loadData call does nothing and sets the flag back to true, so the next
     * call loads normally.
     */
    private var mAutoLoad = true

    /**
     * Replaces the default click handling. If the adapter already exists it gets the new listener
     * now; otherwise initRc installs whatever this field holds.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
        if (null != mAdapter) {
            mAdapter!!.setOnItemClickListener(onItemClickListener)
        }
    }

    /**
     * The position check skips clicks on positions beyond the current data, so getItem is never
     * asked for a missing index.
     */
    private var onItemClickListener = OnItemClickListener { adapter, view, position ->
        if (ObjectUtils.isNotEmpty(adapter.data) && adapter.data.size > position) {
            val bean = adapter.getItem(position) as NewsEntity

            var iDouYinCompoentService: DouYinComponentService? =
                null
            iDouYinCompoentService =
                ServiceManager.get(DouYinComponentService::class.java)

            // Example: with mType 0 and videoFormat "1", the item opens in the web activity with
            // every bar and the share button visible. With mType 1, the detail-list screen is used
            // whatever the format.
            if (bean.videoFormat != "2" && mType != 1) {
                //网页播放视频
                val service: WebService? = ServiceManager.get(WebService::class.java)
                service?.startWebActivity(requireContext(), bean, WebViewIntentParam.of {
                    hideTopBar = false
                    hideBackButton = false
                    hideBottomBar = false
                    hideTopShareButton = false
                })
            } else {
                // Passes the whole adapter list and the clicked position, so the detail screen can
                // page through the same items. If the service is not registered, the click does
                // nothing.
                if (iDouYinCompoentService != null)
                    iDouYinCompoentService.gotoDYDetailActivityWithListData(
                        adapter.data as MutableList<NewsEntity>,
                        requireArguments().getInt(PARAM3_MethType, 1),
                        position,
                        canVScroll,
                        columnId.orEmpty(),
                        mVideoType!!,
                        mIsPK,
                        mStatus
                    )
            }
        }
    }

    /**
     * Backing list handed to the adapter in initRc.
     */
    private val data = arrayListOf<NewsEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a second onCreate on the same instance from registering it
        // twice.
        if (eventBusRegisterAutomatically()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        arguments?.apply {
            itemLayoutRes = getInt(PARAM1_ItemLayoutRes)
            columnId = getString(PARAM2_ColumnId)
            // A missing value, or one of another type, yields null through the safe cast.
            mColumnInfo = getSerializable("columnInfo") as? ColumnInfoEntity
            if (columnId.isNullOrEmpty()) {
                mColumnInfo?.apply {
                    this@VideoListCardFragment.columnId = relateColumnId.orEmpty()
                }
            }

            mType = getInt(PARAM3_MethType, 0)

            isShowTab = getBoolean(PARAM4_IsShowTab);

            mVideoType = getBundle("bundle")?.getString("videoSourceType")
                ?: getString("videoSourceType") ?: "1"

            mStatus = getString("mStatusVideoListCardFragment", "").orEmpty()

            mIsPK = getBoolean("PKVideoListCardFragment", false)

            showDefaultPage =
                getBoolean("CARD_FRAGMENT_PARAM_VIDEO_SHOW_DEFAULT_PAGE", showDefaultPage)

            canVScroll = getBoolean("canVScroll", canVScroll)
            userId = getString("userId")

            // Example: when "isShowPublish" is true or absent and there is no nested "bundle", the
            // flag is true. When a nested bundle exists but lacks the key, Bundle.getBoolean
            // returns false, so the flag is false.
            isShowPublishImg = if (getBoolean("isShowPublish", true)) {
                getBundle("bundle")?.getBoolean("isShowPublish").orTrue()
            } else false
            // A Bundle has no getString(Int), so this resolves to the fragment's resource string.
            // That string is a comma-separated list of column ids, and a match forces both the
            // publish button and PK mode on.
            getString(R.string.show_publish_force).ifNotEmpty {
                it.split(",").apply {
                    forEach { id ->
                        if (columnId == id) {
                            isShowPublishImg = true
                            mIsPK = true
                        }
                    }
                }
            }
            isShowMyZoneImg = getBoolean("isShowMyZone", false)
            mAutoLoad = getBoolean("autoLoad", true)
        }
    }

    /**
     * Called by the base class. The tab header is requested before the refresh so that it sits
     * above the list.
     */
    override fun loadData() {
        if (!mAutoLoad) {
            mAutoLoad = true
            return
        }
        if (isShowTab) {
            getVideoTab()
        }
        // The refresh layout fires onRefresh after the 200 ms delay, and onRefresh resets the
        // cursor and loads page one.
        mainSwp!!.autoRefresh(200)
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        initRc(rootView)
    }

    override fun getLayoutId(): Int = R.layout.card_list_video_fragment_layout

    private fun initRc(view: View) {
        // The text label forwards its click to the publish image, so both run the same onClick
        // branch.
        view.findViewById<View?>(R.id.tv_publish)?.setOnClickListener {
            mPublishImg?.callOnClick()
        }
        view.findViewById<View?>(R.id.layout_default)?.apply {
            consDefault = this
        }

        childBannerView = view.findViewById(R.id.childBannerView)
        mainRc = view.findViewById(R.id.mainRc)
        mainSwp = view.findViewById<XHLSmartRefreshLayout?>(R.id.mainSwp)?.apply {
            setOnRefreshListener(this@VideoListCardFragment)
            setOnLoadMoreListener(this@VideoListCardFragment)
            setEnableAutoLoadMore(false)
        }

        mPublishImg = view.findViewById(R.id.publishImg)
        // Must run after mPublishImg is assigned above, otherwise the visibility change has no
        // view to act on.
        setShowPublishImg(isShowPublishImg)

        setShowMyZoneImg(isShowMyZoneImg)

        // Both buttons route to this fragment's onClick.
        listOf(R.id.publishImg, R.id.myZoneView).forEach { getRootView().findViewById<View>(it)?.setOnClickListener(this) }//点击发布

        mAdapter = CardVideoRcAdater(
            data,
            if (itemLayoutRes == 0) {
                FragmentLayoutResConfig.layoutMap[columnId] ?: R.layout.card_list_video_item_layout
            } else itemLayoutRes
        ).apply {
            // Checkbox changes reach the public onItemSelected callback through
            // mOnCheckedChangeListener.
            onCheckedChangedCallback = mOnCheckedChangeListener
            onDeleteCallBack = {
                // 删除后列表为空则显示默认页面
                if (data.isEmpty()) {
                    consDefault?.visibility = View.VISIBLE
                }
            }
            // Uses the field, so a listener set earlier through setOnItemClickListener is the one
            // installed.
            setOnItemClickListener(this@VideoListCardFragment.onItemClickListener)

            mainRc?.adapter = this
        }
        // Each tab row shows its name, and a tap opens VideoTabDetailActivity with the tab id, or
        // an empty string when the id is null.
        mTabAdapter = object : BaseRcAdapter<VideoTabResponse, BaseViewHolder>(
            R.layout.item_card_list_video_tab_layout
        ) {
            override fun convert(helper: BaseViewHolder, item: VideoTabResponse) {
                helper.getView<TextView>(R.id.tvTitle).text = item?.name
                helper.itemView.setOnClickListener {
                    VideoTabDetailActivity.start(
                        requireContext(),
                        item?.id.orEmpty()
                    )
                }
            }

            override fun getItemCount(): Int {
                return super.getItemCount()
            }
        }
    }

    /**
     * 根据列表内容展示分/隐藏图片
     */
    private var childBannerView: XHLBannerView? = null

    /**
     * 视频列表分页参数
     */
    private var lastId = ""
    private var lastSortNo = ""
    /**
     * The branch depends on mType, and both branches end with responseEnd so that the refresh and
     * load-more indicators stop.
     */
    private fun getVideoData() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (mType == 0) {
                XHLNet.create(BaseRequest::class.java).getMixNewsList(
                    columnsId = columnId.orEmpty(), lastId = lastId, pageRow = pageRow
                ).onSuccessSimple { response ->
                    val newList = arrayListOf<NewsEntity?>()
                    val bannerList = arrayListOf<XHLMultiRcItemEntity>()
                    // Each entry is prepared before the split below, so the carousel entries and
                    // the list entries are both processed.
                    response?.dataList?.forEach { allGetData ->
                        allGetData.configToChild()
                        allGetData.getChildDict(lifecycleScope)
                    }
                    response?.dataList?.forEach {
                        // Example: for the entries [CAROUSEL_LIST with 3 items, A with [x], B with
                        // []], the banner gets 3 items and newList becomes [x, null]. The null is
                        // dropped later by filterNotNull.
                        val dataFirst = it.`object`?.firstOrNull()
                        val listViewCode = it.listViewCode!!
                        if (listViewCode.contains("CAROUSEL_LIST")) {
                            //渲染banner
                            bannerList.addAll(it.`object` as MutableList<NewsEntity>)
                        } else newList.add(dataFirst)
                    }

                    // Runs for every page, including load-more pages, so a later page with no
                    // carousel entry hides the banner.
                    if (bannerList.isNotEmpty()) {
                        childBannerView?.show()
                        childBannerView?.adapter = (XHLBannerAdapter(
                            bannerList,
                            BaseR.layout.xhl_banner_style2_item_layout
                        ).apply {
                            // The banner draws each slide from a title and image pair. Items that
                            // are not NewsEntity yield null.
                            onLoadData = { getData ->
                                if (getData is NewsEntity) {
                                    Pair(getData.title.orEmpty(), getData.images.orEmpty())
                                } else null
                            }
                            setOnItemClickListener { _, _, position ->
                                val getData = bannerList[position]
                                if (getData is NewsEntity) {
                                    // The web activity is opened only when NewsJumpUtils does not
                                    // handle the item.
                                    if (!NewsJumpUtils.jumpToTargePage(getData).orFalse()) {
                                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                                            context,
                                            getData,
                                            getData.getWebParamBySelf()
                                        )
                                    }
                                }
                            }
                        })
                    } else {
                        childBannerView?.disappear()
                    }

                    if (newList.isNotEmpty()) {
                        //如果请求到的数据新数据最后一个与老数据最后一个相同则不加载更多
                        val newData = response?.dataList?.lastOrNull()?.id.orEmpty()
                        if (newData == lastId) return@onSuccessSimple
                        // An empty cursor marks the first page, which replaces the list. Later
                        // pages are appended.
                        if (lastId.isEmpty()) {
                            //首页
                            mAdapter?.setNewInstance(newList.filterNotNull().toMutableList())
                        } else {
                            mAdapter?.addData(newList.filterNotNull())
                        }
                        lastId = newData
                        if (response?.hasNext.orFalse()) {
                            pageRow += 1
                        }
                    } else {
                        // An empty first page clears the list. An empty later page leaves the
                        // items already shown.
                        if (lastId.isEmpty()) {
                            mAdapter?.setNewData(null)
                        }
                    }
                }.onError {
                }.onFinal { responseEnd() }
            } else {
                mAdapter?.apply {
                    // Inside this apply block, mType and mVideoType resolve to the adapter's
                    // members when it has them. The right-hand side names the fragment's
                    // mVideoType explicitly.
                    mType = 1
                    mVideoType = this@VideoListCardFragment.mVideoType!!
                }
                // This request pages by lastId alone, and pageRow is not sent. The status sent is
                // mMediaCreationStatus when VideoComponentConfigs.USE_STATUS is set, otherwise
                // mStatus.
                XHLNet.create(VideoRequest::class.java).getSmallVideoList(
                    lastId, mSearchTitle, userId.orEmpty(), columnId.orEmpty(), mVideoType.orEmpty(), "",
                    if (VideoComponentConfigs.USE_STATUS) mMediaCreationStatus else mStatus
                ).onSuccessSimple(
                ) {
                    val newList = it.dataList
                    if (newList.isNotEmpty() && newList.size > 0) {
                        // Copies each title into synopsis, so the card can show it through that
                        // field.
                        newList.forEach { item ->
                            item.synopsis = item.title
                        }
                        if (ObjectUtils.isEmpty(lastId)) {
                            mAdapter?.setNewInstance(newList.toMutableList())
                        } else {
                            mAdapter?.addData(newList)
                        }
                        val lastData = newList.lastOrNull()
                        // An item with a null id leaves an empty cursor, so the next load-more
                        // replaces the list instead of appending to it.
                        lastId = lastData?.id.orEmpty()
                        consDefault?.visibility = View.GONE
                    } else {
                        // As in the other branch, only an empty first page clears the list, and
                        // the placeholder appears only when showDefaultPage is set.
                        if (ObjectUtils.isEmpty(lastId)) {
                            // 这里要手动添加默认页面
                            mAdapter?.setNewInstance(null)
                            consDefault?.visibility =
                                if (showDefaultPage) View.VISIBLE else View.GONE
                        }
                    }
                    // The message is shown for any empty page, first or later, once a search has
                    // set it.
                    if (it.dataList.isEmpty() && mSearchEmptyMsg.isNotEmpty()) {
                        toast(mSearchEmptyMsg)
                    }
                }.onError {
                }.onFinal { responseEnd() }
            }
        }
    }

    /**
     * Inflates a new header, puts the tab adapter in it and adds it to the card adapter. The tab
     * list becomes visible only after the tab request succeeds.
     */
    private fun getVideoTab() {
        lifecycleScope.launch {
            videoTabHeader = LayoutInflater.from(requireContext())
                .inflate(R.layout.video_tab_header, null)
            var rvCardListVideoTab: RecyclerView? = null
            videoTabHeader?.let { headView ->
                rvCardListVideoTab = headView.findViewById(R.id.rvCardListVideoTab)
                rvCardListVideoTab?.adapter = mTabAdapter
                mAdapter!!.addHeaderView(headView)
            }

            var mapTemp = paramMap().apply {
                put("appId", Configs.appId)
                put("columns", columnId.orEmpty())
            }
            XHLNet.create(VideoRequest::class.java).getVideoTab(
                mapTemp
            ).onSuccessSimple {
                rvCardListVideoTab?.show()
                mTabAdapter?.setNewInstance(it.toMutableList())
            }.onError { }.onFinal()
        }
    }

    /**
     * 接口响应结束
     */
    private fun responseEnd() {
        // Ends both refresh and load-more. Either gesture leads here, and getVideoData does not
        // track which one started it.
        mainSwp!!.finishRefresh()
        mainSwp!!.finishLoadMoreRefresh()
    }

    /**
     * Set from the "userId" argument and sent only by the small-video request.
     */
    var userId: String? = ""

    /**
     * Null when setStatusFilterAndLoad is called with no filter. Otherwise it holds the filter as
     * text, for example 2 becomes "2".
     */
    private var mMediaCreationStatus: String? = null

    /**
     * Sets the filter, then reloads from page one by clearing the cursor.
     */
    fun setStatusFilterAndLoad(filter: Int? = null) {
        mMediaCreationStatus = filter?.toString()
        pageRow = 1
        lastId = ""
        lastSortNo = ""
        getVideoData()
    }

    private var mSearchEmptyMsg = ""

    /**
     * Stores the keyword and the empty-result message, then reloads from page one. Calling it with
     * the defaults clears both.
     */
    fun setSearchKeywordAndLoad(keyword: String = "", emptyMessage: String = "") {
        mSearchTitle = keyword
        mSearchEmptyMsg = emptyMessage
        pageRow = 1
        lastId = ""
        lastSortNo = ""
        getVideoData()
    }

    /**
     * 展示CheckBox
     */
    fun showAdapterCheckbox(show: Boolean) {
        // Every selection is cleared whenever the checkbox mode changes, so no item stays selected
        // from an earlier round.
        mAdapter?.isShowCheckBox = show
        mAdapter?.data?.forEach { it?.isSelected = false }
        mAdapter?.notifyDataSetChanged()
    }

    private
    /**
     * Forwards each checkbox change from the adapter to onItemSelected, if one is set.
     */
    val mOnCheckedChangeListener: (NewsEntity) -> Unit = { data ->
        onItemSelected?.invoke(data)
    }
    var onItemSelected: ((NewsEntity) -> Unit)? = null

    /**
     * 批量删除视频收藏
     * callback
     */
    fun deleteVideoCollection(callback: (Boolean) -> Unit) {
        // Example: two selected items with favoriteIds "a" and "b" give deleteIds "a,b". When
        // nothing is selected, the method returns without calling callback.
        val selectedItems = mAdapter?.data ?: arrayListOf()

        if (selectedItems.isNotEmpty()) {
            val shouldRemoveId = arrayListOf<String>()

            selectedItems.forEach {
                if (it?.isSelected.orFalse()) shouldRemoveId.add(it?.favoriteId.orEmpty())
            }
            if (shouldRemoveId.isEmpty()) return
            val deleteIds = shouldRemoveId.joinToString(",")

            // A single selected item whose favoriteId is null joins to an empty string, so no
            // request is sent and callback is not called.
            if (deleteIds.isNotEmpty()) {
                //进行删除收藏
                lifecycleScope.launch {
                    // On success the list is reloaded from page one, so removed items disappear.
                    // The toast uses the server message or the fixed fallback text.
                    XHLNet.create(BaseRequest::class.java).deleteCollections(deleteIds)
                        .onSuccess { data ->
                            callback(true)

                            //重新刷新收藏列表
                            pageRow = 1
                            lastId = ""
                            lastSortNo = ""
                            getVideoData()

                            toast(data.message.alternative("取消收藏成功"))
                        }.onErrorFull { code, msg, throwable ->
                            callback(false)

                            toast(msg.alternative("取消收藏失败"))
                        }.onFinal()
                }

            }
        }
    }

    /**
     * Resets the cursor so that getVideoData treats the response as the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageRow = 1
        lastId = ""
        lastSortNo = ""
        getVideoData()
    }

    /**
     * Keeps the cursor, so the response is appended to the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getVideoData()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        //去发布小视频
        if (v!!.id == R.id.publishImg) {
            Router.with(requireContext())
                .host("friendcircle")
                .path("发布小视频")
                .requestCodeRandom().apply {
                    // Inside Int.apply, putInt resolves to the enclosing router builder. Example:
                    // an argument of 60 is passed as 60. When the argument is absent (read as -1),
                    // nothing is added.
                    requireArguments().getInt("selectLocalVideoMaxSec", -1).apply {
                        if (this != -1) putInt(
                            "selectLocalVideoMaxSec",
                            requireArguments().getInt("selectLocalVideoMaxSec", 30 * 60 * 100)
                        )
                    }
                }
                .forwardForResultCodeMatch(
                    object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            super.onSuccess(result)
                            // Runs only when the result code matches -1 (Activity.RESULT_OK). The
                            // list then reloads from page one to show the new video.
                            onRefresh(mainSwp!!)
                        }
                    },
                    -1
                )
        } else if (v.id == R.id.myZoneView) {
            // Opens the user's own zone behind LoginInterceptor, with the current user id and the
            // second pager page (index 1).
            Router.with(requireContext())
                .host("video")
                .interceptors(LoginInterceptor::class.java)
                .path("津友圈我的空间")
                .putString(
                    "zoneparams",
                    XHLUserUtil.getUserId()
                )
                .putInt("currentVpItemIndex", 1).forward()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshItemData(content: EventBusEntity?) {
        // Copies the new reply and praise counts onto the listed item with the same id.
        if (content?.key == "NEED_UPDATE_COMMENT_COUNT") {
            if (content.data is NewsEntity) {
                mAdapter?.let { adapter ->
                    if (adapter.data != null && adapter.data.isNotEmpty()) {
                        var listData = adapter.data
                        //更新列表数据
                        var refreshItemPosition = -1

                        // 直接查找元素索引
                        val dataSize = listData.size
                        for (i in 0 until dataSize) {
                            if (listData[i]!!.id == (content.data as NewsEntity).id) {
                                refreshItemPosition = i
                                break
                            }
                        }

                        if (refreshItemPosition != -1) {
                            listData[refreshItemPosition]!!.replyCount =
                                (content.data as NewsEntity).replyCount
                            listData[refreshItemPosition]!!.praiseCountStr =
                                (content.data as NewsEntity).praiseCountStr
                            // Adapter positions count the header views. Example: with one tab
                            // header, data index 2 is redrawn at position 3.
                            adapter.notifyItemChanged(refreshItemPosition + adapter.headerLayoutCount)
                        }
                    }
                }
            }
        }

        // Adds one to the view count of the matching item, and setData stores the updated item
        // back at its index.
        if (content?.key == "DY_VIDEO_VIEW_COUNT_UPDATE") {
            if (content.data is NewsEntity) {
                mAdapter!!.apply {
                    var position = -1
                    for (i in 0 until data.size) {
                        val item = getItem(i)
                        if (item != null && item.id == (content.data as NewsEntity).id) {
                            position = i
                            break
                        }
                    }
                    // A missing id leaves position at -1, and the method returns before touching
                    // any item.
                    if (position < 0 || position >= itemCount) return@apply
                    getItem(position)?.apply {
                        viewCountStr = viewCountStr.orEmpty().increaseNumber(1)
                        setData(position, this)
                    }
                }
            }
        }
        // The cursor is not reset here, so this load continues from the current lastId.
        if (content?.key == "LOGIN_OUT_SUCCESS" || content?.key == "LOGIN_SUCCESS") {
            getVideoData()
        }
    }

    /**
     * Unregisters even when eventBusRegisterAutomatically returned false.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    companion object {
        private const val PARAM1_ItemLayoutRes = "itemLayoutRes"
        private const val PARAM2_ColumnId = "columnId"
        private const val PARAM3_MethType = "type"
        private const val PARAM4_IsShowTab = "isShowTopTabView"

        @JvmOverloads
        fun newInstance(
            itemLayoutRes: Int,
            columnId: String?,
            type: Int = 0,
            isShowTab: Boolean = false
        ): VideoListCardFragment {
            val args = Bundle()
            val fragment = VideoListCardFragment().apply {
                arguments = args
                args.apply {
                    putInt(PARAM1_ItemLayoutRes, itemLayoutRes)
                    putString(PARAM2_ColumnId, columnId)// 对应栏目id
                    putInt(PARAM3_MethType, type)// 视频类型
                    putBoolean(PARAM4_IsShowTab, isShowTab)// 是否显示Tab
                }
            }
            fragment.arguments = args

            return fragment
        }
    }
}
