/*
 * Shows convenience-service search results in a refreshable list. getList fetches matches for a
 * keyword on the lifecycle scope, maps each returned item's icon, name and link fields into a
 * NewsEntity, and replaces the adapter's content with the result. initView attaches this fragment
 * as the refresh and load-more listener and sets the adapter, and tapping a row opens that item's
 * link in a web page.
 */
package com.teltavia.newscomponent.fragment

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View

class ConvenienceSearchListFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener {

    override var mCustomLayoutRes: Int = R.layout.fragment_convenence_search_list_layout

    /**
     * Created on first access in initView, empty until getList fills it. A tapped item that is
     * missing or not a NewsEntity, or has a null url, opens an empty url.
     */
    val adapter by lazy {
        ImgTextRcAdapter<NewsEntity>(com.teltavia.basecomponent.R.layout.base_component_image_text_rc_item_layout, arrayListOf()).apply {
            onClick = { index ->
                requireContext()?.startWebActivity((index as? NewsEntity)?.url ?: "", "", false)
            }
        }
    }

    fun initView() {
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        mainRc?.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        getList()
    }

    /**
     * A blank keyword, including the default empty string or only spaces, returns before any
     * request or loading dialog.
     */
    fun getList(keyword: String = "") {
        if (keyword.isBlank()) return

        lifecycleScope.launch(Dispatchers.Main) {
            activity?.showLoadingDialog()

            // A key missing from a result item leaves the matching field null; setList replaces
            // the whole list rather than appending, so each search shows only its own results.
            XHLNet.create(NewsRequest::class.java).searchConveniences(keyword).onSuccessSimple {
                val list = arrayListOf<NewsEntity>()
                it.forEach {
                    list.add(NewsEntity().apply {
                        images = it.get("iconMaxUrl")?.asString
                        title = it.get("name")?.asString
                        url = it.get("linkUrl")?.asString
                    })
                }
                adapter.setList(list)
            }.onError().onFinal {
                // Closes the loading dialog opened at the start of this request.
                activity?.dismissLoadingDialog()
            }
        }
    }

    /**
     * finishRefresh(1000) closes the refresh indicator after 1000 ms without requesting or
     * changing any data; onLoadMore below does the same for the footer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //模拟网络请求
        refreshLayout.finishRefresh(1000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //模拟网络请求
        refreshLayout.finishLoadMore(1000)
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }
}
