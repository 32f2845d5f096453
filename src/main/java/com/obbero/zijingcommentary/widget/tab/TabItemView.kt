/*
 * Row view that inflates R.layout.tab_column_manage into itself and shows one title in its
 * channel_name TextView.
 */
package com.obbero.zijingcommentary.widget.tab

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.obbero.zijingcommentary.R

class TabItemView(context: Context) : LinearLayout(context) {
    private val title: TextView
    /**
     * Returns this so it can be chained.
     */
    fun setText(str:String):TabItemView{
        title.text=str
        return this
    }

    init {
        View.inflate(context, R.layout.tab_column_manage, this)
        title = findViewById(R.id.channel_name)
    }
}
