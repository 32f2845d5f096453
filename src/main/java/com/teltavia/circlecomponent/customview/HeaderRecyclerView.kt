/*
 * Puts header views above the items of whatever adapter is set. It wraps that adapter in a
 * ConcatAdapter behind an internal adapter that serves the headers. The header adapter lives as
 * long as the view, so headers added before or after setAdapter show and survive replacing the
 * adapter.
 */
package com.teltavia.circlecomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 可加头部的 RecyclerView：addHeaderView 加的 View 排在 adapter 的条目前面。
 */
class HeaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val headerAdapter = HeaderAdapter()

    fun addHeaderView(view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        headerAdapter.headers.add(view)
        headerAdapter.notifyItemInserted(headerAdapter.headers.size - 1)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // By default, ConcatAdapter keeps the view types of the two adapters apart, so header
        // types don't collide with the wrapped adapter's.
        super.setAdapter(if (adapter == null) null else ConcatAdapter(headerAdapter, adapter))
    }

    private class HeaderAdapter : Adapter<ViewHolder>() {
        val headers = ArrayList<View>()

        override fun getItemCount() = headers.size

        /**
         * Each header gets its own view type, so one holder is made per header and
         * onCreateViewHolder can find it by type.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = headers[viewType]
            (view.parent as? ViewGroup)?.removeView(view)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    }
}
