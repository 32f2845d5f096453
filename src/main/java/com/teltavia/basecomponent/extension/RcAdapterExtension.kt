/*
 * Null-tolerant helpers for BaseQuickAdapter view holders. They act on a child view only when the
 * id resolves, and cast item providers by reified type. They also turn a holder's layout position
 * into a data index by subtracting the header count.
 */
package com.teltavia.basecomponent.extension

import android.view.View
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

inline fun <reified P : XHLBaseItemProvider<T>, T : XHLMultiRcItemEntity> AllProviderMultiRcAdapter<T>.getItemProviderSafely(
    viewType: Int,
    operation: (provider: P) -> Unit
) {
    // A missing provider or one of another type gives null, so operation is skipped.
    val provider = getItemProvider(viewType) as? P
    provider?.apply(operation)
}


fun <T : View> BaseViewHolder.vSafe(@IdRes id: Int, operation: (T) -> Unit) {
    // When the id finds no view, the function returns without calling operation.
    operation(getViewOrNull(id) ?: return)
}

inline fun <reified T : View> BaseViewHolder.vSafe(@IdRes id: Int): T? {
    // Because T is reified, a view of another type gives null instead of throwing.
    return getViewOrNull<View>(id) as? T
}

fun BaseViewHolder.vSelected(@IdRes id: Int, selected: Boolean) {
    getViewOrNull<View>(id)?.apply {
        isSelected = selected
    }
}

fun BaseViewHolder.onClick(@IdRes id: Int, onClick: View.OnClickListener) {
    getViewOrNull<View>(id)?.apply {
        setOnClickListener(onClick)
    }
}




fun <T> BaseViewHolder.getXHLPosition(provider: XHLBaseItemProvider<T>): Int {
    // Example: layoutPosition 3 with one header gives data index 2. A provider with no adapter
    // counts zero headers.
    return layoutPosition - (provider.getAdapter()?.headerLayoutCount ?: 0)
}

fun <T,V : BaseViewHolder> BaseViewHolder.getXHLPosition(adapter: BaseQuickAdapter<T, V>):Int{
    return layoutPosition - adapter.headerLayoutCount
}

fun BaseViewHolder.setVisibleSafe(@IdRes viewId: Int, visible: Int) {
    getViewOrNull<View>(viewId)?.let {
        it.visibility = visible
    }
}

/**
 * Redraws the row that holds item now, wherever it has moved since it was bound; nothing happens
 * once the list no longer holds it.
 */
fun <T> BaseQuickAdapter<T, *>.notifyItemRowChanged(item: T) {
    // indexOf uses equals, so the first equal item wins. Example: data index 2 with one header
    // notifies adapter position 3.
    val index = data.indexOf(item)
    if (index >= 0) notifyItemChanged(index + headerLayoutCount)
}
