/*
 * Lists saved search keywords. Each row has a delete button that removes it and rewrites the
 * stored history.
 */
package com.teltavia.circlecomponent.adapter

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.circlecomponent.R

class FriendCircleSearchHistoryRcAdapter :
    BaseRcAdapter<String, BaseViewHolder>(R.layout.friend_circle_search_history_item_layout) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.news_search_item_tv, item)
        helper.getView<View>(R.id.delete_item_news_search).setOnClickListener {
            // The position is read at click time, not bind time, so it stays correct after earlier
            // rows are removed.
            deleteHistory(helper.layoutPosition)
        }
    }

    private fun deleteHistory(layoutPosition: Int) {
        data.removeAt(layoutPosition)
        notifyItemRemoved(layoutPosition)
        val spName = SPUtils.getInstance(Configs.spName)
        // Overwrites the whole "searchKeyword" entry with the remaining list as JSON.
        spName.put("searchKeyword", GsonUtils.toJson(data))
    }
}
