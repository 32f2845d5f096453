/*
 * Writes a column name into the row's tv_name TextView.
 */
package com.teltavia.governancecomponent.rcprovider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.governancecomponent.R

internal class ChildColumnNameBinder(private val holder: BaseViewHolder) : (String) -> Unit {
    override fun invoke(name: String) {
        // getViewOrNull yields null when the row layout lacks tv_name, and the safe call then
        // skips the write.
        holder.getViewOrNull<TextView>(R.id.tv_name)?.text = name
    }
}
