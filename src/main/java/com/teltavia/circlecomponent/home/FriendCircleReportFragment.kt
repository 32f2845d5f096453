/*
 * Shows a paged pull-to-refresh list of report posts fetched through
 * FriendCircleConstans.FCRequest.getRadioTvData. Each resume starts an automatic refresh, which
 * clears the accumulated dataList and the cursor in requestListBean before requesting the first
 * page. Each successful page is appended and its last item's id, createTime and replyCount become
 * the cursor for load-more, which only requests while a cursor id exists. After each request,
 * responseEnd closes the indicators, and the empty image is toggled against the accumulated list.
 */
package com.teltavia.circlecomponent.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleMutilAdapter
import com.teltavia.circlecomponent.publishpost.PublishFriendCircleReportActivity
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemReportProvider
import kotlinx.coroutines.launch

//津友圈痛点反馈列表
class FriendCircleReportFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Paging cursor sent with every request; empty strings ask for the first page, and listType
     * stays "u" since nothing here changes it.
     */
    class RequestListBean(
        var lastId: String = "",
        var lastBusinessValue: String = "",
        var lastReplyCountValue: String = "",
        var listType: String = "u"
    )

    override fun getLayoutId(): Int = R.layout.fragment_friend_circle_report
    private val ivNoData by lazy<ImageView> { getRootView().findViewById(R.id.iv_no_data) }
    private val mainSwp by lazy<XHLSmartRefreshLayout> { getRootView().findViewById(R.id.mainSwp) }
    private val mainRc by lazy<RecyclerView> { getRootView().findViewById(R.id.mainRc) }

    /**
     * One instance shared by refresh and load-more: refresh resets it, and each non-empty page
     * overwrites it.
     */
    private val requestListBean = RequestListBean()
    private val mAdapter by lazy { FriendCircleMutilAdapter<XHLMultiRcItemEntity>() }

    /**
     * 数据
     */
    private val dataList: MutableList<XHLMultiRcItemEntity> = arrayListOf(XHLMultiRcItemEntity())

    override fun onResume() {
        super.onResume()
        // Delayed auto refresh on every resume, so returning from the publish screen reloads from
        // the first page.
        mainSwp?.autoRefresh(200)
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        //列表的回调监听
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        //跳转到发布页
        rootView.findViewById<View>(R.id.iv_release)?.setOnClickListener {
            val intent = Intent(it.context, PublishFriendCircleReportActivity::class.java)
            requireActivity().startActivity(intent)
        }

        mainRc?.apply {
            layoutManager = LinearLayoutManager(context)
            // The cast yields null if the adapter's provider for CIRCLE_REPORT is another type,
            // and then the flag is left unset.
            val itemProvider = mAdapter.getItemProvider(ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_REPORT) as? FriendCircleTextRcItemReportProvider<XHLMultiRcItemEntity>
            itemProvider?.apply {
                gotoWithThisComponent = true
            }
            adapter = mAdapter
        }
    }

    //回收加载框
    private fun responseEnd() {
        // Both are closed because the same request path serves refresh and load-more.
        this.mainSwp?.finishRefresh()
        this.mainSwp?.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // ifNotEmpty runs the block only with a cursor id; without one there is no known next
        // page, so the indicator is just closed below.
        requestListBean.lastId.ifNotEmpty {
            requestList()
        }
        if (requestListBean.lastId.isEmpty()) {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Also drops the initial placeholder entity that dataList starts with.
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        requestListBean.lastId = ""
        requestListBean.lastBusinessValue = ""
        requestListBean.lastReplyCountValue = ""
        requestList()
    }

    /**
     * 请求列表
     */
    private fun requestList() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getRadioTvData(requestListBean.lastId,null,null,requestListBean.lastBusinessValue, requestListBean.lastReplyCountValue,requestListBean.listType,null,null,null).onSuccessSimple{
                // A null or empty page appends nothing and keeps the old cursor, so the next
                // load-more repeats the same request.
                if (!it.dataList.isNullOrEmpty()) {
                    for (info in it.dataList!!){
                        dataList.add(info.apply {
                            // Tags each item so the adapter renders it with the report provider.
                            rcItemType = ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_REPORT
                        })
                    }
                    // The whole accumulated list is handed over, not only the new page.
                    mAdapter.setList(dataList)
                    // Example: a page ending with id "42", createTime "t", replyCount "3" makes
                    // the next load-more send exactly those three values.
                    it.dataList?.last()?.apply {
                        requestListBean.lastId = this.id.orEmpty()
                        requestListBean.lastBusinessValue = this.createTime.orEmpty()
                        requestListBean.lastReplyCountValue = this.replyCount.orEmpty()
                    }
                }
                // Checked against the accumulated list, so a refresh that returns nothing hides
                // the list and shows the no-data image.
                if (dataList.isEmpty()) {
                    mainSwp?.visibility = View.GONE
                    ivNoData.visibility = View.VISIBLE
                } else {
                    mainSwp?.visibility = View.VISIBLE
                    ivNoData.visibility = View.GONE
                }
            }.onError(false).onFinal {
                responseEnd()
            }
        }
    }
}
