/*
 * Shows column icons as tabs, loading each column image over a default icon chosen by position. A
 * column whose currentColumn is set shows an indicator, and the tapped position is reported
 * through itemClick.
 */
package com.teltavia.newscomponent.adapter.bauhinia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.bauhinia.MagazineRecommendColumnInfo

class BauhiniaMagazineRecommendTabAdapter(
    layoutResId: Int = R.layout.adapter_item_magazine_recommend,
    list: MutableList<MagazineRecommendColumnInfo> = ArrayList()
) : BaseQuickAdapter<MagazineRecommendColumnInfo, BaseViewHolder>(layoutResId, list) {
    /**
     * The position is read when the tap happens rather than at bind time, so it follows rows that
     * have moved in the list.
     */
    var itemClick: ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: MagazineRecommendColumnInfo) {
        holder.getViewOrNull<ImageView>(R.id.magazineRecommendItemImg)?.apply {
            load(item.columnImg) {
                placeholder = getDefaultImg(holder.bindingAdapterPosition)
                error = getDefaultImg(holder.bindingAdapterPosition)
            }
            setOnClickListener {
                itemClick?.invoke(holder.bindingAdapterPosition)
            }
        }
        holder.getViewOrNull<TextView>(R.id.magazineRecommendItemIndicator)?.apply {
            // The adapter never sets currentColumn itself; the owner must update the flags and
            // refresh the rows for the indicator to move.
            visibility = if (item.currentColumn) View.VISIBLE else View.GONE
        }
    }

    @DrawableRes
    private fun getDefaultImg(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_bauhinia_magazine_icon
            1 -> R.drawable.ic_bauhinia_luntang_icon
            2 -> R.drawable.ic_bauhinia_yangsheng_icon
            3 -> R.drawable.ic_bauhinia_zhishi_icon
            else -> R.drawable.ic_bauhinia_magazine_icon
        }
    }
}
