/*
 * Binds favorited shop items into list rows through BaseQuickAdapter's convert, filling the image,
 * name, prices, collect count and a status label. Each view is filled only if the row layout
 * contains it. One shared showCheckBox flag decides whether every row shows its delete checkbox.
 * Checkbox clicks write the checked state back into the item, so the selection lives in the data
 * list rather than in the views. Tapping a row opens ShopCollectDetailActivity with the item
 * passed as a serializable extra.
 */
package com.teltavia.usercomponent.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.activity.ShopCollectDetailActivity
import com.teltavia.usercomponent.ui.databean.FavoritesShoppingDataClass

class ShopCollectAdapter (
    layoutResId: Int = R.layout.rc_item_shop_collect,
    data: MutableList<FavoritesShoppingDataClass.FavoritesShoppingDataList> = mutableListOf()
) :
    BaseQuickAdapter<FavoritesShoppingDataClass.FavoritesShoppingDataList, BaseViewHolder>(layoutResId, data)  {

    /**
     * Applies to all rows at once and is only read inside convert, so a change shows only on rows
     * bound after it.
     */
    private var showCheckBox : Boolean = false

    /**
     * Does not notify the adapter, so the caller must refresh the list, for example with
     * notifyDataSetChanged, for visible rows to show or hide their checkbox.
     */
    fun setShowCheckBox(show: Boolean) {
        showCheckBox = show
    }

    override fun convert(holder: BaseViewHolder, item: FavoritesShoppingDataClass.FavoritesShoppingDataList) {
        holder.getViewOrNull<CheckBox>(R.id.cbisdelete)?.let { checkbox ->
            checkbox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            // Rows are recycled, so the checked state must always be reset from the item rather
            // than left from the previous row.
            checkbox.isChecked = item.isCheck
            checkbox.setOnClickListener {
                // The checkbox has already toggled itself by the time the listener runs
                item.isCheck = checkbox.isChecked
                // Rebinds this row so its views match the item's updated isCheck.
                notifyItemChanged(holder.layoutPosition)
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_shop_img)?.let { image ->
            item.listImageUrl.ifNotEmpty { imageUrl ->
               var  url = imageUrl.split(",")
                // Only the first entry of the comma-separated list is shown, for example
                // "a.jpg,b.jpg" loads "a.jpg".
                image.load(url[0])
            }
        }

        holder.getViewOrNull<TextView>(R.id.tv_shop_title)?.let { textview ->
            textview.text =  item.name ?: ""
        }

        holder.getViewOrNull<TextView>(R.id.tvNowPrice)?.let { textview ->
            textview.text =  item.price ?: ""
        }

        holder.getViewOrNull<TextView>(R.id.tvOldPrice)?.let { textview ->
            textview.text =  item.originalPrice ?: ""
            // Strikes through the original price, keeping the paint's other flags.
            textview.paint.flags = textview.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.getViewOrNull<TextView>(R.id.tvDescribe)?.let { textview ->
            if (item.collectCount.isNullOrEmpty() || item.collectCount == "0"){
                textview.text =  ""
                textview.visibility = View.GONE
            }else{
                textview.text =  "已有"+item.collectCount+"人收藏"
                textview.visibility = View.VISIBLE
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvCollectLable)?.let { textview ->
            if (item.status == "0"){
                textview.visibility = View.VISIBLE
                textview.text = "已下架"
            }else if(item.status == "2"){
                textview.visibility = View.VISIBLE
                textview.text = "已售完"
            }else{
                textview.visibility = View.GONE
            }

        }

        // The listener is set again on each bind so that it captures the item now shown in this
        // row.
        holder.itemView.setOnClickListener {view ->
            val activity = view.context.getImplActivity()
            // If no activity can be resolved from the view's context, the tap does nothing.
            activity?.let { act ->
                var intent = Intent(act, ShopCollectDetailActivity::class.java)
                var bundle = Bundle()
                // The item travels as a Serializable under the key "shopDetailInfo", so the
                // receiving side must read the same key.
                bundle.putSerializable("shopDetailInfo", item)
                intent.putExtras(bundle)
                act.startActivity(intent)
            }
        }
    }

}
