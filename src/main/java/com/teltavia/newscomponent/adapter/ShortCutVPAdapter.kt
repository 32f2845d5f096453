/*
 * Shows shortcut groups page by page. Each item T is cast to MutableList<NewsEntity> and shown in
 * the page's nested XHLRecycleview. convert sets the grid's span count, creates the inner
 * ImgTextRcAdapter the first time a view is bound, and on every bind gives that adapter the page's
 * list.
 */
package com.teltavia.newscomponent.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R

class ShortCutVPAdapter<T>(
    layoutResId: Int = R.layout.shortcut_vp_item_layout,
    data: MutableList<T> = mutableListOf(),
    var itemLayout: Int = R.layout.shortcut_item_layout
) :
    BaseRcAdapter<T, BaseViewHolder>(layoutResId, data) {

    //是否处理item点击事件
    var isHandlerItemClick: Boolean = false
    //每行显示的item数量
    var eachLineCount = 5
    //每个item点击事件
    var itemOnClick: ((any: Any?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.getViewOrNull<XHLRecycleview>(R.id.shortCutRc)?.apply {
            // The span count is applied only when the nested list already uses a
            // GridLayoutManager. For example, eachLineCount = 5 puts five shortcuts in each row.
            if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanCount = eachLineCount
            }

            // itemOnClick and isHandlerItemClick are copied only when the inner adapter is
            // created. Changing them later does not reach views that were already bound.
            if (adapter == null) {
                ImgTextRcAdapter<NewsEntity>(itemLayout).apply {
                    onClick = itemOnClick
                    isHandlerItemClick = this@ShortCutVPAdapter.isHandlerItemClick
                    setAdapter(this)
                }
            }
            (adapter as ImgTextRcAdapter<NewsEntity>).setNewInstance(item as MutableList<NewsEntity>)
        }
    }

}
