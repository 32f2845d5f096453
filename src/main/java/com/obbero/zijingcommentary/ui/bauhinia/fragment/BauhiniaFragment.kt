/*
 * Shows a paged news list for one column and sends the user to search or to publishing from two
 * header buttons. A refresh resets the paging state, and a load-more request continues from it;
 * both call getDataList, which fetches a page and filters it. The filtered page then replaces or
 * extends the shared adapter. Paging state is kept in pageRow and the lastId cursor, and every
 * request ends by stopping both refresh indicators.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.CQNewsApi
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.PublishArticleActivity
import com.obbero.zijingcommentary.ui.home.activity.SearchActivity
import com.obbero.zijingcommentary.util.LoginHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.newscomponent.rc.provider.NewsMarqueeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BauhiniaFragment : BaseGenerateFragment(), OnLoadMoreListener, OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.fragment_main_bauhinia

    private val request: CQNewsApi by lazy { CqLivingNet.create(CQNewsApi::class.java) }

    private fun getRequestMethod() =
        request.getNewsList(
            Configs.appId, mColumnsInfo?.relateColumnId, lastId = lastId,
            code = mColumnsInfo?.templateCode.orEmpty()
        )

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // Paging on the refresh layout is turned off; more pages are requested through the
        // adapter's loadMoreModule, whose listener is set when the adapter is created.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = adapter
        (rootView.findViewById<View>(R.id.bauhinia_top_search) as? TextView)?.setOnClickListener {
            SearchActivity.launch(requireActivity(), mColumnsInfo?.relateColumnId.alternative(""))
        }
        (rootView.findViewById<View>(R.id.bauhinia_top_publish) as? ImageView)?.setOnClickListener {
            // Acts only for a logged-in user. A PASS audit status opens publishing, while any
            // other status or a failed lookup opens the main activity. When the lookup succeeds
            // but returns null data, nothing is opened.
            LoginHelper.get().isLogin {
                BauhiniaHelper.get().getUserBauhiniaDetailWithStatus { data, status ->
                    if (status) {
                        data?.apply {
                            if (auditStatus == "PASS") {
                                //审核通过，跳转到发表文章界面
                                PublishArticleActivity.launch(requireActivity())
                            } else {
                                BauhiniaMainActivity.launch(requireActivity())
                            }
                        }
                    } else {
                        BauhiniaMainActivity.launch(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Cursor sent with each request. It is empty for the first page and then holds the id of the
     * last item the server returned.
     */
    var lastId: String = ""

    override fun loadData() {
        super.loadData()
        // Starts the refresh animation after 200 ms. That runs onRefresh, which loads the first
        // page.
        mainSwp?.autoRefresh(200)
    }

    override fun onLoadMore() {
        getDataList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageRow = 1
        // The marquee provider is also flagged so that it redraws its running items with the new
        // first page.
        lastId = ""
        (adapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING) as? NewsMarqueeProvider<NewsSupportEntity>)?.forceToRefresh =
            true
        getDataList()
    }

    private fun getDataList() {
        lifecycleScope.launch(Dispatchers.Main) {
            getRequestMethod().onSuccess {
                it.data?.toMutableList()?.let { dataList ->
                    //过滤掉listViewCode为null的数据
                    dataList.listIterator().apply {
                        while (hasNext()) {
                            next().apply {
                                isBauhiniaService = true
                                if (listViewCode == null) remove()
                            }
                        }
                    }
                    //将第一页的数据展示 其他数据追加
                    if (pageRow == 1) {
                        // The first page replaces the list. If nothing is left after filtering,
                        // null is passed, which clears the list.
                        if (dataList.isNotEmpty()) adapter.setNewInstance(dataList) else adapter.setNewInstance(
                            null
                        )
                    } else {
                        adapter.addData(dataList)
                    }
                    //没有数据了，结束加载更多
                    if (dataList.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        // The cursor comes from the unfiltered response, so removed items are
                        // still skipped next time. If the response is empty, the old cursor is
                        // kept.
                        pageRow++
                        lastId = it.data?.lastOrNull()?.id ?: lastId
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }.onError(true) {
                // Completing rather than ending lets the user trigger load-more again after a
                // failure.
                adapter.loadMoreModule.loadMoreComplete()
            }.onFinal {
                // Runs after success or error, so neither the pull-to-refresh nor the footer
                // spinner stays visible.
                responseEnd()
            }
        }
    }

    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    val adapter: AllProviderMultiRcAdapter<NewsSupportEntity> by lazy {
        AllProviderMultiRcAdapter<NewsSupportEntity>(defaultProvider = AllProviderMultiRcAdapter.Component.DEFAULT_NEWS)
            .apply {
                loadMoreModule.setOnLoadMoreListener(this@BauhiniaFragment)
            }
    }

    override fun onResume() {
        super.onResume()
        // The recorded size is updated whenever it differs from the current size. The list reloads
        // only when zoom is supported, so that items are redrawn at the new text size.
        if (Configs.TEXT_SIZE != Configs.RECORD_TEXT_SIZE) {
            Configs.RECORD_TEXT_SIZE = Configs.TEXT_SIZE
            if (Configs.isSupportZoom) {
                mainSwp?.autoRefresh()
            }
        }
    }
}
