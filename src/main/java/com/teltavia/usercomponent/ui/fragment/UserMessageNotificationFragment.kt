/*
 * Shows a paged list of message notifications of one type, loaded through pull-to-refresh and
 * load-more. Both gestures end in getList, which requests the page that follows the cursor held in
 * lastId. A refresh first resets lastId, so its reply replaces the adapter's data, while a
 * load-more reply is appended. After each non-empty page, lastId moves to the id of that page's
 * last item. The final step stops the refresh spinner and tells the load-more module whether more
 * pages may follow.
 */
package com.teltavia.usercomponent.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseVBFragment
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.databinding.FragmentMessageNotificationListLayoutBinding
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.MessageNotificationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class UserMessageNotificationFragment : BaseVBFragment<FragmentMessageNotificationListLayoutBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun newInstance(type: String = "1"): UserMessageNotificationFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            return UserMessageNotificationFragment().apply { arguments = bundle }
        }
    }

    private var request: Flow<CustomResponse<CustomListResponse<MessageNotificationBean>>>? = null
    /**
     * Falls back to "1" when the arguments or the key are missing, which matches the newInstance
     * default.
     */
    val type: String by lazy { arguments?.getString("type", "1") ?: "1" }
    val adapter: MessageAdapter by lazy {
        MessageAdapter(type).apply {
            loadMoreModule.setOnLoadMoreListener(this@UserMessageNotificationFragment)
            // Load-more does not fire while the first page is too short to fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }
    var lastId: String = ""

    /**
     * Each call builds a new flow from the current type and lastId, so lastId must be set before
     * calling.
     */
    private fun getRequest(): Flow<CustomResponse<CustomListResponse<MessageNotificationBean>>> {
        request =
            XHLNet.create(Request::class.java).messageNofitication(type = type, lastId = lastId)
        return request!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_notification_list_layout
    }

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        // The refresh starts after a 200 ms delay, so the listener attached on the next line is in
        // place when it fires and runs the first load.
        binding.mainSwp.autoRefresh(200)
        binding.mainSwp.setOnRefreshListener(this)
        binding.mainRc.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = ""
        getList()
    }

    private fun getList() {
        lifecycleScope.launch(Dispatchers.Main) {
            var pageEmpty = false
            // Captured before the request because the success block overwrites lastId, while the
            // replace-or-append choice must use the cursor the page was requested with.
            val cursor = lastId
            val flow = getRequest()
                .onSuccessSimple {
                    // Assumed empty until a non-empty dataList proves otherwise, so a null or
                    // empty page ends load-more.
                    pageEmpty = true
                    it.dataList?.takeIf { it.isNotEmpty() }?.let {
                        pageEmpty = false
                        // For example, a load sent with lastId "" replaces the list; after a page
                        // ending in id 42, lastId is "42" and the next page is appended.
                        if (cursor == "") {
                            adapter.setNewInstance(it.toMutableList())
                        } else {
                            adapter.addData(it.toMutableList())
                        }
                        lastId = it.last().id.toString()
                    }
                }
                .onErrorFull { _, _, _ -> }
            flow.onFinal {
                binding.mainSwp.finishRefresh()
                if (pageEmpty) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun onLoadMore() {
        getList()
    }


    /**
     * Sets status "1" on every loaded item and redraws the whole list; runCatching swallows any
     * exception, such as one raised when the adapter is used before the view exists.
     */
    fun clear() {
        kotlin.runCatching {
            for (item in adapter.data) {
                item.status = "1"
            }
            adapter.notifyDataSetChanged()
        }
    }

}
