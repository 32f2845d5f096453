/*
 * Shows saved news search terms, one string per row, each row with a delete button. Tapping delete
 * removes the row from the adapter's data, animates the removal, and then deletes the News-type
 * record for that term from the XHLDb search store.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.extension.search
import com.teltavia.newscomponent.R

/**
 * @Description : 搜索历史记录适配器
 *
 */
class SearchHistoryRcAdapter : BaseRcAdapter<String, BaseViewHolder>(layoutResId = R.layout.history_item_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.news_search_item_tv,item)
        // layoutPosition is read when the tap happens, so it matches the row's position after
        // earlier deletions.
        holder.getView<View>(R.id.delete_item_news_search).setOnClickListener {
            //删除 历史记录
            deleteHistory(holder.layoutPosition,item)
        }
    }

    private fun deleteHistory(layoutPosition: Int, item: String) {
        data.removeAt(layoutPosition)
        notifyItemRemoved(layoutPosition)
        //删除数据
        XHLDb.search().removeBySearchType(item,SearchType.News)
    }


}
