/*
 * Shows a paged list of committee-reply items under two tabs, each tab filtering by a different
 * set of status codes. Tab clicks, pull-to-refresh and the first load call getList(true), which
 * clears the cursor mLastId. Load-more calls getList(), which continues after the id of the last
 * item loaded. On success, the items are tagged with a governance row type, the cursor moves
 * forward, and the adapter is either reset or appended to. responseEnd stops both refresh-layout
 * animations on success and on error.
 */
package com.teltavia.governancecomponent.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

/**
 * Implements both refresh listeners itself, so onCreate registers this activity with the refresh
 * layout.
 */
class CommitteeReplyActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {

    // 委员回复状态code  未处理、已处理		-1,2,3,4,5,6   已处理 7/8
    var statusList = arrayOf("-1", "2", "3", "4", "5", "6")
    private val committeeReplyRefresh: XHLSmartRefreshLayout by lazy {
        findViewById<XHLSmartRefreshLayout>(R.id.committee_reply_refresh)
    }
    private val committeeReplyRc: XHLRecycleview by lazy {
        findViewById<XHLRecycleview>(R.id.committee_reply_rc)
    }

    private val tvDhf: XHLTextView by lazy {
        findViewById<XHLTextView>(R.id.tv_dhf)
    }

    private val tvYhf: XHLTextView by lazy {
        findViewById<XHLTextView>(R.id.tv_yhf)
    }

    private val lineDhf: View by lazy {
        findViewById<View>(R.id.line_dhf)
    }

    private val lineYhf: View by lazy {
        findViewById<View>(R.id.line_yhf)
    }


    /**
     * Paging cursor holding the id of the last loaded item; while it is empty, the next successful
     * response replaces the list instead of appending to it.
     */
    var mLastId = ""
    /**
     * Built lazily from the item providers of GovernanceComponentService; if ServiceManager
     * returns null, no providers are added.
     */
    val mAdapter by lazy {
        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
            val service = ServiceManager.get(GovernanceComponentService::class.java);
            service?.getAllGovernancePrviderItem()?.forEach {
                addItemProvider(it as com.chad.library.adapter.base.provider.BaseItemProvider<XHLMultiRcItemEntity>)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_committee_reply)
        tvDhf.setOnClickListener {
            // Switches to the pending status set, restyles both tabs and their underlines, then
            // reloads from the first page.
            statusList = arrayOf("-1", "2", "3", "4", "5", "6")
            tvDhf.setTextColor(resources.getColor(R.color.app_theme_color))
            tvYhf.setTextColor(resources.getColor(R.color.yhfcolor))
            lineDhf.setBackgroundColor(resources.getColor(R.color.app_theme_color))
            lineYhf.setBackgroundColor(resources.getColor(R.color.DCDCDC))
            getList(true)

        }
        tvYhf.setOnClickListener {
            // Switches to the replied status set, with the opposite styling, and reloads from the
            // first page.
            statusList = arrayOf("7", "8")
            tvDhf.setTextColor(resources.getColor(R.color.yhfcolor))
            tvYhf.setTextColor(resources.getColor(R.color.app_theme_color))
            lineDhf.setBackgroundColor(resources.getColor(R.color.DCDCDC))
            lineYhf.setBackgroundColor(resources.getColor(R.color.app_theme_color))
            getList(true)

        }

        committeeReplyRefresh.setOnRefreshListener(this)
        committeeReplyRefresh.setOnLoadMoreListener(this)
        committeeReplyRc.layoutManager = LinearLayoutManager(this)
        committeeReplyRc.adapter = mAdapter
        getList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getList(true)
    }

    fun getList(isRefresh: Boolean = false) {
        if (isRefresh) {
            // Clearing the cursor before the request makes isInit true when the response is
            // handled, so old rows are replaced.
            mLastId = ""
        }
        lifecycleScope.launch {
            // The filter is sent as statusList.joinToString(), whose default separator is ", ".
            // The pending tab therefore sends "-1, 2, 3, 4, 5, 6" and the replied tab sends "7,
            // 8".
            XHLNet.create(GovernanceRequest::class.java).getMyWZList(
                if (isRefresh) {
                    ""
                } else {
                    mLastId
                }, statusList = statusList.joinToString(), isCommitteeMember = "1"
            ).onSuccess {
                responseEnd()
                // Read before the cursor is advanced below, so it reflects whether this request
                // started from an empty cursor.
                val isInit = mLastId.isEmpty()
                it.data?.run {
                    val mainDatas = mutableListOf<XHLMultiRcItemEntity>()
                    val newsListData = dataList
                    newsListData?.forEach {
                        // Every returned item is forced onto the same row type, so the adapter
                        // routes all of them to one provider.
                        it.typeFromCode = false
                        // item type of a committee reply row
                        it.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NEWS
                    }
                    newsListData?.let {
                        mainDatas.addAll(newsListData)
                        if (newsListData.isNotEmpty()) {
                            // The cursor moves only on a non-empty page. orEmpty turns a null id
                            // into "", which makes the next load behave as a first page.
                            mLastId = newsListData.last().id.orEmpty()
                        }
                    }

                    if (isInit) {
                        // Keeps only rows whose type is in MAIN_CUSTOM_TYPE_LIST, then appends the
                        // new page after them.
                        mAdapter.removeAllDataList()
                        mAdapter.addData(mainDatas)
                    } else {
                        mAdapter.addData(mainDatas)
                    }

                    // A first page with zero items inserts a row of type 1 at position 0.
                    if (isInit && mainDatas.size == 0) {
                        val entity = NewsListEntity<XHLMultiRcItemEntity>()
                        // placeholder row shown when the list is empty
                        entity.rcItemType = 1
                        mAdapter.addData(0, entity)
                    }
                }
            }.onError {
                responseEnd()
            }.onFinal()
        }
    }

    /**
     * Finishes both load-more and refresh, because one getList path serves both gestures and this
     * method does not know which one triggered the request.
     */
    protected fun responseEnd() {
        committeeReplyRefresh.finishLoadMore()
        committeeReplyRefresh.finishRefresh()
    }
    /**
     * Declared inside the activity, so it is usable only here. setNewInstance swaps the adapter's
     * data for the filtered copy.
     */
    fun AllProviderMultiRcAdapter<XHLMultiRcItemEntity>.removeAllDataList() {
        val resultDatas = mutableListOf<XHLMultiRcItemEntity>().apply {
            addAll(this@removeAllDataList.data.filter {
                ProviderItemTypeConfigs.GovernanceComponent.MAIN_CUSTOM_TYPE_LIST.contains(it.rcItemType)
            })
        }
        setNewInstance(resultDatas)
    }
}
