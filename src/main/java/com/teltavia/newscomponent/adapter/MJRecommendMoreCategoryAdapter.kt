/*
 * Shows a list of category labels and keeps one of them highlighted. mSelectedIndex holds the
 * chosen adapter position, and convert colours that row red and every other row grey. A tap stores
 * the new position, passes the item to mCallOnItemClick, and then redraws the whole list.
 */
package com.teltavia.newscomponent.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendMoreCategoryEntity

class MJRecommendMoreCategoryAdapter constructor(
  layoutResId: Int = R.layout.rc_item_mj_recommend_more_category,
  data: MutableList<KaiZhouNumAndMJRecommendMoreCategoryEntity> = mutableListOf()
) : BaseQuickAdapter<KaiZhouNumAndMJRecommendMoreCategoryEntity, BaseViewHolder>(
  layoutResId, data
) {

  /**
   * Starts at 0, so the first row is red before any tap, and nothing here resets it when the data
   * changes.
   */
  private var mSelectedIndex = 0

  private var mCallOnItemClick: CallOnItemClick? = null
  fun setCallOnItemClick(callOnItemClick: CallOnItemClick) {
    mCallOnItemClick = callOnItemClick
  }
  override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendMoreCategoryEntity) {
    holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.value ?: ""
    if (mSelectedIndex == holder.layoutPosition) {
      holder.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#FF0000"))
    } else {
      holder.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#666666"))
    }

    holder.itemView.setOnClickListener {
      // For example, tapping the third row sets 2, and after the full redraw only row 2 is red.
      mSelectedIndex = holder.layoutPosition
      // The listener runs before the redraw; if none is set, only the highlight moves.
      mCallOnItemClick?.onItemClick(item)
      notifyDataSetChanged()
    }
  }

  interface CallOnItemClick {

    fun onItemClick(item: KaiZhouNumAndMJRecommendMoreCategoryEntity)
  }
}
