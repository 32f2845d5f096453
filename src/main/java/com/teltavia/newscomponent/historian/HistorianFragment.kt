/*
 * A fragment with a pull-to-refresh list that runs two requests in turn on each refresh. A refresh
 * first calls sjList, then from its onFinal block fetches the history list with an enqueued
 * Retrofit call. The fetched data is only logged. Every path ends in responseEnd, which stops the
 * refresh and load-more indicators.
 */
package com.teltavia.newscomponent.historian

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.HistorianApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistorianFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * The service is built on first use, which is the first refresh.
     */
    private val request: HistorianApi by lazy {
        XHLNet.create(HistorianApi::class.java)
    }

    /**
     * The lookup goes through view, which is null outside the view's lifetime. A null seen on
     * first access stays cached by lazy.
     */
    private val mainSwp: XHLSmartRefreshLayout? by lazy {
        view?.findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)
    }

    private val mainRc: XHLRecycleview? by lazy {
        view?.findViewById<XHLRecycleview>(R.id.mainRc)
    }

    private val mNewsAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity> =
        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>()

    override fun getLayoutId() = R.layout.swp_rc_layout

    /**
     * The listeners registered here are what turn the automatic refresh in loadData into a call to
     * onRefresh.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        mainRc?.layoutManager = LinearLayoutManager(context)
        mainRc?.adapter = mNewsAdapter
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getRecommendList()
    }

    override fun loadData() {
        // This starts the refresh animation after a 200 ms delay. The layout then calls onRefresh,
        // which is why the first load goes through getRecommendList.
        mainSwp?.autoRefresh(200)
    }

    private fun getRecommendList() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The head request and the list request run one after the other, because getNewsList
            // starts only inside onFinal.
            request.sjList(Configs.appId)
                .onSuccessSimple { data: HistorianHeadData -> LogUtils.e(data) }
                .onError()
                .onFinal { //获取新闻列表
                    getNewsList()
                }
        }
    }
    
    private fun getNewsList() {
        lifecycleScope.launch(Dispatchers.Main) {
            request.historyList().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A null body becomes an empty string before parsing. The TypeReference keeps
                    // the generic list type that JSON.parseObject needs.
                    val newsList: CustomResponse<List<NewsFirstObjEntity>>? = JSON.parseObject(response.body()?.string().orEmpty(), object : TypeReference<CustomResponse<List<NewsFirstObjEntity>>>() {})
                    // getOrNull(0) yields null for an empty list instead of throwing.
                    LogUtils.e("${newsList?.data?.getOrNull(0)}")
                    responseEnd()
                }
    
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    responseEnd()
                }
            })
        }
    }
    
    /**
     * Both indicators are finished, so whichever gesture started the request is stopped.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No page request is made, so the indicator stops at once.
        responseEnd()
    }
}
