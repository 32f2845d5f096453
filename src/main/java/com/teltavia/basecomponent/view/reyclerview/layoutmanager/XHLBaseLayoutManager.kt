/*
 * Serves as a base for custom RecyclerView layout managers. It keeps scroll offsets and reports
 * them only for axes that can scroll, and it gives helpers for view bounds that include margins
 * and for finding a child by adapter position. LayoutState is a fill cursor that moves through
 * adapter positions in its layout direction. It takes views from the recycler, or, when a scrap
 * list is set, from that list by layout position, and then jumps to the nearest remaining scrap
 * position. availableHeight reads mTopOffset and mBottomOffset, and the scroll reports read
 * scrollOffsetX and scrollOffsetY.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class XHLBaseLayoutManager : RecyclerView.LayoutManager(){

    protected var scrollOffsetX = 0
    protected var scrollOffsetY = 0

    open val requestDisallowInterceptHorizontalTouchEvent: Boolean
            = false
    open val requestDisallowInterceptVerticalTouchEvent: Boolean = false

    /**
     * value is the step added to a position for each item: START moves toward position 0, and END
     * moves toward the last item.
     */
    sealed class LayoutDirection(val value: Int) {
        object START : LayoutDirection(-1)
        object END : LayoutDirection(1)
    }

    open class LayoutState{
        var mLayoutDirection: LayoutDirection = LayoutDirection.END

        var mAvailable = 0

        var mOffset = 0

        var mShouldRecycle = true

        var mPosition = 0

        var mScrollingOffsetX = Int.MIN_VALUE

        var mScrollingOffsetY = Int.MIN_VALUE

        var mExtraFillSpace = 0

        var mScrapList: List<RecyclerView.ViewHolder>? = null

        /**
         * 移动
         */
        open fun nextPosition(): Int{
            mPosition += mLayoutDirection.value
            return mPosition
        }

        /**
         * 游标没有超出边界
         */
        open fun hasMore(state: RecyclerView.State): Boolean{
            // This is true only while the cursor is within 0 until itemCount, so stepping past
            // either end stops the walk.
            return mPosition >= 0 && mPosition < state.itemCount
        }

        /**
         * Returns the view for mPosition. With a scrap list, the cursor then jumps to the next
         * scrap position; without one, it moves a single step in the layout direction.
         */
        open fun nextView(recycler: RecyclerView.Recycler): View?{
            val scrapList = mScrapList
            return if (scrapList != null){
                nextViewFromScrapList()
            }else{
                // The view is fetched before the step so that it matches the current position.
                val itemView = recycler.getViewForPosition(mPosition)
                mPosition += mLayoutDirection.value
                itemView
            }
        }

        /**
         * 返回下一个满足条件的view，没找到返回null
         */
        open fun nextViewFromScrapList(): View?{
            mScrapList?.forEach {
                val itemView = it.itemView
                val lp = itemView.layoutParams as RecyclerView.LayoutParams
                if (!lp.isItemRemoved && mPosition == lp.viewLayoutPosition){
                    // After a match, mPosition jumps to the nearest other non-removed scrap view
                    // at it or beyond it in the layout direction, or to NO_POSITION if there is none.
                    assignViewFromScrapList(itemView)
                    return itemView
                }
            }
            return null
        }

        /**
         * 找到最接近的，并设置
         */
        open fun assignViewFromScrapList(ignore: View? = null){
            val closest = nextViewInLimitedList(ignore)
            mPosition = if (closest == null){
                RecyclerView.NO_POSITION
            }else{
                (closest.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            }
        }

        /**
         * 找到最接近的
         */
        open fun nextViewInLimitedList(ignore: View?): View?{
            val scrapList = mScrapList ?: return null
            var minDistance = Int.MAX_VALUE
            var closest: View? = null
            scrapList.forEach {
                val itemView = it.itemView
                val lp = itemView.layoutParams as RecyclerView.LayoutParams
                if (itemView !== ignore && !lp.isItemRemoved) {
                    // The distance is positive in the layout direction. For example, with
                    // mPosition 5 and START, a view at 3 gives (3-5)*-1 = 2, while a view at 7
                    // gives -2 and is skipped.
                    val distance = (lp.viewLayoutPosition - mPosition) * mLayoutDirection.value
                    // Only views at mPosition or beyond it in the layout direction are
                    // candidates. A strictly smaller distance replaces the current closest view.
                    if (distance < 0 || distance >= minDistance){
                        return@forEach
                    }
                    minDistance = distance
                    closest = itemView
                    // No view can beat an exact match, so the scan stops early.
                    if (distance == 0){
                        return closest
                    }
                }
            }
            return closest
        }

    }

    val availableWidth: Int
        get() = width - paddingStart - paddingEnd

    /**
     * The top and bottom offsets are also taken off. For example, height 1000, padding of 20 on
     * each side and offsets of 50 and 30 leave 880.
     */
    val availableHeight: Int
        get() = height - paddingTop - paddingBottom - mTopOffset - mBottomOffset

    protected var mTopOffset: Int = 0

    protected var mBottomOffset: Int = 0

    val View.recyclerViewLayoutParams: RecyclerView.LayoutParams
        get() = this.layoutParams as RecyclerView.LayoutParams

    /**
     * Only horizontal bounds are checked: the view counts as hidden when it starts at or past the
     * right edge, or ends at or before 0.
     */
    val View.invisibleInDisplayArea: Boolean
        get() = decoratedStart() >= this@XHLBaseLayoutManager.width || decoratedEnd() <= 0

    /**
     * Margins from the layout params are added to the decorated size, so the result covers insets
     * plus margins.
     */
    fun View.decoratedMeasuredWidth(): Int =
        getDecoratedMeasuredWidth(this) + recyclerViewLayoutParams.run { leftMargin + rightMargin }

    fun View.decoratedMeasuredHeight(): Int =
        getDecoratedMeasuredHeight(this) + recyclerViewLayoutParams.run { topMargin + bottomMargin }

    fun View.decoratedStart(): Int = getDecoratedLeft(this) - recyclerViewLayoutParams.leftMargin

    fun View.decoratedEnd(): Int = getDecoratedRight(this) + recyclerViewLayoutParams.rightMargin

    fun View.decoratedTop(): Int = getDecoratedTop(this) - recyclerViewLayoutParams.topMargin

    fun View.decoratedBottom(): Int = getDecoratedBottom(this) + recyclerViewLayoutParams.bottomMargin

    /**
     * Integer halving rounds down, so start 10 and width 25 give a center of 22.
     */
    fun View.decoratedCenterX(): Int = decoratedStart() + (decoratedMeasuredWidth() / 2)

    fun View.decoratedCenterY(): Int = decoratedTop() + (decoratedMeasuredHeight() / 2)

    fun View.indexInLayout() = getPosition(this).indexInLayout()

    /**
     * Returns the child index that holds this adapter position, or -1 when no child holds it or
     * there are no children.
     */
    fun Int.indexInLayout(): Int{
        if (childCount <= 0){
            return -1
        }
        val startItemView = getChildAt(0) ?: return -1
        val lastItemView = getChildAt(childCount - 1) ?: return -1
        val startPosition = getPosition(startItemView)
        val lastPosition = getPosition(lastItemView)
        val progression =
            if (abs(startPosition - this) < abs(lastPosition - this)) (0 until childCount) else (childCount - 1 downTo 0)
        progression.forEach {
            val itemView = getChildAt(it)
            if (itemView != null && getPosition(itemView) == this){
                return it
            }
        }
        return -1
    }

    fun Int.viewLayout(): View?{
        val index = indexInLayout()
        return if(index < 0 || index >= childCount){
            null
        }else{
            this@XHLBaseLayoutManager.getChildAt(index)
        }
    }

    /**
     * The offset is reported only when this axis can scroll; otherwise the result is 0.
     */
    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return if (canScrollHorizontally()) scrollOffsetX else 0
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return if (canScrollVertically()) scrollOffsetY else 0
    }

}
