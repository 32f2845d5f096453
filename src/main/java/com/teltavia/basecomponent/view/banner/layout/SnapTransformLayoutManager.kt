package com.teltavia.basecomponent.view.banner.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.teltavia.basecomponent.view.banner.base.OnScrollListener

/**
 * Shared part of ShelfLayoutManager and TransparencyLayoutManager: a horizontal linear layout
 * that snaps with the given helper, reports the scroll states to the banner's OnScrollListener
 * (onIdle with the snapped position) and lets the subclass transform the children after each
 * layout and scroll.
 */
abstract class SnapTransformLayoutManager(
    private val mSnapHelper: SnapHelper?,
    private val mOnScrollListener: OnScrollListener?
) : LinearLayoutManager(null, HORIZONTAL, false) {

    /** Called after every layout and scroll, with the children in place. */
    protected abstract fun transformChildren()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mSnapHelper?.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        mSnapHelper?.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transformChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transformChildren()
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val snapped = mSnapHelper?.findSnapView(this) ?: getChildAt(0)
                snapped?.let { mOnScrollListener?.onIdle(getPosition(it)) }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> mOnScrollListener?.onDragging()
            RecyclerView.SCROLL_STATE_SETTLING -> mOnScrollListener?.onSettling()
        }
    }
}
