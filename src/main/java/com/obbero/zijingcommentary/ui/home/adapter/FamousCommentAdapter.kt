/*
 * Single-selection list where currentIndex marks one row: that row shows its flag image and
 * theme-colored name, and the others show a hidden flag and black text. A tap stores the tapped
 * position, which redraws every row through the setter, and then reports the index to onItemClick.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

class FamousCommentAdapter(
    layoutResId: Int = R.layout.adapter_home_item_famous_comment,
    infoList: MutableList<ColumnInfoEntity> = mutableListOf(),
    private var onItemClick : ((Int) -> Unit)? = null) : BaseQuickAdapter<ColumnInfoEntity,BaseViewHolder>(layoutResId, infoList) {
    /**
     * Starts at 0, so the first row is selected before any tap; every assignment triggers a full
     * redraw.
     */
    var currentIndex : Int = 0
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
        holder.getViewOrNull<ImageView>(R.id.famous_comment_item_flag)?.let {
            // INVISIBLE rather than GONE keeps the flag's space, so names stay aligned whether
            // selected or not.
            it.visibility = if(holder.bindingAdapterPosition == currentIndex) View.VISIBLE else View.INVISIBLE
        }
        holder.getViewOrNull<TextView>(R.id.famous_comment_item_name)?.apply {
         text = item.name
         setTextColor(ContextCompat.getColor(context, if(currentIndex == holder.bindingAdapterPosition) R.color.app_theme_color else R.color.black))
         setOnClickListener {
             currentIndex = holder.bindingAdapterPosition
             notifyDataSetChanged()
             // The callback gets the newly selected index after the redraw has been requested.
             onItemClick?.invoke(currentIndex)
         }
     }

    }

}
