/*
 * Draws a shadow bitmap behind each visible child of a RecyclerView laid out by
 * BannerLayoutManager, sized and placed to follow the child's current scale. onDraw runs before
 * the children are drawn. It gets the shadow image through getOriginBitmap, which decodes it once
 * and keeps it. For each child it takes the decorated size, shrinks it by the four offsets,
 * multiplies by scaleX and scaleY, and draws the stretched bitmap relative to the child's actual
 * center as reported by the layout manager.
 */
package com.teltavia.basecomponent.view.banner.decoration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.view.banner.layout.BannerLayoutManager

class BannerLayout3DShadowItemDecoration() : RecyclerView.ItemDecoration() {

    private var mShadowImgRes = R.drawable.base_banner_view_3d_shadow
    private var mShadowImgBitmap: Bitmap? = null

    // 距离两侧阴影的距离
    private var mStartOffset = 5.5f.dp()
    private var mTopOffset = 4.dp()
    private var mEndOffset = 8.dp()
    /**
     * This default is negative, so the scaled height adds it back and the shadow reaches below the
     * item's bottom edge.
     */
    private var mBottomOffset = -16.5f.dp()
    private val mPaint: Paint by lazy {
        Paint()
    }

    /**
     * These offsets are used as pixels directly, while the defaults are converted from dp.
     * shadowImgRes replaces the default shadow image.
     */
    constructor(shadowImgRes: Int, startOffset: Int, topOffset: Int, endOffset: Int, bottomOffset: Int) : this() {
        mShadowImgRes = shadowImgRes
        mStartOffset = startOffset
        mTopOffset = topOffset
        mEndOffset = endOffset
        mBottomOffset = bottomOffset
    }

    /**
     * Decodes the resource only on first use and caches it for later draws. If decoding gives
     * null, onDraw returns without drawing anything.
     */
    private fun getOriginBitmap(parent: RecyclerView): Bitmap? {
        if (mShadowImgBitmap == null) {
            val context = parent.context
            mShadowImgBitmap = BitmapFactory.decodeResource(context.resources, mShadowImgRes)
        }
        return mShadowImgBitmap
    }

    /**
     * Scales each axis on its own so the result is about scaledWidth by scaledHeight. For example,
     * a 100x50 source resized to 219x80 uses factors 2.19 and 1.6.
     */
    private fun Bitmap.getScaledBitmap(scaledWidth: Int, scaledHeight: Int): Bitmap {
        val scaleWidth = scaledWidth.toFloat() / this.width
        val scaleHeight = scaledHeight.toFloat() / this.height
        val scaledWidthHeightMatrix = Matrix().apply {
            this.postScale(scaleWidth, scaleHeight)
        }
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, scaledWidthHeightMatrix, false)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }
        val layoutManager = parent.layoutManager
        if (layoutManager !is BannerLayoutManager) {
            return
        }
        val originBitmap = getOriginBitmap(parent) ?: return

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue

            val width = layoutManager.getDecoratedMeasuredWidth(child)
            val height = layoutManager.getDecoratedMeasuredHeight(child)

            val childScaleX = child.scaleX
            val childScaleY = child.scaleY

            // For example, with width 300, start offset 10, end offset 16 and scaleX 0.8, the
            // result is (300 - 26) * 0.8 = 219.
            val scaledWidth = ((width - mStartOffset - mEndOffset) * childScaleX).toInt()
            val scaledHeight = ((height - mTopOffset - mBottomOffset) * childScaleY).toInt()

            // With center 500, width 300 and scaleX 0.8, this is 500 - 120 + 8 = 388, which is the
            // scaled child's left edge moved in by the scaled start offset.
            val left = layoutManager.getActualCenterX(child) - width * 0.5f * childScaleX + mStartOffset * childScaleX
            val top = layoutManager.getActualCenterY(child) - height * 0.5f * childScaleY + mTopOffset * childScaleY

            LogUtils.iTag(
                "iKun", "[$i] width: $width, height: $height, left: ${layoutManager.getDecoratedLeft(child)}, " +
                        "right: ${layoutManager.getDecoratedRight(child)}, " +
                        "scaleX: $childScaleX, " +
                        "scaleY: $childScaleY, " +
                        "scaledWidth: $scaledWidth, " +
                        "scaledHeight: $scaledHeight, " +
                        "drawLeft: $left, drawTop: $top"
            )
            val scaledBitmap = originBitmap.getScaledBitmap(scaledWidth, scaledHeight)
            LogUtils.iTag("iKun", "scaled bitmap size: (${scaledBitmap.width}, ${scaledBitmap.height})")
            c.drawBitmap(scaledBitmap, left, top, mPaint)
        }
    }
}
