/*
 * Shows topic titles as tags with a single selection. A SparseBooleanArray keyed by list position
 * records which tag is selected, and position 0 is selected when the adapter is created.
 * selectPosition clears the old position, marks the new one, and refreshes only those two rows.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.util.SparseBooleanArray
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.TopicBean

class TopicTagAdapter(layoutId: Int, data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data) {

    /**
     * Although it is lazy, the init block reads it at once, so it is created together with the
     * adapter.
     */
    val mSparseBooleanArray by lazy { SparseBooleanArray() }
    private var selectedPosition = 0

    init {
        mSparseBooleanArray.put(selectedPosition, true)
    }

    override fun convert(helper: BaseViewHolder, item: Any) = bindTag(helper, item as TopicBean.TopicDataBean)

    /**
     * 绑定标签
     */
    protected fun bindTag(helper: BaseViewHolder, item: TopicBean.TopicDataBean) {
        helper.setText(R.id.tv_content, item.title)
        // Positions never written to default to unselected.
        helper.getView<View>(R.id.tv_content).isSelected = mSparseBooleanArray.get(helper.layoutPosition, false)
    }

    /**
     * 刷新单个item
     */
    fun selectPosition(position: Int) {
        // Negative or unchanged positions are ignored. For example, from 0, selectPosition(3) sets
        // 0 to false and refreshes it, then sets 3 to true and refreshes it.
        if (position > -1 && selectedPosition != position) {
            mSparseBooleanArray.put(selectedPosition, false)
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            mSparseBooleanArray.put(selectedPosition, true)
            notifyItemChanged(selectedPosition)
        }
    }
}
