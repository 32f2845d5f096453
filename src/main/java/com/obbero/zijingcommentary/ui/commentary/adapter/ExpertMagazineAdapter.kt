/*
 * Binds each editorial to a text-only row showing its title, intro, creation time, read count and
 * like count, with paging through the load-more module.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean

class ExpertMagazineAdapter(layoutResId: Int,
                            data: MutableList<FamousColumnBean.EditorialBean>?) :
        BaseQuickAdapter<FamousColumnBean.EditorialBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: FamousColumnBean.EditorialBean) {
        bindEditorial(helper, item)
    }

    protected fun bindEditorial(helper: BaseViewHolder, item: FamousColumnBean.EditorialBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, item.intro)
        helper.setText(R.id.tv_time, item.createTime)
        // Counts are turned into strings first, because an Int passed to setText would be read as
        // a string resource id.
        helper.setText(R.id.tv_view_count, item.readNum.toString())

        helper.setText(R.id.tv_praise_count, item.likeNum.toString())
    }
}
