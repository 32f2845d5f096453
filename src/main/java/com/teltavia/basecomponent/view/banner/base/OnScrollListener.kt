package com.teltavia.basecomponent.view.banner.base

/**
 * Scroll lifecycle callbacks for the banner. onDragging fires on touch, onScrolling reports
 * progress between two positions, onSettling fires while snapping, and onIdle reports the final
 * position.
 */
interface OnScrollListener {
    /**
     * 手指按下时触发事件
     */
    fun onDragging()

    /**
     * 以位置 [fromPosition] 为起点，朝向位置 [toPosition] 滑动
     *
     * [scrollingPercentage] 取值为 0 到1 之间
     *
     * - 0 表示 toPosition 视图在屏幕中心时
     * - 0.5 表示 fromPosition 和 toPosition 的视图大小, 在屏幕上各占一半
     * - 1 表示 fromPosition 视图在屏幕中心时
     *
     * 例如, 在分页计数器中使用该回调时, 可以根据此回调, 来切换分页计数器的位置
     *
     * @param scrollingPercentage 滑动进度
     * @param fromPosition 开始滑动的位置
     * @param toPosition 正在滑动的目标位置
     */
    fun onScrolling(
        scrollingPercentage: Float,
        fromPosition: Int,
        toPosition: Int,
    )

    /**
     * 选中位置, 通常调用该方法, 说明之前可能已经调用过 [onScrolling] 方法,
     * 此刻是需要结束滑动情况, 然后最终的形态
     *
     * @param snapViewPosition 选中位置
     */
    fun onIdle(snapViewPosition: Int)

    /**
     * ViewPager正在处于切换位置的状态
     * 和 SCROLL_STATE_SETTLING 类似
     */
    fun onSettling()
}
