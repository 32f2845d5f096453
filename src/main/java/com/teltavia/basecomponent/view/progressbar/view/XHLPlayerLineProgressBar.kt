/*
 * Draws a horizontal seek line with a rounded indicator that shows elapsed/total time as text, and
 * lets the user drag that indicator. The indicator's left edge, indicatorAnchorX, drives all
 * drawing. Setting percent moves the anchor only while no touch is active, while a drag moves the
 * anchor directly and writes percent back from it. The indicator's size comes from its text and
 * paints, and several sizes are computed lazily once and then kept. The listener receives the
 * percent when a touch ends or is cancelled.
 */
package com.teltavia.basecomponent.view.progressbar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Dimension
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.millisToMinutesString

class XHLPlayerLineProgressBar : View {

    /**
     * These rects are updated in place by getDrawIndicatorRectF, so drawing and hit-testing
     * allocate nothing per call; rectArray keeps them in a fixed order, index 0 the indicator and
     * index 1 the text box.
     */
    private val indicatorTextRectF by lazy { RectF() }
    private val indicatorRectF by lazy { RectF() }
    private val rectArray = arrayOf(indicatorRectF, indicatorTextRectF)
    private val indicatorTextColor = "#ffffff"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The default listener only logs; onTouchEvent calls it on ACTION_UP and ACTION_CANCEL.
     */
    var progressBarListener: (percent:Float) -> Unit = {
        LogUtils.i("percent is $it")
    }

    /**
     * The setter refreshes the cached total string, using "00:00" when formatting yields null.
     */
    var totalTime: Long = 10000//单位毫秒
        set(value) {
            field = value
            totleTimeStr = getTimeStr(value) ?: "00:00"
        }

    /**
     * The getter fills this cache from totalTime on the first read while it is still blank, as
     * happens when totalTime keeps its default and its setter never ran.
     */
    private var totleTimeStr: String = ""
        get() {
            if (field.isBlank()) field = getTimeStr(totalTime) ?: "00:00"
            return field
        }

    /**
     * 左侧锚点位置
     */
    var indicatorAnchorX = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 右侧滑动点占比
     */
    var percent = 0f
        set(value) {
            field = value
            // 非触摸状态下按占比同步锚点位置
            val anchorX = value * (measuredWidth - indicatorWidth)
            // Out-of-range values leave the anchor where it is: with measuredWidth 300 and
            // indicatorWidth 100, percent 0.5 gives anchor 100, while 1.2 gives 240 and is
            // ignored.
            if (anchorX in 0f..(measuredWidth - indicatorWidth) && !isOnTouch) {
                indicatorAnchorX = anchorX
            }
        }

    /**
     * This captures measuredWidth on its first read, during the first drag move, and keeps that
     * value afterwards.
     */
    private val mWidth by lazy {
        measuredWidth.toFloat()
    }

    /**
     * The width is the spec size whatever its mode; the height is the indicator height truncated
     * to Int unless the parent demands an exact height.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightTarget: Int = if (heightMode != MeasureSpec.EXACTLY) {
            val temHeight = indicatorHeight
            temHeight.toInt()
        }else{
            heightSize
        }

        setMeasuredDimension(widthSize,heightTarget)

    }

    /**
     * 画笔
     */
    private val progressLinePaint by lazy {
        Paint().apply {
            color = Color.parseColor(progressColor)
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }
    }
    private val progressColor = Configs.progressColor
    private val unreachedProgressColor = Configs.unreachedProgressColor
    /**
     * 画笔
     */
    private val progressLineUnreachedPaint by lazy {
        Paint().apply {
            color = Color.parseColor(unreachedProgressColor)
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }
    }
    /**
     * This is measured from the indicator text as it reads on first access and is not updated
     * later.
     */
    private val indicatorTextHeight: Float by lazy {
        val rect = Rect()
        indicatorTextPaint.getTextBounds(
            tipsOnIndicatorStr,
            0,
            tipsOnIndicatorStr.length,
            rect
        )
        rect.height().toFloat()
    }

    /**
     * The width is fixed on first access from the text width at that moment plus horizontal
     * padding on both sides.
     */
    private val indicatorWidth: Float by lazy {
        indicatorTextWidth + indicatorPaddingH * 2
    }

    private val indicatorHeight: Float by lazy {
        indicatorTextHeight + indicatorPaddingV * 2
    }

    @Dimension
    private val indicatorPaddingH = SizeUtils.dp2px(9f)

    @Dimension
    private val indicatorPaddingV = SizeUtils.dp2px(5f)
    private val indicatorColor = Configs.indicatorColor

