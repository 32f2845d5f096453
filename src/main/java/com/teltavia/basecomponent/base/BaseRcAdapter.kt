/*
 * Abstract BaseQuickAdapter subclass that passes the item layout id and optional initial data list
 * to the library adapter; its attach override only calls super.
 */
package com.teltavia.basecomponent.base

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseRcAdapter<T, K : BaseViewHolder>(
    @LayoutRes layoutResId: Int, data: MutableList<T>? = null
) : BaseQuickAdapter<T, K>(layoutResId, data) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
