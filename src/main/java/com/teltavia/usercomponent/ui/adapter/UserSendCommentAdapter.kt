/*
 * Binds user comment rows for a list with load-more support, in one of two modes picked by the
 * type constructor value. For each row, convert fills in the avatar, nickname, time and IP text.
 * It then shows either the user's own comment image or a quoted block for the replied-to comment
 * or source title. Delete and reply taps are handed to the callbacks registered through
 * deleteUserComment and replyUserComment. Image taps open the picture browsing screen through
 * Router with a one-item JSON list.
 */
package com.teltavia.usercomponent.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.helper.widget.Layer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.connectString
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.relativeSize
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.extension.isShowIp
import com.teltavia.usercomponent.ui.databean.UserCommentBean
import com.xiaojinzi.component.impl.Router

class UserSendCommentAdapter(
    private val ct: Context,
    private val type: Int,
    layoutResId: Int,
    data: MutableList<UserCommentBean.UserCommentList>
) : BaseQuickAdapter<UserCommentBean.UserCommentList, BaseViewHolder>(
    layoutResId,
    data
), LoadMoreModule {

    /**
     * Both callbacks are lateinit and are read only inside click listeners, so the matching setter
     * must run before the first delete or reply tap, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDuc: DeleteUserComment
    private lateinit var mRuc: ReplyUserComment

    fun deleteUserComment(duc: DeleteUserComment) {
        mDuc = duc
    }

    fun replyUserComment(ruc: ReplyUserComment) {
        mRuc = ruc
    }

    override fun convert(holder: BaseViewHolder, item: UserCommentBean.UserCommentList) {
        val tvFrom = holder.getViewOrNull<XHLTextView>(R.id.tvUserComeFrom)
        val userAvatar = holder.getViewOrNull<com.teltavia.basecomponent.view.image.CircleImageView>(R.id.userAvatar)
        val ivUserComment = holder.getViewOrNull<XHLImageView>(R.id.ivUserComment)
        val ivOtherAccount = holder.getViewOrNull<XHLImageView>(R.id.ivOtherAccount)
        val otherAccountComment = holder.getViewOrNull<XHLTextView>(R.id.otherAccountComment)
        val tvDeleteComment = holder.getViewOrNull<XHLTextView>(R.id.tvDeleteComment)
        val tvReplyComment = holder.getViewOrNull<XHLTextView>(R.id.tvReplyComment)
        val otherAccountInfo = holder.getViewOrNull<View>(R.id.otherAccountInfo)
        val layerViewImage = holder.getViewOrNull<Layer>(R.id.layerViewImage)
        val ivViewImage = holder.getViewOrNull<View>(R.id.ivViewImage)
        val tvViewImage = holder.getViewOrNull<View>(R.id.tvViewImage)

        // Holders are recycled, so both buttons are set on every bind. With type 1 only delete is
        // visible, and any other value, such as 0 or 2, shows only reply.
        when (type) {
            1 -> {
                tvDeleteComment?.visibility = View.VISIBLE
                tvReplyComment?.visibility = View.GONE
            }
            else -> {
                tvDeleteComment?.visibility = View.GONE
                tvReplyComment?.visibility = View.VISIBLE


            }
        }
        //评论来源和时间
        tvFrom?.text = item.commentTime + " " + item.ipLocal.isShowIp()

        // A null or empty headerImg falls back to the bundled default head drawable instead of
        // loading an empty URL.
        userAvatar?.let {
            if (item.headerImg.isNullOrEmpty()) {
                XHLImageUtil.load(
                    userAvatar, R.drawable.user_icon_default_head
                )
            } else {
                XHLImageUtil.load(
                    userAvatar, item.headerImg
                )
            }
        }

        //用户昵称
        holder.setText(R.id.userNickname, item.userName)
        // 设置评论内容
        holder.setText(R.id.tvUserComment, item.content)

        //被回复人昵称，没有则取来源标题
        val sequence =
            if (!item.passiveReplyName.isNullOrEmpty()) {
                item.passiveReplyName
            } else if (!item.sourceTitle.isNullOrEmpty()) {
                item.sourceTitle
            } else {
                ""
            }
        // An empty sequence means the item has neither a replied-to name nor a source title, so
        // the row uses the own-comment layout. For example, passiveReplyName null and sourceTitle
        // "News" leads to the else branch, which shows the title.
        if (sequence.isNullOrEmpty()) {//我的评论
            layerViewImage?.disappear()
            otherAccountComment?.disappear()
            otherAccountInfo?.disappear()
            //图片
            if (item.imageUrl.isNullOrEmpty()) {
                // 设置评论图
                ivUserComment?.disappear()
            } else {
                // 设置评论图
                ivUserComment?.show()
                // The placeholder drawable shows while the comment image loads.
                ivUserComment?.load(item.imageUrl) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
                }
                // The listener is attached only when imageUrl is present, and tapping opens that
                // image full screen.
                ivUserComment?.setOnClickListener {
                    viewImage(item)
                }
            }


        } else {  //回复评论
            //其他评论
            otherAccountComment?.show()
            //我的评论图
            ivUserComment?.disappear()
            otherAccountInfo?.show()
            //评论图片入口
            if (!item.imageUrl.isNullOrEmpty()) {
                // In reply mode the user's own image is hidden, so the layer acts as the entry
                // point for viewing it.
                layerViewImage?.show()

                layerViewImage?.setOnClickListener {
                    viewImage(item)
                }
            } else {
                layerViewImage?.disappear()
            }


            // A replied-to name takes priority over the source title. The four strings are joined,
            // and the callback's list holds ranges by position: index 1 is the name, coloured with
            // the theme colour, and index 3 is the replied content. This is why the inline comment
            // forbids reordering.
            if (!item.passiveReplyName.isNullOrEmpty()) {
                //其他评论内容
                otherAccountComment?.setText(
                    //顺序不可变 变化后面截取字符串需要
                    arrayListOf(
                        context.getString(com.teltavia.basecomponent.R.string.base_comment_list_reply_to),
                        item.passiveReplyName ?: "",
                        context.getString(com.teltavia.basecomponent.R.string.base_comment_list_comment_from),
                        item.passiveReplyContent ?: ""
                    ).connectString { s, list ->
                        s.spannableString {
                            it.color(list[1].first, list[1].second, context.color(com.teltavia.basecomponent.R.color.app_theme_color))
                            // The status is compared as the string "99", not a number. Only then
                            // is the replied content drawn red at 0.8 of the normal size.
                            if (item.passiveRelpsyStatus == "99") {
                                //状态为99时 设置字体颜色 大小
                                it.color(list[3].first, list[3].second, Color.RED)
                                it.relativeSize(list[3].first, list[3].second, 0.8f)
                            }
                        }
                    }
                )
            } else {
                // Without a replied-to name, the quoted block falls back to the source title in
                // quotes, or is hidden when that is empty too.
                if (!item.sourceTitle.isNullOrEmpty()) {
                    otherAccountComment?.setText("标题: \"${item.sourceTitle}\"")
                } else {
                    otherAccountComment?.disappear()
                }
            }


            // The replied-to comment's image has its own view and opens through viewReplyImage,
            // separate from the user's image.
            if (item.passiveReplyImageUrl.isNullOrEmpty()) {
                ivOtherAccount?.disappear()
            } else {
                ivOtherAccount?.show()
                ivOtherAccount?.load(item.passiveReplyImageUrl) {
                    //占位图
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
                }
                //其他评论图
                ivOtherAccount?.setOnClickListener {
                    viewReplyImage(item)
                }
            }

        }

        // 我的评论--- 删除
        tvDeleteComment?.setOnClickListener {
            // layoutPosition is read when the tap happens, not when the row was bound, so the
            // reported position follows later insertions or removals.
            mDuc.deleteComment(item.replyId, holder.layoutPosition)
        }
        // 我收到的评论--- 回复
        tvReplyComment?.setOnClickListener {
            mRuc.replyComment(item.replyId, holder.layoutPosition)
        }
    }

    /**
     * A null URL is passed on as an empty string, and detailSuffix is forwarded unchanged.
     */
    private fun viewImage(data: UserCommentBean.UserCommentList) {
        viewImageUrl(data.imageUrl ?: "", data.detailSuffix)
    }

    private fun viewReplyImage(data: UserCommentBean.UserCommentList) {
        viewImageUrl(data.passiveReplyImageUrl ?: "", data.detailSuffix)
    }

    /**
     * Builds a one-entry list, serialises it to JSON, and opens the base host's
     * PictureBrowsingActivity at index 0, the only image.
     */
    private fun viewImageUrl(url: String, suffix: String?) {
        arrayListOf(
            PictureBrowsingEntity.of {
                imageUrl = url
                detailSuffix = suffix
            }
        ).let {
            Router.with(context)
                .host("base")
                .path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", it.toJson())
                .putInt("PictureBrowsingActivity.imageIndex", 0)
                .forward()
        }
    }

    /**
     * Receives the row's replyId and its current layout position when delete is tapped.
     */
    interface DeleteUserComment {
        fun deleteComment(replyId: Int, position: Int)
    }

    /**
     * Receives the row's replyId and its current layout position when reply is tapped.
     */
    interface ReplyUserComment {
        fun replyComment(replyId: Int, position: Int)
    }
}
