/*
 * Shows a paged list of news items fetched with getHistoryPushList in a pull-to-refresh list. A
 * refresh, started by the layout or by loadData's auto refresh, resets the lastId cursor and
 * requests the first page. Reaching the end of the list fires the adapter's load-more, which
 * requests the next page from lastId. Both paths share getDataList, which drops items without a
 * listViewCode, replaces or appends adapter data, advances lastId and sets the load-more state,
 * then stops the layout's animations.
 */
package com.obbero.zijingcommentary.ui.mine.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.MessageApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.rc.provider.NewsMarqueeProvider
import kotlinx.coroutines.launch

class HistoryPushFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    override fun getLayoutId(): Int = R.layout.fragment_mine_history_push
    private val request by lazy {
        bauhiniaNet.create(MessageApi::class.java)
    }
    private val mainSwp: XHLSmartRefreshLayout? by lazy {
        getRootView().findViewById(R.id.mainSwp)
    }
    private val mainRc: XHLRecycleview? by lazy {
        getRootView().findViewById(R.id.mainRc)
    }
    //加载分页
    private var lastId: String = ""
    private val adapter: AllProviderMultiRcAdapter<NewsSupportEntity> by lazy {
        AllProviderMultiRcAdapter<NewsSupportEntity>(defaultProvider = AllProviderMultiRcAdapter.Component.DEFAULT_NEWS).apply{
            loadMoreModule.setOnLoadMoreListener(this@HistoryPushFragment)
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // Load-more is switched off on the refresh layout, so paging is driven only by the
        // adapter's loadMoreModule.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this@HistoryPushFragment)
        mainRc?.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // Starts the refresh after 200 ms, which reaches onRefresh and so the first page request.
        mainSwp?.autoRefresh(200)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // An empty cursor makes the request start from the first page.
        lastId = ""
        // 强制刷新跑马灯
        (adapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING) as? NewsMarqueeProvider<NewsSupportEntity>)?.forceToRefresh = true
        getDataList()
    }
    /**
     * When isRefresh is true the adapter data is replaced; when false it is appended, as
     * onLoadMore does.
     */
    private fun getDataList(isRefresh: Boolean =true) {
        lifecycleScope.launch {
            request.getHistoryPushList(id = lastId)
                .onSuccess(Configs.codeList, {
                    // 移除没有 listViewCode 的元素
                    val listTemp = it.data?.toMutableList() ?: return@onSuccess
                    listTemp.listIterator().let { mutableIterator ->
                        while (mutableIterator.hasNext()) {
                            val news: NewsSupportEntity = mutableIterator.next()
                            if (news.listViewCode == null) {
                                mutableIterator.remove()
                            }
                        }
                    }
                    if (isRefresh) {
                        if (listTemp.isNotEmpty()) {
                            adapter.setNewInstance(listTemp)
                        } else {
                            adapter.setNewInstance(null)
                        }
                    } else {
                        adapter.addData(listTemp)
                    }
                    // An empty page marks load-more as ended; otherwise the cursor moves on.
                    if(listTemp.isEmpty()){
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else{
                        // Example: kept ids a, b, c give lastId c for the next request, while a
                        // null last id keeps the previous cursor.
                        lastId = listTemp.lastOrNull()?.id ?: lastId
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }).onError(true, {
                    // lastId is left unchanged here, so the next load-more repeats the same page
                    // request.
                    adapter.loadMoreModule.loadMoreComplete()
                }).onFinal {
                    responseEnd()
                }
        }
    }

    private fun responseEnd() {
        // Both animations are stopped because this runs for refresh and load-more calls alike.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
