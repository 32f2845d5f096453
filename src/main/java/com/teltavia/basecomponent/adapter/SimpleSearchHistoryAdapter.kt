/*
 * Shows search history keywords as rows and reports taps on a row's delete icon or on the row
 * itself to onDeleteClicked or onItemClicked with the bound item; the adapter changes no data
 * itself.
 */
package com.teltavia.basecomponent.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.onClick

class SimpleSearchHistoryAdapter(data: List<SimpleSearchHistoryAdapter.ItemViewModel>) : BaseRcAdapter<SimpleSearchHistoryAdapter.ItemViewModel, BaseViewHolder>(R.layout.item_simple_search_history, data.toMutableList()) {

  override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
    holder.getViewOrNull<TextView>(R.id.tv_item_simple_search_history_keyword)?.text = item.keyword
    holder.onClick(R.id.iv_item_simple_search_history_delete) {
      onDeleteClicked?.invoke(item)
    }
    holder.itemView.setOnClickListener {
      onItemClicked?.invoke(item)
    }
  }
  /**
   * Read when the tap happens, not at bind time, so callbacks assigned after rows are bound still
   * fire; while null, taps do nothing.
   */
  var onDeleteClicked: ((ItemViewModel)->Unit)? = null
  var onItemClicked: ((ItemViewModel)->Unit)? = null

  class ItemViewModel {
    var keyword = ""
  }
}
