/*
 * Places every adapter item in a fixed cell computed from its index and keeps one horizontal
 * offset, offsetX, shared by layout and scrolling. onLayoutChildren scraps all views, then lays
 * out every item, not just the visible ones, shifted left by offsetX. scrollHorizontallyBy clamps
 * and moves the same offset and shifts the attached children. scrollToPosition stores a pending
 * position that the next layout consumes, and the last-row, last-column and page-last answers
 * serve page decorations.
 */
package com.teltavia.newscomponent.historian

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in horizontal pages of rows x columns cells, filled row by row; the list scrolls
 * sideways page after page.
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) :
    RecyclerView.LayoutManager(), PageDecorationLastJudge {

    /**
     * Pixels scrolled from the left edge of the first page, kept within 0..maxOffset().
     */
    private var offsetX = 0
    private var pendingPosition = RecyclerView.NO_POSITION
    private var totalWidth = 0
    /**
     * Cells per page; 2 rows and 4 columns give 8.
     */
    private val onePageSize get() = rows * columns

    private val usableWidth get() = width - paddingLeft - paddingRight
    private val usableHeight get() = height - paddingTop - paddingBottom

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Empty or pre-layout resets offset and range, so maxOffset() is 0 and scrolling moves
        // nothing.
        if (itemCount == 0 || state.isPreLayout) {
            offsetX = 0
            totalWidth = 0
            return
        }
        val itemWidth = usableWidth / columns
        // Ceiling division: 10 items at 8 per page give (10 + 7) / 8 = 2 pages.
        val pages = (itemCount + onePageSize - 1) / onePageSize
        totalWidth = pages * usableWidth
        offsetX = (if (pendingPosition != RecyclerView.NO_POSITION) getOffsetOfPosition(pendingPosition) else offsetX)
            .coerceIn(0, maxOffset())
        pendingPosition = RecyclerView.NO_POSITION
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            // Width used is usableWidth - itemWidth, so each child is measured with only one
            // cell's width left for it.
            measureChildWithMargins(view, usableWidth - itemWidth, 0)
            // With several rows and a known height the rows split the height evenly, e.g. 600 / 2
            // = 300; otherwise the child's own height sets the row step.
            val itemHeight = if (rows > 1 && usableHeight > 0) usableHeight / rows else getDecoratedMeasuredHeight(view)
            val page = i / onePageSize
            val row = (i % onePageSize) / columns
            val column = i % columns
            // With 2 rows, 4 columns and usableWidth 800, item 9 is page 1, row 0, column 1: left
            // = paddingLeft + 800 + 200 - offsetX.
            val left = paddingLeft + page * usableWidth + column * itemWidth - offsetX
            val top = paddingTop + row * itemHeight
            layoutDecorated(view, left, top, left + itemWidth, top + getDecoratedMeasuredHeight(view))
        }
    }

    private fun maxOffset() = (totalWidth - usableWidth).coerceAtLeast(0)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returning only the distance actually moved lets RecyclerView see an edge when the clamp
        // leaves nothing to move.
        val target = (offsetX + dx).coerceIn(0, maxOffset())
        val moved = target - offsetX
        offsetX = target
        offsetChildrenHorizontal(-moved)
        return moved
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = offsetX
    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = totalWidth
    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = usableWidth

    /** The left edge, in scroll offset, of the page holding the position. */
    fun getOffsetOfPosition(position: Int): Int = (position / onePageSize) * usableWidth

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        offsetX = getOffsetOfPosition(position).coerceIn(0, maxOffset())
        requestLayout()
    }

    override fun isLastRow(position: Int): Boolean {
        if (position < 0 || position >= itemCount) return false
        // The last row of its page, or the row of the last item when the last page is not full.
        return (position % onePageSize) / columns == rows - 1 || position / columns == (itemCount - 1) / columns
    }

    /**
     * With 4 columns, positions 3, 7 and 11 are last in their row.
     */
    override fun isLastColumn(position: Int): Boolean = position >= 0 && position < itemCount && (position + 1) % columns == 0

    /**
     * Unlike the two checks above, this has no range check, so a position past itemCount still
     * answers from its index alone.
     */
    override fun isPageLast(position: Int): Boolean = (position + 1) % onePageSize == 0
}
