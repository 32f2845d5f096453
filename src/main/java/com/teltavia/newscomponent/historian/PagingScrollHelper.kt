package com.teltavia.newscomponent.historian

import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a RecyclerView laid out by HorizontalPageLayoutManager stop on whole pages: when a drag or
 * fling ends, it settles on the nearest page (or the next one in the fling's direction) and tells
 * the listener the page index.
 */
class PagingScrollHelper {

    fun interface OnPageChangeListener {
        fun onPageChange(index: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var listener: OnPageChangeListener? = null
    private var startOffset = 0
    private var currentPage = 0
    private var flingDirection = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> startOffset = recyclerView.computeHorizontalScrollOffset()
                RecyclerView.SCROLL_STATE_IDLE -> settle(recyclerView)
            }
        }
    }

    private val flingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            val rv = recyclerView ?: return false
            flingDirection = Integer.signum(velocityX)
            scrollToPage(rv, currentPage + flingDirection)
            return true
        }
    }

    fun setUpRecycleView(recycleView: RecyclerView) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.onFlingListener = null
        recyclerView = recycleView
        recycleView.onFlingListener = flingListener
        recycleView.addOnScrollListener(scrollListener)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    /** Call after the adapter or the layout manager changed: goes back to the page shown. */
    fun updateLayoutManger() {
        val rv = recyclerView ?: return
        rv.post { scrollToPage(rv, currentPage) }
    }

    fun scrollToPosition(position: Int) {
        val rv = recyclerView ?: return
        val manager = rv.layoutManager as? HorizontalPageLayoutManager ?: return
        val pageWidth = pageWidth(rv)
        if (pageWidth <= 0) {
            // Not laid out yet: tried again after its next layout (a hidden list never gets one).
            rv.doOnNextLayout { scrollToPosition(position) }
            return
        }
        scrollToPage(rv, manager.getOffsetOfPosition(position) / pageWidth)
    }

    private fun pageWidth(rv: RecyclerView) = rv.width - rv.paddingLeft - rv.paddingRight

    private fun pageCount(rv: RecyclerView): Int {
        val width = pageWidth(rv)
        if (width <= 0) return 0
        return (rv.computeHorizontalScrollRange() + width - 1) / width
    }

    private fun settle(rv: RecyclerView) {
        val width = pageWidth(rv)
        if (width <= 0) return
        val offset = rv.computeHorizontalScrollOffset()
        if (offset % width == 0) {
            changePage(offset / width)
        } else {
            scrollToPage(rv, (offset + width / 2) / width)
        }
    }

    private fun scrollToPage(rv: RecyclerView, page: Int) {
        val width = pageWidth(rv)
        if (width <= 0) return
        val target = page.coerceIn(0, (pageCount(rv) - 1).coerceAtLeast(0))
        val dx = target * width - rv.computeHorizontalScrollOffset()
        if (dx != 0) rv.smoothScrollBy(dx, 0) else changePage(target)
    }

    private fun changePage(page: Int) {
        if (page != currentPage) {
            currentPage = page
            listener?.onPageChange(page)
        }
    }
}
