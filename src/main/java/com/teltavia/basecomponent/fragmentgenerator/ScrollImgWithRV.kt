/*
 * Moves targetView vertically so it follows a RecyclerView's scroll. On each scroll it estimates
 * the scrolled distance from the first visible item and places the view at bgScrollImgHeight minus
 * that distance. It does nothing unless the layout manager is a LinearLayoutManager.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollImgWithRV(var bgScrollImgHeight:Int=0,var targetView: View?=null) : RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager==null || layoutManager !is LinearLayoutManager)return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The estimate assumes every item is as tall as the first visible one. For example, height
        // 100, position 2 and top -30 give 100*2 - (-30) = 230.
        val view = layoutManager.findViewByPosition(firstVisibleItemPosition)
        //获取的item的高
        val height = view?.height ?: 0
        //滑动距离
        val topDistance = height * firstVisibleItemPosition - (view?.top ?: 0)
        //因为初始view与顶部就有一段距离(高度为bgScrollImgHeight)，则再加上
        targetView?.y = bgScrollImgHeight - topDistance.toFloat()
    }
}
