/*
 * A LinearLayoutManager whose constructors pass through unchanged; its one difference is telling
 * RecyclerView that neither axis can scroll.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

//禁止滚动的LinearLayoutManager
class FixedLinearLayoutManager : LinearLayoutManager {

        constructor(context: Context) : super(context)

        constructor(context: Context, orientation: Int, reverseLayout: Boolean)
                : super(context, orientation, reverseLayout)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
                : super(context, attrs, defStyleAttr, defStyleRes)

        /**
         * Like FixedGridLayoutManager: the list keeps where it was laid out and takes no drags or
         * flings.
         */
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        /**
         * Both axes answer false whatever orientation was given to the constructor, so vertical
         * and horizontal lists are equally fixed.
         */
        override fun canScrollVertically(): Boolean {
            return false
        }
}
