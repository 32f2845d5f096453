/*
 * Places each child of a linear list along the cross axis (vertically in a horizontal list,
 * horizontally in a vertical one) by overriding the call that positions a child. The list's own
 * layout still decides the main-axis bounds. This class replaces only the cross-axis start and
 * end, using the padded free space and the chosen OtherSidePosition. The enum's lookup turns an
 * attribute integer into one of those positions.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager of XHLTabView: places each tab along the other axis (vertically in a
 * horizontal list) at the start, the centre or the end of the list.
 */
class TabViewLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val otherSidePosition: OtherSidePosition = OtherSidePosition.End
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Keeps the child's cross-axis size and moves it. For example, with height 100, top and bottom
     * padding 10 and size 30, Start gives top 10, Center gives 10 + (100 - 20 - 30) / 2 = 35, and
     * End gives 100 - 10 - 30 = 60.
     */
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (orientation == HORIZONTAL) {
            val size = bottom - top
            val newTop = when (otherSidePosition) {
                OtherSidePosition.Start -> paddingTop
                OtherSidePosition.Center -> paddingTop + (height - paddingTop - paddingBottom - size) / 2
                OtherSidePosition.End -> height - paddingBottom - size
            }
            super.layoutDecoratedWithMargins(child, left, newTop, right, newTop + size)
        } else {
            val size = right - left
            val newLeft = when (otherSidePosition) {
                OtherSidePosition.Start -> paddingLeft
                OtherSidePosition.Center -> paddingLeft + (width - paddingLeft - paddingRight - size) / 2
                OtherSidePosition.End -> width - paddingRight - size
            }
            super.layoutDecoratedWithMargins(child, newLeft, top, newLeft + size, bottom)
        }
    }

    /**
     * value is the integer of the xhl_tab_tabVerticalLayoutPosition attribute.
     */
    enum class OtherSidePosition(val value: Int) {
        Start(0), Center(1), End(2);

        companion object {
            /**
             * An integer that matches no entry, such as 5, falls back to End, the same as the
             * constructor's default.
             */
            @JvmStatic
            fun toOtherSidePosition(value: Int): OtherSidePosition =
                values().firstOrNull { it.value == value } ?: End
        }
    }
}
