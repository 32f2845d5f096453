/*
 * Shows the signed-in user's feedback messages, with any official reply, in a pull-to-refresh
 * list. Setup finds the views, binds the adapter to the feedBackResultBean list and makes the
 * first request; each pull-to-refresh, and the autoRefresh fired on every onResume, resets mLastId
 * and reloads. getFeedbackDataList sends the session credentials, replaces the list contents on
 * code 0, opens login on code 999992, then stops the refresh indicator in onFinal. The adapter is
 * built on that same list, so clearing and refilling it before notifyDataSetChanged is what
 * updates the screen.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.FeedBackResultBean
import kotlinx.coroutines.launch

class FeedbackResultFragment : BaseFragment() {
    private var smartRefreshFeedback: SmartRefreshLayout? = null
    private var xhlRecyclerview: XHLRecycleview? = null
    var feedbackResultAdapter: FeedbackResultAdapter? = null
    var feedBackResultBean = mutableListOf<FeedBackResultBean.FeedBackResultDetails>()

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_feedback_result
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        val userMessageInfo = XHLUserUtil.getUserInfo()
        // Setup does not stop after opening login; the views are still built and the first request
        // is still sent.
        if (userMessageInfo.token.isNullOrEmpty()) {
            //登录
            activity?.startLoginActivity()
        }
        smartRefreshFeedback = rootView.findViewById(R.id.smartRefreshFeedback)
        smartRefreshFeedback?.setRefreshHeader(ClassicsHeader(activity))
        // With load-more off, the list is only ever reloaded as a whole.
        smartRefreshFeedback?.setEnableLoadMore(false)
        xhlRecyclerview = rootView.findViewById(R.id.xhlRecyclerview)
        // Passes feedBackResultBean, the list that getFeedbackDataList later clears and refills.
        feedbackResultAdapter = FeedbackResultAdapter(R.layout.user_item_feedback_result, feedBackResultBean)
        xhlRecyclerview?.layoutManager = LinearLayoutManager(activity)
        xhlRecyclerview?.adapter = feedbackResultAdapter
        getFeedbackDataList()
        smartRefreshFeedback?.setOnRefreshListener {
            // Reset before each pull-to-refresh request so the lastId parameter is empty again.
            mLastId = ""
            getFeedbackDataList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes after a 100 ms delay each time the fragment resumes, so returning to the
        // screen reloads the list.
        smartRefreshFeedback?.autoRefresh(100)
    }

    /**
     * Sent as the lastId request parameter.
     */
    private var mLastId = ""

    private fun getFeedbackDataList() {
        // 参数
        val param = sortedMapOf<String, Any>()
        val userMessageInfo = XHLUserUtil.getUserInfo()
        param["appId"] = Configs.appId
        param["sessionId"] = userMessageInfo.sessionId
        param["token"] = userMessageInfo.token
        param["lastId"] = mLastId
        lifecycleScope.launch {
            // Only the two codes listed here are acted on in the block below.
            XHLNet.create(Request::class.java).getFeedbackDataList(param).onSuccess(listOf(0, 999992)) { data ->
                when (data.code) {
                    0 -> {
                        // Clear then addAll replaces the whole list; a null dataList leaves it
                        // empty.
                        feedBackResultBean.clear()
                        feedBackResultBean.addAll(data.data?.dataList ?: mutableListOf())
                        feedbackResultAdapter?.notifyDataSetChanged()
                    }
                    // This code opens the login screen and leaves the current list unchanged.
                    999992 -> {
                        //登录
                        activity?.startLoginActivity()
                    }
                }

            }.onError().onFinal {
                // Stops the header spinner started by the pull gesture or by autoRefresh.
                stopRecyclerViewLoad()
            }
        }
    }

    fun stopRecyclerViewLoad() {
        smartRefreshFeedback?.finishRefresh()
        smartRefreshFeedback?.finishLoadMore()
    }


    /**
     * Declared inner so that convert can call the fragment's getString.
     */
    inner class FeedbackResultAdapter(layoutResId: Int, data: MutableList<FeedBackResultBean.FeedBackResultDetails>) :
        BaseQuickAdapter<FeedBackResultBean.FeedBackResultDetails, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FeedBackResultBean.FeedBackResultDetails) {
            val officialReply = holder.getView<XHLTextView>(R.id.officialReply)
            val officialReplyResult = holder.getView<XHLTextView>(R.id.officialReplyResult)
            val tvReplyMessageContent = holder.getView<XHLTextView>(R.id.tvReplyMessageContent)
            val tvFeedbackTime = holder.getView<XHLTextView>(R.id.tvFeedbackTime)
            // A non-empty reply shows the header and the reply text; otherwise the header is
            // hidden and a thank-you message fills the reply view.
            if (item.replyContent.isNotEmpty()) {
                officialReply.visibility = View.VISIBLE
                officialReply.text = "\"${getString(R.string.app_name)}\"客户端官方回复："
                officialReplyResult.text = item.replyContent
            } else {
                // Visibility and text are set in both branches because recycled rows keep whatever
                // the previous item set.
                officialReply.visibility = View.GONE
                officialReplyResult.text = "您的留言已收到,我们会尽快给您答复,感谢您对\"${getString(R.string.app_name)}\"的支持!"
            }
            tvReplyMessageContent.text = "留言内容：" + item.title
            tvFeedbackTime.text = item.createTime
        }
    }
}
