/*
 * Spins its loading image in 30-degree steps while attached to a window. Attaching sets
 * mNeedToUpdateView and posts a runnable that advances the angle, invalidates and reposts itself
 * every 125 ms (1000 / 8). onDraw rotates the canvas about the view's centre before the image is
 * drawn. Detaching clears the flag, so the runnable stops reposting.
 */
package com.obbero.zijingcommentary.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obbero.zijingcommentary.R

/**
 * 旋转ImageView
 */
class SpinView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var mFrameTime: Int = 0
    private var mRotateDegrees: Float = 0.toFloat()
    private var mNeedToUpdateView: Boolean = false

    private val mUpdateViewRunnable = object : Runnable {

        override fun run() {
            mRotateDegrees += 30.toFloat()
            // 360 itself is kept; the next step, 390, wraps to 30.
            mRotateDegrees = if (mRotateDegrees > 360) mRotateDegrees - 360 else mRotateDegrees
            invalidate()
            if (mNeedToUpdateView) {
                postDelayed(this, mFrameTime.toLong())
            }
        }
    }

    init {
        setImageResource(R.mipmap.common_dialog_loading)
        mFrameTime = 1000 / 8
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(mRotateDegrees, (width / 2).toFloat(), (height / 2).toFloat())
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mNeedToUpdateView = true
        post(mUpdateViewRunnable)
    }

    override fun onDetachedFromWindow() {
        mNeedToUpdateView = false
        super.onDetachedFromWindow()
    }

}
