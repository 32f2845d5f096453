package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A layout manager whose items repeat without end: after the last item comes the first again,
 * in both scroll directions, so a banner can scroll one way for ever. Items are laid out in a
 * row (HORIZONTAL) or a column (VERTICAL); reverseLayout is not supported and is ignored.
 */
class RepeatLayoutManager(
    context: Context?,
    private val orientation: Int = LinearLayoutManager.HORIZONTAL,
    reverseLayout: Boolean = false
) : RecyclerView.LayoutManager() {

    /** Adapter position and start edge (measured from the start padding) of the first laid-out item, kept across layouts. */
    private var mFirstPosition = 0
    private var mFirstOffset = 0

    private val horizontal get() = orientation == LinearLayoutManager.HORIZONTAL

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = horizontal && itemCount > 0

    override fun canScrollVertically(): Boolean = !horizontal && itemCount > 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (childCount > 0) {
            getChildAt(0)?.let {
                mFirstPosition = getPosition(it)
                mFirstOffset = start(it) - startPadding()
            }
        }
        mFirstPosition = wrap(mFirstPosition)
        detachAndScrapAttachedViews(recycler)
        var position = mFirstPosition
        var offset = startPadding() + mFirstOffset
        while (offset < extent()) {
            val next = end(addAt(recycler, position, offset, true))
            // An empty item would never fill the list.
            if (next <= offset) break
            offset = next
            position = wrap(position + 1)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (horizontal) scrollBy(dx, recycler) else 0

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (!horizontal) scrollBy(dy, recycler) else 0

    override fun scrollToPosition(position: Int) {
        mFirstPosition = position
        mFirstOffset = 0
        removeAllViews()
        requestLayout()
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        if (horizontal) offsetChildrenHorizontal(-delta) else offsetChildrenVertical(-delta)
        if (delta > 0) {
            // Fill after the last item, then drop the items that left at the start.
            var last = getChildAt(childCount - 1)!!
            while (end(last) < extent()) {
                val added = addAt(recycler, wrap(getPosition(last) + 1), end(last), true)
                if (end(added) <= end(last)) break
                last = added
            }
            while (childCount > 1 && end(getChildAt(0)!!) <= 0) {
                removeAndRecycleViewAt(0, recycler)
            }
        } else {
            var first = getChildAt(0)!!
            while (start(first) > 0) {
                val added = addAt(recycler, wrap(getPosition(first) - 1), start(first), false)
                if (start(added) >= start(first)) break
                first = added
            }
            while (childCount > 1 && start(getChildAt(childCount - 1)!!) >= extent()) {
                removeAndRecycleViewAt(childCount - 1, recycler)
            }
        }
        getChildAt(0)?.let {
            mFirstPosition = getPosition(it)
            mFirstOffset = start(it) - startPadding()
        }
        return delta
    }

    /** Adds the item at position with its start (after = true) or its end at edge. */
    private fun addAt(recycler: RecyclerView.Recycler, position: Int, edge: Int, after: Boolean): View {
        val view = recycler.getViewForPosition(position)
        if (after) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val w = getDecoratedMeasuredWidth(view)
        val h = getDecoratedMeasuredHeight(view)
        if (horizontal) {
            val left = if (after) edge else edge - w
            layoutDecoratedWithMargins(view, left, paddingTop, left + w, paddingTop + h)
        } else {
            val top = if (after) edge else edge - h
            layoutDecoratedWithMargins(view, paddingLeft, top, paddingLeft + w, top + h)
        }
        return view
    }

    private fun wrap(position: Int): Int = if (itemCount == 0) 0 else ((position % itemCount) + itemCount) % itemCount

    private fun extent(): Int = if (horizontal) width - paddingRight else height - paddingBottom

    private fun startPadding(): Int = if (horizontal) paddingLeft else paddingTop

    private fun start(view: View): Int = if (horizontal) getDecoratedLeft(view) else getDecoratedTop(view)

    private fun end(view: View): Int = if (horizontal) getDecoratedRight(view) else getDecoratedBottom(view)
}
