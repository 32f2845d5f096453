/*
 * Shows a governance list in a pull-to-refresh layout, with optional header, banner and notice
 * rows above the items. Paging is keyset based: the last item of each reply sets mLastId,
 * createTime and lastValue, and getList sends them back to fetch the next page. The header
 * provider changes the filters through requestInterface, which stores them in the fragment's
 * fields and reloads. Each first-page request starts a new generation, so replies from older
 * requests are ignored. The banner comes either from the reply's carouselList or from a separate
 * mixed-news request inserted at position 0.
 */
package com.teltavia.governancecomponent.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.rc_provider.XHLBannerProvider
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.RequestInterface
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.rcprovider.MainGovernanceHeaderProvider
import com.teltavia.governancecomponent.rcprovider.MainGovernanceNoticeProvider
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own load-more and refresh listener, so gestures on the refresh layout go to
 * onLoadMore and onRefresh below.
 */
open class MainGovernanceFragment : BaseGenerateFragment(), OnLoadMoreListener,
    OnRefreshListener {
    private lateinit var gov_main_refresh: XHLSmartRefreshLayout
    lateinit var mRvList: RecyclerView
    var viewOnclickListener: View.OnClickListener? = null
    override var mCustomLayoutRes: Int = R.layout.fragment_main_governance

    /**
     * If the argument is missing, getBoolean falls back to true, so the first load runs on its own
     * unless a caller passes false.
     */
    private val getDataWhenCreate: Boolean? by lazy {
        arguments?.getBoolean("getDataWhenCreate", true)
    }


    /**
     * The header provider gets this object as its requestListener. It copies every filter into the
     * fragment before calling getList, so load-more pages keep using the same filters.
     */
    private var requestInterface: RequestInterface =
        object : RequestInterface {
            override fun getList(
                status: String,
                keyWord: String,
                sort: String,
                isRefresh: Boolean,
                sortType: String,
                labelId: String,
                regionCode: String
            ) {
                this@MainGovernanceFragment.sortColumn = sort
                this@MainGovernanceFragment.status = status
                this@MainGovernanceFragment.keyword = keyWord
                this@MainGovernanceFragment.sortType = sortType
                this@MainGovernanceFragment.labelId = labelId
                this@MainGovernanceFragment.regionCode = regionCode
                this@MainGovernanceFragment.getList(isRefresh)
            }
        }
    /**
     * These are the paging cursor. Empty values mean the first page, and a refresh clears them.
     */
    var mLastId = ""
    var lastValue = ""
    /**
     * Counts first-page requests. Each launched request captures the current value so a stale
     * reply can be recognised.
     */
    private var mListGeneration = 0
    /**
     * Defaults to "reply_time", with status "1", only when both config flags are on. Otherwise
     * both start empty.
     */
    open var sortColumn =
        if (GovernanceComponentConfigs.SHOW_GOV_HEADER_NEW && GovernanceComponentConfigs.DEFAULT_SORT_COLUMN_REPLY_TIME) "reply_time" else ""
    var regionCode = ""
    open var status =
        if (GovernanceComponentConfigs.SHOW_GOV_HEADER_NEW && GovernanceComponentConfigs.DEFAULT_SORT_COLUMN_REPLY_TIME) "1" else ""
    var sortType = ""
    var labelId = ""
    var keyword = ""
    /**
     * -1 means no custom header layout was passed, and the provider keeps its own layout.
     */
    private val customGoverHeaderLayout: Int by lazy {
        arguments?.getInt("gover_header_layout", -1) ?: -1
    }
    var createTime = ""
    private val mColumnInfo: ColumnInfoEntity? by lazy {
        arguments?.getSerializable("columnInfo") as? ColumnInfoEntity

    }

    /**
     * A string tag on the root view turns the header off. With no tag the header is on; any text
     * other than "true" (case ignored) turns it off. This needs the root view, so the adapter must
     * not be built before the view exists.
     */
    internal val headerEnabled by lazy {
        (getRootView().stringTag(R.id.tagGovHeaderEnabled)?.toBoolean() ?: true)

    }

    /**
     * Built lazily on first use, which is in initViewInOnViewCreated, after the root view and
     * arguments are available.
     */
    protected val mAdapter by lazy {
        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
            //添加所有item provider 表示默认支持所有
            (ServiceManager.get<GovernanceComponentService>()?.getAllGovernancePrviderItem())?.forEach {
                // Every governance provider from the service is registered, so any item type those
                // providers handle can be shown.
                addItemProvider(it as com.chad.library.adapter.base.provider.BaseItemProvider<XHLMultiRcItemEntity>)
            }
            if (GovernanceComponentConfigs.politicsHomeBannerNewsEnabled) {
                addItemProvider(XHLBannerProvider(GovernanceComponentConfigs.politicsHomeBannerNewsTypeCode))
            }
            // When the header is on, the registered header provider is set up: custom layout, the
            // request listener, and a code looked up from the column database.
            if (headerEnabled) {
                (getItemProvider(ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_HEADER) as MainGovernanceHeaderProvider)?.apply {
                    if (customGoverHeaderLayout != -1) {
                        customLayoutRes = customGoverHeaderLayout
                    }
                    requestListener = requestInterface

                    this@MainGovernanceFragment.mColumnsInfo?.apply {
                        // Looks up the column whose id is mColumnsInfo's relateColumnId, and
                        // passes that column's relateColumnId on as qurCode, or empty if none is
                        // found.
                        qurCode = XHLDb.columnInfo().getColumnById(this.relateColumnId.toString())?.relateColumnId.orEmpty()
                    }

                }

                // Seeds the list with the configured initial rows, such as header placeholders.
                // Later refreshes keep these rows through removeAllDataList.
                setNewInstance(GovernanceComponentConfigs.initData.toMutableList())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration depends on SHIELD_SWITCH. onDestroy checks the same flag, so register and
        // unregister stay paired.
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().register(this);
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // Stores the refresh layout and sets this fragment as its listener. responseEnd later
        // stops its animations.
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.gov_main_refresh)?.apply {
            gov_main_refresh = this
            setOnLoadMoreListener(this@MainGovernanceFragment)
            setOnRefreshListener(this@MainGovernanceFragment)
        }
        rootView.findViewById<XHLRecycleview>(R.id.gov_main_rc)?.apply {
            setLayoutManager(
                LinearLayoutManager(
                    context
                )
            )
            mRvList = this
        }
        rootView.findViewById<ImageView>(R.id.img_main_governance_release)
            ?.setOnClickListener {
                Router.with(this)
                    .host("governance")
                    .path("PublishGovernanceActivity")
                    .forward()
            }
        rootView.findViewById<ImageView>(R.id.img_main_governance_mylist)
            ?.setOnClickListener {
                Router.with(this)
                    .host("governance")
                    .path("mygovernancefragment")
                    .forward()
            }
        rootView.findViewById<ImageView>(R.id.img_main_governance_report)?.setOnClickListener {
            (ServiceManager.get<WebService>())?.apply {
                this.startWebActivity(it.context, Configs.getMinorReportUrl(), AppUtils.getAppName())
            }
        }

        // The adapter is attached before autoRefresh, so the first reply has a list to fill.
        mRvList.adapter = mAdapter
        if (getDataWhenCreate.orTrue())
            // Starts the refresh animation after a 200 ms delay. This triggers onRefresh, which
            // loads the first page.
            gov_main_refresh.autoRefresh(200)
    }


    /**
     * Builds the request from the current filters and cursor, then applies the reply on the
     * lifecycle scope. A cursor that was cleared makes this a first-page load.
     */
    open fun getList(isRefresh: Boolean = false) {
        val requestParam: MutableMap<String, String> = LinkedHashMap()
        // Clearing all three cursor values makes the server return the first page. It also makes
        // the generation step below start a new generation.
        if (isRefresh) {
            mLastId = ""
            lastValue = ""
            this.createTime = ""
        }
        requestParam["status"] = status
        requestParam["sortColumn"] = sortColumn
        requestParam["sortType"] = sortType
        requestParam["lastValue"] = lastValue
        requestParam["lastId"] = mLastId
        requestParam["labelId"] = labelId
        if (keyword != null && !keyword.isEmpty()) { //有关键字
        }
        requestParam["query"] = keyword
        requestParam["isCarousel"] = "true"
        requestParam["objId"] = ""
        requestParam["isCommitteeMember"] = "0"
        requestParam["createTime"] = this.createTime
        requestParam["sourceType"] = ""
        requestParam["regionCode"] = regionCode
        requestParam["v"] = "1"
        // A first page request starts a new generation; replies from older generations are dropped.
        if (mLastId.isEmpty()) {
            mListGeneration++
        }
        // Example: generation is 3 and a load-more is pending. A refresh raises it to 4, so the
        // load-more reply, which captured 3, is dropped.
        val generation = mListGeneration
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .getWZList(requestParam)
                .onSuccess {
                    // A dropped reply returns before responseEnd. The newer request is left to
                    // stop the refresh animation.
                    if (generation != mListGeneration) return@onSuccess
                    responseEnd()
                    // Checked before the cursor is updated below. An empty mLastId means this
                    // reply is the first page.
                    val isRefresh = mLastId.count() == 0
                    it.data?.let { data ->
                        val newSource = data.dataList?.toList() ?: emptyList()
                        // Every item gets the main news row type, so the news provider draws it no
                        // matter what type code came from the server.
                        newSource.forEach {
                            it.typeFromCode = false
                            it.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NEWS
                        }
                        // An empty page leaves the cursor as it was, so the next load-more sends
                        // the same cursor again.
                        if (newSource.count() > 0) {
                            newSource.last().let {
                                mLastId = it.id.orEmpty()
                                createTime = it.createTimeObj.orEmpty()
                                // lastValue is the last item's value for the sort column. With
                                // sortColumn "reply_count" and a last replyCount of 12, it becomes
                                // "12". Unknown columns send an empty value.
                                lastValue = if (TextUtils.isEmpty(sortColumn)) {
                                    ""
                                } else {
                                    when (sortColumn) {
                                        "view_count" -> {
                                            it.viewCountStr.orEmpty()
                                        }

                                        "create_time" -> {
                                            it.createTimeObj.orEmpty()
                                        }

                                        "reply_count" -> {
                                            it.replyCount.toString()
                                        }

                                        "hot_count" -> {
                                            // For "hot_count" this uses createTime, which was set
                                            // from the same last item just above.
                                            createTime
                                        }

                                        else -> {
                                            ""
                                        }

                                    }
                                }
                            }
                        }

                        // A first page drops every row except the custom header-type rows, then
                        // appends the news. Later pages only append.
                        if (isRefresh) {
                            removeAllDataList(mAdapter)
                            mAdapter.addData(newSource)
                        } else {
                            mAdapter.addData(newSource)
                        }

                        if (isRefresh) {
                            if (headerEnabled) {
                                //add Banner
                                if (GovernanceComponentConfigs.politicsHomeBannerNewsEnabled) {
                                    getNewsBannerList(isRefresh)
                                } else {
                                    data.carouselList?.let {
                                        bannerDataRefresh(it)
                                        // setData replaces the row at index 0, normally the header
                                        // placeholder kept by removeAllDataList, with a banner row
                                        // that carries the carousel list.
                                        mAdapter.setData(
                                            0,
                                        NewsListEntity<Any>()
                                            .apply {
                                                rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_BANNER
                                                `object` = it as MutableList<Any>
                                            })

                                    }
                                }

                                //添加公告
                                (data.others)?.let {
                                    (mAdapter.getItemProvider(
                                        ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NOTICE
                                    ) as? MainGovernanceNoticeProvider<XHLMultiRcItemEntity>)?.apply {
                                        // Passes the reply's others data to the notice provider.
                                        // If no notice provider is registered, a toast is shown
                                        // instead.
                                        otherEntity = it
                                    } ?: toast("手动添加notice provider", true)
                                }
                            } else {

                                // With the header off there is no banner row to replace, so only
                                // the banner request or the bannerDataRefresh hook runs.
                                if (GovernanceComponentConfigs.politicsHomeBannerNewsEnabled) {
                                    getNewsBannerList(isRefresh)
                                } else {
                                    data.carouselList?.let { bannerDataRefresh(it) }
                                }
                            }

                        }
                    }
                }
                .onError {
                    responseEnd()
                }
                .onFinal()

        }
    }

    /**
     * Fetches mixed news for mColumnInfo's related column and shows the first item as a banner at
     * the top of the list.
     */
    internal fun getNewsBannerList(firstPage: Boolean = false) {
        lifecycleScope.launch {
            XHLNet.create(BaseRequest::class.java)
                .getMixNewsList(
                    columnsId = mColumnInfo?.relateColumnId.orEmpty(),
                    appId = Configs.appId)
                .onSuccessSimple {
                    // Every returned item gets configToChild and getChildDict before the first one
                    // is used.
                    it?.dataList?.forEach {
                        it.configToChild()
                        it.getChildDict(lifecycleScope)
                    }
                    it?.let {
                        // An empty or missing list leaves the current top row alone.
                        if (it.dataList.isNullOrEmpty()) return@let
                        it.dataList!!.first()
                            .apply {
                                this.typeFromCode = false
                                this.rcItemType = Configs.getXHLBannerFinalRcItemTypeByLv(
                                    GovernanceComponentConfigs.politicsHomeBannerNewsTypeCode
                                )
                            }.let {
                                // If row 0 is already a banner of either kind, it is replaced, so
                                // repeated refreshes do not stack banners. Otherwise the banner is
                                // inserted in front.
                                if (mAdapter.itemCount > 0) {
                                    val first = mAdapter.getItem(0)
                                    if (first.rcItemType == (Configs.getXHLBannerFinalRcItemTypeByLv(
                                            GovernanceComponentConfigs.politicsHomeBannerNewsTypeCode
                                        ))
                                        || first.rcItemType == ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_BANNER
                                    ) {
                                        //做替换
                                        mAdapter.setData(0, it)
                                    } else {
                                        //做增加
                                        mAdapter.addData(
                                            0, it
                                        )
                                    }
                                } else {
                                    mAdapter.addData(
                                        0, it
                                    )
                                }

                                // Only a first-page load scrolls back to the top.
                                if (firstPage) {
                                    mRvList.scrollToPosition(0)
                                }
                            }
                    }
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * Stops both the load-more and the refresh animation, whichever one is running.
     */
    protected fun responseEnd() {
        gov_main_refresh.finishLoadMore()
        gov_main_refresh.finishRefresh()
    }

    /**
     * Passes the current filters back through requestInterface. The cursor is not cleared, so the
     * next page is fetched.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestInterface.getList(
            status,
            keyword,
            sortColumn,
            sortType = sortType,
            labelId = labelId,
            regionCode = regionCode
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The cursor is cleared before the request, so getList sees a first-page load.
        mLastId = ""
        requestInterface.getList(
            status,
            keyword,
            sortColumn,
            refresh = true,
            sortType = sortType,
            labelId = labelId,
            regionCode = regionCode
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(eventBusEntity: EventBusEntity) {
        // A "forbidden" event removes the first WZItemEntity whose id equals the event data. If
        // nothing matches, the list is unchanged.
        if (eventBusEntity.key == "forbidden") {
            mAdapter.data?.firstOrNull {
                it is WZItemEntity && it.id == eventBusEntity.data
            }?.let {
                mAdapter.remove(mAdapter.data?.indexOf(it) ?: 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flag check as onCreate, so unregister only runs for a registered fragment.
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Keeps only rows whose type is in MAIN_CUSTOM_TYPE_LIST, such as the header, and swaps the
     * adapter's list for them.
     */
    internal fun removeAllDataList(adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>) {
        val filterList =
            adapter.data.filter { x ->
                ProviderItemTypeConfigs.GovernanceComponent.MAIN_CUSTOM_TYPE_LIST.contains(
                    x.rcItemType
                )
            }
        adapter.setNewInstance(filterList.toMutableList())
    }

    /**
     * A hook that does nothing here. It gets the carousel list on each first-page reply when the
     * news banner is turned off.
     */
    open fun bannerDataRefresh(list: List<WZItemEntity>) {

    }
}
