/*
 * Shows a paged, pull-to-refresh list of consultation letters fetched from the network, under a
 * header that holds two status tabs, a search box and a committee-member picker. Each header
 * action first updates the filter fields (statusList, sortColumn, keyword, committeeCodeList) and
 * then calls getList. getList builds a query map and sends it from a coroutine. It then either
 * replaces or appends adapter rows, depending on whether mLastId was empty when the response
 * arrived. Paging uses a cursor: the last row's id, create time and a value that depends on the
 * sort column are kept and sent with the next request. Refresh and load-more callbacks go through
 * requestInterface, which writes its arguments back into the same fields before calling getList.
 */
package com.teltavia.governancecomponent.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.RequestInterface
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.GovernanceListResponseEntity
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CommitteeConsultationFragment : BaseGenerateFragment(), OnLoadMoreListener, OnRefreshListener {
    override var mCustomLayoutRes: Int = R.layout.fragment_committee_consultation

    /**
     * Is true when the argument is missing or there are no arguments at all; only an explicit
     * false stops the automatic refresh at the end of initViewInOnViewCreated.
     */
    private val getDataWhenCreate: Boolean by lazy {
        arguments?.getBoolean("getDataWhenCreate", true).orTrue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same flag guards unregister in onDestroy, so registration and unregistration stay
        // paired.
        if (Configs.SHIELD_SWITCH) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The layout must contain gov_main_rc, because this field is read unconditionally when the
     * adapter is attached.
     */
    protected lateinit var mRvList: RecyclerView
    /**
     * Must be set before responseEnd or autoRefresh run; the layout must contain gov_main_refresh.
     */
    private lateinit var gov_main_refresh: XHLSmartRefreshLayout
    /**
     * Read in every onResume, so the layout must contain iv_committee_reply.
     */
    lateinit var ivCommitteeReply: XHLImageView
    private var tv_dhf: XHLTextView? = null
    private var tv_yhf: XHLTextView? = null
    private var etSearch: EditText? = null
    /**
     * Holds the "areaCode" extra returned by CommitteeActivity and is sent as committeemanIdList;
     * while it is null, an empty string is sent.
     */
    var committeeCodeList: String? = null

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.gov_main_refresh)?.let {
            gov_main_refresh = it
            it.setOnLoadMoreListener(this)
            it.setOnRefreshListener(this)
        }
        rootView.findViewById<XHLRecycleview>(R.id.gov_main_rc)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            mRvList = it
        }
        rootView.findViewById<XHLImageView>(R.id.iv_committee_reply)?.let { replyView ->
            ivCommitteeReply = replyView
            replyView.setOnClickListener {
                Router.with(replyView.context)
                    .host("governance")
                    .path("CommitteeReplyActivity")
                    .forward()
            }
        }
        // Reading mAdapter here creates it on first use, with all governance item providers
        // already registered.
        mRvList.adapter = mAdapter
        headerView?.let {
            mAdapter.addHeaderView(it)
        }
        // Pending tab: selects statuses -1 and 2 to 6, sorted by create_time, reloads from the
        // first page, then restyles both tabs.
        headerView?.apply {
            findViewById<XHLTextView>(R.id.tv_dhf)?.let {
                tv_dhf = it
                it.setOnClickListener {
                    // region 待回复标签

                    statusList = arrayOf("-1","2","3","4","5","6")
                    sortColumn = "create_time"

                    getList(true)

                    tv_dhf?.setBackgroundResource(R.drawable.governance_comment_tab_head_selected_2)
                    tv_dhf?.setTextColor(Color.WHITE)
                    tv_yhf?.setBackgroundResource(R.drawable.governance_comment_tab_head_2)
                    tv_yhf?.setTextColor(Color.parseColor("#999999"))
                    //endregion
                }
            }
        }
        // Replied tab: selects statuses 7 and 8 sorted by reply_time. reply_time has no case in
        // getList's lastValue switch, so pages after the first are sent with an empty lastValue.
        headerView?.apply {
            findViewById<XHLTextView>(R.id.tv_yhf)?.let {
                tv_yhf = it
                it.setOnClickListener {
                    // region 已回复标签

                    statusList = arrayOf("7","8")
                    sortColumn = "reply_time"

                    getList(true)

                    tv_dhf?.setBackgroundResource(R.drawable.governance_comment_tab_head_2)
                    tv_dhf?.setTextColor(Color.parseColor("#999999"))
                    tv_yhf?.setBackgroundResource(R.drawable.governance_comment_tab_head_selected_2)
                    tv_yhf?.setTextColor(Color.WHITE)

                    //endregion
                }
            }
        }
        headerView?.apply {
            findViewById<XHLTextView>(R.id.tv_sxwy)?.let { textView ->
                textView.setOnClickListener {

                    // Opens the committee picker with the current selection. Only a RESULT_OK
                    // reply reaches onSuccess, where a missing extra becomes an empty string
                    // before the list reloads from the first page.
                    Router.with(textView.context)
                        .host("governance")
                        .path("CommitteeActivity")
                        .putString("committeeCodeString",committeeCodeList)
                        .requestCodeRandom() //使用随机的requestCode
                        .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>(){
                            override fun onSuccess(result: RouterResult, intent: Intent) {
                                committeeCodeList = intent.getStringExtra("areaCode").orEmpty()
                                getList(true)
                            }

                        },android.app.Activity.RESULT_OK)
                }
            }
        }

        headerView?.apply {
            findViewById<View>(R.id.iv_clear)?.let {
                // Clearing the text also fires afterTextChanged, which hides this button and sets
                // keyword to an empty string; the explicit reset and reload make the cleared
                // search take effect at once.
                it.setOnClickListener {
                    etSearch?.apply {
                        setText("")
                        KeyboardUtils.hideSoftInput(this)
                        keyword = ""
                        getList(true)
                    }
                }
            }

            findViewById<EditText>(R.id.et_search)?.let {
                etSearch = it
                // Only NONE, SEARCH and UNSPECIFIED editor actions run a search and consume the
                // event; any other action returns false and falls through to default handling. The
                // keyword taken here is not trimmed.
                it.setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_NONE, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                            KeyboardUtils.hideSoftInput(v)
                            keyword = v.text?.toString() ?: ""
                            getList(true)
                            return@setOnEditorActionListener true
                        }
                    }
                    false
                }

                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Only shows or hides the clear button and stores the trimmed text, so " tax "
                    // becomes "tax". No request is sent until a search action, refresh or
                    // load-more happens.
                    override fun afterTextChanged(s: Editable?) {
                        if (ObjectUtils.isEmpty(it.text)) {
                            headerView?.findViewById<View>(R.id.iv_clear)?.run {
                                visibility = View.GONE
                            }
                        } else {
                            headerView?.findViewById<View>(R.id.iv_clear)?.run {
                                visibility = View.VISIBLE
                            }
                        }
                        keyword = it.text.toString().trim()
                    }
                })
            }

        }
        // autoRefresh starts the refresh animation after 200 ms and reaches onRefresh through the
        // listener set above.
        if (getDataWhenCreate) {
            // 是否自动刷新
            gov_main_refresh.autoRefresh(200)
        }
    }

    /**
     * Cursor id of the last loaded row; an empty value when a response arrives means that response
     * replaces the list instead of extending it.
     */
    var mLastId = ""

    var lastValue = ""
    open var sortColumn: String = "create_time"
    var regionCode: String = ""
    /**
     * Is "1" only when both governance config flags are on; otherwise no status filter value is
     * sent.
     */
    open var status: String =
        if (GovernanceComponentConfigs.SHOW_GOV_HEADER_NEW && GovernanceComponentConfigs.DEFAULT_SORT_COLUMN_REPLY_TIME) "1" else ""
    var sortType: String = ""
    var labelId: String = ""
    var keyword: String = ""

    /**
     * With isRefresh true, the three cursor fields are cleared before the map is built, so the
     * request asks for the first page. Without it, the values stored from the previous response
     * are sent.
     */
    open fun getList(isRefresh: Boolean = false) {
        val map = mutableMapOf<String, String>()
        if (isRefresh) {
            mLastId = ""
            lastValue = ""
            createTime = ""
        }
        map["status"] = status //状态
        map["sortColumn"] = sortColumn //排序字段回复时间reply_time 提问时间create_time
        map["sortType"] = sortType //排序类型
        map["lastValue"] = lastValue //上一条信息字段值
        map["committeemanIdList"] = committeeCodeList.orEmpty()
        map["lastId"] = mLastId //上一条信息id
        map["labelId"] = labelId //信件标签
        // Both branches yield the keyword itself, so an empty keyword is sent as an empty query.
        map["query"] = if (keyword.isEmpty()) "" else keyword //查询的内容
        map["isCarousel"] = "true"
        map["objId"] = ""
        map["createTime"] = createTime
        map["sourceType"] = "" //信件类型
        map["regionCode"] = regionCode
        // joinToString uses ", " as its default separator, so the pending tab sends "-1, 2, 3, 4,
        // 5, 6".
        map["statusList"] = statusList.joinToString()
        map["isCommitteeMember"] = "1"
        map["v"] = "1"

        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .getWZList(map)
                .onSuccess { pack ->
                    responseEnd()
                    // Must be read before the cursor fields are overwritten below; reading it
                    // afterwards would make every non-empty first page look like a later page.
                    val refresh = mLastId.isEmpty()

                    // If the response has no data object, nothing changes in the list, not even
                    // the empty placeholder; only the refresh animation stops.
                    pack.data?.let { data ->
                        val multEn = mutableListOf<XHLMultiRcItemEntity>()
                        data.dataList?.let { dataList ->
                            dataList.forEach {
                                // Forces each row to the news item type so the adapter picks the
                                // right provider instead of deriving the type from a code.
                                it.typeFromCode = false
                                it.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NEWS
                            }
                            multEn.addAll(dataList)
                            if (dataList.isNotEmpty()) {
                                // The next page starts after this row. createTime always takes its
                                // create time, whatever the sort column.
                                val last = dataList.last()
                                mLastId = last.id.orEmpty()
                                createTime = last.createTimeObj.orEmpty()
                                if (!TextUtils.isEmpty(sortColumn)) {
                                    // For example, with sortColumn "reply_count" and a last row
                                    // whose replyCount is 12, lastValue becomes "12". "hot_count"
                                    // reuses the create time set just above, and any other column,
                                    // including reply_time, gives an empty string.
                                    lastValue = when (sortColumn) {
                                        "create_time" -> last.createTimeObj.orEmpty()
                                        "reply_count" -> last.replyCount.toString()
                                        "hot_count" -> createTime
                                        "view_count" -> last.viewCountStr.orEmpty()
                                        else -> ""
                                    }
                                } else {
                                    lastValue = ""
                                }
                            }
                        }

                        // A refresh keeps only rows of the custom types (see removeAllDataList)
                        // and then appends the new page; a load-more appends only.
                        if (refresh) {
                            removeAllDataList(mAdapter)
                            mAdapter.addData(multEn)

                        } else {
                            mAdapter.addData(multEn)
                        }
                        // 如果是刷新操作并且无数据, 需要添加空页面数据到列表中
                        if (refresh && multEn.size == 0) {

                            // A placeholder entity with item type 1 goes at index 0, so an empty
                            // first page still renders an empty-state row.
                            mAdapter.addData(0, NewsListEntity<NewsEntity>().apply {
                                this.rcItemType = 1
                            })
                        }
                    }
                }
                .onError {
                    // On failure, the spinner stops and the list keeps its current rows and
                    // cursor.
                    responseEnd()
                }
                .onFinal()
        }
    }

    /**
     * Fetches a mixed news list for the column given in the arguments and puts its first entry at
     * the top of the list as a banner.
     */
    private fun getNewsBannerList(firstPage: Boolean = false) {

        lifecycleScope.launch {
            XHLNet.create(BaseRequest::class.java)
                .getMixNewsList(mColumnInfo?.relateColumnId.orEmpty(), null, "", "", Configs.appId, null, null, "")
                .onSuccessSimple {
                    // Each entry is prepared with configToChild and getChildDict before the first
                    // one is used as the banner.
                    it?.dataList?.forEach {
                        //从code中获取 类型
                        it.configToChild()
                        it.getChildDict(lifecycleScope)
                    }
                    it?.dataList?.first()?.let {

                        it.typeFromCode = false
                        it.rcItemType = Configs.getXHLBannerFinalRcItemTypeByLv(GovernanceComponentConfigs.politicsHomeBannerNewsTypeCode)
                        // If row 0 already has a banner type, it is replaced so that two banners
                        // never stack; otherwise the banner is inserted above the existing rows.
                        if (mAdapter.itemCount > 0) {
                            // 默认第一个item为bannerItem, 需要覆盖
                            val firstItemEntity = mAdapter.getItem(0)
                            if (firstItemEntity.rcItemType == Configs.getXHLBannerFinalRcItemTypeByLv(GovernanceComponentConfigs.politicsHomeBannerNewsTypeCode) || firstItemEntity.rcItemType == ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_BANNER) {
                                //已包含轮播
                                mAdapter.setData(0, it)
                            } else {
                                mAdapter.addData(0, it)
                            }
                        } else {
                            mAdapter.addData(0, it)
                        }
                        // 滚到首页
                        if (firstPage) {
                            mRvList.scrollToPosition(0)
                        }
                    }
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * Both animations are stopped whichever one was running, so success and error paths can share
     * this call.
     */
    protected fun responseEnd() {
        gov_main_refresh.finishLoadMore()
        gov_main_refresh.finishRefresh()
    }

    /**
     * Inflated with a null parent, so the layout_* attributes of the header's root element are not
     * applied by the inflater.
     */
    internal val headerView: View? by lazy {
        layoutInflater.inflate(R.layout.header_view_qj_governance_top, null)
    }

    /**
     * When GovernanceComponentService is not available, no providers are added, and rows have no
     * provider for their item type.
     */
    protected val mAdapter by lazy {
        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
            ServiceManager.get(GovernanceComponentService::class.java)
                ?.getAllGovernancePrviderItem()?.forEach { addItemProvider(it as com.chad.library.adapter.base.provider.BaseItemProvider<XHLMultiRcItemEntity>) }
        }
    }

    /**
     * Passes the current filters unchanged and leaves isRefresh to the interface default. Nothing
     * clears the cursor on this path, so the stored last id and values are sent.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        requestInterface.getList(status, keyword, sortColumn, sortType = sortType, labelId = labelId, regionCode = regionCode)
    }

    /**
     * Writes every argument back into the fragment's fields before loading, so later tab, search
     * and picker requests reuse these filters.
     */
    private val requestInterface = object : RequestInterface {
        override fun getList(status: String, keyWord: String, sort: String, isRefresh: Boolean, sortType: String, labelId: String, regionCode:String) {
            this@CommitteeConsultationFragment.sortColumn = sort
            this@CommitteeConsultationFragment.status = status
            this@CommitteeConsultationFragment.keyword = keyWord
            this@CommitteeConsultationFragment.sortType = sortType
            this@CommitteeConsultationFragment.labelId = labelId
            this@CommitteeConsultationFragment.regionCode = regionCode
            getList(isRefresh)
        }
    }

    /**
     * mLastId is cleared here and again inside getList when isRefresh is true, so the response is
     * treated as a first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mLastId = ""
        requestInterface.getList(status, keyword, sortColumn, isRefresh = true, sortType = sortType, labelId = labelId, regionCode = regionCode)
    }

    /**
     * Is null when the argument is missing or is not a ColumnInfoEntity; the banner request then
     * sends an empty column id.
     */
    private val mColumnInfo by lazy { arguments?.getSerializable("columnInfo") as? ColumnInfoEntity }
    /**
     * Starts with the same statuses as the pending tab, so the first load matches that tab.
     */
    private var statusList = arrayOf("-1","2","3","4","5","6")
    // 最后一条数据的创建时间
    var createTime = ""
    /**
     * Delivered on the main thread, and only when the fragment registered in onCreate. For key
     * "forbidden", it removes the first WZItemEntity whose id equals the event data and then stops
     * scanning; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(eventBusEntity: EventBusEntity) {
        if (eventBusEntity.key == "forbidden") {
            mAdapter.data?.forEach {
                if (it is WZItemEntity && it.id == eventBusEntity.data) {
                    mAdapter.remove(mAdapter.data?.indexOf(it) ?: 0)
                    return
                }
            }
        }
    }

    /**
     * Asks the server on every resume, so the reply button follows changes while the fragment is
     * paused. The button shows only for a logged-in user whose response parses as true, ignoring
     * case; null or any other text hides it.
     */
    override fun onResume() {
        super.onResume()
        val isLogin = XHLUserUtil.isLogin()
        if (isLogin) {
            lifecycleScope.launch {
                XHLNet.create(BaseRequest::class.java)
                    .getCommissionerInfo()
                    .onSuccessSimple {
                        if (it?.toBoolean().orFalse()) {
                            ivCommitteeReply.setVisibility(View.VISIBLE)
                        } else {
                            ivCommitteeReply.setVisibility(View.GONE)
                        }
                    }
                    .onFinal()
            }
        } else {
            ivCommitteeReply.setVisibility(View.GONE)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (Configs.SHIELD_SWITCH){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Swaps in a new list that keeps, in their order, only the rows whose type is in
     * MAIN_CUSTOM_TYPE_LIST; news rows from earlier pages are dropped.
     */
    internal fun removeAllDataList(adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>) {
        adapter.setNewInstance(mutableListOf<XHLMultiRcItemEntity>().apply {
            addAll(adapter.data.filter { it.rcItemType in ProviderItemTypeConfigs.GovernanceComponent.MAIN_CUSTOM_TYPE_LIST })
        })
    }
}
