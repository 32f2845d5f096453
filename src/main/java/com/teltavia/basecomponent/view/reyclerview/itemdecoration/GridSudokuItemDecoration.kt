/*
 * Sets gaps between the cells of a GridLayoutManager and separate margins around the grid's outer
 * edge. getItemOffsets derives each item's index along both axes from its adapter position, and
 * setupOffset decides whether that index is at the start, the end or inside before
 * setupOffsetByOrientation writes one pair of sides. Inner cells get half the spacing on each
 * side, so two neighbours together leave roughly the full space.
 */
package com.teltavia.basecomponent.view.reyclerview.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局类型的分割线
 */
class GridSudokuItemDecoration(
    private val horizontalSpace: Int = 0,
    private val verticalSpace: Int = 0,
    private val leftOffset: Int = 0,
    private val rightOffset: Int = 0,
    private val topOffset: Int = 0,
    private val bottomOffset: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // With no adapter the count is taken as 1. rowCount rounds up: 7 items over 3 spans
            // gives (7 + 2) / 3 = 3 lines.
            val itemCount = parent.adapter?.itemCount ?: 1
            val spanCount = layoutManager.spanCount
            val rowCount = (itemCount + layoutManager.spanCount - 1) / layoutManager.spanCount
            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // Each axis is only set when its spacing is positive, so with horizontalSpace 0
                // even leftOffset and rightOffset are never applied.
                if (horizontalSpace > 0) {

                    // In vertical grids position % spanCount is the column, e.g. position 4 with 3
                    // spans is column 1, a middle one, getting horizontalSpace / 2 on both sides.
                    setupOffset(
                        outRect,
                        0,
                        childAdapterPosition % spanCount,
                        spanCount - 1,
                        leftOffset,
                        rightOffset,
                        horizontalSpace / 2
                    )
                }
                if (verticalSpace > 0) {

                    setupOffset(
                        outRect,
                        1,
                        childAdapterPosition / layoutManager.spanCount,
                        rowCount - 1,
                        topOffset,
                        bottomOffset,
                        verticalSpace / 2
                    )
                }
            } else {
                // In horizontal grids spans run down the screen, so position % spanCount indexes
                // rows and rowCount counts columns.
                if (verticalSpace > 0) {

                    setupOffset(
                        outRect,
                        1,
                        childAdapterPosition % layoutManager.spanCount,
                        spanCount - 1,
                        topOffset,
                        bottomOffset,
                        verticalSpace / 2
                    )
                }
                if (horizontalSpace > 0) {

                    setupOffset(
                        outRect,
                        0,
                        childAdapterPosition / layoutManager.spanCount,
                        rowCount - 1,
                        leftOffset,
                        rightOffset,
                        horizontalSpace / 2
                    )
                }
            }
        }

    }

    /**
     * Index 0 is checked first. With a single column or row, that item gets startOffset and
     * endOffset.
     */
    private fun setupOffset(
        outRect: Rect,
        offsetOrientation: Int,
        index: Int,
        maxIndex: Int,
        startOffset: Int,
        endOffset: Int,
        innerOffset: Int
    ) {
        if (index == 0) {
            setupOffsetByOrientation(outRect, offsetOrientation, startOffset, if (index == maxIndex) endOffset else innerOffset)
        } else if (index == maxIndex) {
            setupOffsetByOrientation(outRect, offsetOrientation, innerOffset, endOffset)
        } else setupOffsetByOrientation(outRect, offsetOrientation, innerOffset, innerOffset)
    }


    /**
     * @param offsetOrientation:偏移的方向：0 ,水平方向，1，垂直方向
     */
    private fun setupOffsetByOrientation(outRect: Rect, offsetOrientation: Int, startOffset: Int, endOffset: Int) {
        if (offsetOrientation == 0) {
            outRect.left = startOffset
            outRect.right = endOffset
        } else {
            outRect.top = startOffset
            outRect.bottom = endOffset
        }
    }
}