    /**
     * The getter rebuilds the text on every read: percent 0.5 with totalTime 10000 ms formats 5000
     * ms, then appends "/" and the total string.
     */
    private var tipsOnIndicatorStr = "00:00/00:00"
        get() {
            field = getTimeStr((percent * totalTime).toLong()).toString() + "/" + totleTimeStr
            return field
        }
    private val indicatorTextPaint by lazy {
        Paint().apply {
            textSize = SizeUtils.sp2px(10f).toFloat()
            color = Color.parseColor(indicatorTextColor)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    val indicatorPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor(indicatorColor)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Both lines run at the indicator's vertical centre, and the reached segment is skipped
        // while the anchor sits at 0.
        canvas?.run {
            if (indicatorAnchorX != 0f) {
                this.drawLine(0f, indicatorHeight / 2, indicatorAnchorX, indicatorHeight / 2, progressLinePaint)
            }
            drawRoundRect(getDrawIndicatorRectF()[0], 32.dp().toFloat(), 32.dp().toFloat(), indicatorPaint)
            // The text baseline sits half a text height below the centre, so the text appears
            // vertically centred inside the indicator.
            drawText(
                tipsOnIndicatorStr,
                //左边的空隙 ＋ 当前横移距离
                (0 + indicatorPaddingH) + indicatorAnchorX,
                indicatorHeight / 2 + (indicatorTextHeight / 2),
                indicatorTextPaint
            )
            if (indicatorAnchorX < measuredWidth) {
                this.drawLine(getDrawIndicatorRectF()[0].right, indicatorHeight / 2, measuredWidth.toFloat(), indicatorHeight / 2, progressLineUnreachedPaint)
            }
        }
    }

    /**
     * A press on the indicator starts a drag, moves reposition the anchor and recompute percent,
     * and release or cancel reports the percent and resets the drag state.
     */
    @SuppressLint("Recycle")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // This is set even when the press misses the indicator, and unless the press is
                // declined it blocks the percent sync until ACTION_UP.
                isOnTouch = true
                val isNearTheIndicator = event.x in getDrawIndicatorRectF()[0].left..getDrawIndicatorRectF()[0].right
                    && event.y in getDrawIndicatorRectF()[0].top..getDrawIndicatorRectF()[0].bottom
                if (isNearTheIndicator) {
                    isStartMoving = true
                    // Keeping the finger's distance from the anchor stops the indicator from
                    // jumping so that its left edge lands under the finger.
                    offsetX = event.x - indicatorAnchorX
                    true
                } else {
                    // If the default handling declines the press, no further events arrive, so the
                    // touch flag is cleared here.
                    super.onTouchEvent(event).also { if (!it) isOnTouch = false }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves that follow a press off the indicator are consumed but change nothing.
                if (!isStartMoving) return true
                val maxX = mWidth - indicatorWidth
                return if (indicatorAnchorX in 0f..maxX) {
                    // With mWidth 300 and indicatorWidth 100, a finger at x 30 snaps the anchor to
                    // 0 and one at x 260 snaps it to 200, while x 150 with offsetX 40 moves it to
                    // 110, giving percent 110 / 200 = 0.55.
                    if (event.x in 0f..(indicatorWidth / 2)) {
                        indicatorAnchorX = 0f
                    } else if (event.x in (mWidth - indicatorWidth / 2)..mWidth) {
                        indicatorAnchorX = mWidth - indicatorWidth
                    } else if ((event.x - offsetX) in 0f..(mWidth - indicatorWidth)) {
                        //新位置在可移动范围内才移动
                        indicatorAnchorX = event.x - offsetX
                    }
                    indicatorCenterX = indicatorAnchorX + indicatorWidth/2
                    if (indicatorCenterX != -1f) {
                        // This works out to anchor / (mWidth - indicatorWidth). It is read after
                        // the anchor moves above, so it reflects this move.
                        percent = (indicatorCenterX - indicatorWidth / 2) / (mWidth - indicatorWidth)
                        LogUtils.i("percent is $percent $tipsOnIndicatorStr")
                    }
                    true
                } else {
                    true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The listener hears the percent only on release or cancel, not during the drag.
                progressBarListener.invoke(percent)
                // The value -1 marks that no drag is in progress.
                indicatorCenterX = -1f
                isStartMoving = false
                offsetX = -1f
                isOnTouch = false
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    private var indicatorCenterX = -1f
    private var offsetX: Float = -1f
    private var isStartMoving: Boolean = false
    private var isOnTouch: Boolean = false
    /**
     * The same array is returned on each call and overwritten in place, so callers read the bounds
     * before calling again.
     */
    private fun getDrawIndicatorRectF(): Array<RectF> {
        indicatorRectF.set(indicatorAnchorX, 0f, indicatorAnchorX + indicatorWidth, indicatorHeight)
        indicatorTextRectF.set(0f, 0f, indicatorTextWidth, indicatorHeight)
        return rectArray
    }

    private fun getTimeStr(time: Long): String? = time.millisToMinutesString()

    /**
     * The getter re-measures the current text on every read, but indicatorWidth keeps only the
     * first result.
     */
    private var indicatorTextWidth = 0f
        get() {
            field = indicatorTextPaint.measureText(tipsOnIndicatorStr)
            return field
        }
}
