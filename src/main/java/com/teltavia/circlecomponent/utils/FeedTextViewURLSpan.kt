/*
 * Makes one part of a comment line clickable, with behaviour chosen by clickString. "toName" and
 * "name" open a user's zone through the router, and "content" opens the comment editor preset to
 * reply to that comment. updateDrawState removes underlines, colours the two name parts and sets
 * the TextView's press highlight, and onClick resets that highlight before acting. Callers set
 * sourceId, id, commentPosition and commonFun before a click, because a successful reply reports
 * "commentPosition,id" through commonFun.
 */
package com.teltavia.circlecomponent.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.entity.component.CommentsDatasInfo
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.circlecomponent.R
import com.xiaojinzi.component.impl.Router

class FeedTextViewURLSpan(
    position: Int,
    private val clickString: String,//所点击的内容 name 昵称 toName 回复人的昵称
    private val context: Context,
    private val toName: String,
    private val content: String?,
    private val textView: TextView,
    private val datasInfo: CommentsDatasInfo?,
) :
    ClickableSpan() {
    // 是否所有的评论区item的子文本都允许点击触发回复子评论
    var isAllowClickCommentItemToReply = true
    private val nameTextColor =
        Color.parseColor(StringUtils.getString(R.string.friend_circle_comment_username_color_str))
    private val toNameTextColor =
        Color.parseColor(StringUtils.getString(R.string.friend_circle_comment_reply_user_name_str))
    private val clickTextBg =
        Color.parseColor(StringUtils.getString(R.string.friend_circle_comment_content_color))

    var sourceId: String? = null
    var id: String? = null
    var commentPosition: String? = null
    /**
     * Defaults to a no-op, so a successful reply has no further effect unless a caller assigns
     * this.
     */
    var commonFun: (String) -> Unit = {}

    // 初始化模型类实例用于保存参数回复评论
    private val commentSaveParams = FindCommentUtils.CommentSaveParams()
    override fun updateDrawState(ds: TextPaint) {
        // 去掉下划线
        ds.isUnderlineText = false
        // Only the two name kinds get a custom colour, and "content" keeps the paint's default
        // colour.
        if (clickString == "toName") {
            ds.color = nameTextColor
        } else if (clickString == "name") {
            ds.color = toNameTextColor
        }
        textView.highlightColor = Color.BLACK
        textView.highlightColor = clickTextBg
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }

    override fun onClick(widget: View) {
        //点击评论内容后取消改变背景色
        textView.highlightColor = Color.BLACK
        // The highlight reset above still runs when replying is disabled, and the flag then blocks
        // all kinds, profile jumps included.
        if (!isAllowClickCommentItemToReply) return
        when {
            clickString =="toName" -> {
                //跳转到对方的空间
                val info = MomentsParamsDataLisInfo().apply {
                    userId = datasInfo?.passiveReplyUserId
                    userNickname = datasInfo?.passiveReplyName
                }
                goToZone(info)
            }
            clickString == "name" -> {
                //跳转到评论者的空间
                val info = MomentsParamsDataLisInfo().apply {
                    userId = datasInfo?.userId
                    userNickname = datasInfo?.userName
                    userAvatar = datasInfo?.headerImg
                }
                goToZone(info)
            }
            clickString == "content" -> {// 开始回复指定的评论
                datasInfo?.let {
                    // These assertions throw if the comment lacks replyId, userName or userId, so
                    // a content span needs fully filled comment data.
                    commentSaveParams.replyId = it.replyId!!
                    commentSaveParams.passiveReplyName = datasInfo.userName!!
                    commentSaveParams.passiveReplyId = datasInfo.userId!!
                }
                // commentSaveParams is one object kept by this span, so when datasInfo is null,
                // reply fields from any earlier click stay in place; a null sourceId becomes an
                // empty string.
                commentSaveParams.sourceId = sourceId?: ""
                FindCommentUtils.getInstance()!!.showCommentEdit(context, commentSaveParams,object : FindCommentUtils.CommentResult{
                    override fun onResultSuccess(dataClass: CustomResponse<*>) {
                        // With commentPosition "2" and id "15", commonFun receives "2,15", and a
                        // null on either side is written as "null".
                        commonFun.invoke(commentPosition + "," + id)
                    }

                    override fun onResultFail(result: String) {
                    }

                })
            }
            else -> {
            }
        }
    }

    /**
     * 去到我的空间/他人的空间
     * @param momentsParamsDataLisInfo 用户资料，主要依靠里面的userId区分是去到我的空间还是他人的空间
     */
    private fun goToZone(momentsParamsDataLisInfo: MomentsParamsDataLisInfo) {

        // Only userId is sent, under the key zoneparams, so the nickname and avatar set in onClick
        // are not passed on.
        Router.with(context).host("friendcircle").path("\u6d25\u53cb\u5708\u6211\u7684\u7a7a\u95f4").putString(
            "zoneparams",
            momentsParamsDataLisInfo.userId
        ).forward()
    }
}
