/*
 * Shows a mixed feed with pull-to-refresh and load-more, and both paths call getList. getList
 * fetches one page and gathers every GRID_CARD_VIDEO entity's videos into allDataList. It gives
 * each grid entity that shared list plus an offset, then replaces or appends adapter data and
 * saves the next cursor. The counters and cursor are reset only through a blank lastId, so getList
 * reads and writes them in one fixed order.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsMixFragment :
    BaseGenerateFragment(),
    OnLoadMoreListener,
    OnRefreshListener {

    override var mCustomLayoutRes: Int = R.layout.fragment_mix_news_layout

    val mAdapter: AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>> by lazy {
        AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>()
    }

    /**
     * Number of grid videos gathered from the first page; later pages stamp it on their grid items
     * as an offset.
     */
    var refreshDataNum: Int = 0
    /**
     * Video count of the first entity, set only when that entity is a grid and another grid
     * follows it on the same page.
     */
    internal var topDataNum: Int = 0
    /**
     * Grid videos from every page loaded since the last refresh, shared by reference with each
     * grid entity.
     */
    internal val allDataList = mutableListOf<NewsEntity>()
    var lastId = ""

    private val jumpImg by lazy {
        view?.findViewById<ImageView>(R.id.jumpImg)
    }

    fun initView() {
        view ?: return
        mainSwp?.setOnLoadMoreListener(this)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = mAdapter
        jumpImg?.setOnClickListener {
            Router.with(requireContext())
                .host("dy")
                .path("dy/videocard")
                .putInt("type", 0)
                .putString("columnId", "38013")
                .forward()
        }
    }

    override fun loadData() {
        mainSwp?.autoRefresh(200)
    }

    private fun getList() {
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet
                .create(NewsRequest::class.java)
                .getOrangeVideList(
                    mColumnsInfo?.relateColumnId ?: "",
                    lastId
                )
                .onSuccessSimple {
                    if (lastId.isBlank()) {
                        allDataList.clear()
                    }
                    // Collect all grid videos across pages; each grid item keeps the full list
                    it.forEachIndexed { index, newsListEntity ->
                        if (newsListEntity.listViewCode == "GRID_CARD_VIDEO") {
                            // Example: a page of grid(4), text, grid(3) sets topDataNum to 4 at
                            // index 2 and leaves seven videos in allDataList.
                            if (index > 0 && it[0].listViewCode == "GRID_CARD_VIDEO")
                                topDataNum = it[0].`object`?.size ?: 0

                            allDataList.addAll(newsListEntity.`object` ?: arrayListOf())
                        }
                    }
                    if (lastId.isBlank()) {
                        refreshDataNum = allDataList.size
                    }

                    it.forEachIndexed { index, listEntity ->
                        if (listEntity.listViewCode == "GRID_CARD_VIDEO") {
                            // The cast keeps the same list object, so videos added by later pages
                            // reach grid entities already shown.
                            listEntity.allData = allDataList as ArrayList<NewsEntity>
                            listEntity.`object`?.forEach {
                                if (index > 0)
                                    it.topDataNum = topDataNum
                                // On later pages this overrides the previous line for every grid
                                // item; on the first page only non-leading grids get topDataNum.
                                if (lastId.isNotEmpty()) {
                                    it.topDataNum = refreshDataNum
                                }
                            }
                        }
                    }

                    // The first page replaces adapter data and later pages append; typeFromCode is
                    // set on each entity either way.
                    if (lastId.isBlank())
                        mAdapter.setNewInstance(it.map { x ->
                            x.typeFromCode = true
                            return@map x
                        }.toMutableList())
                    else
                        mAdapter.addData(it.map { x ->
                            x.typeFromCode = true
                            return@map x
                        })
                    // An empty page leaves the cursor blank, so the next load-more is handled as a
                    // first page and clears allDataList.
                    lastId = it.lastOrNull()?.paginationId ?: ""
                }
                .onError()
                .onFinal { responseEnd() }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getList()
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the cursor before getList makes the request a first page, so old grid videos
        // are dropped.
        lastId = ""
        getList()
    }

    fun responseEnd() {
        mainSwp?.finishLoadMore()
        mainSwp?.finishRefresh()
    }


}
