/*
 * Binds each praise record into a row showing the liker's nickname and avatar, the praise time,
 * and two lines describing what was liked. The avatar falls back to a default head drawable when
 * loading fails. The liked-object word comes from the item's source type passed through
 * getSourceType.
 */
package com.teltavia.usercomponent.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.extension.getSourceType
import com.teltavia.usercomponent.ui.databean.UserPraiseBean

class UserPraiseAdapter constructor(layoutResId: Int, data: MutableList<UserPraiseBean.UserPraiseList>) :
    BaseQuickAdapter<UserPraiseBean.UserPraiseList, BaseViewHolder>(
        layoutResId, data
    ) {
    override fun convert(holder: BaseViewHolder, item: UserPraiseBean.UserPraiseList) {
        holder.setText(R.id.userNickname, item.nickName)
        val userAvatar = holder.getView<CircleImageView>(R.id.userAvatar)
        XHLImageUtil.load(userAvatar, item.sourceUserImage) {
            error = R.drawable.user_icon_default_head
        }
        // "新闻" maps to "评论", "话题" maps to "活动", and any other result gives an empty word.
        val string = when (item.sourceType.getSourceType()) {
           "新闻" -> "评论"
            "话题" -> "活动"
           else -> ""
        }
        // With an unmatched source type this reads only "赞了我的".
        holder.setText(R.id.userShowType, "赞了我的$string")
        holder.setText(R.id.tvPraiseTime, item.praiseTime)
        // The word is parsed as HTML before being joined, and the content is appended after the
        // colon as plain text.
        holder.setText(R.id.tvUserPraiseComment, "我的${Html.fromHtml(string)}:"+item.content)
    }

}
