/*
 * Creates a layout manager, attaches it to the RecyclerView and returns it for further setup in
 * one call. The fixed variants take the same arguments but build FixedLinearLayoutManager and
 * FixedGridLayoutManager. Vertical or horizontal orientation comes from a flag, and reverseLayout
 * is passed through. A separate helper strips every item decoration.
 */
package com.teltavia.basecomponent.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.FixedGridLayoutManager
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.FixedLinearLayoutManager
import kotlin.math.max

/**
 * 设置LinearLayout
 * */
fun RecyclerView.linearLayout(
    vertical: Boolean = true,
    reverseLayout: Boolean = false
): LinearLayoutManager {
    // apply installs the manager on this RecyclerView before returning it, so the result is
    // already in use.
    return LinearLayoutManager(context, if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, reverseLayout).apply {
        layoutManager = this
    }
}

/**
 * 设置GridLayout
 * */
fun RecyclerView.gridLayout(
    spanCount: Int,
    vertical: Boolean = true,
    reverseLayout: Boolean = false
): GridLayoutManager {
    // GridLayoutManager rejects a span count below 1, so 0 or a negative value is raised to 1.
    return GridLayoutManager(
        context,
        max(1, spanCount),
        if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        reverseLayout
    ).apply {
        layoutManager = this
    }
}


/**
 * 设置LinearLayout
 * */
fun RecyclerView.fixedLinearLayout(
    vertical: Boolean = true,
    reverseLayout: Boolean = false
): LinearLayoutManager {
    return FixedLinearLayoutManager(context, if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, reverseLayout).apply {
        layoutManager = this
    }
}

/**
 * 设置GridLayout
 * */
fun RecyclerView.fixedGridLayout(
    spanCount: Int,
    vertical: Boolean = true,
    reverseLayout: Boolean = false
): GridLayoutManager {
    // Same clamp as gridLayout: spanCount 0 becomes 1.
    return FixedGridLayoutManager(
        context,
        max(1, spanCount),
        if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        reverseLayout
    ).apply {
        layoutManager = this
    }
}


fun RecyclerView.removeAllItemDecorations(){
    if(itemDecorationCount>0){
        // Removing from the last index down keeps the remaining indices valid. With three
        // decorations it removes 2, then 1, then 0.
        for(i in itemDecorationCount-1 downTo 0){
            removeItemDecorationAt(i)
        }
    }
}
