package com.teltavia.basecomponent.view.banner.transform

import kotlin.math.abs

/**
 * The item at the centre takes [centerScaleX]/[centerScaleY] and [selectedAlpha]; going out to a
 * neighbour's centre (start or end of onFirstLayout) the values change linearly to scale 1 and
 * [unselectedAlpha], and stay there further out.
 */
open class SimpleViewTransformListener(
    private val centerScaleX: Float = 1f,
    private val centerScaleY: Float = 1f,
    private val unselectedAlpha: Float = 1f,
    private val selectedAlpha: Float = 1f
) : ViewTransformListener {

    private var mCenterX = 0f
    private var mDistance = 0f

    override fun onFirstLayout(startX: Int, centerX: Int, endX: Int) {
        mCenterX = centerX.toFloat()
        mDistance = maxOf(centerX - startX, endX - centerX).toFloat()
    }

    /** 1 at the centre, 0 at a neighbour's centre or further. */
    private fun nearness(x: Float): Float {
        if (mDistance <= 0f) return if (x == mCenterX) 1f else 0f
        return 1f - (abs(x - mCenterX) / mDistance).coerceAtMost(1f)
    }

    override fun getScale(x: Float, y: Float): Pair<Float, Float> {
        val n = nearness(x)
        return Pair(1f + (centerScaleX - 1f) * n, 1f + (centerScaleY - 1f) * n)
    }

    override fun getAlpha(x: Float, y: Float): Float =
        unselectedAlpha + (selectedAlpha - unselectedAlpha) * nearness(x)
}
