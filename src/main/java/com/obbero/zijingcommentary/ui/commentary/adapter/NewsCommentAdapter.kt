/*
 * Binds each news comment to a row with an avatar, user name, time, like count and comment text,
 * with paging through the load-more module. Taps on the like count are reported as child clicks.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.util.ImageLoader

class NewsCommentAdapter(layoutResId: Int,
                         data: MutableList<NewsCommentBean>?) :
        BaseQuickAdapter<NewsCommentBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_praise_count)
    }

    override fun convert(helper: BaseViewHolder, item: NewsCommentBean) {
        bindComment(helper, item)
    }

    protected fun bindComment(helper: BaseViewHolder, item: NewsCommentBean) {
        ImageLoader.loadHeadImage(helper.getView(R.id.iv_head), item.userHeadImg)

        helper.setText(R.id.tv_username, item.userName)
        helper.setText(R.id.tv_time, item.createTime)
        helper.setText(R.id.tv_praise_count, item.likeNum.toString())
        helper.setText(R.id.tv_content, item.comment)

        val view = helper.getView<View>(R.id.tv_praise_count)
        // The selected state mirrors isLike equal to 1 and is set on every bind, so a recycled row
        // never shows the previous comment's liked state.
        view.isSelected = item.isLike == 1
    }
}
