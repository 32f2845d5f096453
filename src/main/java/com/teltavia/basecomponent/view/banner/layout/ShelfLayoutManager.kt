/*
 * Lays out the banner's items through the horizontal snapping base class and adds its own spacing
 * and per-item transforms. An item decoration, attached while the manager is on a window, supplies
 * the side and item gaps; transformChildren, which the base calls after each layout and scroll,
 * hands every visible item's centre to the ViewTransformListener and applies the returned scale
 * and alpha. Before the first transform it reports the centre and its two neighbours' centres
 * once, which the listener uses to size its range.
 */
package com.teltavia.basecomponent.view.banner.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.view.banner.base.OnScrollListener
import com.teltavia.basecomponent.view.banner.transform.ViewTransformListener

/**
 * Banner layout of type Shelf: items side by side with [mItemSpace] between them and
 * [mSideSpace] before the first and after the last, the nearest item snapped to the centre. Each
 * item's scale and alpha come from the ViewTransformListener by its centre x, scaled around the
 * transform anchor.
 */
open class ShelfLayoutManager protected constructor(
    private val mItemSpace: Int,
    private val mSideSpace: Int,
    @ViewTransformLayoutManager.TransformAnchor private val mTransformAnchor: Int,
    onScrollListener: OnScrollListener?,
    private val mViewTransformListener: ViewTransformListener?
) : SnapTransformLayoutManager(LinearSnapHelper(), onScrollListener), ViewTransformLayoutManager {

    /**
     * Set after the first report and never reset, so onFirstLayout runs once per manager, even
     * across detach and re-attach.
     */
    private var mFirstLayoutReported = false

    private val mSpaceDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            // With mItemSpace 20, mSideSpace 30 and three items, the left/right offsets are 30/10,
            // 10/10 and 10/30, giving 20 between items; a lone item gets mSideSpace on both sides.
            outRect.left = if (position == 0) mSideSpace else mItemSpace / 2
            outRect.right = if (position == last) mSideSpace else mItemSpace / 2
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Removing first keeps a re-attach from stacking a second copy of the decoration.
        view.removeItemDecoration(mSpaceDecoration)
        view.addItemDecoration(mSpaceDecoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeItemDecoration(mSpaceDecoration)
    }

    override fun getTransformAnchor(view: View): Int = mTransformAnchor

    override fun transformChildren() {
        val listener = mViewTransformListener ?: return
        if (childCount == 0) return
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2
        if (!mFirstLayoutReported) {
            // The step to a neighbour's centre uses the first child's width plus the gap, e.g. 200
            // + 20 = 220; items of other widths do not match it.
            val step = (getChildAt(0)?.width ?: 0) + mItemSpace
            listener.onFirstLayout(centerX - step, centerX, centerX + step)
            mFirstLayoutReported = true
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val childCenterY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val (scaleX, scaleY) = listener.getScale(childCenterX, childCenterY)
            // The pivot follows the anchor so scaling grows from the left edge, the right edge or
            // the middle; vertically it always scales around the centre.
            child.pivotX = when (getTransformAnchor(child)) {
                ViewTransformLayoutManager.ANCHOR_LEFT -> 0f
                ViewTransformLayoutManager.ANCHOR_RIGHT -> child.width.toFloat()
                else -> child.width / 2f
            }
            child.pivotY = child.height / 2f
            child.scaleX = scaleX
            child.scaleY = scaleY
            child.alpha = listener.getAlpha(childCenterX, childCenterY)
        }
    }

    open class Builder {
        protected var mItemSpace = 0
        protected var mSideSpace = 0
        protected var mTransformAnchor = ViewTransformLayoutManager.ANCHOR_CENTER
        protected var mOnScrollListener: OnScrollListener? = null
        protected var mViewTransformListener: ViewTransformListener? = null

        fun setItemSpace(itemSpace: Int) = apply { mItemSpace = itemSpace }

        fun setSideSpace(sideSpace: Int) = apply { mSideSpace = sideSpace }

        fun setTransformAnchor(@ViewTransformLayoutManager.TransformAnchor anchor: Int) = apply { mTransformAnchor = anchor }

        fun setOnScrollListener(listener: OnScrollListener?) = apply { mOnScrollListener = listener }

        fun setViewTransformListener(listener: ViewTransformListener?) = apply { mViewTransformListener = listener }

        open fun build(): ShelfLayoutManager =
            ShelfLayoutManager(mItemSpace, mSideSpace, mTransformAnchor, mOnScrollListener, mViewTransformListener)
    }
}
