/*
 * An item decoration for a LinearLayoutManager list that leaves a gap after each item except the
 * last and draws a divider line in it. getItemOffsets sizes the gaps and onDrawOver paints over
 * the children afterwards, both finding the last position from the adapter's item count; with
 * another layout manager or no adapter neither does anything.
 */
package com.teltavia.basecomponent.view.reyclerview.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.extension.dp

/**
 * 条目分隔
 */
class DividerItemDecoration(
    private val dividerSize: Int = 1.dp(),
    private val dividerColor: Int = Color.parseColor("#DDDDDD"),
    private val startOffset: Int = 0,
    private val endOffset: Int = 0,
    /** Vertical gap between items, added to the divider */
    private val vSpace: Int = 0,
    /** Vertical gap above the first item */
    private val vFirstSpace: Int = 0
) : RecyclerView.ItemDecoration() {
    private val mDividerPaint = Paint()

    /**
     * Stroke width equals dividerSize, so the line is as thick as the horizontal gap reserved in
     * getItemOffsets.
     */
    init {
        mDividerPaint.color = dividerColor
        mDividerPaint.style = Paint.Style.STROKE
        mDividerPaint.strokeWidth = dividerSize.toFloat()
        mDividerPaint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView zeroes outRect before each call, so sides not set here stay 0, such as top
        // for every vertical item but the first.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            if (childAdapterPosition != adapter.itemCount - 1) {
                outRect.right = dividerSize
            } else {
                outRect.right = 0
            }
        } else {
            if (childAdapterPosition != adapter.itemCount - 1) {
                // Example: dividerSize 2 and vSpace 10 reserve 12 pixels below each item;
                // vFirstSpace adds room above position 0 only.
                outRect.bottom = dividerSize + vSpace
            } else {
                outRect.bottom = 0
            }
            if (childAdapterPosition == 0) outRect.top = vFirstSpace
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childAt)
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                if (childAdapterPosition != adapter.itemCount - 1) {
                    c.drawLine(
                        childAt.right.toFloat(), (childAt.top + startOffset).toFloat(),
                        childAt.right.toFloat(), (childAt.bottom - endOffset).toFloat(), mDividerPaint
                    )
                }
            } else {
                if (childAdapterPosition != adapter.itemCount - 1) {
                    // The stroke is centered half of vSpace below the item, e.g. vSpace 10 puts it
                    // at bottom + 5, and is shortened by startOffset at the left and endOffset at
                    // the right.
                    c.drawLine(
                        (childAt.left + startOffset).toFloat(), (childAt.bottom + vSpace / 2).toFloat(),
                        (childAt.right - endOffset).toFloat(), (childAt.bottom + vSpace / 2).toFloat(), mDividerPaint
                    )
                }
            }
        }
    }

}
