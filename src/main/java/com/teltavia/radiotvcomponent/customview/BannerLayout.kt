/*
 * Hosts a single horizontal RecyclerView driven by BannerLayoutManager and a LinearSnapHelper; the
 * adapter and scroll listeners are passed through to it.
 */
package com.teltavia.radiotvcomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.radiotvcomponent.customview.layoutmanager.BannerLayoutManager

/**
 * 电台轮播：横向列表，停下时吸附到中间的条目
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mRecyclerView: RecyclerView = RecyclerView(context)

    /**
     * Public so callers can read the currentPosition of the centred item.
     */
    val mLayoutManager: BannerLayoutManager = BannerLayoutManager(context)

    /**
     * 一屏同时展示的条目数；-1 表示不限定
     */
    var allowShowUiCount: Int = -1

    var adapter: RecyclerView.Adapter<*>?
        get() = mRecyclerView.adapter
        set(value) {
            mRecyclerView.adapter = value
        }

    init {
        mRecyclerView.layoutManager = mLayoutManager
        // After a scroll or fling, the snap helper settles the item nearest the centre in the
        // middle.
        LinearSnapHelper().attachToRecyclerView(mRecyclerView)
        addView(mRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        // Listeners are added, not replaced, so each call keeps the earlier ones.
        mRecyclerView.addOnScrollListener(listener)
    }
}
