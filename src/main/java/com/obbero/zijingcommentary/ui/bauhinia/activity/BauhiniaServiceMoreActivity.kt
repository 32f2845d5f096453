/*
 * Shows a paged list of service entries that the user can pull to refresh and scroll to load
 * further pages. Opening the screen starts a refresh, which loads page 1, and reaching the list
 * end through the adapter's load-more module fetches the next page. Both paths go through
 * getDataList, which tracks the page in currentIndex and fills dataList, the list the adapter is
 * built with. Every request ends in responseEnd, which stops the refresh and load-more indicators.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.getBauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.finishActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class BauhiniaServiceMoreActivity : BaseAppActivity(), OnLoadMoreListener, OnRefreshListener {
    companion object {
        /**
         * Starts this screen with wayIdentifier in the WAY_IDENTIFIER extra, then calls
         * finishActivity on the caller only when isFinish is true.
         */
        fun launch(context: Context, wayIdentifier: Int = 0, isFinish: Boolean = false) {
            context.startActivity(Intent(context, BauhiniaServiceMoreActivity::class.java).apply {
                putExtra("WAY_IDENTIFIER", wayIdentifier)
            })
            if (isFinish)
                context.finishActivity()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bauhinia_service_more
    private val topBar by lazy { findViewById<XHLTopBar>(R.id.topBar) }
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private val mainRc by lazy { findViewById<XHLRecycleview>(R.id.mainRc) }

    override fun initWidget() {
        topBar.operationClickCallback = {
            BauhiniaServiceSearchActivity.launch(this@BauhiniaServiceMoreActivity)
        }
        // The refresh layout only handles pull-to-refresh; paging comes from the adapter's
        // load-more module, which is wired up where moreAdapter is built.
        mainSwp.setEnableLoadMore(false)
        mainSwp.setOnRefreshListener(this)
        mainRc.adapter = moreAdapter
        moreAdapter.callback = {
            BauhiniaIndividualMainActivity.launch(this, it.id)
        }
    }

    override fun initData() {
        // Runs onRefresh after a 200 ms delay, so the first page arrives through the same path as
        // a manual pull.
        mainSwp.autoRefresh(200)
    }

    private val dataList = mutableListOf<BauhiniaServiceEntity>()
    /**
     * dataList is passed in as infoList, and it is the same list that getDataList clears and
     * appends to.
     */
    private val moreAdapter by lazy { BauhiniaServiceMoreAdapter(infoList = dataList).apply { loadMoreModule.setOnLoadMoreListener(this@BauhiniaServiceMoreActivity) } }
    private var currentIndex = 1
    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }

    private fun getDataList(isRefresh: Boolean = true) {
        // For example, after page 3 a load-more asks for page 4, while any refresh resets to page
        // 1.
        currentIndex = if (isRefresh) 1 else currentIndex + 1
        lifecycleScope.launch {
            getBauhiniaRequest().getBauhiniaServiceList(keyword = "", page = currentIndex)
                .onSuccess(Configs.codeList, {
                    if (it.code == 200) {
                        // a refresh reloads the first page, so drop the old entries
                        if (isRefresh) dataList.clear()
                        it.data?.let { users ->
                            dataList.addAll(users)
                            // An empty page means there are no further pages, so the load-more
                            // module is ended; a non-empty page lets the next onLoadMore call
                            // through.
                            if (users.isEmpty()) {
                                moreAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                moreAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } ?: run {
                            moreAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        // A non-200 code shows the server message, or an empty string when it has
                        // none, and stops further paging.
                        toast(it.message.alternative(""))
                        moreAdapter.loadMoreModule.loadMoreEnd()
                    }
                })
                .onError(true, {
                    moreAdapter.loadMoreModule.loadMoreEnd()
                }).onFinal {
                    // Called in the final callback, so the list is redrawn and the indicators are
                    // reset after both success and error.
                    moreAdapter.notifyDataSetChanged()
                    responseEnd()
                }
        }
    }

    private fun responseEnd() {
        LoadingDialog.get().disMiss()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }
}
