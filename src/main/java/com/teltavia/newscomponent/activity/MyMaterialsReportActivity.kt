/*
 * Shows a paged list of the user's material reports, fetched by a cursor. onCreate sets up the
 * views and loads the first page. Pull-to-refresh restarts from the first page, and load-more
 * fetches the next one. Each request sends mLastId as its cursor. A successful response replaces
 * or appends the adapter data and moves the cursor to the last item's id.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.request
import com.teltavia.basecomponent.http.requestBody
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MyMaterialsReportListAdapter
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class MyMaterialsReportActivity : BaseActivity() {

    private val mSrlRefresher: XHLSmartRefreshLayout by lazy { findViewById(R.id.srlRefresher) }
    private val mRvList: RecyclerView by lazy { findViewById(R.id.rvList) }
    private val mAdapter by lazy { MyMaterialsReportListAdapter(arrayListOf()) }
    /**
     * Paging cursor holding the id of the last item loaded so far; it is empty before the first
     * page, and each non-empty successful page advances it.
     */
    private var mLastId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_materials_report)
        initView()
        requestFirstPage()
    }

    private fun initView() {
        mSrlRefresher.run {
            setOnRefreshListener { requestFirstPage() }
            setOnLoadMoreListener { request(false) }
        }
        mRvList.adapter = mAdapter
    }

    private fun requestFirstPage() {
        request(true)
    }

    private fun request(firstPage: Boolean) {
        // Clearing the cursor before the launch makes the request ask for the start of the list
        // instead of continuing after the previous last item.
        if (firstPage) mLastId = ""
        lifecycleScope.launch {
            XHLNet.requestBody(NewsRequest::class.java) { getMyMaterialsReportList(mLastId, XHLUserUtil.token) }.request {
                onSuccess {
                    val dataList = it.data
                    if (dataList == null) {
                        // A missing list ends the refresh or load-more with the same true flag
                        // that an empty page passes below.
                        mSrlRefresher.finishLoadState(firstPage, true)
                        return@onSuccess
                    }
                    if (firstPage) {
                        mAdapter.setNewInstance(dataList.toMutableList())
                    } else {
                        mAdapter.addData(dataList.toMutableList())
                    }
                    // An empty page leaves the cursor unchanged, and a null id becomes an empty
                    // string.
                    dataList.lastOrNull()?.let { mLastId = it.id.orEmpty() }
                    mSrlRefresher.finishLoadState(firstPage, dataList.isEmpty())
                }
                onError { _, _, _ -> mSrlRefresher.finishLoadState(firstPage) }
            }
        }
    }

}
