/*
 * Shows the comments the signed-in user has received, fetched page by page with a cursor.
 * sendComment builds the request, and its success callback either replaces the list (first page)
 * or appends to it (later page). The fragment implements both refresh and load-more itself:
 * onRefresh clears the cursor, and onLoadMore sets it to the last item's replyId. Replying opens a
 * bottom dialog. onCommentSave checks the text, uploads an optional image and then calls
 * onRequestCommentSave, which shows a saving overlay, posts the reply and may reload the first
 * page.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.dialog.CommentSavingDialogFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.config.UserConfig
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.UserSendCommentAdapter
import com.teltavia.usercomponent.ui.databean.UserCommentBean
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 我的评论: 收到的评论
 */
class UserReceiveCommentFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener {

  /**
   * Public and nullable. It is only set in initViewInOnViewCreated, and every later use goes
   * through a safe call.
   */
  var xHLSmartRefreshLayout: XHLSmartRefreshLayout? = null
  private var xHLRecyclerview: XHLRecycleview? = null

  /**
   * This same list instance is handed to the adapter, so changes made here only show up after
   * notifyDataSetChanged. onLoadMore and the reply callback also read items from it by index.
   */
  var mSendCommentData: MutableList<UserCommentBean.UserCommentList> = ArrayList()
  var mSendCommentAdapter: UserSendCommentAdapter? = null
  /**
   * Paging cursor. Empty means the first page; otherwise it holds the replyId of the last loaded
   * item, as text.
   */
  var mLastId: String = ""

  // 评论保存时的浮层
  private lateinit var mCommentSavingDialogFragment: CommentSavingDialogFragment

  override fun getLayoutId(): Int = R.layout.user_fragment_comment_list

  /**
   * The views must be found before initData attaches the adapter and refresh listener. The first
   * request is sent only after that, so its callback can update the load-more state.
   */
  override fun initViewInOnViewCreated(rootView: View) {
    super.initViewInOnViewCreated(rootView)

    xHLSmartRefreshLayout = rootView.findViewById(R.id.xHLSmartRefreshLayout)
    xHLRecyclerview = rootView.findViewById(R.id.xHLRecyclerview)

    // 设置最后收到评论的阅读时间
    XHLSPUtil.spu().put(UserConfig.LAST_READ_COMMENT_TIME,TimeUtils.getNowString())

    initData()
    sendComment()
  }

  private fun initData() {
    // The adapter is built only when the fragment has an activity; otherwise it stays null and
    // every adapter call below is skipped. The fragment registers itself as the load-more
    // listener.
    mSendCommentAdapter = activity?.let {
      UserSendCommentAdapter(
        it, 2, // 2：收到的评论
        R.layout.user_fragment_item_user_send_comment, mSendCommentData
      ).apply {
        loadMoreModule.setOnLoadMoreListener(this@UserReceiveCommentFragment)
      }
    }
    xHLRecyclerview?.layoutManager = LinearLayoutManager(activity)
    xHLRecyclerview?.adapter = mSendCommentAdapter
    xHLSmartRefreshLayout?.setOnRefreshListener(this)

    // The clicked position is captured here, and the comment is looked up in mSendCommentData only
    // when the user commits, inside commitCallback.
    mSendCommentAdapter?.replyUserComment(object : UserSendCommentAdapter.ReplyUserComment {
        override fun replyComment(replyId: Int, position: Int) {
          // 回复用户评论
          val navigator = PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
          val fragmentActivity = requireActivity()
          val supportFragmentManager = fragmentActivity.supportFragmentManager
          // If navigate() returns something other than a BottomCommentDialogFragment, the cast
          // gives null, so no dialog is shown and no callback is bound.
          val dialog = navigator.navigate() as? BottomCommentDialogFragment
          dialog?.show(supportFragmentManager, "BottomCommentDialogFragment")
          dialog?.commitCallback = { commentContent ->
            XHLUserUtil.toBindPhoneOrNext {
              onCommentSave(mSendCommentData[position], commentContent, dialog)
            }
          }
        }
      })
  }

