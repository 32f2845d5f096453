/*
 * Lists break-news entries fetched for Configs.appId in a RecyclerView, and swaps to a clickable
 * empty-state image when nothing comes back. Every resume triggers autoRefresh, whose onRefresh
 * callback clears dataList and launches the request. The success handler appends the results and
 * hands the list to the adapter, and responseEnd, run from onFinal, toggles visibility and stops
 * the refresh and load-more indicators. initView must run before any refresh, since it assigns the
 * lateinit views.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.MyBreakNewsAdapter
import com.teltavia.usercomponent.ui.databean.MyBreakNewsEntity
import kotlinx.coroutines.launch

class MyBreakNewsActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * These three views are set only inside initView, and only if the layout contains their ids;
     * otherwise the first access throws.
     */
    private lateinit var ivNodata: ImageView
    private lateinit var mainRc: RecyclerView
    private lateinit var mainSwp: XHLSmartRefreshLayout
    val mAadapter by lazy {
        MyBreakNewsAdapter()
    }
    private val request by lazy {
        XHLNet.create(Request::class.java)
    }
    /**
     * dataList is cleared by onRefresh and appended to by the success handler, so it holds exactly
     * one fetch's results.
     */
    val dataList: MutableList<MyBreakNewsEntity> by lazy {
        ArrayList<MyBreakNewsEntity>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_break_news)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The refresh starts after a 200 ms delay, so returning from WriteBreakNewsActivity also
        // reloads the list.
        mainSwp.autoRefresh(200)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first makes a refresh replace the list rather than add to it; after a failed
        // request the list stays empty and the empty image is shown.
        dataList.clear()
        getMyBreakNewsList()
    }

    /**
     * Load-more does nothing here; new data arrives only through a refresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_activity_my_break_news_nodata)?.apply {
            ivNodata = this
            setOnClickListener {
                mainSwp.autoRefresh(200)
            }
        }
        findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)?.apply {
            mainSwp = this
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_release)?.setOnClickListener {
            startActivity(Intent(this, WriteBreakNewsActivity::class.java))
        }
        findViewById<RecyclerView>(R.id.mainRc)?.apply {
            mainRc = this
            adapter = mAadapter

        }
        // Only the refresh listener is registered here.
        mainSwp.setOnRefreshListener(this)
    }

    private fun getMyBreakNewsList() {
        lifecycleScope.launch {
            request.getMyBreakNewsList(paramMap("appId" to Configs.appId)).onSuccessSimple {
                if (!it.isNullOrEmpty()) {
                    dataList.addAll(it)
                }
                // setList runs even for a null or empty reply, so the adapter also drops the
                // entries shown before the refresh.
                mAadapter.setList(dataList)
            }.onError(false)?.onFinal { responseEnd() }
        }
    }

    /**
     * For example, 3 returned entries hide the image and show the list, while 0 entries do the
     * opposite.
     */
    fun responseEnd() {
        if (dataList.isNullOrEmpty()) {
            ivNodata.visibility = View.VISIBLE
            mainRc.visibility = View.GONE
        } else {
            ivNodata.visibility = View.GONE
            mainRc.visibility = View.VISIBLE
        }
        // Both indicators are finished, so whichever one is running stops.
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }
}
