package com.teltavia.basecomponent.view.indicator

/**
 * Callbacks for an indicator driven by page changes. Positions are page indices.
 */
interface XHLIndicator {
    /**
     * 滑动中
     * scrollingPercentage  从如 fromPosition = 2 , toPosition = 3 三者的范围是 0 - 1，scrollingPercentage就是滑动的百分比
     * fromPosition，toPosition 在返回对象的位置
     */
    fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int)

    /**
     * viewpager 数量发生改变
     */
    fun onItemCountChanged(itemCount: Int)

    /**
     * viewpager 选中了
     */
    fun onSelected(position: Int)
}
