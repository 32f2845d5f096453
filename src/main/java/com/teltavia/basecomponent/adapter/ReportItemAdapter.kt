/*
 * Shows named report items as rows whose selection state lives on each ItemViewModel and is
 * mirrored into the row view's selected flag; taps toggle that state, gated by itemClickCallback.
 */
package com.teltavia.basecomponent.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.orFalse

class ReportItemAdapter(data: List<ReportItemAdapter.ItemViewModel>) : BaseQuickAdapter<ReportItemAdapter.ItemViewModel, BaseViewHolder>(R.layout.item_report, data.toMutableList()) {

  override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
    holder.getViewOrNull<TextView>(R.id.tv_item_report_type_name)?.text = item.name
    // Set again on every bind so a recycled row shows this item's state rather than the previous
    // item's.
    holder.itemView.isSelected = item.selected
    holder.itemView.setOnClickListener {
      // Deselecting is always allowed; selecting needs the callback's approval
      if (itemClickCallback?.invoke().orFalse() || item.selected) {
        item.selected = !item.selected
        holder.itemView.isSelected = item.selected
      } else {
        ToastUtils.showShort(R.string.base_report_tip_most_selection_count)
      }
    }
  }

  /**
   * Returning false blocks selecting an unselected item and shows the limit tip instead.
   */
  var itemClickCallback: (()->Boolean)? = null

  class ItemViewModel {
    var selected = false
    var name = ""
  }
}
