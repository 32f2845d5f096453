/*
 * Binds AreaDataInfo items into menu cells that can split the screen width evenly. Each cell shows
 * an icon and the column name, and taps are reported through the onClick callback that the owner
 * sets.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.AreaDataInfo
import com.teltavia.basecomponent.R as BaseComR

class DistrictRcAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.adapter_item_district) :
    BaseRcAdapter<AreaDataInfo, BaseViewHolder>(layoutResId) {

    /**
     * item点击事件
     */
    var onClick: ((AreaDataInfo) -> Unit)? = null

    /**
     * The width is read once, on first use, and reused for every bind.
     */
    private val screenWidth by lazy {
        ScreenUtils.getAppScreenWidth()
    }

    override fun convert(holder: BaseViewHolder, item: AreaDataInfo) {
        try {
            // If the menuContainer tag parses as an integer, it is the number of cells per screen
            // width. For example, a tag of "4" on a 1080-pixel screen makes each item 270 pixels
            // wide. A missing or non-numeric tag, or a tag of 0, throws; the catch block swallows
            // this and leaves the layout's own width.
            holder.getViewOrNull<View>(R.id.menuContainer)?.tag?.toString()?.toInt()
                ?.let {
                    holder.itemView.layoutParams.width = screenWidth / it
                }
        } catch (e: Throwable) {
        }

        // A URL without ".png" gets "30.png" appended, so "…/icon" becomes "…/icon30.png". A URL
        // that already contains ".png" is used as is.
        val imageUrl = item.imageUrl.let {
            if (it.contains(".png"))
                it
            else it + "30.png"
        }
        holder.getViewOrNull<View>(R.id.menuImg)?.let {
            (it as? ImageView)?.load(imageUrl) {
                noImageModeEnabled = true
                placeholder = BaseComR.drawable.icon_default4x3
                error = BaseComR.drawable.icon_default4x3
            }
        }
        holder.getViewOrNull<View>(R.id.menuTv)?.let {
            (it as? TextView)?.text = item.columnsName
        }
        // The listener is replaced on each bind, so a recycled cell always reports its current
        // item.
        holder.itemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }

}
