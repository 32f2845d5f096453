/*
 * Shows a paged list of magazine issues for one column and starts annual or monthly subscription
 * purchases from it. Loading begins when loadData auto-refreshes the layout, which calls onRefresh
 * and then getDataList(true). The adapter's load-more calls getDataList(false). Results replace or
 * extend the adapter's data, and responseEnd stops both indicators. A subscription tap passes
 * through LoginHelper's isLogin check, creates a server order with MagazineHelper, then opens
 * Google Play billing with the returned order number.
 */
package com.obbero.zijingcommentary.ui.magazine.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.entity.MagazineSupportEntity
import com.obbero.zijingcommentary.http.BauhiniaApi
import com.obbero.zijingcommentary.http.helper.MagazineHelper
import com.obbero.zijingcommentary.pay.GooglePlayHelper
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMonthlyDetailActivity
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineListMonthlyAdapter
import com.obbero.zijingcommentary.ui.magazine.entity.AnnualEntity
import com.obbero.zijingcommentary.util.LoginHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

class MagazineListFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_main_magazine_list
    }

    /**
     * normal init call [title]
     */
    fun title(entity: ColumnInfoEntity): MagazineListFragment {
        // Must be called before the list loads, or getDataList returns without a request. Reading
        // the uninitialised lateinit entity in the item click would also throw.
        this.entity = entity
        return this
    }

    private lateinit var entity: ColumnInfoEntity

    /**
     * The API service is built once, against the Bauhinia base URL, on first use.
     */
    private val request by lazy { getXHLNetWithBaseUrl(HttpConfig.bauhiniaBaseUrl).create(BauhiniaApi::class.java) }

    /**
     * Lazy caches the first lookup, so a view not found then stays null for the fragment's
     * lifetime.
     */
    private val mainSwp: XHLSmartRefreshLayout? by lazy { getRootView().findViewById(R.id.mainSwp) }
    private val mainRc: XHLRecycleview? by lazy { getRootView().findViewById(R.id.mainRc) }
    /**
     * An item click opens the issue detail with the item's own column id. If that is missing it
     * uses the fragment column's relateColumnId, and then an empty string.
     */
    private val adapter by lazy {
        MagazineListMonthlyAdapter {
            MagazineMonthlyDetailActivity.launch(
                requireActivity(),
                it.id.toString(),
                it.title,
                it.columnDataVo?.columnId ?: entity.relateColumnId.alternative(""),
            )

        }.apply { loadMoreModule.setOnLoadMoreListener(this@MagazineListFragment) }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // Paging is driven by the adapter's load-more module, so the refresh layout's own
        // load-more stays off.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this@MagazineListFragment)
        mainRc?.adapter = adapter

        // Both purchase callbacks are wrapped in LoginHelper's isLogin check before any order is
        // created.
        adapter.subscribeMagazineAnnual = {
            LoginHelper.get().isLogin { subscribeMagazineAnnual(it) }
        }
        adapter.subscribe = { annual: AnnualEntity, s: MagazineSupportEntity, normal: NormalNewsEntity ->
            LoginHelper.get().isLogin { subscribeMagazineMonthly(annual, s, normal) }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the refresh animation after a 200 ms delay, which triggers onRefresh and the
        // first page request.
        mainSwp?.autoRefresh(200)
    }

    /**
     * The 1-based page number of the most recent request.
     */
    private var currentIndex = 1
    private fun getDataList(isRefresh: Boolean = true) {
        if (!::entity.isInitialized) return
        lifecycleScope.launch {
            request.getMagazineList(
                columnsId = entity.relateColumnId.alternative(""),
                currentPage = if (isRefresh) {
                    currentIndex = 1
                    currentIndex
                } else ++currentIndex
            ).onSuccess(arrayListOf(200)) {
                // A body code other than 200 is treated as the end of the list.
                if (it.code == 200) {
                    it.data.also { newsList ->
                        if (newsList == null) adapter.loadMoreModule.loadMoreEnd(false)
                        else {
                            // A refresh replaces the whole list, while a load-more appends the new
                            // page after the existing items.
                            if (isRefresh) adapter.setNewInstance(newsList.toMutableList())
                            else adapter.addData(newsList)
                            // An empty page, or a null one above, ends paging. Otherwise the
                            // module is ready for the next page.
                            if (newsList.isEmpty()) adapter.loadMoreModule.loadMoreEnd(false)
                            else adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                } else adapter.loadMoreModule.loadMoreEnd(false)
            }.onError {
                // Rolls back the pre-increment. If page 2 fails, currentIndex returns to 1, so the
                // next load-more asks for page 2 again.
                if (!isRefresh) --currentIndex
                adapter.loadMoreModule.loadMoreComplete()
            }.onFinal {
                // Runs after both success and error, so the refresh and load indicators always
                // stop.
                responseEnd()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }

    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun onLoadMore() {
        getDataList(false)
    }


    /**
     * An annual order uses cycle "1" and empty issue id and name, because it covers the whole
     * year.
     */
    private fun subscribeMagazineAnnual(entity: AnnualEntity) {
        createOrder(
            entity.columnId,
            "1",
            entity.year,
            "",
            "",
            entity.goodsKey,
        )
    }

    private fun subscribeMagazineMonthly(
        annual: AnnualEntity,
        support: MagazineSupportEntity,
        normal: NormalNewsEntity
    ) {
        // A monthly order uses cycle "2" and names the single issue by its id and title.
        createOrder(
            normal.columnDataVo?.columnId.alternative(""),
            "2",
            annual.year,
            normal.id.alternative(""),
            normal.title.alternative(""),
            support.goodsKey
        )
    }

    private fun createOrder(
        columnId: String,
        cycle: String,
        year: String,
        journalId: String,
        journalName: String,
        goodsKey: String
    ) {
        // The server order is created first. Billing starts only once its callback supplies an
        // order number, and goodsKey serves as the Play product id.
        MagazineHelper.get().createOrder(
            requireActivity(),
            columnId,
            cycle,
            year,
            journalId,
            journalName
        ) { orderNumber ->
            launchGooglePay(goodsKey, orderNumber)
        }
    }

    private fun launchGooglePay(productId: String, orderNumber: String) {
        // The loading dialog stays visible until the billing callback dismisses it.
        LoadingDialog.get().showDialog()
        GooglePlayHelper.get()
            .setProductId(productId)
            .setOrderNumber(orderNumber)
            .callback {
                LoadingDialog.get().disMiss()
            }.connectionPay()
    }


}
