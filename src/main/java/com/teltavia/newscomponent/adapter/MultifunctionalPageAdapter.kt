/*
 * Shows a paged banner in which each page is a grid of items. For every page's
 * MultifunctionalListEntity, it sets up the page's RecyclerView with a grid layout, spacing and a
 * MultifunctionalAdapter over that page's list. The column count is read from extJson once, when
 * the adapter is built. extJson and itemClickFun go unchanged to every inner adapter, so a tap on
 * any page's item reaches the same callback.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.entity.http.ExtJson
import com.teltavia.basecomponent.entity.http.MultifunctionalInfo
import com.teltavia.basecomponent.extension.dip2px
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.MultifunctionalListEntity
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MultifunctionalPageAdapter(
    var extJson: ExtJson? = null, private val itemClickFun: (MultifunctionalInfo) -> Unit = {}
) : BaseBannerAdapter<MultifunctionalListEntity>() {

    // Computed once at construction, so assigning extJson later changes what inner adapters
    // receive but not the column count. Without a showCol value, pages use 5 columns.
    private val col = if (extJson != null && !extJson!!.showCol.isNullOrEmpty()) {
        extJson!!.showCol!!.toInt()
    } else {
        5
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.adapter_item_multifunctional_page
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<MultifunctionalListEntity> {
        return ViewBindingViewHolder(itemView!!)
    }

    override fun bindData(
        holder: BaseViewHolder<MultifunctionalListEntity>?, data: MultifunctionalListEntity?, position: Int, pageSize: Int
    ) {
        if (holder is ViewBindingViewHolder) {
            //绑定子RecyclerView
            holder.itemView.findViewById<RecyclerView>(R.id.rvColumn).apply {
                layoutManager = GridLayoutManager(holder.itemView.context, col)
                // Banner pages are rebound as views are recycled, so the previous spacing
                // decoration is removed before a new one is added; otherwise each bind would stack
                // another gap.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                setPadding(0, 0, 0, 10f.dip2px().toInt())
                addItemDecoration(GridSpaceItemDecoration(col, 13f.dip2px().toInt(), 0f.dip2px().toInt(), false))
                // Expects both data and its list to be non-null. The list is copied, so each inner
                // adapter works on its own mutable list.
                adapter = MultifunctionalAdapter(
                    list = data!!.list!!.toMutableList(),
                    extJson = extJson,
                    itemClickFun = itemClickFun
                )
            }
        }
    }

    class ViewBindingViewHolder(itemView: View) : BaseViewHolder<MultifunctionalListEntity>(itemView)
}
