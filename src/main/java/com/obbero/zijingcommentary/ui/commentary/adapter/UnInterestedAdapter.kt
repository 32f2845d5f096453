/*
 * Binds string items and shows the divider on every row except the last.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R

class UnInterestedAdapter protected constructor():BaseQuickAdapter<Any,BaseViewHolder>(0){
    override fun convert(helper: BaseViewHolder, item: Any) {
        bindItem(helper, item as String)
    }
    /**
     * 绑定内容
     */
    protected fun bindItem(helper: BaseViewHolder, item: String) {
        // The divider is hidden only when this row is the last item in data.
        helper.setVisible(R.id.view_line, helper.layoutPosition != data.size - 1)
    }
}
