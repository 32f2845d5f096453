/*
 * Shows one column's news as a paged, pull-to-refresh list, set up from the fragment's arguments.
 * onCreate reads column and layout settings from the arguments. Once the view exists, initView
 * picks the layout manager, binds the shared adapter and applies custom item layouts to its
 * providers; when Configs.homeEntered is set, it also adds a header holding a horizontally paged
 * menu fetched from the network. Refresh clears the paging cursors lastId and lastSortNo, while
 * load-more keeps them; both then call initNewsData. Each response either replaces or extends the
 * list, moves the cursors forward and puts carousel entries into a banner item at adapter position
 * 0.
 */
package com.teltavia.newscomponent.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.ProviderLayoutEntity
import com.teltavia.basecomponent.entity.component.ColumnsConfig
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.toObjectSafely
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUpdateUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.HomeMenuAdapter
import com.teltavia.newscomponent.historian.HorizontalPageLayoutManager
import com.teltavia.newscomponent.historian.PagingScrollHelper
import com.teltavia.newscomponent.request.HLCoreNewsApi
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.newscomponent.rc.provider.NewsBannerItemProvider
import com.teltavia.newscomponent.rc.provider.NewsBaseProvider
import com.teltavia.newscomponent.rc.provider.NewsVideoItemProvider
import com.teltavia.videocomponent.request.VideoRequest
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Column sent to the server as columnId. It comes from the "id" argument, but onCreate
     * overwrites it whenever a columnInfo argument is present.
     */
    private var columnId = ""
    /**
     * Its configJson also decides whether news providers show view counts.
     */
    private var columnsInfo: ColumnInfoEntity? = null // 频道栏目内容数据
    private var columnItem = ""
    private var templateCode = ""
    /**
     * One adapter instance holds both the news items and the banner item at position 0, so list
     * and banner updates act on the same data.
     */
    internal val mNewsAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(defaultProvider = AllProviderMultiRcAdapter.Component.DEFAULT_NEWS)
    /**
     * Id of the last news item loaded. While it is empty, the next response replaces the list
     * instead of being appended. A response whose last id equals this value is ignored.
     */
    internal var lastId = ""
    /**
     * Sent as lastSortNo together with lastId, and cleared with it on refresh.
     */
    internal var lastSortNo = "" // 最后一条新闻的sortNo
    /**
     * Returned by getLayoutId, so the argument override must be read in onCreate, before the view
     * is inflated.
     */
    private var customLayoutRes = R.layout.swp_rc_layout

    /**
     * 0 selects a vertical linear list and 1 a two-column grid with spacing; any other value sets
     * no layout manager in initView.
     */
    private var layoutType = 0
    private var gridSpace = SizeUtils.dp2px(16f) // 默认网格间距为16dp
    private var newsVideoItemRes = R.layout.rc_item_news_video_can_play
    /**
     * Handed to the banner provider through setCustomItemLayoutId; -1 is passed on when the
     * argument is absent.
     */
    private var mCustomBannerItemLayout = -1 // 自定义banner item layout id
    /**
     * Each entry links a provider itemViewType to the layout that provider should use instead of
     * its own.
     */
    private var mCustomProviderLayoutList: ArrayList<ProviderLayoutEntity>? = null // 自定义Provider列表项

    override fun getLayoutId(): Int = customLayoutRes

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            columnId = bundle.getString("id") ?: ""
            // A failed or missing cast leaves columnsInfo null, which keeps the columnId read from
            // "id".
            columnsInfo = bundle.getSerializable("columnInfo") as? ColumnInfoEntity
            if (columnsInfo != null) {
                // A null relateColumnId becomes an empty string here, even when an "id" argument
                // was supplied.
                columnId = columnsInfo!!.relateColumnId.orEmpty()
            }
            customLayoutRes =
                bundle.getInt("news.newslistfragment.res.layout", customLayoutRes)
            gridSpace =
                bundle.getInt("news.newslistfragment.gridspace", gridSpace)
            layoutType =
                bundle.getInt("news.newslistfragment.layoutmanagertype", layoutType)
            newsVideoItemRes =
                bundle.getInt("news.newsvideo.item.res.layout", newsVideoItemRes)
            mCustomBannerItemLayout = bundle.getInt(
                "news.NewsBannerItemLayout",
                -1
            )
            (bundle.getSerializable("news.ProviderLayoutReplaceList") as? ArrayList<*>)?.let {
                @Suppress("UNCHECKED_CAST")
                mCustomProviderLayoutList = it as ArrayList<ProviderLayoutEntity>
            }
        }
    }

    override fun loadData() {
        // Starts a refresh after 200 ms; through the listener registered in initView it reaches
        // onRefresh and the first page request.
        mainSwp?.autoRefresh(200)
    }

    /**
     * A lazy delegate keeps its first result, so reading this before the view exists would store
     * null for good.
     */
    protected val mainSwp: XHLSmartRefreshLayout? by lazy {
        view?.findViewById(R.id.mainSwp)
    }
    private val mainRc: XHLRecycleview? by lazy {
        view?.findViewById(R.id.mainRc)
    }

    fun initView() {
        // Layout managers and providers are set up only while the fragment is attached to a
        // context; the header setup below does not check this.
        val context = context

        if (context != null) {
            when (layoutType) {
                0 -> {
                    mainRc?.layoutManager = LinearLayoutManager(context)
                }
                1 -> {
                    // Two spans: for example, five items fill three rows, the last with one item.
                    mainRc?.layoutManager = GridLayoutManager(context, 2)
                    val gridSpaceItemDecoration = GridSpaceItemDecoration(gridSpace)
                    gridSpaceItemDecoration.setEndFromSize(0)
                    mainRc?.addItemDecoration(gridSpaceItemDecoration)
                }
            }
            mainRc?.adapter = mNewsAdapter
            mainSwp?.setOnRefreshListener(this)
            mainSwp?.setOnLoadMoreListener(this)

            (mNewsAdapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE) as? NewsVideoItemProvider<*>)?.let {
                it.customLayoutRes = newsVideoItemRes
            }
            (mNewsAdapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.CAROUSEL_3) as? NewsBannerItemProvider<*>)?.let {
                var mCustomProviderLayout = -1
                mCustomProviderLayoutList?.firstOrNull { p ->
                    p.itemType == it.itemViewType
                }?.let { f ->
                    mCustomProviderLayout = f.itemLayout
                    it.customLayoutRes = mCustomProviderLayout
                }
                it.setCustomItemLayoutId(mCustomBannerItemLayout)
            }
        }

        // 设置是否展示浏览量及自定义布局
        mNewsAdapter.getItemProviderListByTypeArr(ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR)
            ?.map {
                // Only providers that are NewsBaseProvider are changed. Each gets the view-count
                // flag, and the first list entry whose itemType matches gets to replace its
                // layout.
                if (it is NewsBaseProvider<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val p = (it as NewsBaseProvider<XHLMultiRcItemEntity>)
                    var mCustomProviderLayout = -1
                    // If columnsInfo, its parsed config or the flag is null, orFalse yields false,
                    // so view counts stay hidden.
                    p.isShowViewCount = columnsInfo?.configJson.toObjectSafely(ColumnsConfig::class.java)?.showViewCount.orFalse()
                    mCustomProviderLayoutList?.firstOrNull { f ->
                        f.itemType == p.itemViewType
                    }?.let { f ->
                        mCustomProviderLayout = f.itemLayout
                        p.customLayoutRes = mCustomProviderLayout
                    }
                }
            }
        // The menu header is added at header index 0, before its data arrives; it is filled in
        // later by the coroutine below.
        if (Configs.homeEntered) {
            val headerView = layoutInflater.inflate(R.layout.imageview_cycle_view, null, false)
            val llRecyclerView = headerView.findViewById<LinearLayout>(R.id.llRecyclerView)
            val vLine = headerView.findViewById<View>(R.id.main_line)
            val rlIndicator = headerView.findViewById<RelativeLayout>(R.id.rl_indicator)
            mNewsAdapter.addHeaderView(headerView, 0)
            // Request parameters for the column menu. As a TreeMap, the keys are kept in sorted
            // order.
            val params = TreeMap<String, Any>()
            params["appId"] = Configs.appId
            params["appVersion"] = XHLUpdateUtil.getSpVersionCode()
            params["type"] = 1
            params["columnsId"] = columnId
            params["columnsVersion"] = 0
            params["v"] = 1

            lifecycleScope.launch {
                XHLNet.create(HLCoreNewsApi::class.java).homeColumnsInfo(params)
                    .onSuccessSimple {
                        val homeWorldData = it.columns
                        // A null column list leaves the header exactly as inflated.
                        if (null == homeWorldData) {
                            return@onSuccessSimple
                        }
                        if (homeWorldData.isEmpty()) {
                            llRecyclerView.visibility = View.GONE
                        } else {
                            llRecyclerView.visibility = View.VISIBLE
                            // 过滤 parentCode 为 0 的栏目
                            val iterator = homeWorldData.iterator()
                            while (iterator.hasNext()) {
                                if ("0" == iterator.next().parentCode) {
                                    iterator.remove()
                                }
                            }
                            val recycleMenu = headerView.findViewById<RecyclerView>(R.id.recycleMenu)
                            val pageStateFrg = PagingScrollHelper() // 创建PagingScrollHelper
                            val horizontalManager = HorizontalPageLayoutManager(1, 5)
                            recycleMenu.layoutManager = horizontalManager
                            // The paging helper is attached before the adapter is set;
                            // updateLayoutManger then runs once the adapter exists, and scrolling
                            // to 0 starts the menu at its first page.
                            pageStateFrg.setUpRecycleView(recycleMenu)

                            pageStateFrg.setOnPageChangeListener { }

                            val columnGridAdapter = HomeMenuAdapter(data = homeWorldData)
                            recycleMenu.adapter = columnGridAdapter
                            pageStateFrg.updateLayoutManger()
                            // 主动回到默认位置
                            pageStateFrg.scrollToPosition(0)
                            recycleMenu.setHorizontalScrollBarEnabled(true)
                            // 指示线随横向滚动进度平移
                            recycleMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                // Moves the indicator line by the fraction of the menu scrolled.
                                // For example, a range of 1000 and an extent of 400 leave 600
                                // scrollable; at offset 300 percent is 0.5, so with a 100 px
                                // indicator track and a 20 px line the line moves 40 px.
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    var offset = recyclerView.computeHorizontalScrollRange()
                                    if (offset <= 0) {
                                        offset = 0
                                    }
                                    val scrollable = offset - recyclerView.computeHorizontalScrollExtent()
                                    // When the content fits without scrolling, scrollable is zero
                                    // or less; percent then stays 0 and division by zero is
                                    // avoided.
                                    val percent = if (scrollable > 0) {
                                        (recyclerView.computeHorizontalScrollOffset() * 1.0 / scrollable).toFloat()
                                    } else {
                                        0f
                                    }
                                    val vLineOffset = (rlIndicator.width - vLine.width) * percent
                                    vLine.translationX = vLineOffset
                                }
                            })
                        }
                    }
                    .onError()
                    .onFinal()
            }
        }
    }

    /**
     * Clearing both cursors makes the next response replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        lastSortNo = ""
        initNewsData()
    }

    /**
     * Keeps the cursors, so the request asks for items after the last one loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initNewsData()
    }

    private fun initNewsData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Shown for every request, including pull-to-refresh, and dismissed in onFinal.
            requireActivity().showLoadingDialog()
            val params = HashMap<String, Any>()
            // Only column "6100" sends the extra code parameter.
            if (columnId == "6100") {
                params["code"] = "NEWS_NOMAR"
            }
            params["isCarousel"] = true
            params["columnId"] = columnId
            params["businessValue"] = ""
            params["unionValue"] = ""
            params["lastId"] = lastId
            params["lastSortNo"] = lastSortNo
            params["v"] = "4"
            params["lastOnlineTime"] = ""
            // Standard mode with appId "1" uses getCQNewsList; every other case uses getVideoList.
            // Both send the same parameters and handle the response the same way.
            if (XHLDb.setting().standardModeOn && "1" == Configs.appId) {
                XHLNet.create(NewsRequest::class.java).getCQNewsList(params).onSuccessSimple {
                    it.news?.let { mutableList ->
                        if (mutableList.isNotEmpty()) {
                            // Sets typeFromCode on each returned entity and keeps the same
                            // objects.
                            val newsList = mutableList.map { news ->
                                news.typeFromCode = true
                                news
                            }.toMutableList()
                            val newLastId = newsList.last().id.toString()
                            // A page ending on the already-known id is treated as a repeat. The
                            // return leaves the whole success block, so that response's carousels
                            // are skipped too.
                            if (newLastId == lastId) {
                                return@onSuccessSimple
                            } else {
                                // The list is cast unchecked to the adapter's item type; an empty
                                // lastId means this is the first page after a refresh.
                                if (TextUtils.isEmpty(lastId)) {
                                    mNewsAdapter.setNewInstance(newsList as MutableList<XHLMultiRcItemEntity>)
                                } else {
                                    mNewsAdapter.addData(newsList as MutableList<XHLMultiRcItemEntity>)
                                }
                                // Both cursors come from the last item of this page and are used
                                // by the next load-more request.
                                lastSortNo = newsList[newsList.size - 1].sortNo.toString()
                                lastId = newLastId
                            }
                        }
                    }
                    it.carousels?.let { mutableList ->
                        if (mutableList.isNotEmpty()) {
                            // 更新图片数据
                            loadAndCreateBannerData(mutableList)
                        }
                    }
                }.onError().onFinal {
                    // Both finish calls run whichever action started the request, so the refresh
                    // or load-more indicator stops on success and on error.
                    mainSwp?.finishLoadMore()
                    mainSwp?.finishRefresh()
                    requireActivity().dismissLoadingDialog()
                }
            } else {
                // Same flow as the standard-mode branch, with cursors and banner handled
                // identically.
                XHLNet.create(VideoRequest::class.java).getVideoList(params).onSuccessSimple {
                    it.news?.let { mutableList ->
                        if (mutableList.isNotEmpty()) {
                            val newsList = mutableList.map { news ->
                                news.typeFromCode = true
                                news
                            }.toMutableList()
                            // As above, a repeated last id stops this response, including its
                            // carousels.
                            val newLastId = newsList.last().id.toString()
                            if (newLastId == lastId) {
                                return@onSuccessSimple
                            } else {
                                if (TextUtils.isEmpty(lastId)) {
                                    mNewsAdapter.setNewInstance(newsList as MutableList<XHLMultiRcItemEntity>)
                                } else {
                                    mNewsAdapter.addData(newsList as MutableList<XHLMultiRcItemEntity>)
                                }
                                lastSortNo = newsList[newsList.size - 1].sortNo.toString()
                                lastId = newLastId
                            }
                        }
                    }
                    it.carousels?.let { mutableList ->
                        if (mutableList.isNotEmpty()) {
                            // 更新图片数据
                            loadAndCreateBannerData(mutableList)
                        }
                    }
                }.onError().onFinal {
                    // Same cleanup as the other branch, so the dialog is always dismissed.
                    mainSwp?.finishLoadMore()
                    mainSwp?.finishRefresh()
                    requireActivity().dismissLoadingDialog()
                }
            }
        }
    }

    // 替换或插入列表顶部的轮播图数据
    private fun loadAndCreateBannerData(bannerDataList: List<NewsEntity>) {
        // Wraps the carousel entries in a single CAROUSEL_3 list item that the banner provider
        // renders.
        NewsListEntity<NewsEntity>().apply {
            `object` = bannerDataList
            listViewCode = "CAROUSEL_3"
            typeFromCode = true
        }.let {
            (mNewsAdapter.getItem(0) as? NewsListEntity<*>)?.let { data ->
                if (data.`object` != null) {
                    // Position 0 already holds a list entity with content, so it is replaced in
                    // place; this keeps refreshes from stacking banners.
                    mNewsAdapter.setData(0, it)
                    return
                }
            }
            // Otherwise the banner is inserted at 0, pushing every news item down one position.
            mNewsAdapter.addData(0, it)
        }
    }
}
