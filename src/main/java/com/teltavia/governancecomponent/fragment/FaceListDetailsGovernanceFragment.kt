/*
 * Shows a paged, pull-to-refresh list of governance items for one face-to-face object, with
 * buttons that open a publish screen, a personal list and a report web page. Pull-down refresh,
 * load-more and the header provider's filter callbacks all go through requestInterface, which
 * stores the filter fields and then calls getList. getList sends those filters with a cursor taken
 * from the last row of the previous page. It then builds the adapter on the first response, or
 * replaces or appends rows depending on whether the request asked for a first page. When
 * SHIELD_SWITCH is on, the fragment also listens on EventBus and drops a row whose id matches a
 * "forbidden" event.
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
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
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
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.rcprovider.MainGovernanceHeaderProvider
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * objData is the object whose items are listed: its code is sent as objId on every request, and
 * the whole entity is forwarded to the publish screen. When it is null, objId is sent empty.
 */
class FaceListDetailsGovernanceFragment constructor(private val objData: FaceToFaceEntity.ObjListEntity?) : BaseGenerateFragment(),
    OnLoadMoreListener, OnRefreshListener {
    private lateinit var gov_main_refresh: XHLSmartRefreshLayout

    var viewOnclickListener: View.OnClickListener? = null

    /**
     * Together with lastValue and createTime this forms the paging cursor; an empty mLastId marks
     * the next response as a first page.
     */
    private var mLastId: String = ""
    var lastValue: String = ""
    /**
     * These filter and sort fields are written through requestInterface and read each time a
     * request is built.
     */
    var sortColumn: String = ""
    var status: String = ""
    var regionCode: String = ""
    var sortType: String = ""
    var labelId: String = ""
    var keyword: String = ""
    var createTime: String = ""
    private lateinit var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>
    private lateinit var mRvList: RecyclerView
    private val layoutId: Int = R.layout.fragment_face_list_details_governance
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration depends on the same switch that onDestroy checks, so register and
        // unregister stay paired.
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // responseEnd and the autoRefresh call below rely on gov_main_refresh being assigned here.
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.gov_main_refresh)?.apply {
            gov_main_refresh = this
            //加入上拉刷新和加载更多的监听
            setOnLoadMoreListener(this@FaceListDetailsGovernanceFragment)
            setOnRefreshListener(this@FaceListDetailsGovernanceFragment)
        }
        // mRvList gets its adapter only after the first successful response, so the list stays
        // empty until then.
        rootView.findViewById<XHLRecycleview>(R.id.gov_main_rc)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            mRvList = this
        }
        rootView.findViewById<ImageView>(R.id.img_main_governance_release)?.apply {
            this.setOnClickListener {
                Router.with(this@FaceListDetailsGovernanceFragment)
                    .host("governance")
                    .path("PublishGovernanceActivity")
                    .putSerializable(GovernanceComponentConfigs.GOVERNANCE_FACE_TO_FACE_DETAILS, objData)
                    .forward()
            }
        }

        rootView.findViewById<ImageView>(R.id.img_main_governance_mylist)?.apply {
            this.setOnClickListener {
                Router.with(this@FaceListDetailsGovernanceFragment)
                    .host("governance")
                    .path("mygovernancefragment")
                    .forward()
            }
        }
        //规范化举报
        rootView.findViewById<ImageView>(R.id.img_main_governance_report)?.apply {
            this.setOnClickListener {
                ServiceManager.get(WebService::class.java)?.startWebActivity(
                    this.context,
                    Configs.getMinorReportUrl(),
                    AppUtils.getAppName()
                )
            }
        }
        // After 200 ms this triggers onRefresh, so the first page loads through the same path as a
        // pull-down refresh.
        gov_main_refresh.autoRefresh(200)

    }

    /**
     * Builds the request from the current filters and cursor and runs it in lifecycleScope, tying
     * it to the fragment's lifecycle. isRefresh clears the cursor so the server returns the first
     * page.
     */
    fun getList(isRefresh: Boolean = false) {
        val map = mutableMapOf<String, String>()
        if (isRefresh) {
            mLastId = ""
            lastValue = ""
            createTime = ""
        }

        map["status"] = status
        map["sortColumn"] = sortColumn
        map["sortType"] = sortType
        map["lastValue"] = lastValue
        map["lastId"] = mLastId
        map["labelId"] = labelId
        map["query"] = keyword
        map["isCarousel"] = "true"
        map["objId"] = objData?.code.orEmpty()
        map["createTime"] = createTime
        map["sourceType"] = ""
        map["regionCode"] = regionCode
        map["v"] = "1"
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java).getWZList(map).onSuccess {

                responseEnd()
                // This is read before the cursor is advanced below, so it reflects the lastId that
                // was sent. An empty lastId means this response is a first page and replaces the
                // rows; otherwise the rows are appended.
                val isRefreshToUI = mLastId.isEmpty()
                val data = it.data
                if (data != null) {
                    val listData = ArrayList<XHLMultiRcItemEntity>()
                    val dataList: MutableList<WZItemEntity>? = data.dataList
                    if (dataList != null) {
                        // Each item is tagged with the news row type so the adapter picks the
                        // matching provider for it.
                        dataList.forEach { item ->
                            item.typeFromCode = false
                            item.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NEWS
                        }
                        listData.addAll(dataList)
                        // An empty page leaves the cursor unchanged, so the next load-more sends
                        // the same cursor again.
                        if (dataList.isNotEmpty()) {
                            val entity = dataList.last()
                            mLastId = entity.id.orEmpty()
                            //创建时间
                            createTime = entity.createTimeObj.orEmpty()
                            // lastValue carries the sort key of the last row so the next page
                            // continues after it. With sortColumn "reply_count" and a last row
                            // whose replyCount is 12, lastValue becomes "12". "hot_count" reuses
                            // the createTime just set, and an empty or unknown column gives "".
                            lastValue = if (TextUtils.isEmpty(sortColumn)) "" else
                                when (sortColumn) {
                                    "create_time" -> entity.createTimeObj.orEmpty()
                                    "view_count" -> entity.viewCountStr.orEmpty()
                                    "hot_count" -> createTime
                                    "reply_count" -> entity.replyCount.toString()
                                    else -> ""
                                }
                        }
                    }

                    // The adapter is built on the first successful response with data. It
                    // registers the providers returned by GovernanceComponentService, puts one
                    // header row first and the page rows after it.
                    if (!::mAdapter.isInitialized) {
                        val adapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                        ServiceManager.get(GovernanceComponentService::class.java)
                            ?.getAllGovernancePrviderItem()?.forEach { item ->
                                adapter.addItemProvider(item as com.chad.library.adapter.base.provider.BaseItemProvider<XHLMultiRcItemEntity>)
                            }

                        val governanceHeaderProvider =
                            adapter.getItemProvider(ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_HEADER) as MainGovernanceHeaderProvider
                        // Filter changes in the header call back through requestInterface, which
                        // stores the new filters and reloads the list.
                        governanceHeaderProvider.requestListener = requestInterface
                        governanceHeaderProvider.isShowTop = false
                        // When the inherited column info is present, its relateColumnId is looked
                        // up in the local column table. That row's relateColumnId is handed to the
                        // header as qurCode, or an empty string if no row is found.
                        mColumnsInfo?.apply {
                            val columnId: ColumnInfoEntity? = XHLDb.columnInfo().getColumnById(
                                relateColumnId.toString()
                            )
                            governanceHeaderProvider.qurCode =
                                columnId?.relateColumnId.orEmpty()
                        }
                        val item = XHLMultiRcItemEntity()
                        item.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_HEADER
                        adapter.setNewInstance(mutableListOf(item))
                        mAdapter = adapter
                        mAdapter.addData(listData)
                        mRvList.adapter = mAdapter
                    } else {
                        // On a first-page response the rows are cut down to the listed custom
                        // types before the new page is added; otherwise the page is appended at
                        // the end.
                        if (isRefreshToUI) {
                            mAdapter.apply {
                                removeAllDataList(this)
                                addData(listData)
                            }
                        } else {
                            mAdapter.addData(listData)
                        }
                    }
                }

            }.onError {
                // An error only stops the refresh and load-more animations; the cursor and the
                // rows stay as they were.
                responseEnd()
            }.onFinal()
        }
    }

    /**
     * Keeps only rows whose rcItemType is in MAIN_CUSTOM_TYPE_LIST, in their current order, and
     * installs them as the adapter's new data. Any other row, such as a news row, is dropped
     * unless its type is in that list.
     */
    fun removeAllDataList(adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>) {
        val data = adapter.data.filter {
            ProviderItemTypeConfigs.GovernanceComponent.MAIN_CUSTOM_TYPE_LIST.contains(it.rcItemType)
        }.toList()
        val listData = ArrayList<XHLMultiRcItemEntity>()
        listData.addAll(data)
        adapter.setNewInstance(listData)
    }

    /**
     * Both finish calls are made because one response handler serves both refresh and load-more.
     */
    private fun responseEnd() {
        gov_main_refresh.finishLoadMore()
        gov_main_refresh.finishRefresh()
    }

    /**
     * Load-more resends the stored filters without the refresh flag, so getList keeps the cursor
     * and appends the next page.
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
        // Clearing the cursor here makes the response count as a first page, so it replaces the
        // rows, and isRefresh also clears the other cursor fields before the request.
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

    /**
     * This runs on the main thread because it changes adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(eventBusEntity: EventBusEntity) {
        when (eventBusEntity.key) {
            //举报，点操屏蔽
            "forbidden" -> if (::mAdapter.isInitialized) {
                mAdapter.apply {
                    data?.forEach {
                        if (it is WZItemEntity && it.id == eventBusEntity.data) {
                            remove(data?.indexOf(it) ?: 0)
                            return@apply
                        }
                    }

                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Single entry point for reloads from the refresh layout and the header provider. It copies
     * the arguments into the fragment's filter fields before calling getList, so the request is
     * built from the values just passed in.
     */
    private val requestInterface: RequestInterface = object : RequestInterface {
        override fun getList(
            status: String,
            keyWord: String,
            sort: String,
            isRefresh: Boolean,
            sortType: String,
            labelId: String,
            regionCode: String
        ) {
            this@FaceListDetailsGovernanceFragment.sortColumn = sort
            this@FaceListDetailsGovernanceFragment.status = status
            this@FaceListDetailsGovernanceFragment.keyword = keyWord
            this@FaceListDetailsGovernanceFragment.sortType = sortType
            this@FaceListDetailsGovernanceFragment.labelId = labelId
            this@FaceListDetailsGovernanceFragment.regionCode = regionCode
            this@FaceListDetailsGovernanceFragment.getList(isRefresh)
        }
    }
}
