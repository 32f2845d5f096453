/*
 * Layout manager that makes a RecyclerView page one item at a time with a PagerSnapHelper and
 * reports paging events to an OnViewPagerListener. Attaching to a RecyclerView hooks up the helper
 * and a child attach/detach listener, and detaching removes the listener. Scroll deltas record the
 * direction, the drag and idle states compare the snapped position before and after a gesture, and
 * a selection is reported only when exactly one child is laid out. The allow flags can switch off
 * scrolling along either axis.
 */
package com.teltavia.videocomponent.customview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class MyManager : LinearLayoutManager {

    private var mOnViewPagerListener: OnViewPagerListener? = null
    private var mPagerSnapHelper: PagerSnapHelper? = null
    /**
     * Last scroll delta on either axis; zero or positive counts as moving forward when a page is
     * released, so dy = 30 gives isNext true and dy = -30 gives false.
     */
    private var mDrift //位移，用来判断移动方向
            = 0
    private var mRecyclerView: RecyclerView? = null

    var allowVScroll : Boolean = true
    var allowHScroll : Boolean = true

    /**
     * Both constructors create the snap helper, which onAttachedToWindow dereferences with !!.
     */
    constructor(context: Context?, orientation: Int) : super(context, orientation, false) {
        init()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        init()
    }

    private fun init() {
        mPagerSnapHelper = PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mPagerSnapHelper!!.attachToRecyclerView(view)
        mRecyclerView = view
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        mRecyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    // 当childView ButtomView消除的时候回调，实现是否到底部的判断
    private val mChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        // Reports a selection only when the attached child is the only one, e.g. the first page
        // after layout; with 10 items, position 9 gives isBottom true.
        override fun onChildViewAttachedToWindow(viewIdle: View) {
            if (mOnViewPagerListener != null) {
                if (childCount == 1) {
                    val position = getPosition(viewIdle)
                    if (mOnViewPagerListener != null && childCount == 1) {
                        mOnViewPagerListener!!.onPageSelected(
                                position,
                                position == itemCount - 1
                        )
                    }
                }
            }
        }

        // The direction comes from the last scroll delta, not from the released view's position.
        override fun onChildViewDetachedFromWindow(view: View) {
            if (mDrift >= 0 && mOnViewPagerListener != null) {
                mOnViewPagerListener!!.onPageRelease(true, getPosition(view))
            } else {
                mOnViewPagerListener?.onPageRelease(false, getPosition(view))
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    var mCurrentPosition = 0
    var dragPosition: Int = 0
    /**
     * Returns 0 when no view is snapped, otherwise the snapped view's adapter position, and caches
     * the result in mCurrentPosition.
     */
    fun getCurrentPosition(): Int {
        mCurrentPosition = if (mPagerSnapHelper!!.findSnapView(this) == null) {
            0
        } else {
            getPosition(mPagerSnapHelper?.findSnapView(this)!!)
        }
        return mCurrentPosition
    }

    /**
     * Dragging stores the snapped position at the start of a gesture. At idle, a selection is
     * reported only if the snapped position has changed and one child is on screen. A missing snap
     * view makes the !! throw, and the catch only logs it.
     */
    override fun onScrollStateChanged(state: Int) {
        try {
            when (state) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val position = getPosition(mPagerSnapHelper?.findSnapView(this)!!)
                    if (dragPosition == position) {
                        return
                    }
                    if (mOnViewPagerListener != null && childCount == 1) {
                        mCurrentPosition = position
                        mOnViewPagerListener!!.onPageSelected(
                                position,
                                mCurrentPosition == itemCount - 1
                        )
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    dragPosition = getPosition(mPagerSnapHelper?.findSnapView(this)!!)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    mPagerSnapHelper?.findSnapView(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * Returns false when the flag is false; otherwise the layout orientation decides.
     */
    override fun canScrollVertically(): Boolean {
        return if (allowVScroll) super.canScrollVertically() else allowVScroll
    }

    override fun canScrollHorizontally(): Boolean {
        return if (allowHScroll) super.canScrollHorizontally() else allowHScroll
    }

    interface OnViewPagerListener {
        fun onPageRelease(isNext: Boolean, position: Int)
        fun onPageSelected(position: Int, isBottom: Boolean)
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        mOnViewPagerListener = listener
    }
}
