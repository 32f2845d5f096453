/*
 * Shows the user's messages as a paged list: pull-to-refresh reloads page 1, and reaching the end
 * of the list asks the adapter's load-more module for the next page. Both paths go through
 * getDataList, which moves currentIndex, calls getMyMessage in lifecycleScope, then replaces or
 * appends rows and tells the load-more module whether more pages remain. The refresh layout's own
 * load-more is turned off, so only the adapter drives paging.
 */
package com.obbero.zijingcommentary.ui.mine.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.MessageApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.obbero.zijingcommentary.ui.mine.adapter.MessageAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

class MessageFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /** One page of the old MessageActivity's tabs; every tab lists the user's messages. */
        @JvmStatic
        fun newInstance(@Suppress("UNUSED_PARAMETER") index: Int) = MessageFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_message

    private val mainSwp by lazy { getRootView().findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { getRootView().findViewById<XHLRecycleview>(R.id.mainRc) }
    /**
     * Number of the last requested page; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private var currentIndex = 1

    private val request: MessageApi by lazy {
        bauhiniaNet.create(MessageApi::class.java)
    }


    private val adapter: MessageAdapter by lazy { MessageAdapter().apply {
        loadMoreModule.setOnLoadMoreListener(this@MessageFragment)
    } }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // Starts a refresh after a 200 ms delay, which runs onRefresh and so fetches page 1.
        mainSwp?.autoRefresh(200)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }

    private fun getDataList(isRefresh :Boolean = true) {
        // a refresh starts again from the first page
        if (isRefresh) {
            currentIndex = 1
        } else {
            currentIndex++
        }
        lifecycleScope.launch {
            // Only code 200 is accepted here; inside, any other code just ends paging.
            request.getMyMessage(currentIndex).onSuccess(arrayListOf(200)) {
                if (it.code == 200) {
                    val list = it.data?.list
                    list?.let {need ->
                        if(isRefresh){
                            adapter.setNewInstance(need)
                        }else{
                            adapter.addData(need)
                        }
                        // An empty page, such as page 3 returning no items, marks the end of the
                        // list.
                        if(need.isEmpty()){
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }else{
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }?: kotlin.run {
                        // A missing list clears the adapter only when nothing is shown yet.
                        if(adapter.data.isEmpty()){
                            adapter.setNewInstance(null)
                        }
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }else{
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }.onError {
                // A failed load-more steps back, for example from 3 to 2, so the next attempt asks
                // for page 3 again.
                if (!isRefresh) {
                    currentIndex--
                }
                adapter.loadMoreModule.loadMoreComplete()
            }.onFinal {
                // Stops both refresh and load-more indicators, whichever branch ran.
                responseEnd()
            }
        }
    }

    private fun responseEnd(){
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
