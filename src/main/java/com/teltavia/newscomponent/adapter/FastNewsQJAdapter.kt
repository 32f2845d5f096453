/*
 * Shows news grouped into pages. Each outer item is a list of NewsEntity, bound to a nested
 * RecyclerView through ItemAdapter. Row clicks in that nested list go to the shared
 * NewsNoPicProvider's jumpEvent, along with the row's position and entity.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsNoPicProvider

class FastNewsQJAdapter @JvmOverloads constructor(
    data: MutableList<MutableList<NewsEntity>>,
    customLayout: Int = R.layout.item_layout_fast_news_cycleivew
) : BaseRcAdapter<MutableList<NewsEntity>, BaseViewHolder>(customLayout, data) {

    class ItemAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_fast_news_qj,
        data: MutableList<NewsEntity> = mutableListOf()) :
        BaseQuickAdapter<NewsEntity,BaseViewHolder>(layoutResId,data) {

        var clickCallBack: ((Int,NewsEntity) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: NewsEntity) {
            holder.setText(R.id.tv_title,item.title)
            holder.getView<View>(R.id.parent)?.setOnClickListener {
                // getItemPosition searches this page's own list, so the index counts within the
                // page, not across all pages.
                clickCallBack?.invoke(getItemPosition(item),item)
            }
        }

    }

    /**
     * One provider is created lazily and shared by every page. It is used here only for jumpEvent.
     */
    val baseProvider by lazy { NewsNoPicProvider<List<List<NewsEntity>>>() }


    override fun convert(holder: BaseViewHolder, item: MutableList<NewsEntity>) {
        holder.getViewOrNull<RecyclerView>(R.id.rc_item)?.run {
            // A new ItemAdapter is built on every bind, so a recycled row always shows the current
            // page's items and callback.
            adapter = ItemAdapter(data = item).also {
                it.clickCallBack = { i,newsEntity -> baseProvider.jumpEvent(i,newsEntity) }
            }
        }
    }

}
