/*
 * Clips what AppCompatImageView draws to a circle or rounded rectangle, then strokes a border
 * along the same shape. XML attributes set the starting border colour, width, radius and shape.
 * The setters change these later and invalidate, and onDraw rebuilds the clip path from the
 * current size on every draw.
 */
package com.teltavia.basecomponent.view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.teltavia.basecomponent.R

/**
 * An image clipped to a circle (radiusType circle, the default) or to a rectangle with rounded
 * corners of radiusSize (radiusType round), with an optional border.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mBorderColor = Color.TRANSPARENT
    private var mBorderWidth = 0f
    private var mRadiusSize = 0f
    /**
     * TYPE_CIRCLE or TYPE_ROUND; any other value from XML is drawn as a rounded rectangle, because
     * onDraw only tests for TYPE_CIRCLE.
     */
    private var mRadiusType = TYPE_CIRCLE

    private val mClipPath = Path()
    private val mRect = RectF()
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleImageView).apply {
            mBorderColor = getColor(R.styleable.CircleImageView_border_color, mBorderColor)
            mBorderWidth = getDimension(R.styleable.CircleImageView_border_width, mBorderWidth)
            mRadiusSize = getDimension(R.styleable.CircleImageView_radiusSize, mRadiusSize)
            mRadiusType = getInt(R.styleable.CircleImageView_radiusType, mRadiusType)
        }.recycle()
    }

    /** Corner radius in px; setting it turns the view into a rounded rectangle. */
    fun setRadiusSize(radius: Float) {
        mRadiusSize = radius
        mRadiusType = TYPE_ROUND
        invalidate()
    }

    fun setBorderColor(color: Int) {
        mBorderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        mBorderWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mRect.set(0f, 0f, width.toFloat(), height.toFloat())
        mClipPath.reset()
        if (mRadiusType == TYPE_CIRCLE) {
            // The diameter is the shorter side, so the longer side is cropped: a 200 by 120 view
            // gets radius 60 centred at (100, 60).
            mClipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        } else {
            mClipPath.addRoundRect(mRect, mRadiusSize, mRadiusSize, Path.Direction.CW)
        }
        // Saving and restoring confines the clip to super.onDraw, so the border and the caller get
        // the canvas back as it was.
        val save = canvas.save()
        canvas.clipPath(mClipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (mBorderWidth > 0) {
            mBorderPaint.color = mBorderColor
            mBorderPaint.strokeWidth = mBorderWidth
            // A stroke is centred on its path, so the border's path is moved in by half the width
            // to keep the whole stroke inside the view; a width of 4 puts the path 2 px in.
            val half = mBorderWidth / 2
            if (mRadiusType == TYPE_CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - half, mBorderPaint)
            } else {
                mRect.inset(half, half)
                canvas.drawRoundRect(mRect, mRadiusSize, mRadiusSize, mBorderPaint)
            }
        }
    }

    companion object {
        const val TYPE_CIRCLE = 0
        const val TYPE_ROUND = 1
    }
}
