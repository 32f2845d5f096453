/*
 * Shows a two-column grid of service entries fetched page by page with service type "4".
 * Pull-to-refresh reloads page 1, and the adapter's load-more module fetches the following pages.
 * Both paths go through getDataList, which updates the adapter and the parallel sourceInfoList,
 * then responseEnd closes the loading dialog and the refresh and load-more states. Tapping an item
 * opens SpecialColumnHomepageActivity with its id.
 */
package com.obbero.zijingcommentary.ui.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.getBauhiniaRequest
import com.obbero.zijingcommentary.ui.home.adapter.SpecialColumnAdapter
import com.obbero.zijingcommentary.widget.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class SpecialColumnMoreActivity : BaseAppActivity(), OnLoadMoreListener,
    OnRefreshListener {
    override fun getLayoutId(): Int =
        R.layout.activity_home_special_column_more

    private val topBar: XHLTopBar by lazy { findViewById(R.id.topBar) }
    private val mainSwp: XHLSmartRefreshLayout by lazy { findViewById(R.id.mainSwp) }
    private val mainRc: XHLRecycleview by lazy { findViewById(R.id.mainRc) }
    private val sourceInfoList: MutableList<BauhiniaServiceEntity> = mutableListOf()
    /**
     * Created lazily on first access, at which point the activity registers itself as the
     * adapter's load-more listener.
     */
    private val moreAdapter: SpecialColumnAdapter by lazy {
        SpecialColumnAdapter {
            SpecialColumnHomepageActivity.launch(this@SpecialColumnMoreActivity, it.id)
        }.apply {
            this.loadMoreModule.setOnLoadMoreListener(this@SpecialColumnMoreActivity)
        }
    }

    companion object {
        fun launch(
            context: Context
        ) {
            val intent = Intent(context, SpecialColumnMoreActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initWidget() {
        topBar.backClickCallback = {
            onBackPressed()
            true
        }

        // Paging comes only from the adapter's load-more module, so the refresh layout handles
        // pull-down alone.
        mainSwp.setEnableLoadMore(false)
        mainSwp.setOnRefreshListener(this)

        mainRc.layoutManager = GridLayoutManager(this, 2)
        // Cells get dp_10 spacing, and the grid gets dp_30 padding on the left and right only.
        mainRc.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_10)))
        resources.getDimensionPixelSize(R.dimen.dp_30).let {
            mainRc.setPadding(it, 0, it, 0)
        }
        mainRc.adapter = moreAdapter
    }

    override fun initData() {
        // Triggers onRefresh after a 200 ms delay, which loads page 1.
        mainSwp.autoRefresh(200)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }

    /**
     * The page last requested, shared by refresh and load-more.
     */
    private var currentIndex = 1
    private fun getDataList(isRefresh: Boolean = true) {
        // Refresh resets the page to 1, and each load-more adds one (for example, two load-mores
        // after a refresh request page 3). The index advances before the request, so a failed
        // load-more still moves it.
        currentIndex = if (isRefresh) 1 else currentIndex + 1
        lifecycleScope.launch {
            getBauhiniaRequest().getBauhiniaServiceList(serviceType = "4", page = currentIndex)
                .onSuccess(Configs.codeList) {
                    // Only code 200 uses the data; any other code shows the message (or an empty
                    // toast) and ends load-more.
                    if (it.code == 200) {
                        it.data?.let { entity ->
                            if (isRefresh) {
                                moreAdapter.setNewInstance(entity.toMutableList())
                                sourceInfoList.clear()
                                sourceInfoList.addAll(entity)
                            } else {
                                moreAdapter.addData(entity)
                                sourceInfoList.addAll(entity)
                            }
                            // An empty page ends paging, while a non-empty one marks the load
                            // complete so scrolling can request the next page.
                            if (entity.isEmpty()) {
                                moreAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                moreAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } ?: let {
                            // A missing data field ends paging like an empty page.
                            moreAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    } else {
                        toast(it.message.alternative(""))
                        moreAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
                .onError(true) {
                    // A request error also ends paging.
                    moreAdapter.loadMoreModule.loadMoreEnd(false)
                }.onFinal { responseEnd() }
        }
    }

    /**
     * Called from onFinal after both success and error, so it finishes both refresh and load-more
     * whichever one started the request.
     */
    private fun responseEnd() {
        LoadingDialog.get().disMiss()
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    override fun onBackPressed() {
        // RESULT_OK is set only when the list is non-empty and its JSON differs from the string
        // form of the adapter's data.
        if (sourceInfoList.isNotEmpty() && sourceInfoList.toJson() != moreAdapter.data.toString()) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
}
