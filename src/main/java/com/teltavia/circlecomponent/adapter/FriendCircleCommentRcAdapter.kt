/*
 * Binds one moment's comments into a list. Each row is a single text showing the author, an
 * optional reply target and the content. Tapping a row, when allowed and once logged in, opens the
 * comment editor as a reply to that row's author. A successful reply calls refreshMoments with
 * "position,id" so the owner can reload that moment. setMaxCommentCount can cap the number of rows
 * shown.
 */
package com.teltavia.circlecomponent.adapter

import android.graphics.Color
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.component.CommentsDatasInfo
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.utils.FindCommentUtils
import com.teltavia.circlecomponent.utils.SpannableStringUtils

/**
 * 动态下面的评论区：一行一条评论 "名字: 内容" 或 "名字 回复 名字: 内容"，点击一条评论回复它，
 * 回复成功后用 "position,id" 回调，重新获取这条动态。
 */
class FriendCircleCommentRcAdapter(
    private val momentsPosition: Int,
    private val refreshMoments: (String) -> Unit,
    private val momentsId: String
) : BaseRcAdapter<CommentsDatasInfo, BaseViewHolder>(R.layout.friend_comment_item_layout) {

    private var allowClickCommentItemToReply = true
    /**
     * Starts from the list-wide cap; only values above 0 limit the count.
     */
    private var maxCommentCount = FriendCircleConstans.MAX_COMMENT_COUNT_IN_LIST

    fun setAllowClickCommentItemToReply(allow: Boolean) {
        allowClickCommentItemToReply = allow
    }

    /** -1 或 0 不限制条数 */
    fun setMaxCommentCount(count: Int) {
        maxCommentCount = count
    }

    override fun getDefItemCount(): Int =
        if (maxCommentCount > 0) minOf(maxCommentCount, data.size) else data.size

    override fun convert(helper: BaseViewHolder, item: CommentsDatasInfo) {
        val head = if (item.passiveReplyName.isNullOrEmpty()) "${item.userName}: "
        else "${item.userName} 回复 ${item.passiveReplyName}: "
        // Only the head, from index 0 up to and including its ": ", is tinted; the content keeps
        // the default color.
        SpannableStringUtils.setBaseStr(head + item.content.orEmpty())
            .setTvForegroundColor(Color.parseColor(StringUtils.getString(R.string.friend_circle_comment_content_color)), 0, head.length)
            .setSpan(helper.getView(R.id.txt_comment))
        helper.getView<android.view.View>(R.id.ll_txt_comment).setOnClickListener {
            if (!allowClickCommentItemToReply) return@setOnClickListener
            if (!XHLUserUtil.isLogin()) {
                // A tap while logged out opens login and does not open the editor.
                context.startLogin()
                return@setOnClickListener
            }
            val params = FindCommentUtils.CommentSaveParams()
            params.sourceId = momentsId
            // The reply targets this row's comment and author; a missing id or name becomes "".
            params.replyId = item.replyId.orEmpty()
            params.passiveReplyName = item.userName.orEmpty()
            params.passiveReplyId = item.userId.orEmpty()
            // If getInstance returns null, nothing opens and no callback follows.
            FindCommentUtils.getInstance()?.showCommentEdit(context, params, object : FindCommentUtils.CommentResult {
                override fun onResultSuccess(dataClass: CustomResponse<*>) {
                    refreshMoments("$momentsPosition,$momentsId")
                }

                // A failed save does nothing, and the moment is not reloaded.
                override fun onResultFail(result: String) {}
            })
        }
    }
}
