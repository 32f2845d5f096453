/*
 * Shows a pull-to-refresh list of recommendation entries loaded through a network request. Each
 * onResume starts an automatic refresh after 200 ms, and that refresh empties the accumulated list
 * and requests the first page with an empty lastId. Returned entries are appended to the shared
 * list and handed to the adapter, and responseEnd then stops the refresh and load-more indicators.
 */
package com.teltavia.newscomponent.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MJRecommendAdapter
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest

import kotlinx.coroutines.launch

class MJRecommendMineActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    private val mainSwp by lazy {
        findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)
    }

    private val mainRc by lazy {
        findViewById<RecyclerView>(R.id.mainRc)
    }
    var mAdapter = MJRecommendAdapter(R.layout.rc_item_mj_mine_recommend)
    /**
     * Accumulates entries across requests and is emptied only by refreshRecommend, right before a
     * first-page fetch.
     */
    var listRecommend = mutableListOf<KaiZhouNumAndMJRecommendEntity>()
    private val request: NewsRequest by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mj_recommend_mine)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The refresh listener registered in initView receives this auto-refresh, so every return
        // to the screen reloads the list from scratch.
        mainSwp?.autoRefresh(200)
    }

    private fun initView() {
        // onCreate calls this before onResume, so the listener is in place before the first
        // autoRefresh.
        mainSwp.setOnRefreshListener(this)
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        mainRc.apply {
            mAdapter.apply {
                setHideFocus(true)
                adapter = mAdapter
            }
        }
        findViewById<View>(R.id.ll_bottom_more)?.setOnClickListener {
            startActivity(Intent(this, MJRecommendMoreActivity::class.java))
        }
    }

    /**
     * 初始化推荐数据
     */
    private fun getKaizhouNumRecommendMine(lastId: String = "") {
        // An empty lastId marks the initial load, and later pages would pass the id to continue
        // from.
        lifecycleScope.launch {
            request.getMJMineRecommend(
                paramMap(
                    "v" to "1",
                    "place" to "ms",
                    "lastId" to lastId
                )
            ).onSuccessSimple {
                if (!it.dataList.isNullOrEmpty()) {
                    listRecommend.addAll(it.dataList)
                    // Passes the whole accumulated list rather than only the new page.
                    mAdapter.setList(listRecommend)
                } else { //上拉加载更多可能返回为空
                    //只处理初始加载时
                    if (lastId.isEmpty()) {
                        // An empty first page still notifies the adapter so it redraws, while an
                        // empty later page leaves the shown items untouched.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }.onError(false).onFinal {
                // responseEnd is called from onFinal, which follows the onSuccessSimple and
                // onError handlers in the request chain.
                responseEnd()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRecommend()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    private fun refreshRecommend() {
        // Clearing first makes the new first page replace the old items instead of being appended
        // to them.
        listRecommend.clear()
        getKaizhouNumRecommendMine()
    }

    fun responseEnd() {
        // Both indicators are finished, so the same method can close either a refresh or a
        // load-more.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
