/*
 * Lists hot search entries, each line filled from the hot_search_content format string with a rank
 * and the entry's title.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.HotSearchBean

class HotSearchAdapter(layoutResId: Int,
                       data: MutableList<HotSearchBean>?) :
        BaseQuickAdapter<HotSearchBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: HotSearchBean) {
        bindHotSearch(helper, item)
    }

    protected fun bindHotSearch(helper: BaseViewHolder, item: HotSearchBean) {
        // The rank is one-based: the row at layout position 0 shows 1, and the next row shows 2.
        helper.setText(R.id.tv_content, context.resources.getString(R.string.hot_search_content,
                helper.layoutPosition + 1, item.title))
    }
}
