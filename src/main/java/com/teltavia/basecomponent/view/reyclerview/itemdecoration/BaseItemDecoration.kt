/*
 * A plain item decoration that only adds a mutable dividerSpacing value, defaulting to zero.
 */
package com.teltavia.basecomponent.view.reyclerview.itemdecoration

import androidx.recyclerview.widget.RecyclerView

open class BaseItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * 间隔
     */
    var dividerSpacing = 0
}
