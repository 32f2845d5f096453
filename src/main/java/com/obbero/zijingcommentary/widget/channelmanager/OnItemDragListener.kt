package com.obbero.zijingcommentary.widget.channelmanager

import androidx.recyclerview.widget.RecyclerView

/** What a list that ItemTouchHelperCallback drags is told: a move, the pick-up and the drop of an item. */
interface OnItemDragListener {
    fun onMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder)
    fun onSelected(srcHolder: RecyclerView.ViewHolder)
    fun onClear(srcHolder: RecyclerView.ViewHolder)
}
