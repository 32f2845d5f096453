/*
 * Shows a paged comment list for the list type passed in the "type" argument, with pull-to-refresh
 * and load-more. The lastReplyId field is the paging cursor. A blank cursor asks for the first
 * page and replaces the adapter's list; otherwise the results are appended. Refresh clears the
 * cursor, while load-more reuses it. initViewInOnViewCreated must store the refresh layout before
 * getComments runs, because responseEnd uses that lateinit field on both success and error.
 */
package com.teltavia.governancecomponent.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.adapter.GovernanceRcAdapter
import kotlinx.coroutines.launch

class GovernanceSendAndReceiveCommentFragment(private val layoutId: Int = R.layout.fragment_governance_send_and_receive_comment) :
    BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    // 列表类型，由参数 "type" 传入
    private var mType = "1"
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty string, so the "1" initial value never survives
        // onCreate.
        mType = arguments?.getString("type") ?: ""
    }

    private val mRcAdapter: GovernanceRcAdapter by lazy { GovernanceRcAdapter(mutableListOf()) }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        rootView.findViewById<XHLRecycleview>(R.id.gov_send_receive_comment_rc)?.apply {
            setAdapter(mRcAdapter)
            // The empty view appears when the list is set to null on an empty first page.
            mRcAdapter.setEmptyView(com.teltavia.basecomponent.R.layout.empty_view_layout)
        }
        //刷新控件
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.gov_send_receive_comment_refresh)?.apply {

            // responseEnd needs this assignment, so it must happen before the first getComments
            // call.
            gov_send_receive_comment_refresh = this
            this.setOnRefreshListener(this@GovernanceSendAndReceiveCommentFragment)
            this.setOnLoadMoreListener(this@GovernanceSendAndReceiveCommentFragment)
        }

        getComments()
    }

    /**
     * Paging cursor: blank means the first page; otherwise it holds the replyId of the last item
     * loaded.
     */
    private var lastReplyId = ""
    private fun getComments() {
        showProgress(getString(R.string.governance_load_notice))
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .wzCommentList(mType, lastReplyId).onSuccess {
                // Called first so the refresh or load-more animation and the progress dialog stop
                // whatever the result.
                responseEnd()
                val size = it.data?.dataList?.size ?: 0
                if (size > 0) {
                    it.data?.dataList?.toMutableList()?.apply {
                        this.forEach {
                            // Each item is tagged with this list's type and with the comment item
                            // type used by the adapter.
                            it.type = mType
                            // 评论条目的列表项类型
                            it.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MINE_COMMENTS
                        }
                        // A blank cursor means this is a first load or a refresh, so the old rows
                        // are replaced rather than extended.
                        if (lastReplyId.isBlank()) {
                            mRcAdapter.setList(this)
                        } else {
                            mRcAdapter.addData(this)
                        }

                        // Advances the cursor to this page's last item. If that item has a null
                        // replyId, the cursor becomes blank, and the next load-more replaces the
                        // list instead of appending.
                        lastReplyId = this.last().replyId ?: ""
                    }
                } else {
                    // An empty later page leaves the loaded rows in place. Only an empty first
                    // page clears the list.
                    if (lastReplyId.isBlank()) {
                        mRcAdapter.setList(null)
                    }
                }

            }.onError {
                responseEnd()
            }.onFinal()

        }
    }


    private lateinit var gov_send_receive_comment_refresh: XHLSmartRefreshLayout
    private fun responseEnd() {
        // Both are finished because either a refresh or a load-more may have started the request.
        gov_send_receive_comment_refresh.finishLoadMore()
        gov_send_receive_comment_refresh.finishRefresh()
        dismissProgress()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the cursor makes getComments fetch the first page and replace the list.
        lastReplyId = ""
        getComments()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getComments()
    }
}
