/*
 * Lists removed columns by name. Tapping a title passes the row's position to followColumn, and
 * the adapter leaves its own data unchanged.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

class ColumnRemoveAdapter(layoutResId: Int = R.layout.adapter_column_manage_remove_item, infoList: MutableList<ColumnInfoEntity> = mutableListOf()) : BaseQuickAdapter<ColumnInfoEntity,BaseViewHolder>(layoutResId, infoList) {

    /**
     * Set by the owner; stays null until then, so clicks do nothing.
     */
    var followColumn : ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
        holder.getViewOrNull<TextView>(R.id.column_remove_child_item_title)?.apply {
            text = item.name
            setOnClickListener {
                // The position is read at click time, so it reflects the row's current place after
                // any earlier changes.
                followColumn?.invoke(holder.bindingAdapterPosition)
            }
        }
    }

}
