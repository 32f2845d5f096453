/*
 * Popup list adapter that shows Pair items by their second value and ColumnEntity items by name,
 * and marks the last clicked row in red.
 */
package com.teltavia.circlecomponent.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.circlecomponent.R
import com.teltavia.dbcomponent.entity.ColumnEntity

class PopAdapter<T>(data: List<T>) :
    BaseRcAdapter<T, BaseViewHolder>(R.layout.friend_circle_my_zone_pop_item_layout, data.toMutableList()) {
    /**
     * Index of the highlighted row; -1 means none.
     */
    var lastIndex = -1

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.getView<TextView>(R.id.popRcItemTv)?.apply {
            if (lastIndex == helper.layoutPosition) {
                setTextColor(Color.parseColor("#ff0000"))
            } else {
                setTextColor(Color.parseColor("#000000"))
            }
        }

        if (item is Pair<*, *>) {
            helper.setText(R.id.popRcItemTv, item.second.toString())
        }

        if (item is ColumnEntity) {
            helper.setText(R.id.popRcItemTv, item.name)
        }
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)

        // Rebinding both the old and the new position keeps a single row red. For example,
        // clicking row 3 after row 1 redraws 1 in black and 3 in red.
        if (lastIndex != -1) {
            notifyItemChanged(lastIndex)
        }

        lastIndex = position
        notifyItemChanged(position)
    }
}
