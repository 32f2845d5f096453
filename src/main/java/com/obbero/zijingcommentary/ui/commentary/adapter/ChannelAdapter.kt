/*
 * Lists channel categories by name and, in mode 0, supports drag reordering and a delete icon. As
 * a drag listener, it enlarges the dragged row in onSelected, moves the item to its new place in
 * onMove, and resets the scale through onClear. Any mode other than 0 turns off the drag effects
 * and hides the delete icon.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CategoryBean
import com.obbero.zijingcommentary.widget.channelmanager.OnItemDragListener

class ChannelAdapter(private val mode: Int,
                     layoutResId: Int,
                     data: MutableList<CategoryBean.CategoryInfoBean>?) : BaseQuickAdapter<CategoryBean.CategoryInfoBean, BaseViewHolder>(layoutResId, data), OnItemDragListener {

    /**
     * Read only while binding, so a change made with setEditMode shows up only when rows are next
     * bound; the caller has to refresh the list.
     */
    private var editMode: Boolean = false

    init { addChildClickViewIds(R.id.iv_delete) }

    override fun convert(helper: BaseViewHolder, item: CategoryBean.CategoryInfoBean) {
        bindChannel(helper, item)
    }

    /**
     * A move happens only when both the dragged item and the target item have isFixation equal to
     * 1. The item is removed from its old index and inserted at the target, which shifts the items
     * in between.
     */
    override fun onMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder) {
        if (mode == 0) {
            val srcPosition = srcHolder.adapterPosition
            val targetPosition = targetHolder.adapterPosition
            if (data[srcPosition].isFixation == 1 && data[targetPosition].isFixation == 1 &&
                    srcPosition < data.size && targetPosition < data.size) {
                val item = data.removeAt(srcPosition)
                data.add(targetPosition, item)
                notifyItemMoved(srcPosition, targetPosition)
            }
            onClear(srcHolder)
        }
    }

    override fun onSelected(srcHolder: RecyclerView.ViewHolder) {
        if (mode == 0) {
            srcHolder.itemView.scaleX = 1.2f
            srcHolder.itemView.scaleY = 1.2f
        }
    }

    override fun onClear(srcHolder: RecyclerView.ViewHolder) {
        if (mode == 0) {
            srcHolder.itemView.scaleX = 1f
            srcHolder.itemView.scaleY = 1f
        }
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun isEditMode() = editMode

    protected fun bindChannel(helper: BaseViewHolder, item: CategoryBean.CategoryInfoBean) {
        helper.setText(R.id.tv_channel, item.ename)
        // Shown only in mode 0, in edit mode, and for items whose isFixation is 1.
        helper.setVisible(R.id.iv_delete, mode == 0 && editMode && item.isFixation == 1)
    }
}
