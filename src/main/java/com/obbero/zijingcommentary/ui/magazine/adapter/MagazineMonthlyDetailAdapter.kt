/*
 * Lists a magazine's monthly entries, each showing the title and synopsis from newsData parsed as
 * a NormalNewsEntity. LoadMoreModule adds paging support, and tapping a row hands the parsed
 * entity to onItemClick.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.MagazineSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class MagazineMonthlyDetailAdapter(
    layoutResId: Int = R.layout.adapter_magazine_item_monthly_detail,
    infoList: MutableList<MagazineSupportEntity> = mutableListOf(),
    private var onItemClick: ((NormalNewsEntity) -> Unit)? = null
) :
    BaseQuickAdapter<MagazineSupportEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: MagazineSupportEntity) {
        // Both texts and the click listener are cleared first, so a recycled holder keeps no
        // earlier content when convert returns early.
        holder.getViewOrNull<TextView>(R.id.magazine_monthly_detail_item_title)?.text = ""
        holder.getViewOrNull<TextView>(R.id.magazine_monthly_detail_item_describe)?.text = ""
        holder.itemView.setOnClickListener(null)
        if (!item.dataIsObject()) return
        val response = item.newsData ?: return
        // A string is parsed directly, while any other object is serialized with Gson first.
        val json = if (response is String) response else GsonUtils.toJson(response)
        val data = GsonUtils.fromJson(json, NormalNewsEntity::class.java) ?: return
        holder.getViewOrNull<TextView>(R.id.magazine_monthly_detail_item_title)?.apply {
            text = data.title
        }
        holder.getViewOrNull<TextView>(R.id.magazine_monthly_detail_item_describe)?.apply {
            text = data.synopsis
        }
        // The listener is attached only after a successful parse, so blank rows stay unclickable.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data)
        }
    }
}
