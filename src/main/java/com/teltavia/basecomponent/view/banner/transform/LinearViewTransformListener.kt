/*
 * Maps a view's x position to a scale pair and an alpha by linear interpolation between the first
 * item's start, center and end coordinates. onFirstLayout must run first to store those points.
 * Until it runs, all three are 0, so only x equal to 0 counts as centered and every other x gets
 * the unselected values. A view at the center gets scale 1 and the selected alpha. Values fall
 * linearly to the unselected ones toward start and end, and y is ignored.
 */
package com.teltavia.basecomponent.view.banner.transform

class LinearViewTransformListener : ViewTransformListener {
    private var mStartX = 0f
    private var mCenterX = 0f
    private var mEndX = 0f
    private var mUnselectedScaleX = 1f
    private var mUnselectedScaleY = 1f
    private var mSelectedAlpha = 1f
    private var mUnselectedAlpha = 1f

    /**
     * Uses one scale for both axes by delegating to the four-argument constructor.
     */
    constructor(
        unselectedScale: Float = 1f,
        selectedAlpha: Float = 1f,
        unselectedAlpha: Float = 1f
    )
            : this(unselectedScale, unselectedScale, selectedAlpha, unselectedAlpha)

    constructor(
        unselectedScaleX: Float = 1f,
        unselectedScaleY: Float = 1f,
        selectedAlpha: Float = 1f,
        unselectedAlpha: Float = 1f
    ) {
        mUnselectedScaleX = unselectedScaleX
        mUnselectedScaleY = unselectedScaleY
        mSelectedAlpha = selectedAlpha
        mUnselectedAlpha = unselectedAlpha
    }

    override fun onFirstLayout(startX: Int, centerX: Int, endX: Int) {
        mStartX = startX * 1.0f
        mCenterX = centerX * 1.0f
        mEndX = endX * 1.0f
    }

    //在起点、中心、终点之间按线性插值计算缩放比
    override fun getScale(x: Float, y: Float): Pair<Float, Float> {
        // With both unselected scales at 1, interpolation would yield 1 everywhere, so it returns
        // early.
        if (mUnselectedScaleX == 1f && mUnselectedScaleY == 1f) {
            return scale(1f, 1f)
        }
        // Example: start 0, center 100, end 200, unselected scale 0.8; x 50 gives 0.9, and x 150
        // in the next branch also gives 0.9.
        if (x > mStartX && x < mCenterX) {
            val scaleX = calculateLinearFunction(x, mStartX, mUnselectedScaleX, mCenterX, 1f)
            val scaleY = calculateLinearFunction(x, mStartX, mUnselectedScaleY, mCenterX, 1f)
            return scale(scaleX, scaleY)
        } else if (x > mCenterX && x < mEndX) {
            val scaleX = calculateLinearFunction(x, mCenterX, 1f, mEndX, mUnselectedScaleX)
            val scaleY = calculateLinearFunction(x, mCenterX, 1f, mEndX, mUnselectedScaleY)
            return scale(scaleX, scaleY)
        } else if (x == mCenterX) {
            return scale(1f, 1f)
        }
        // Positions exactly at start or end, or outside that range, get the unselected scale.
        return scale(mUnselectedScaleX, mUnselectedScaleY)
    }

    private fun scale(scaleX: Float, scaleY: Float): Pair<Float, Float> {
        return Pair(scaleX, scaleY)
    }

    override fun getAlpha(x: Float, y: Float): Float {
        // If either alpha setting lies outside 0..1, every view is returned fully opaque.
        if (mSelectedAlpha < 0f || mUnselectedAlpha < 0f || mSelectedAlpha > 1f || mUnselectedAlpha > 1f) {
            return 1f
        }
        if (mSelectedAlpha == mUnselectedAlpha) {
            return mSelectedAlpha
        }
        if (x > mStartX && x < mCenterX) {
            return calculateLinearFunction(
                x, mStartX, mUnselectedAlpha, mCenterX, mSelectedAlpha
            )
        } else if (x > mCenterX && x < mEndX) {
            return calculateLinearFunction(
                x, mCenterX, mSelectedAlpha, mEndX, mUnselectedAlpha
            )
        } else if (x == mCenterX) {
            return mSelectedAlpha
        }
        return mUnselectedAlpha
    }

    /**
     * 根据两点式计算 一次函数
     * 过 (x1, y1)、(x2, y2) 两点的直线
     * x0(位移量作为自变量)
     * 返回 x0 处的因变量，比例
     */
    private fun calculateLinearFunction(
        x0: Float,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float
    ): Float {
        // Two-point line form rearranged: x0 equal to x1 yields y1, and x0 equal to x2 yields y2.
        return -(y2 - y1) * x0 / (x1 - x2) + (y1 * (x1 - x2) + x1 * (y2 - y1)) / (x1 - x2)
    }
}
