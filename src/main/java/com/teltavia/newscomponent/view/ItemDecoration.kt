/*
 * Draws a grey header band with a title above the first item of each group, and pins the top
 * visible item's title over the list. getItemOffsets reserves headerHeight above each group-first
 * item, and onDraw paints the header into that gap. onDrawOver paints a header at y 0 and reports
 * its title. Group starts come from comparing the callback's ids for adjacent items, and an id of
 * "-1" gets no header.
 */
package com.teltavia.newscomponent.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.teltavia.newscomponent.interface_.OnDecorationCallback

/**
 * Group headers of a list: the first item of each group (by OnDecorationCallback.onGroupId) gets
 * a header with the group's title, and the group of the top item sticks to the top and is
 * reported through onGroupFirstStr(title).
 */
class ItemDecoration(
    context: Context,
    private val list: List<*>,
    private val callback: OnDecorationCallback
) : RecyclerView.ItemDecoration() {

    private val headerHeight = SizeUtils.dp2px(30f)
    private val textPadding = SizeUtils.dp2px(12f)
    private val backgroundPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = SizeUtils.sp2px(14f).toFloat()
    }

    /**
     * Position 0 always starts a group; otherwise a change of id from the previous item does, so
     * ids A, A, B make position 2 a group start.
     */
    private fun isGroupFirst(pos: Int): Boolean {
        if (pos == 0) return true
        return callback.onGroupId(pos - 1) != callback.onGroupId(pos)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0 || pos >= list.size) return
        // This test must match the one in onDraw, or a header would be drawn without space, or
        // space would be left blank.
        if (callback.onGroupId(pos) != "-1" && isGroupFirst(pos)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos < 0 || pos >= list.size || callback.onGroupId(pos) == "-1" || !isGroupFirst(pos)) continue
            // child.top minus headerHeight is exactly the gap that getItemOffsets reserved; a null
            // title draws as empty text.
            drawHeader(c, parent, child.top - headerHeight, callback.onGroupFirstStr(pos).orEmpty())
        }
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, top: Int, title: String) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + headerHeight).toFloat(), backgroundPaint)
        // ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyphs in the band.
        val baseline = top + headerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        c.drawText(title, (parent.paddingLeft + textPadding).toFloat(), baseline, textPaint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val pos = parent.getChildAdapterPosition(top)
        if (pos < 0 || pos >= list.size) return
        val title = callback.onGroupFirstStr(pos).orEmpty()
        // An empty title draws nothing and is not reported; any other title is reported again on
        // every draw pass.
        if (title.isEmpty()) return
        drawHeader(c, parent, 0, title)
        callback.onGroupFirstStr(title)
    }
}
