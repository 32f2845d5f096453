/*
 * Compares two snapshots of news list entries for DiffUtil. Entries count as the same item when
 * their ids are equal. They count as unchanged when listViewCode and object are both equal. Both
 * lists are only read by index.
 */
package com.teltavia.basecomponent.base

import androidx.recyclerview.widget.DiffUtil
import com.teltavia.basecomponent.entity.http.NewsListEntity

internal class DiffNewsCallBack<T : XHLMultiRcItemEntity>(private val lastData: ArrayList<NewsListEntity<T>>, private val newData: ArrayList<NewsListEntity<T>>) : DiffUtil.Callback() {

    override fun getOldListSize() = lastData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return lastData[oldItemPosition].id == newData[newItemPosition].id
    }


    /**
     * object is compared with ==, so change detection depends on that type's equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return lastData[oldItemPosition].listViewCode == newData[newItemPosition].listViewCode && lastData[oldItemPosition].`object` == newData[newItemPosition].`object`
    }

}
