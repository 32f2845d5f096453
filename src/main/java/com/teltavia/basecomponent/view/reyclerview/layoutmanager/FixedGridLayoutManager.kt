/*
 * A GridLayoutManager that keeps the normal grid layout for its span count but reports that it
 * cannot scroll on either axis, so the grid stays fixed.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

//禁止滚动的GridLayoutManager
class FixedGridLayoutManager : GridLayoutManager {

        constructor(context: Context, spanCount: Int) : super(context, spanCount)

        constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean)
                : super(context, spanCount, orientation, reverseLayout)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
                : super(context, attrs, defStyleAttr, defStyleRes)

        /**
         * Because both checks return false, RecyclerView does not start touch scrolling in either
         * direction.
         */
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        override fun canScrollVertically(): Boolean {
            return false
        }
}
