/*
 * Feeds each touch the RecyclerView offers for interception into a GestureDetector and reports
 * single taps and long presses on the item view under the finger, never consuming the touch, so
 * scrolling and the items' own handling go on as usual.
 */
package com.obbero.zijingcommentary.widget.channelmanager

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on a RecyclerView's items, with the item's view, adapter position
 * and view holder (ChannelManagementActivity starts a channel's drag on a long press).
 */
class RecyclerItemClickListener(context: Context, private val listener: OnItemClickListener) : RecyclerView.OnItemTouchListener {

    abstract class OnItemClickListener {
        abstract fun onItemClick(view: View, position: Int, childViewViewHolder: RecyclerView.ViewHolder)

        abstract fun onItemLongClick(view: View, position: Int, childViewViewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Set from the latest intercepted event; the detector callbacks read it, so they can fire only
     * after a touch has passed through onInterceptTouchEvent.
     */
    private var recyclerView: RecyclerView? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A touch in a gap between items finds no child, and is neither reported nor counted
            // as handled.
            val child = childUnder(e) ?: return false
            // The position can be NO_POSITION (-1) for a view the adapter no longer holds.
            listener.onItemClick(child, recyclerView!!.getChildAdapterPosition(child), recyclerView!!.getChildViewHolder(child))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val child = childUnder(e) ?: return
            listener.onItemLongClick(child, recyclerView!!.getChildAdapterPosition(child), recyclerView!!.getChildViewHolder(child))
        }
    })

    private fun childUnder(e: MotionEvent): View? = recyclerView?.findChildViewUnder(e.x, e.y)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
