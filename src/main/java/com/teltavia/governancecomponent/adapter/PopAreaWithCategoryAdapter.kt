/*
 * Two-level popup list. Each row shows a category name and, when the row has columns, a nested
 * list built by PopAreaWithCategoryItemRcAdapter. The click callback stored here is passed to each
 * nested adapter at bind time. It must therefore be set before rows bind for taps to reach it.
 */
package com.teltavia.governancecomponent.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.GovPublishAreaEntity

/**
 *    desc   : 地区加载 栏目所有的集合
 */
class PopAreaWithCategoryAdapter(data: List<GovPublishAreaEntity>) :
        BaseRcAdapter<GovPublishAreaEntity, BaseViewHolder>(R.layout.rc_item_publish_governance_pop_area_by_child_coloum, data.toMutableList()) {

    /**
     * Null until set. Nested adapters built while it is null get null and ignore taps.
     */
    private var mChildItemClickCallBack: ChildItemClickCallBack? = null

    public fun setChildItemClickCallBack(listener:ChildItemClickCallBack){
        this.mChildItemClickCallBack = listener
    }

    override fun convert(helper: BaseViewHolder, item: GovPublishAreaEntity) {
        helper.getViewOrNull<TextView>(R.id.tv_category)?.run {
            //栏目集合名称
            text = item.categoryName
        }
        // Rows with a null or empty column list skip setting up the nested list.
        if(!item.columnList.isNullOrEmpty()){
            helper.getViewOrNull<RecyclerView>(R.id.rc_child_column)?.run {
                // A new nested adapter is created on every bind, so it captures the callback held
                // at that moment.
                var childCategoryItemAdapter = PopAreaWithCategoryItemRcAdapter(item.columnList!!)
                childCategoryItemAdapter!!.setChildItemClickCallBack(mChildItemClickCallBack)
                adapter  = childCategoryItemAdapter
            }
        }

    }


    /**
     * 子项item 点击回调
     */
    public interface ChildItemClickCallBack{
        /**
         * Receives the tapped column from a nested row.
         */
        fun onChildItemClick(entity:ColumnEntity)
    }

}
