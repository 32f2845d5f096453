/*
 * Shows a paged list of ActEntity items fetched through NewsRequest.getActList and filtered by
 * four tab TextViews. A tab click marks that tab selected, stores its status label in
 * requestActListBean and asks mainSwp to auto-refresh. onRefresh then clears the cursor fields and
 * dataList before calling requestList, while onLoadMore copies the last item's id, sortNo and
 * startTime into the cursor first. requestList appends each page to dataList, hands the whole list
 * to the adapter, and responseEnd closes both the refresh and load-more indicators. The tab views
 * must be bound in initViewInOnCreateView before loadData clicks the first one.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ActAdapter
import com.teltavia.newscomponent.entity.ActEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class ActWithCategoryFragment: BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener{

    private lateinit var allTv:TextView
    private lateinit var livingTv:TextView
    private lateinit var notStartedTv:TextView
    private lateinit var endedTv:TextView
    /**
     * Holds the filter and the paging cursor sent as request parameters; an empty lastId means
     * there is no cursor, so the first page is requested.
     */
    class RequestActListBean(
        var statusLabel: String = "",
        var lastId: String = "", // 最后一条数据的id
        var lastSortNo: String = "", // 最后一条数据的排序号
        var lastStartTimestamp: String = "", // 最后的开始时间
        )
    /**
     * Accumulates items across pages: cleared on refresh, appended on each response, and passed
     * whole to adapter.setList.
     */
    private val dataList: MutableList<ActEntity> by lazy{
        mutableListOf()
    }
    private val request by lazy{
        XHLNet.create(NewsRequest::class.java)
    }

    private val requestActListBean:RequestActListBean by lazy{
        RequestActListBean()
    }

    /**
     * Deselects all four tabs, then selects the one for pos 1 to 4; any other pos leaves none
     * selected.
     */
    private fun selectedWithIndex(pos:Int){
        allTv.isSelected = false
        livingTv.isSelected = false
        notStartedTv.isSelected = false
        endedTv.isSelected = false
        when(pos){
            1->{
                allTv.isSelected = true
            }
            2->{
                livingTv.isSelected = true
            }
            3->{
                notStartedTv.isSelected = true
            }
            4->{
                endedTv.isSelected = true
            }
        }
    }
    val adapter by lazy{
        ActAdapter()
    }
    override fun initViewInOnCreateView(rootView: View) {

        mainRc?.adapter = adapter
        mainSwp?.run {
            setOnRefreshListener(this@ActWithCategoryFragment)
            setOnLoadMoreListener(this@ActWithCategoryFragment)
        }
        rootView.findViewById<TextView>(R.id.tv_1)?.run {
            allTv = this
            setOnClickListener {
                selectedWithIndex(1)
                // Tab 1 sends an empty statusLabel; tabs 2, 3 and 4 send "2", "1" and "3" below.
                requestActListBean.statusLabel = ""
                // The refresh runs after a 200 ms delay and reaches onRefresh, which requests with
                // the label set just above.
                mainSwp?.autoRefresh(200)
            }
        }
        rootView.findViewById<TextView>(R.id.tv_2)?.run {
            livingTv = this
            setOnClickListener {
                selectedWithIndex(2)
                requestActListBean.statusLabel = "2"
                mainSwp?.autoRefresh(200)
            }
        }
        rootView.findViewById<TextView>(R.id.tv_3)?.run {
            notStartedTv = this
            setOnClickListener {
                selectedWithIndex(3)
                requestActListBean.statusLabel = "1"
                mainSwp?.autoRefresh(200)
            }
        }
        rootView.findViewById<TextView>(R.id.tv_4)?.run {
            endedTv = this
            setOnClickListener {
                selectedWithIndex(4)
                requestActListBean.statusLabel = "3"
                mainSwp?.autoRefresh(200)
            }
        }

    }

    /**
     * The cursor comes from the last loaded item; if the list is empty, the cursor keeps the
     * blanks set by onRefresh. For example, a last item with id "57" makes the next request send
     * lastId "57", while a null id becomes "" and stops loading.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (dataList.isNotEmpty()){
            requestActListBean.lastId = dataList.last().id.orEmpty()
            requestActListBean.lastSortNo = dataList.last().sortNo.orEmpty()
            requestActListBean.lastStartTimestamp = dataList.last().startTime.orEmpty()
        }
        if (requestActListBean.lastId.isNotEmpty()){
            requestList()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Resetting the cursor and list first makes the response replace the old items rather than add
     * to them.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestActListBean.lastId = ""
        requestActListBean.lastSortNo = ""
        requestActListBean.lastStartTimestamp = ""
        dataList.clear()
        requestList()

    }

    override fun loadData() {
        // Selecting the first tab triggers the initial refresh; allTv must already be set by
        // initViewInOnCreateView.
        allTv.callOnClick()
    }

    /**
     * This layout must contain tv_1 to tv_4, or the lateinit tab fields stay unset and loadData or
     * selectedWithIndex throws.
     */
    override var mCustomLayoutRes: Int = R.layout.fragment_act_with_category

    private fun requestList(){
        // The launch is tied to the fragment's lifecycleScope, so the call is cancelled along with
        // it.
        lifecycleScope.launch {
            request.getActList(paramMap(
                "statusLabel" to requestActListBean.statusLabel,
                "lastId" to requestActListBean.lastId,
                "lastSortNo" to requestActListBean.lastSortNo,
                "lastStartTimestamp" to requestActListBean.lastStartTimestamp,
            )).onSuccessSimple {
                // A null or empty page adds nothing, but setList still runs, so a refresh with no
                // results shows an empty list.
                if (!it.dataList.isNullOrEmpty()){
                    dataList.addAll(it.dataList!!)
                }
                adapter.setList(dataList)
            }.onError{
                responseEnd()
            }.onFinal {
                responseEnd()
            }
        }
    }
    /**
     * 公共结束处理
     */
    private fun responseEnd(){
        // Both indicators are finished because the same request path serves refresh and load-more.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun themeConfigEnabled(): Boolean {
        return true
    }
}
