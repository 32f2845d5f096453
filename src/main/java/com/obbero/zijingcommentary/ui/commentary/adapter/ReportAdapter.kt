/*
 * Lists report reasons as text rows and highlights each row whose layout position is marked true
 * in mSparseBooleanArray.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.util.SparseBooleanArray
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.ReportBean

class ReportAdapter(layout:Int,data:MutableList<ReportBean>?)
    :BaseQuickAdapter<ReportBean,BaseViewHolder>(layout,data){

    /**
     * Public so that the host can mark positions. It is created on first access, and unset
     * positions read as false.
     */
    val mSparseBooleanArray: SparseBooleanArray by lazy {
        SparseBooleanArray()
    }

    override fun convert(helper: BaseViewHolder, item: ReportBean) {
        helper.setText(R.id.tv_content, item.title)
        val appCompatTextView = helper.getView<View>(R.id.tv_content)
        appCompatTextView.isSelected = mSparseBooleanArray.get(helper.layoutPosition, false)
    }
}
