/*
 * Shows the column tabs for a magazine recommendation row. Each tab gets an equal share of the
 * screen width, a column image, and an indicator that is visible only for the column flagged
 * current. Clicks are passed out as adapter positions through itemClick, which the owner sets.
 */
package com.obbero.zijingcommentary.ui.magazine.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.entity.bauhinia.MagazineRecommendColumnInfo

class BauhiniaMagazineRecommendTabAdapter(@LayoutRes layoutResId: Int = R.layout.adapter_item_magazine_recommend, list: MutableList<MagazineRecommendColumnInfo> = arrayListOf()
) :BaseQuickAdapter<MagazineRecommendColumnInfo,BaseViewHolder>(layoutResId, list){

    /**
     * 默认图片
     */

    private fun  getDefaultImg(position: Int):Int{
        // The position is ignored, so every tab gets the same fallback drawable.
        return  com.teltavia.newscomponent.R.drawable.ic_bauhinia_magazine_icon
    }
    var itemClick: ((Int)->Unit)? =null

    override fun convert(holder: BaseViewHolder, item: MagazineRecommendColumnInfo) {
        holder.getViewOrNull<ConstraintLayout>(R.id.magazineRecommendItemParentLayout)?.apply {
            val params= layoutParams
            // This is integer division: a 1080-pixel screen with 4 tabs gives 270 each, and any
            // remainder is left unused.
            params.width = ScreenUtils.getScreenWidth()/data.size
            layoutParams = params
        }
        holder.getViewOrNull<ImageView>(R.id.magazineRecommendItemImg)?.apply {
            this.load(item.columnImg){
                placeholder = getDefaultImg(holder.bindingAdapterPosition)
                error = getDefaultImg(holder.bindingAdapterPosition)
            }
            setOnClickListener {
                // The position is read at click time, so it reflects where the holder sits then,
                // not where it was when bound.
                itemClick?.invoke(holder.bindingAdapterPosition)
            }
        }
        holder.getViewOrNull<TextView>(R.id.magazineRecommendItemIndicator)?.apply {
            visibility = if(item.currentColumn) View.VISIBLE else View.GONE
        }
    }
}
