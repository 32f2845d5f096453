/*
 * A horizontal, non-reversed LinearLayoutManager that can report which laid-out child sits nearest
 * the middle of its width.
 */
package com.teltavia.radiotvcomponent.customview.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 电台轮播用的横向 LayoutManager：currentPosition 为最靠近中间的条目
 */
class BannerLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /** 供 smoothScrollToPosition 使用的状态对象 */
    val state = RecyclerView.State()

    /**
     * 中心离列表中线最近的条目的位置；没有条目时为 0
     */
    val currentPosition: Int
        get() {
            val center = width / 2
            var best: View? = null
            var bestDistance = Int.MAX_VALUE
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                // Uses decorated edges, so a child from 400 to 700 in a list 1000 wide has its
                // centre at 550 and a distance of 50.
                val distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center)
                // Strict less-than keeps the earlier child when two are equally close.
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = child
                }
            }
            return best?.let { getPosition(it) } ?: 0
        }
}
