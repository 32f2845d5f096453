/*
 * Draws the current page number as a two-digit label with a horizontal line on each side, and
 * sizes itself to the text plus padding plus reserved line space. The XHLIndicator callbacks drive
 * it: onItemCountChanged stores the page count, and onSelected stores the index and asks for
 * layout and a redraw. Text metrics are taken when the view is built and again in setParams.
 * onMeasure turns them into a fixed size and a table of x positions, and onDraw puts the number
 * either at the view centre or at the x position for the current index.
 */
package com.teltavia.basecomponent.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import kotlin.math.abs

/**
 * 数字带线条指示器
 */
class NumberIndicatorView:  XHLBaseIndicatorView {
    /**
     * Thickness of both side lines, used as the stroke paint's width.
     */
    private val lineHeight = 5
    private var mNumberTextSize = 32
    private var textHeight = 0f
    private var textWidth = 0f
    private lateinit var mTextPaint: Paint
    private lateinit var mStrokePaint : Paint
    private var mStrokeColor = 0
    private var mNumberTextColor = 0
    private var index = 0
    private var padding = 0f
    private var height = 0f
    private var width = 0f
    private var count = 1
    private var lineWidth = 30f
    private var centerLineWidth = 0f
    /**
     * Candidate x centres for the number when it is not centred, rebuilt by onMeasure with count +
     * 1 entries.
     */
    private val textX: MutableList<Float> = ArrayList()
    private var isTextCenter: Boolean = true
    private var mTextHeightFromBounds: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        mStrokeColor = Color.rgb(0, 0, 0)
        mNumberTextColor = Color.parseColor("#267dd9")
        padding = 6f
        lineWidth = 20f
        mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mStrokePaint.color = mStrokeColor
        mStrokePaint.style = Paint.Style.FILL
        mStrokePaint.strokeWidth = lineHeight.toFloat()
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = mNumberTextColor
        mTextPaint.textSize = mNumberTextSize.toFloat()
        mTextPaint.style = Paint.Style.FILL
        // The paints must exist before this call because getTextBounds measures with mTextPaint;
        // the label measured is the current one, "01" while index is 0.
        val textBounds = getTextBounds(indexStr)
        val fontMetrics = mTextPaint.fontMetrics
        //字体总高度
        textHeight = fontMetrics.descent - fontMetrics.ascent
        //字体宽度
        textWidth = textBounds.width().toFloat()
        mTextHeightFromBounds = textBounds.height()
    }

    override fun getTextTopPadding(): Int {
        // Half the gap between the font's ascent-to-descent height and the glyph bounds' height; a
        // 40 px font height and 24 px bounds give 8.
        return abs(((textHeight - mTextHeightFromBounds) / 2).toInt()).coerceAtLeast(0)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are not used: the size is the text width plus padding on both sides
        // plus lineWidth at each end, so a 36 px label with padding 6 and lineWidth 20 gives width
        // 88 and centerLineWidth 48.
        width = textWidth + padding * 2 + lineWidth * 2
        height = textHeight + padding * 2
        centerLineWidth = width - lineWidth * 2
        if (width > 0f) {
            textX.clear()
            var lW = lineWidth
            var i = 0
            // With count 1 the loop runs twice and adds 24 each time starting from 20, so textX
            // becomes [44, 68].
            while (i < count + 1) {
                ++i
                lW += centerLineWidth / (count + 1)
                textX.add(lW)
            }
        }
        //控制宽高
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val num = indexStr
        // Bounds are taken for the label actually drawn, so the gaps around it follow its real
        // glyph width.
        val textBounds = getTextBounds(num)
        val halfHeight = height / 2f
        // Off-centre mode draws only when textX has an entry for index; otherwise nothing is
        // drawn.
        if (!isTextCenter) {
            if (textX != null && textX.size > index) {
                canvas.drawLine(
                    0f,
                    halfHeight,
                    textX[index] - textBounds.width() / 2f - padding,
                    halfHeight,
                    mStrokePaint
                )
                // The baseline sits half the glyph height below the middle, so the digits appear
                // vertically centred.
                canvas.drawText(
                    num,
                    textX[index] - textBounds.width() / 2f,
                    halfHeight + textBounds.height() / 2f,
                    mTextPaint
                )
                canvas.drawLine(
                    textX[index] + textBounds.width() / 2f + padding, halfHeight, width, halfHeight, mStrokePaint
                )
            }
        } else {
            // Centred mode works from measuredWidth and leaves a gap of padding between each line
            // and the digits.
            canvas.drawLine(
                0f,
                halfHeight,
                measuredWidth / 2f - textBounds.width() / 2f - padding,
                halfHeight,
                mStrokePaint
            )
            canvas.drawText(
                num,
                measuredWidth / 2f - textBounds.width() / 2f,
                halfHeight + textBounds.height() / 2f,
                mTextPaint
            )
            canvas.drawLine(
                measuredWidth / 2f + textBounds.width() / 2f + padding, halfHeight, measuredWidth.toFloat(), halfHeight,
                mStrokePaint
            )
        }
    }

    private fun getTextBounds(text: String): Rect {
        val bound = Rect()
        mTextPaint.getTextBounds(text, 0, text.length, bound)
        return bound
    }

    fun setNowIndicator(now: Int) {
        index = now
        // requestLayout reruns onMeasure, so textX and the size are rebuilt before the new number
        // is drawn. The size does not depend on the number, so invalidate is what redraws it.
        requestLayout()
        invalidate()
    }

    /**
     * 数字模式 只有一种滑动指示器
     * @param count
     */
    fun setIndicatorCount(count: Int) {
        // The count is only stored here; textX picks it up on the next onMeasure.
        this.count = count
    }

    override fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {

    }

    override fun onItemCountChanged(itemCount: Int) {
        setIndicatorCount(itemCount)
    }

    override fun onSelected(position: Int) {
        setNowIndicator(position)
    }

    /**
     * 数字模式
     */
    fun setParams(
        numberCenter: Boolean,
        strokeWidth: Int,
        strokeColor: Int,
        textPadding: Int,
        numberTextColor: Int,
        numberTextSize: Int
    ) {
        this.isTextCenter = numberCenter
        // strokeWidth sets the horizontal space reserved at each end, while the line thickness
        // stays lineHeight.
        this.lineWidth = strokeWidth.toFloat()
        mStrokeColor = strokeColor
        this.padding = textPadding.toFloat()
        mNumberTextColor = numberTextColor
        mNumberTextSize = numberTextSize
        mStrokePaint.color = strokeColor
        mTextPaint.color = numberTextColor
        mTextPaint.textSize = numberTextSize.toFloat()
        // The text is measured again at the new size, the same way init measures it.
        val textBounds = getTextBounds(indexStr)
        val fontMetrics = mTextPaint.fontMetrics
        textHeight = fontMetrics.descent - fontMetrics.ascent
        textWidth = textBounds.width().toFloat()
        mTextHeightFromBounds = textBounds.height()
        // The new metrics reach the view's size and textX only through the onMeasure that this
        // requests.
        requestLayout()
    }

    private val indexStr: String
        /**
         * Shows index one-based and padded to two digits: index 0 gives "01" and index 9 gives
         * "10".
         */
        private get() = if (index + 1 >= 10) {
            (index + 1).toString() + ""
        } else {
            "0" + (index + 1)
        }
}
