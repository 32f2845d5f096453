/*
 * Connects RecyclerView's ItemTouchHelper to an OnItemDragListener. Drags are allowed in all four
 * directions and each step is forwarded as onMove. A drag starting is reported as onSelected, and
 * release as onClear. Long-press dragging is turned off.
 */
package com.obbero.zijingcommentary.widget.channelmanager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class ItemTouchHelperCallback(private val adapter: OnItemDragListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags are 0, so no item can swipe even though isItemViewSwipeEnabled returns
        // true.
        return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onMove(viewHolder, target)
        // Returning false stops ItemTouchHelper from calling onMoved, so the listener alone must
        // move the item.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.let {
                adapter.onSelected(it)
            }
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Skips onClear while RecyclerView is computing a layout, because adapter updates at that
        // point throw an IllegalStateException.
        if (!recyclerView.isComputingLayout) {
            adapter.onClear(viewHolder)
        }
    }
}
