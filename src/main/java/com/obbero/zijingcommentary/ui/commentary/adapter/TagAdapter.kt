/*
 * Shows each string in tv_tag and applies background and textColor only when they are non-null;
 * otherwise the layout's own styling stays.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R

class TagAdapter(layout:Int,data:MutableList<String>)
    :BaseQuickAdapter<String,BaseViewHolder>(layout,data)
{
    private var textColor:Int? = null
    private var background: Drawable? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.let {holder->
            val view = holder.getView<View>(R.id.tv_tag) as TextView
            background?.let {
                view.background = it
            }
            textColor?.let {
                view.setTextColor(it)
            }
            holder.setText(R.id.tv_tag,item)
        }
    }

}
