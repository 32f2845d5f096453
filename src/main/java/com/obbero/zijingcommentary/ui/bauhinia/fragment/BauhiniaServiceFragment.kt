/*
 * Shows the current account's article list with pull-to-refresh and paged loading, plus buttons
 * that open the information, homepage and publish screens. loadData starts an automatic refresh,
 * which reaches onRefresh and then getDataList(true). Scrolling near the end makes the adapter's
 * load-more module call onLoadMore, which runs getDataList(false). The shared currentIndex page
 * counter is reset to 1 on refresh, advanced on load more and stepped back when a load more fails.
 * Until setEntity is called, no request is sent and the homepage button does nothing.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.fragment.ActivityResultFragment
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.PublishArticleActivity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceArticleAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * 紫荆号服务页面
 */
class BauhiniaServiceFragment(
    private val bauhiniaId: String = "",
    private val accountType: String = ""
) : BaseFragment(), OnLoadMoreListener, OnRefreshListener {


    /**
     * Set through setEntity. While it is null, getDataList skips the request and the homepage
     * click is ignored.
     */
    private var entity: BauhiniaAccountEntity? = null

    override fun getLayoutId(): Int = R.layout.fragment_bauhinia_service

    /**
     * Returns this so it can be chained after the constructor. It should run before loadData, or
     * the first refresh sends nothing.
     */
    fun setEntity(entity: BauhiniaAccountEntity): BauhiniaServiceFragment {
        this.entity = entity
        return this
    }

    /**
     * 我的账号资料
     */
    private val tvInformation: TextView? by lazy { getRootView().findViewById<View>(R.id.bauhinia_my_service_information) as? TextView }

    /**
     * 我的账号主页
     */
    private val tvHomepage: TextView? by lazy { getRootView().findViewById<View>(R.id.bauhinia_my_service_homepage) as? TextView }

    /**
     * 请求分页用的page
     */
    private var currentIndex: Int = 1

    /**
     * 刷新
     */
    private val mainSwp: XHLSmartRefreshLayout? by lazy { getRootView().findViewById(R.id.mainSwp) }
    private val mainRc: XHLRecycleview? by lazy { getRootView().findViewById(R.id.mainRc) }

    /**
     * Registering the fragment as the load-more listener here means paging is driven by the
     * adapter's own load-more module.
     */
    private val articleAdapter: BauhiniaServiceArticleAdapter by lazy {
        BauhiniaServiceArticleAdapter().apply {
            loadMoreModule.setOnLoadMoreListener(this@BauhiniaServiceFragment)
        }
    }


    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // The refresh layout's load-more is turned off because the adapter already pages the list;
        // the layout only handles pull-to-refresh.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = articleAdapter
        tvInformation?.setOnClickListener(this)
        tvHomepage?.setOnClickListener(this)
        (rootView.findViewById<View>(R.id.bauhinia_my_service_publish) as? TextView)?.setOnClickListener(this)
    }

    /**
     * 点击
     */
    override fun onClick(view: View) {
        view ?: return
        when (view.id) {
            R.id.bauhinia_my_service_information -> {
                BauhiniaMyInformationActivity.launch(requireActivity())
            }

            R.id.bauhinia_my_service_homepage -> {
                // Opens the homepage for the entity's id with true as the third argument; does
                // nothing if no entity was set.
                entity?.run {
                    BauhiniaIndividualMainActivity.launch(
                        requireActivity(),
                        this.id,
                        true
                    )
                }
            }

            R.id.bauhinia_my_service_publish -> {
                // Opens the publish screen through a child ActivityResultFragment. The list
                // reloads only when that screen returns RESULT_OK.
                val fragment = ActivityResultFragment()
                fragment.launchActivityResult(
                    childFragmentManager,
                    object : ResultCallback() {
                        override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                            if (result.resultCode == Activity.RESULT_OK) {
                                loadData()
                            }
                        }
                    },
                    Intent(requireActivity(), PublishArticleActivity::class.java)
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh(200) starts the refresh after a 200 ms delay and triggers onRefresh, so the
        // first page loads the same way as a pull-to-refresh.
        mainSwp?.autoRefresh(200)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList(true)
    }

    /**
     * 获取数据
     */
    private fun getDataList(isRefresh: Boolean) {
        // Refresh resets to page 1, while load more moves to the next page. For example, after
        // pages 1 and 2 are shown, the next load more asks for page 3.
        currentIndex = if (isRefresh) 1 else currentIndex.plus(1)
        entity?.run {
            lifecycleScope.launch {
                bauhiniaRequest
                    .getMyBauhiniaArticleList(page = currentIndex)
                    .onSuccess(Configs.codeList) {
                        it.data?.run {
                            if (isRefresh) {
                                // An empty refresh result clears the list by passing null;
                                // otherwise the new list replaces the old one.
                                if (list.isNullOrEmpty()) {
                                    articleAdapter.setNewInstance(null)
                                } else {
                                    articleAdapter.setNewInstance(list)
                                }
                            } else {
                                articleAdapter.addData(list)
                            }
                            // An empty page ends paging. Passing false keeps the end view from
                            // being hidden.
                            if (list.isNullOrEmpty()) {
                                articleAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                articleAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } ?: run {
                            // A response with no data is treated like an empty page and also ends
                            // paging.
                            articleAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                    .onError {
                        // Resetting the load-more state lets the user try again. After a failed
                        // load more, the counter steps back so the retry asks for the same page: a
                        // failed page 3 returns the counter to 2, and the next attempt asks for 3
                        // again.
                        articleAdapter.loadMoreModule.loadMoreComplete()
                        if (!isRefresh) currentIndex = currentIndex.minus(1)
                    }
                    .onFinal {
                        // Runs after success or error, so both spinners always stop.
                        responseEnd()
                    }
            }
        }
    }

    /**
     * 请求结束
     */
    private fun responseEnd() {
        // Both indicators are finished because the caller may have been either a refresh or a load
        // more.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }
}
