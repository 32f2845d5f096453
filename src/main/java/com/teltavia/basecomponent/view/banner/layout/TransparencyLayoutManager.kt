package com.teltavia.basecomponent.view.banner.layout

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.teltavia.basecomponent.view.banner.base.OnScrollListener
import kotlin.math.abs

/**
 * Banner layout of type Transparency: pages keep their place on screen and cross-fade while the
 * list scrolls. Each page's visible fraction (1 when it fills the list, 0 when a page away) goes
 * to the IActionView, which fades the page's views.
 */
class TransparencyLayoutManager private constructor(
    snapHelper: SnapHelper?,
    private val mActionView: IActionView,
    onScrollListener: OnScrollListener?
) : SnapTransformLayoutManager(snapHelper, onScrollListener) {

    override fun transformChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = getDecoratedLeft(child) - paddingLeft
            val pageWidth = getDecoratedMeasuredWidth(child).coerceAtLeast(1)
            val fraction = 1f - (abs(offset).toFloat() / pageWidth).coerceAtMost(1f)
            // The page is moved back to the start, so only its transparency shows the scroll.
            child.translationX = -offset.toFloat()
            child.translationZ = fraction
            mActionView.onTransform(child, fraction)
        }
    }

    /**
     * Applies a page's visible fraction (0 to 1) to its views.
     */
    interface IActionView {
        fun onTransform(itemView: View, visibleFraction: Float)
    }

    /**
     * Fades the page's image, title and mask views (ids from the banner's attributes); with none
     * of them set or found, the whole page fades.
     */
    class DefaultActionView(
        private val imageViewId: Int = View.NO_ID,
        private val titleViewId: Int = View.NO_ID,
        private val maskViewId: Int = View.NO_ID,
    ) : IActionView {
        override fun onTransform(itemView: View, visibleFraction: Float) {
            val views = listOf(imageViewId, titleViewId, maskViewId)
                .filter { it != View.NO_ID }
                .mapNotNull { itemView.findViewById<View>(it) }
            if (views.isEmpty()) {
                itemView.alpha = visibleFraction
            } else {
                views.forEach { it.alpha = visibleFraction }
            }
        }
    }

    class Builder {
        private var mSnapHelper: SnapHelper? = null
        private var mActionView: IActionView = DefaultActionView()
        private var mOnScrollListener: OnScrollListener? = null

        fun setDefaultSnapHelper() = apply { mSnapHelper = PagerSnapHelper() }

        fun setIActionView(actionView: IActionView) = apply { mActionView = actionView }

        fun setOnScrollListener(listener: OnScrollListener?) = apply { mOnScrollListener = listener }

        fun build(): TransparencyLayoutManager =
            TransparencyLayoutManager(mSnapHelper, mActionView, mOnScrollListener)
    }
}
