/*
 * Shows the user's collected items in a list with pull-to-refresh and load-more paging. Each fetch
 * sends the last loaded item's id as a cursor, along with a page counter. An empty cursor marks a
 * first page, whose results replace the list; any other cursor appends. Refresh and resume both
 * reset the cursor and counter before fetching.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZTCollectFragment: BaseGenerateFragment() , OnRefreshListener, OnLoadMoreListener {
    private val layoutId = R.layout.fragment_zt_colllect
    override fun getLayoutId() = layoutId
    var mAdapater :AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>? = null
    /**
     * Id of the last loaded item; while it is empty, the next fetch is a first page and load-more
     * sends no request.
     */
    var lastId = ""
    override fun initViewInOnViewCreated(rootView: View) {
        initView(rootView)
        // The auto-refresh then calls onRefresh, which resets the paging state and fetches.
        mainSwp?.autoRefresh(200)
    }

    private  fun initView(rootView: View){
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        mAdapater = AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>()
        mainRc?.let {
            mAdapater?.mEmptyLayout = R.layout.empty_layout_zt_collect_fragment
            it.adapter = mAdapater
        }

    }

    override fun onResume() {
        super.onResume()
        lastId = ""
        pageRow = 1
        getMyCollections()
    }

    private fun getMyCollections(){
        // Copied before launching so the branches below use the cursor this request was sent with,
        // even if lastId changes meanwhile.
        val cursor = lastId
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(Request::class.java).myCollects("6",cursor,pageRow, Configs.appId).onSuccessSimple{
                it.dataList?.forEach {
                    it.typeFromCode = true
                }

                if (it.dataList.isNullOrEmpty().not()) {
                    if (cursor.isEmpty()){
                        mAdapater?.setNewInstance(it.dataList?.toMutableList())
                    }else{
                        mAdapater?.addData(it.dataList?: emptyList())
                    }
                    // The next load-more continues after this item; for example, a page ending
                    // with item id "42" makes the next request send "42".
                    val last = it.dataList!!.last().id.alternative("")
                    lastId = last
                }else{
                    // An empty first page clears any earlier items, while an empty later page
                    // keeps what is already shown.
                    if (cursor.isEmpty()){
                        mAdapater?.setNewInstance(null)
                    }
                }

                if (it.hasNext){
                    pageRow += 1
                }
            }.onError(false) {
            }.onFinal {
                // Runs after both success and error, so both the refresh and load-more indicators
                // are closed either way.
                responseEnd()
            }
        }
    }

    fun responseEnd(){
        mainSwp!!.finishRefresh()
        mainSwp!!.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        pageRow = 1
        getMyCollections()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no cursor there is nothing to continue from, so the indicator is closed without a
        // request.
        if(!lastId.isEmpty()){
            getMyCollections()
        }else{
            responseEnd()
        }
    }
}
