/*
 * Binds each share target in a poster share dialog: its icon, title string and click action. The
 * spacing between icon and title is derived from the column count given to the adapter.
 */
package com.obbero.zijingcommentary.share

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.resetLayoutParams
import com.teltavia.basecomponent.extension.topToBottom
import android.widget.ImageView

class PosterShareDialogShareAdapter(data: MutableList<PosterShareItem>, private val columnCount: Int = 5) :
    BaseQuickAdapter<PosterShareDialogShareAdapter.PosterShareItem, BaseViewHolder>(
        R.layout.item_poster_share_dialog_share,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: PosterShareItem) {
        val iconSize = 40.dp()
        // The gap grows by 10dp for each column beyond four: 5 columns give (50 - 40) = 10dp, and
        // 4 columns give 0dp.
        val iconSpace = (columnCount * 10 - 40).dp()
        holder.getViewOrNull<ImageView>(R.id.iv_item_share_dialog_icon)?.apply {
            load(item.iconRes)
            // The icon is forced to a 40dp square whatever size the item layout declares.
            resetLayoutParams {
                width = iconSize
                height = iconSize
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_item_share_dialog_name)?.setText(item.titleRes)

        // The listener is set on every bind, so a recycled row always runs the action of the item
        // it currently shows.
        holder.itemView.setOnClickListener { item.onClick.invoke() }

        (holder.itemView as? ConstraintLayout)?.constraint {
            // Re-applies the constraint between the name and icon views on each bind, passing
            // iconSpace as the spacing.
            topToBottom(R.id.tv_item_share_dialog_name, R.id.iv_item_share_dialog_icon, iconSpace)
        }
    }

    data class PosterShareItem(var iconRes: Int, var titleRes: Int, var onClick: () -> Unit)
}
