/*
 * Binds each politics comment to a row showing avatar, name, time, like count and text. The like
 * count doubles as the like button: its id is registered for child clicks, and its selected state
 * shows whether the user has liked the comment.
 */
package com.obbero.zijingcommentary.ui.question.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.question.PoliticsCommentBean
import com.obbero.zijingcommentary.util.ImageLoader

/**
 * 描述：时政评论列表 adapter (QuestionDetailActivity). A tap on the praise count goes to the
 * child-click listener, which likes or unlikes the comment.
 */
class QuestionCommentAdapter(layoutResId: Int, data: MutableList<PoliticsCommentBean>?) :
        BaseQuickAdapter<PoliticsCommentBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    init {
        // Without this registration, taps on the count would not reach the adapter's child-click
        // listener, and liking from the list would do nothing.
        addChildClickViewIds(R.id.tv_praise_count)
    }

    override fun convert(helper: BaseViewHolder, item: PoliticsCommentBean) {
        ImageLoader.loadHeadImage(helper.getView(R.id.iv_head), item.userHeadImg)
        helper.setText(R.id.tv_username, item.userName)
        helper.setText(R.id.tv_time, item.createTime)
        // likeNum is converted with toString so the number is shown as text.
        helper.setText(R.id.tv_praise_count, item.likeNum.toString())
        helper.setText(R.id.tv_content, item.comment)
        // Only isLike == 1 shows the liked state; 0 or any other value shows it unselected.
        helper.getView<android.view.View>(R.id.tv_praise_count).isSelected = item.isLike == 1
    }
}
