/*
 * Shows the user's pay orders in a paged pull-to-refresh list, where each row either starts a
 * Google Play payment or opens its detail screen. loadData auto-refreshes, which fetches page 1
 * and replaces the adapter data. The adapter's load-more callback fetches the next page and
 * appends it. currentIndex is the page state shared by both paths, and responseEnd closes the
 * indicators after each request.
 */
package com.obbero.zijingcommentary.ui.magazine.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.MagazineApi
import com.obbero.zijingcommentary.http.bauhiniaNet
import com.obbero.zijingcommentary.pay.GooglePlayHelper
import com.obbero.zijingcommentary.ui.magazine.activity.PayOrderDetailActivity
import com.obbero.zijingcommentary.ui.magazine.adapter.PayOrderListAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import kotlinx.coroutines.launch

class PayOrderListFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {

    override fun getLayoutId() = R.layout.fragment_magazine_pay_order_list

    companion object {
        fun launch(payStatus: String = "") = PayOrderListFragment().setPayType(payStatus)
    }


    private var payStatus: String = ""
    /**
     * Returns the same instance so launch can chain it straight after construction.
     */
    fun setPayType(payStatus: String = ""): PayOrderListFragment {
        this.payStatus = payStatus
        return this@PayOrderListFragment
    }


    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        mainSwp?.apply {
            // Load-more on the refresh layout is off because paging runs through the adapter's
            // load-more module instead.
            setEnableLoadMore(false)
            setOnRefreshListener(this@PayOrderListFragment)
        }
        mainRc?.apply { setAdapter(listAdapter) }
        listAdapter.loadMoreModule.setOnLoadMoreListener(this@PayOrderListFragment)
    }

    override fun loadData() {
        // Shows the refresh animation after a 300 ms delay, which fires onRefresh and so the first
        // page request.
        mainSwp?.autoRefresh(300)
    }

    override fun onLoadMore() {
        getDataList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDataList()
    }


    private val listAdapter by lazy {
        // The callback gets the tapped order and a flag: true starts billing with the order's
        // goodsKey as product id, and false opens the detail screen.
        PayOrderListAdapter { orderEntity, isPay ->
            if (isPay){
                //发起支付
                GooglePlayHelper.get()
                    .setProductId(orderEntity.goodsKey)
                    .setOrderNumber(orderEntity.orderNumber)
                    .connectionPay()
            }else{
                //查看详情  跳转至订单详情页
                PayOrderDetailActivity.launch(requireActivity(), orderEntity)
            }
        }
    }



    private val mainSwp: XHLSmartRefreshLayout? by lazy { getRootView().findViewById(R.id.mainSwp) }
    private val mainRc: XHLRecycleview? by lazy { getRootView().findViewById(R.id.mainRc) }


    //页码
    private var currentIndex = 1
    private fun getDataList(isRefresh: Boolean = true) {
        // Loading more after pages 1 and 2 sets 3, while a refresh resets the page to 1.
        currentIndex = if (isRefresh) 1 else currentIndex + 1
        lifecycleScope.launch {
            request.getMyPayOrderList(
                page = currentIndex
            ).onSuccess(Configs.codeList) {
                // Only code 200 fills the list; other codes accepted by Configs.codeList fall to
                // the else branch.
                if (200 == it.code) {
                    // On refresh an empty page becomes null so the adapter is cleared; an empty or
                    // null page ends paging, otherwise the next load-more is allowed.
                    it.data?.list?.let { data ->
                        if (isRefresh) listAdapter.setNewInstance(data.ifEmpty { null }?.toMutableList())
                        else listAdapter.addData(data)
                        if (data.isEmpty()) listAdapter.loadMoreModule.loadMoreEnd(false)
                        else listAdapter.loadMoreModule.loadMoreComplete()
                    } ?: listAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    // Any other code clears the list and stops further paging.
                    listAdapter.setNewInstance(null)
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }.onError {
                // A failed request steps back to the last loaded page and completes the load-more state, so paging stays available.
                if (!isRefresh) currentIndex--
                listAdapter.loadMoreModule.loadMoreComplete()
            }.onFinal { responseEnd() }
        }
    }

    private fun responseEnd() {
        // Both indicators are finished because onFinal runs after either kind of load, success or
        // error.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }


    /**
     * The service is created on first request and reused for later pages.
     */
    private val request by lazy { bauhiniaNet.create(MagazineApi::class.java) }
}
