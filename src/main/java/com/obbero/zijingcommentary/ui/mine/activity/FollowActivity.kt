/*
 * Shows the signed-in user's follow list as a pull-to-refresh, paged list. A refresh and the
 * adapter's load-more callback both go through getDataList, which sets the page number and
 * requests that page in a coroutine on lifecycleScope. Results go into dataList, which the adapter
 * also holds. After the request, onFinal redraws the adapter and stops the refresh, load-more and
 * loading-dialog indicators. launch opens the screen only through the login helper's isLogin
 * callback.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.mine.adapter.FollowAdapter
import com.obbero.zijingcommentary.util.LoginHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class FollowActivity : BaseAppActivity(), OnRefreshListener, OnLoadMoreListener {
    private val layoutId = R.layout.activity_mine_follow
    override fun getLayoutId(): Int = layoutId

    /**
     * Page to request next; getDataList resets it to 1 on refresh and adds 1 before each load-more
     * request.
     */
    private var currentIndex = 1

    private val mainSwp: XHLSmartRefreshLayout by lazy { findViewById(R.id.mainSwp) }
    private val mainRc: XHLRecycleview by lazy { findViewById(R.id.mainRc) }
    /**
     * The adapter is given this same list, so the code changes it in place and then calls
     * notifyDataSetChanged instead of passing a new list.
     */
    private val dataList = mutableListOf<BauhiniaServiceEntity>()
    private val followAdapter by lazy {
        FollowAdapter(infoList = dataList).apply {
            loadMoreModule.setOnLoadMoreListener(this@FollowActivity)
        }
    }

    override fun initWidget() {
        // Pull-up loading on the refresh layout is turned off because the adapter's loadMoreModule
        // drives paging.
        mainSwp.setEnableLoadMore(false)
        mainSwp.setOnRefreshListener(this)
        mainRc.setAdapter(followAdapter)
    }

    override fun initData() {
        // Starts a refresh after a 200 ms delay, which reaches onRefresh and loads page 1.
        mainSwp.autoRefresh(200)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList(true)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    private fun getDataList(isRefresh: Boolean = true) {
        // For example, after pages 1 and 2 have loaded, a load-more asks for page 3, and a refresh
        // asks for page 1 again.
        currentIndex = if (isRefresh) 1 else currentIndex + 1
        lifecycleScope.launch {
            bauhiniaRequest.getFollowList(page = currentIndex).onSuccess(Configs.codeList) { response ->
                if (response.code == 200) {
                    val data = response.data
                    // With a null payload, paging stops and the rows already shown stay as they
                    // are.
                    if (data == null) {
                        followAdapter.loadMoreModule.loadMoreEnd()
                        return@onSuccess
                    }
                    //首页刷新数据
                    if (isRefresh) {
                        // The list is cleared only on refresh, so each load-more page is added
                        // after the rows already loaded.
                        dataList.clear()
                    }
                    dataList.addAll(data.list)
                    // 数据为空，加载结束
                    if (data.list.isEmpty()) {
                        followAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        followAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // 错误toast弹窗处理
                    this@FollowActivity.toast(response.message.alternative(""))
                    // A reply with a code other than 200 shows the server message as a toast and
                    // stops further paging.
                    followAdapter.loadMoreModule.loadMoreEnd()
                }
            }.onError {
                followAdapter.loadMoreModule.loadMoreEnd()
            }.onFinal {
                // Redraws the list after it was changed in place in the success branch, then hides
                // the loading indicators.
                followAdapter.notifyDataSetChanged()
                responseEnd()
            }
        }
    }

    private fun responseEnd() {
        LoadingDialog.get().disMiss()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    companion object {
        fun launch(context: Context) {
            // The activity starts only inside the isLogin callback.
            LoginHelper.get().isLogin {
                context.startActivity(Intent(context, FollowActivity::class.java))
            }
        }
    }
}