    /**
     * Called after a successful save. It resets the cursor, so the response replaces the list
     * instead of appending to it.
     */
    fun requestFirstPage() {
        mLastId = ""
        sendComment()
    }

    private fun sendComment() {
        // A TreeMap keeps the parameter keys in sorted order.
        val params = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.userInfo
        params["appId"] = Configs.appId
        params["sessionId"] = userInfo.sessionId
        params["token"] = userInfo.token
        params["place"] = Configs.location
        params["lng"] = Configs.lng
        params["lat"] = Configs.lat
        params["type"] = 2                          // 二级页面类型，2：收到的评论
        params["lastReplyId"] = mLastId             // 最后一个回复id
        // Snapshot of the cursor at send time. mLastId can change before the response arrives, and
        // the clear-or-append decision must follow the request that was actually sent.
        val requestLastId = mLastId

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).sendAndReceiveComment(params)
                .onSuccess(listOf(0, 999992)) { pack ->
                    when (pack.code) {
                        // Codes 0 and 999992 both reach this callback: 0 carries data, and 999992
                        // opens login.
                        0 -> {

                            // An empty cursor at request time marks a first-page load, so only then
                            // is the list replaced; later pages are appended.
                            if (requestLastId.isEmpty()) mSendCommentData.clear()
                            pack.data?.dataList?.let { mSendCommentData.addAll(it) }

                            // If the hasNext conversion throws, catchWithDefaultValue gives false.
                            val hasNext =
                                { pack.data?.hasNext.toBoolean().orFalse() }.catchWithDefaultValue(false)
                            val returnDataList = pack.data?.dataList
                            // Paging continues only when the server reports more data and this
                            // page is non-empty. For example, hasNext true with an empty dataList
                            // still goes to loadMoreEnd.
                            if (hasNext && !returnDataList.isNullOrEmpty())
                                mSendCommentAdapter?.loadMoreModule?.loadMoreComplete()
                            else {
                                // Marks load-more as ended, passing true.
                                mSendCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
                            }
                            mSendCommentAdapter?.notifyDataSetChanged()

                        }

                        999992 -> {
                            // 需要登录
                            activity?.startLoginActivity()
                        }
                    }
                }.onError().onFinal {
                    // onFinal stops both animations, whichever action started the request and
                    // whether it succeeded or failed.
                    xHLSmartRefreshLayout?.finishRefresh()  // 关闭刷新动画
                    xHLSmartRefreshLayout?.finishLoadMore() // 关闭加载动画
                }
        }


    }

    // 校验评论内容，有图片时先上传图片，再保存评论
    fun onCommentSave(
        item: UserCommentBean.UserCommentList,
        pack: BottomCommentDialogFragment.CommentContent,
        dialog: BottomCommentDialogFragment
    ) {
        // Empty text never reaches the network. The dialog is told the commit failed so the user
        // can edit and try again.
        if (pack.content.isEmpty()) {
            toast("您还没有输入评论内容!")
            dialog.onCommitFailed()
            return
        }

        val imageFilePath = pack.imageFilePath
        // With no image, the save is sent at once and imageUrl keeps its default of "".
        if (imageFilePath.isNullOrEmpty()) {
            onRequestCommentSave(item, pack, dialog)
        } else {
            // The save waits for the upload, and the returned URL is sent as "img". A failed
            // upload never sends the comment.
            XHLUploadFileUtil.uploadFile(imageFilePath, object : XHLUploadFileUtil.UploadListener {
                override fun onSuccess(fileUrl: String) {
                    onRequestCommentSave(item, pack, dialog, fileUrl)
                }

                override fun onFailure(error: Throwable) {
                    dialog.onCommitFailed()
                    toast(com.teltavia.basecomponent.R.string.base_uploading_image_failed)
                }

                // Upload progress is ignored.
                override fun onProgress(currentSize: Long, totalSize: Long) {}

            })
        }

    }


    /**
     * ```
     * 保存评论内容到服务器
     * @param   imageUrl                上传成功后的图片地址
     * ```
     */
    private fun onRequestCommentSave(
        item: UserCommentBean.UserCommentList,
        pack: BottomCommentDialogFragment.CommentContent,
        dialog: BottomCommentDialogFragment,
        imageUrl: String = ""
    ) {

        // 显示评论保存中浮层
        val navigator = PrivacyReplaceMethodUtils.with("CommentSavingDialogFragment")
        // The overlay is stored only when the cast succeeds, so dismissCommentSavingDialog can
        // test isInitialized. A null result leaves any earlier instance in the field.
        val savingDialog = navigator.navigate() as? CommentSavingDialogFragment
        savingDialog?.show(childFragmentManager, "CommentSavingDialogFragment")
        if (savingDialog != null) {
            mCommentSavingDialogFragment = savingDialog
        }

        lifecycleScope.launch {
            // The reply targets the listed comment: its replyId and sourceId, with its userId sent
            // as passiveReplyId.
            ServiceManager.get(NewsService::class.java)?.requestCommentSave(
                paramMap(
                    "sourceId" to item.sourceId,
                    "sourceType" to item.sourceType,
                    "place" to (pack.location ?: ""),
                    "lat" to Configs.lat,
                    "lng" to Configs.lng,
                    "replyId" to item.replyId,
                    "passiveReplyName" to item.passiveReplyName,
                    "passiveReplyId" to item.userId,
                    "content" to pack.content,
                    "isAnonymous" to pack.anonymous,
                    "img" to imageUrl,
                    "v" to 1
                )
            )?.onSuccess(arrayListOf(0, 1)) { response ->
                // 隐藏评论保存中浮层
                dismissCommentSavingDialog()
                // A response with an accepted code but null data is still treated as a failure.
                val data = response.data
                if (data != null) {
                    dialog.onCommitSucceed()
                    // Code 0 reloads the first page, while code 1 counts as success but leaves the
                    // list as it is.
                    if (response.code != 1) {
                        // 刷新评论列表
                        requestFirstPage()
                    }
                    // 评论积分弹窗
                    val point = data.point
                    // When points are returned, the points prompt is shown; otherwise a plain
                    // toast. Both use the server message, with base_comment_succeed as the
                    // alternative.
                    if (point != null) {
                        XHLUserUtil.showIntegralAcquiredPrompt(
                            response.message.alternative(
                                getString(com.teltavia.basecomponent.R.string.base_comment_succeed)
                            ), point
                        )
                    } else {
                        toast(
                            response.message.alternative(
                                getString(com.teltavia.basecomponent.R.string.base_comment_succeed)
                            )
                        )
                    }
                } else {
                    dialog.onCommitFailed()
                    toast(com.teltavia.basecomponent.R.string.base_comment_failed)
                }
            }?.onError {
                // On error the overlay is closed and the dialog is told the commit failed, so it
                // can be submitted again.
                dismissCommentSavingDialog()
                dialog.onCommitFailed()
                toast(com.teltavia.basecomponent.R.string.base_comment_failed)
            }?.onFinal()
        }
    }


    /** 关闭评论保存中的浮层 */
    fun dismissCommentSavingDialog() {
        // Skipped if no overlay has ever been stored, for example when every navigate() call
        // returned null.
        if (::mCommentSavingDialogFragment.isInitialized) {
            mCommentSavingDialogFragment.dismiss()
        }
    }


    override fun onLoadMore() {
        // Reads the last loaded item's replyId, so the list must be non-empty when load-more
        // fires. The response then appends, because the cursor is not empty.
        mLastId = mSendCommentData[mSendCommentData.size - 1].replyId.toString()
        sendComment()
    }

    /**
     * Same reset as requestFirstPage. Because the cursor is empty, the response clears the list
     * before adding the new items.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mLastId = ""
        sendComment()
    }




}
