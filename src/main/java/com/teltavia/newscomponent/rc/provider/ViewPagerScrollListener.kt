/*
 * Snaps a horizontally scrolled RecyclerView so that, once scrolling stops, the child nearest its
 * horizontal centre is moved to the centre.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.RepeatLayoutManager

class ViewPagerScrollListener(
    private val layoutManager: RepeatLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX: Int = recyclerView.width / 2
            findCenterView(recyclerViewCenterX, layoutManager)?.let { targetView ->
                val scrollDistance = calculateScrollDistance(recyclerViewCenterX, targetView)
                // This smooth scroll ends in another idle state, so the snap repeats until the
                // distance is 0. With a width of 1000 (centre 500) and the nearest child centred
                // at 620, it scrolls by 120.
                recyclerView.smoothScrollBy(scrollDistance, 0)
                // 恢复item到一样的高度
                if (scrollDistance == 0 && recyclerView.layoutParams.height != targetView.measuredHeight) {
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 根据RecyclerView的中心点X坐标找到最接近中心点的子View
     */
    private fun findCenterView(
        recyclerViewCenterX: Int,
        layoutManager: RepeatLayoutManager
    ): View? {
        var minDistance = Int.MAX_VALUE
        var targetView: View? = null
        for (index in 0 until layoutManager.childCount) {
            val childAt = layoutManager.getChildAt(index)
            // A null child counts as centred at 0, so it is chosen only if 0 is the closest
            // centre.
            val childRealCenterX = childAt?.let { it.left + it.width / 2 } ?: 0
            val distance: Int = Math.abs(childRealCenterX - recyclerViewCenterX)
            if (distance < minDistance) {
                minDistance = distance
                targetView = childAt
            }
        }
        return targetView
    }

    /**
     * 计算当前位置需要整体滚动的距离
     */
    private fun calculateScrollDistance(recyclerViewCenterX: Int, targetView: View): Int {
        val targetViewCenterX: Int =
            targetView.run { left + width / 2 }
        return targetViewCenterX - recyclerViewCenterX
    }
}
