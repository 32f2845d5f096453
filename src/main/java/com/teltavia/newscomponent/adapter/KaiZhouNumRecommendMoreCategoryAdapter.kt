/*
 * Shows a single-selection list of category titles, where the selected row shows its indicator and
 * uses darker text. The selection is held as an adapter position in mSelectedIndex. A click
 * updates that position, reports the clicked item to the host through CallOnItemClick, and then
 * redraws the whole list so that the old row loses its highlight.
 */
package com.teltavia.newscomponent.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendMoreCategoryEntity

class KaiZhouNumRecommendMoreCategoryAdapter(
    layoutResId: Int = R.layout.rc_item_kaizhou_num_recommend_more_category,
    data: MutableList<KaiZhouNumAndMJRecommendMoreCategoryEntity> = mutableListOf()
) : BaseQuickAdapter<KaiZhouNumAndMJRecommendMoreCategoryEntity, BaseViewHolder>(layoutResId, data) {


    /**
     * Starts at 0, so the first row is drawn as selected before any click. The value is a
     * position, not an item, so it is not reset when the data changes.
     */
    private var mSelectedIndex = 0
    private var mCallOnItemClick: CallOnItemClick? = null

    fun setCallOnItemClick(callOnItemClick: CallOnItemClick) {
        this.mCallOnItemClick = callOnItemClick
    }

    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendMoreCategoryEntity) {
        // 标题
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.value ?: ""

        // Each bind sets both the selected and the unselected look. Recycled holders therefore
        // never keep a stale highlight.
        if (mSelectedIndex == holder.layoutPosition) {
            // 选中
            holder.getViewOrNull<View>(R.id.iv_selected)?.visibility = View.VISIBLE
            holder.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#222222"))
        } else {
            // 未选中
            holder.getViewOrNull<View>(R.id.iv_selected)?.visibility = View.GONE
            holder.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#666666"))
        }
        holder.itemView.setOnClickListener {
            mSelectedIndex = holder.layoutPosition
            mCallOnItemClick?.onItemClick(item)
            // A full refresh is needed because two rows change. For example, clicking position 3
            // while 0 is selected rebinds row 0 as unselected and row 3 as selected.
            notifyDataSetChanged()
        }
    }


    interface CallOnItemClick {
        fun onItemClick(item: KaiZhouNumAndMJRecommendMoreCategoryEntity)
    }
}
