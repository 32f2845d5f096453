/*
 * Adds gaps between grid cells and paints them. Every item outside the last column gets
 * horizontalSpan to its right, and every item gets verticalSpan below it, except items in the last
 * row when showLastLine is false. getItemOffsets reserves the space and onDraw fills the same
 * areas with the paint; both decide from the adapter position and span count. Instances are made
 * only through Builder, which reads spans and color from resources.
 */
package com.teltavia.circlecomponent.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格分割线：条目之间横向留 horizontalSpan、纵向留 verticalSpan，用 color 画出来；
 * showLastLine 为 false 时最后一行下面不留线。
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    color: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    /**
     * Other layout managers count as one column, so no item gets a right gap.
     */
    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastRow(position: Int, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        val span = spanCount(parent)
        // The last row holds count % span items, or a full span when the count divides evenly.
        // With 7 items in 3 columns, the last row is position 6 only; with 6 items, it is
        // positions 3 to 5.
        return position >= count - (if (count % span == 0) span else count % span)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        // Position 2 in 3 columns gives (2+1) % 3 == 0, the last column, so it gets no right gap.
        val right = if ((position + 1) % spanCount(parent) == 0) 0 else horizontalSpan
        val bottom = if (!showLastLine && isLastRow(position, parent)) 0 else verticalSpan
        outRect.set(0, 0, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if ((position + 1) % spanCount(parent) != 0 && horizontalSpan > 0) {
                // The vertical strip runs down to bottom + verticalSpan, so the corner where it
                // meets the horizontal gap below is filled.
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + horizontalSpan).toFloat(), (child.bottom + verticalSpan).toFloat(), paint)
            }
            if (verticalSpan > 0 && (showLastLine || !isLastRow(position, parent))) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + verticalSpan).toFloat(), paint)
            }
        }
    }

    class Builder(private val context: Context) {
        /**
         * By default there are no gaps and the last line is shown.
         */
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = 0
        private var showLastLine = true

        fun setHorizontalSpan(@DimenRes id: Int) = apply { horizontalSpan = context.resources.getDimensionPixelSize(id) }

        fun setVerticalSpan(@DimenRes id: Int) = apply { verticalSpan = context.resources.getDimensionPixelSize(id) }

        fun setColorResource(@ColorRes id: Int) = apply { color = ContextCompat.getColor(context, id) }

        fun setShowLastLine(show: Boolean) = apply { showLastLine = show }

        fun build() = GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine)
    }
}
