/*
 * Shows the signed-in user's sent comments as a paged list with pull-to-refresh, load-more and
 * per-item delete. Paging uses a cursor: mLastId holds the replyId of the last loaded item, and an
 * empty value means the first page. onRefresh clears the cursor and onLoadMore sets it before both
 * call sendComment, whose callback updates the shared list, adapter and refresh layout. Both
 * requests send the same app and session parameters and open the login screen when the server
 * answers with code 999992.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.UserSendCommentAdapter
import com.teltavia.usercomponent.ui.databean.UserCommentBean
import java.util.TreeMap
import kotlinx.coroutines.launch

// 发出去的评论
class UserSendCommentFragment : BaseFragment(), OnLoadMoreListener ,OnRefreshListener{

    /**
     * View references are nullable because they are only assigned in initViewInOnViewCreated.
     */
    private var xHLSmartRefreshLayout : XHLSmartRefreshLayout? = null

    private var  xHLRecyclerview: XHLRecycleview? = null

    /**
     * Stays null if no activity is attached when initData runs; every later use goes through ?.
     * and then does nothing.
     */
    private var mSendCommentAdapter: UserSendCommentAdapter? = null

    // 发出去的评论
    private var mSendCommentData: MutableList<UserCommentBean.UserCommentList> = mutableListOf()

    /**
     * Sent as lastReplyId; the empty string marks a first-page request, which clears the list on
     * success.
     */
    private var mLastId: String = "" // 上次加载到的位置id

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_comment_list
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        xHLSmartRefreshLayout = rootView.findViewById(R.id.xHLSmartRefreshLayout)
        xHLRecyclerview = rootView.findViewById(R.id.xHLRecyclerview)
        // initData must run first so the adapter and listeners exist before the first response
        // arrives.
        initData()
        sendComment()
    }


    /**
     * 功能描述：初始化列表、适配器和刷新监听
     */
    private fun initData() {
        // The adapter is given mSendCommentData itself, so changes made to that list show after
        // notifyDataSetChanged.
        mSendCommentAdapter =
            activity?.let { UserSendCommentAdapter(it, 1, R.layout.user_fragment_item_user_send_comment, mSendCommentData).apply {
                loadMoreModule.setOnLoadMoreListener(this@UserSendCommentFragment)
            } }

        xHLRecyclerview?.layoutManager = LinearLayoutManager(activity)
        xHLRecyclerview?.adapter = mSendCommentAdapter
        xHLSmartRefreshLayout?.setOnRefreshListener(this)
        // Forwards the comment's replyId and its adapter position to deleteComments.
        mSendCommentAdapter?.deleteUserComment(object : UserSendCommentAdapter.DeleteUserComment {
            override fun deleteComment(
                replyId: Int,
                position: Int
            ) {
                deleteComments(replyId, position)
            }

        })
    }

    /**
     * @describe 获取评论
     */
    private fun sendComment() {
        var param = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        param["appId"] = Configs.appId
        param["sessionId"] = userInfo.sessionId
        param["token"] = userInfo.token
        param["place"] = Configs.location
        param["lng"] = Configs.lng
        param["lat"] = Configs.lat
        param["type"] = 1 // 1-获取发出去的评论

        param["lastReplyId"] = mLastId
        // The cursor is copied because mLastId can change through onRefresh or onLoadMore before
        // this response returns; the first-page check must use the value this request was sent
        // with.
        val requestLastId = mLastId

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).sendAndReceiveComment(param)
                .onSuccess(listOf(0, 999992)) {
                    when (it.code) {
                        0 -> {

                            // An empty cursor at request time marks the first page (initial
                            // load or pull-to-refresh), so old items are dropped instead of
                            // appended to.
                            if (requestLastId.isEmpty()) {
                                mSendCommentData.clear()
                            }

                            it.data?.dataList?.let { userCommentLists ->

                                mSendCommentData.addAll(userCommentLists)

                            }

                            // 是否有下一页
                            if ({ it.data?.hasNext.toBoolean().orFalse() }.catchWithDefaultValue(false)) {
                                // A page that claims more data but is empty still ends paging, so
                                // load-more does not keep requesting empty pages.
                                if (it.data?.dataList.isNullOrEmpty()) {
                                    mSendCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
                                } else {
                                    mSendCommentAdapter?.loadMoreModule?.loadMoreComplete()
                                }
                            } else {
                                // If hasNext is false, or its check yields false, paging is marked
                                // finished.
                                mSendCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
                            }

                            // Rebinds the whole list, both after a cleared first page and after an
                            // appended page.
                            mSendCommentAdapter?.notifyDataSetChanged()
                        }
                        999992->{
                            activity?.startLoginActivity()
                        }
                    }
                }
                .onError()
                .onFinal {

                    // Both spinners are stopped here, so whichever gesture started the request is
                    // released once it finishes.
                    xHLSmartRefreshLayout?.finishRefresh()

                    xHLSmartRefreshLayout?.finishLoadMore()
                }
        }
    }



    /**
     * @describe 删除用户评论
     */
    private fun deleteComments(replyId: Int, position:Int) {
        // Same session parameters as sendComment, plus the replyId of the comment to delete.
        var param = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        param["appId"] = Configs.appId
        param["sessionId"] = userInfo.sessionId
        param["token"] = userInfo.token
        param["replyId"] = replyId

        lifecycleScope.launch {

            XHLNet.create(Request::class.java).deleteUserComment(param)
                .onSuccess(listOf(0, 999992)) {

                    when (it.code) {
                        0 -> {

                           toast("删除成功")

                            // Removes the row by the position captured when delete was tapped,
                            // which also removes it from mSendCommentData.
                            mSendCommentAdapter?.removeAt(position)


                        }
                        999992->{
                            activity?.startLoginActivity()
                        }
                    }
                }
                .onError()
                .onFinal()

        }
    }

    /*
     * @describe 监听上拉加载更多
     */
    override fun onLoadMore() {
        // The last loaded item becomes the cursor: if its replyId is 512, the next request sends
        // lastReplyId "512" and the results are appended.
        mLastId = mSendCommentData[mSendCommentData.size - 1].replyId.toString()
        sendComment()
    }

    /*
     * @describe 监听下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the cursor makes sendComment treat the response as a first page and replace
        // the list.
        mLastId = ""
        sendComment()
    }

}
