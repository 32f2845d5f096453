/*
 * Shows a refreshable, paged news list for the label named by mColumnsInfo. loadData triggers
 * autoRefresh, so the first load takes the same path as a pull-to-refresh. Refresh resets pageRow
 * and lastId, forces the marquee provider to redraw, and then fetches. Load-more fetches the next
 * page, using lastId as the cursor. Each response drops items without a listViewCode, replaces the
 * list on page 1 or appends to it otherwise, and moves the paging state forward, while responseEnd
 * closes the dialog and stops both indicators.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.request.CQLivingApi
import com.teltavia.newscomponent.rc.provider.NewsMarqueeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsLabelListFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener{
    override var  mCustomLayoutRes =  R.layout.news_list_fragment_swp_rc_layout


    /**
     * Lazy; this fragment is the adapter's load-more listener, so load-more triggered from the
     * adapter also reaches onLoadMore.
     */
    val adapter: AllProviderMultiRcAdapter<NewsSupportEntity> by lazy { AllProviderMultiRcAdapter<NewsSupportEntity>(
        defaultProvider = AllProviderMultiRcAdapter.Component.DEFAULT_NEWS).apply {
        this.loadMoreModule.setOnLoadMoreListener(this@NewsLabelListFragment)
    } }

    fun initView() {
        // mainRc and mainSwp may be null, in which case these safe calls skip the wiring.
        mainRc?.adapter = adapter
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

    }
    override fun loadData() {
        super.loadData()
        mainSwp?.autoRefresh(200)
    }

    private fun getRemoteData(){
        requireActivity().showLoadingDialog()

        this.lifecycleScope.launch(Dispatchers.Main) {
            // The label is the column name, or an empty string without one; lastId is empty on the
            // first request after a refresh.
            CqLivingNet.create(CQLivingApi::class.java).getLabelNewsList(label = mColumnsInfo?.name.orEmpty(), lastId = lastId)
                .onSuccess {
                    it.data?.toMutableList()?.run {
                        // Removal goes through the iterator so the list can be changed while it is
                        // being walked; entries with a null listViewCode are never shown.
                        val iterator = listIterator()
                        while(iterator.hasNext()) {
                            val news = iterator.next()
                            if(news.listViewCode == null) iterator.remove()
                        }
                        // pageRow 1 means a refresh, so the contents are replaced; passing null
                        // clears the list when nothing survived filtering.
                        if(pageRow == 1){
                            if (isNotEmpty()) {
                                adapter.setNewInstance(this.toMutableList())
                            } else {
                                adapter.setNewInstance(null)
                            }
                        } else {
                            adapter.addData(this)
                        }
                        // An empty list after filtering ends load-more, even if the server sent
                        // items that were all dropped.
                        if (isEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            pageRow++
                            lastId = (it.data?.lastOrNull()?.id?:lastId)
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }.onError().onFinal { responseEnd() }
        }
    }
    /**
     * Called from onFinal after either success or error, so the dialog and both indicators always
     * close.
     */
    internal fun responseEnd() {
        requireActivity().dismissLoadingDialog()
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageRow = 1
        lastId = ""
        // 4152: item type of the marquee provider
        (adapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING)
                as? NewsMarqueeProvider<NewsSupportEntity>)?.apply {
            forceToRefresh = true
        }
        this.getRemoteData()

    }


    override fun onLoadMore() {
        // Reuses the pageRow and lastId left by the previous response.
        this.getRemoteData()
    }

    var lastId = ""
}
