/*
 * Draws a horizontal row of filled bars, one per item, where the selected bar has its own size and
 * colour and two bars trade size and colour as paging moves between them. Sizes and colours come
 * from styled attributes or setParams into one shared UiParams. initView and reset derive width
 * and height biases from it, and onMeasure and onDraw read those biases. The item count and
 * selection arrive through the base-class hooks, the public setters, or a ViewPager2 linked by
 * setupWithViewPager2, whose adapter observer and page callback call the same setters.
 * updateScrollingPercentage moves a running fraction from the selected bar to the target bar, and
 * onDraw splits width, height and colour between the two by that fraction.
 */
package com.teltavia.basecomponent.view.indicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.doOnGlobalLayout
import com.teltavia.basecomponent.extension.runWithRef
import java.lang.ref.WeakReference

class StrokeIndicatorView : XHLBaseIndicatorView {

    /**
     * 非选中宽度
     * 选中宽度
     * 间隙（期望）
     * 非选中颜色
     * 选中颜色
     */
    private lateinit var mUiParams: UiParams
    /**
     * Held weakly so the view keeps no strong reference to the pager. It is only assigned in
     * setupWithViewPager2, so onDetachedFromWindow checks isInitialized before using it.
     */
    private lateinit var mVP2Ref: WeakReference<ViewPager2>
    /**
     * In the layout editor three bars show by default, and siv_previewCount can replace that
     * number; at run time the count starts at zero until something sets it.
     */
    private var mItemCount = if (isInEditMode) 3 else 0

    /**
     * 选中项
     */
    private var mSelectedIndex = 0

    /**
     * 目标项
     */
    private var mTargetIndex = 0

    /**
     * 当前百分比
     * 目标百分比
     */
    private var mCurrentPercentage = 1f
    /**
     * After a scroll update the two always sum to 1; setSelectedIndex resets them to 1 and 0 so
     * the selected bar is drawn at full size.
     */
    private var mTargetPercentage = 0f

    /**
     * Extra width and height of the selected bar over a normal bar. Through setParams they can be
     * negative, which draws the selected bar smaller than the others.
     */
    private var mWidthBias = 0
    private var mHeightBias = 0

    private lateinit var mNormalPaint: Paint
    /**
     * The selected and bias paints get their colour rewritten on every draw; the bias paint has no
     * base colour of its own.
     */
    private lateinit var mSelectedPaint: Paint
    private lateinit var mBiasPaint: Paint
    private lateinit var mArgbEvaluator: ArgbEvaluator
    /**
     * Reused for every rounded bar so onDraw allocates no rectangle per frame.
     */
    private lateinit var mReusableRect: RectF

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * getParams must run first because initView derives the biases and paint colours from the
     * UiParams that getParams fills.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    private fun getParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        mUiParams = UiParams()
        context.obtainStyledAttributes(attrs, R.styleable.StrokeIndicatorView, defStyleAttr, defStyleRes).apply {
            if (isInEditMode) {
                mItemCount = getInt(R.styleable.StrokeIndicatorView_siv_previewCount, mItemCount)
            }
            // Unset colours default to a light grey for normal bars and the app theme colour for
            // the selected one.
            mUiParams.normalColor = getColor(R.styleable.StrokeIndicatorView_siv_normalColor, Color.parseColor("#d9d9d9"))
            mUiParams.selectedColor = getColor(R.styleable.StrokeIndicatorView_siv_selectedColor, color(R.color.app_theme_color))
            mUiParams.strokeWidth = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeWidth, 0)
            mUiParams.strokeHeight = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeHeight, 0)
            // strokeWidth and strokeHeight are read before these two lines because the conditions
            // compare against them. A selected size smaller than the normal size, including the
            // default 0, falls back to the normal size, e.g. a selected width of 4 with a normal
            // width of 8 becomes 8.
            mUiParams.strokeSelectedWidth = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeSelectedWidth, 0).replaceIf(mSelectionWidthLessCondition, mUiParams.strokeWidth)
            mUiParams.strokeSelectedHeight = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeSelectedHeight, 0).replaceIf(mSelectionHeightLessCondition, mUiParams.strokeHeight)
            mUiParams.strokeSpace = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeSpace, 0)
            mUiParams.cornersRadius = getDimensionPixelSize(R.styleable.StrokeIndicatorView_siv_strokeCornerRadius, 0)
        }.recycle()
    }

    private fun initView() {
        // e.g. normal 8x4 and selected 20x6 give a width bias of 12 and a height bias of 2.
        mWidthBias = mUiParams.strokeSelectedWidth - mUiParams.strokeWidth
        mHeightBias = mUiParams.strokeSelectedHeight - mUiParams.strokeHeight
        mNormalPaint = Paint().apply {
            color = mUiParams.normalColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mSelectedPaint = Paint().apply {
            color = mUiParams.selectedColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mBiasPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mArgbEvaluator = ArgbEvaluator()
        mReusableRect = RectF()
    }

    /**
     * The base-class hooks forward to the public setters, so both paths update the same state.
     */
    override fun onItemCountChanged(itemCount: Int) {
        setItemCount(itemCount)
    }

    override fun onSelected(position: Int) {
        setSelectedIndex(position)
    }

    override fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {
        updateScrollingPercentage(scrollingPercentage, fromPosition, toPosition)
    }

    /**
     * The callbacks are registered only when the pager already has an adapter, so the adapter must
     * be set first. An empty adapter leaves the count unchanged here, and the observer picks up
     * later inserts.
     */
    fun setupWithViewPager2(viewPager2: ViewPager2) {
        mVP2Ref = WeakReference(viewPager2)
        viewPager2.adapter?.let {
            viewPager2.registerOnPageChangeCallback(mViewPager2PageChangeCallback)
            it.registerAdapterDataObserver(mViewPager2AdapterDataObserver)
            if (it.itemCount > 0) {
                setItemCount(it.itemCount)
            }
        }
    }

    fun setItemCount(itemCount: Int) {
        // Negative counts are clamped to zero. While a layout pass is running, the request is
        // handed to doOnGlobalLayout instead of being issued directly.
        mItemCount = itemCount.coerceAtLeast(0)
        if (isInLayout) {
            doOnGlobalLayout {
                requestLayout()
            }
        } else {
            requestLayout()
        }
    }

    fun setSelectedIndex(index: Int) {
        // Out-of-range indexes are ignored, and every index is ignored while the count is 0. A
        // target of -1 matches no bar, so only the selected bar is enlarged.
        if (index >= 0 && index < mItemCount) {
            mSelectedIndex = index
            mTargetIndex = -1
            mCurrentPercentage = 1f
            mTargetPercentage = 0f
            postInvalidate()
        }
    }

    /**
     * Each call shifts the running mCurrentPercentage by scrollingPercentage rather than replacing
     * it, in a direction chosen by fromPosition - toPosition, and then clamps it to [0,1].
     * Example: starting at 1, moving from 2 to 3 with 0.25 gives a difference of -1, so current
     * becomes 0.75 and target 0.25.
     */
    fun updateScrollingPercentage(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {
        val chasm = fromPosition - toPosition
        if (chasm == 1) {
            mCurrentPercentage += scrollingPercentage
        } else if (chasm == -1) {
            mCurrentPercentage -= scrollingPercentage
        } else if (chasm < -1) {
            mCurrentPercentage += scrollingPercentage
        } else {
            // Reached when the difference is 0 or greater than 1.
            mCurrentPercentage -= scrollingPercentage
        }
        if (mCurrentPercentage > 1) {
            mCurrentPercentage = 1f
        } else if (mCurrentPercentage < 0) {
            mCurrentPercentage = 0f
        }
        mTargetPercentage = 1 - mCurrentPercentage
        // These two bars become the pair onDraw interpolates. If from equals to, the selected
        // branch in onDraw matches first.
        mSelectedIndex = fromPosition
        mTargetIndex = toPosition
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // e.g. 5 items with selected width 20, normal width 8 and space 4 give 20 + (8+4)*4 = 68.
        var wrapWidth = if (mItemCount > 0)
            mUiParams.strokeSelectedWidth + (mUiParams.strokeWidth + mUiParams.strokeSpace) * (mItemCount - 1)
        else 0
        var wrapHeight = mUiParams.strokeSelectedHeight
        measureWidth = when (widthMode) {
            // Int.MIN_VALUE is the value of MeasureSpec.AT_MOST, so the wrap size is used unless
            // the parent allows less. UNSPECIFIED falls to the else branch and takes the wrap size
            // as is.
            Int.MIN_VALUE -> {
                measureWidth.coerceAtMost(wrapWidth)
            }
            MeasureSpec.EXACTLY -> {
                measureWidth
            }
            else -> {
                wrapWidth
            }
        }
        measureHeight = when (heightMode) {
            Int.MIN_VALUE -> {
                measureHeight.coerceAtMost(wrapHeight)
            }
            MeasureSpec.EXACTLY -> {
                measureHeight
            }
            else -> {
                wrapHeight
            }
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // Bars are placed from x = 0, and left advances by each bar's drawn width plus the space,
        // so a wider selected bar pushes later bars to the right.
        var left = 0f
        for (index in 0 until mItemCount) {
            var itemLeft: Float
            var itemTop: Float
            var itemRight: Float
            var itemBottom: Float
            val paint: Paint
            when (index) {
                mSelectedIndex -> {
                    itemLeft = left
                    // During a scroll the current and target percentages sum to 1. The selected
                    // and target bars together therefore stay strokeWidth*2 + mWidthBias wide, and
                    // the row's total width does not change mid-scroll.
                    itemRight = itemLeft + (mUiParams.strokeWidth + mWidthBias * mCurrentPercentage)
                    itemTop = 0f
                    if (mHeightBias > 0) {
                        // The top inset shrinks to 0 as the percentage reaches 1, and the bottom
                        // mirrors it, keeping the bar centred within strokeSelectedHeight.
                        // mHeightBias / 2 is integer division: a bias of 4 at percentage 0.5 gives
                        // an inset of 1.
                        itemTop += (mHeightBias / 2) * (1 - mCurrentPercentage)
                    }
                    itemBottom = mUiParams.strokeSelectedHeight - itemTop
                    paint = mSelectedPaint.apply {
                        // A fraction of 1 yields the selected colour and 0 the normal colour; at
                        // 0.5 each ARGB channel lies halfway between the two.
                        color = mArgbEvaluator.evaluate(mCurrentPercentage, mUiParams.normalColor, mUiParams.selectedColor) as Int
                    }
                }
                mTargetIndex -> {
                    itemLeft = left
                    itemRight = itemLeft + (mUiParams.strokeWidth + mWidthBias * mTargetPercentage)
                    itemTop = 0f
                    if (mHeightBias > 0) {
                        itemTop += (mHeightBias / 2) * (1 - mTargetPercentage)
                    }
                    itemBottom = mUiParams.strokeSelectedHeight - itemTop
                    paint = mBiasPaint.apply {
                        color = mArgbEvaluator.evaluate(mTargetPercentage, mUiParams.normalColor, mUiParams.selectedColor) as Int
                    }
                }
                else -> {
                    itemLeft = left
                    itemRight = itemLeft + mUiParams.strokeWidth
                    // Normal bars are centred with an inset of half the height bias, rounded down:
                    // a selected height of 9 and a normal height of 6 give an inset of 1 and a bar
                    // 7 tall.
                    itemTop = (mHeightBias / 2).toFloat()
                    itemBottom = mUiParams.strokeSelectedHeight - itemTop
                    paint = mNormalPaint
                }
            }
            // No space is added after the last bar.
            left = if (index < mItemCount - 1) {
                itemRight + mUiParams.strokeSpace
            } else {
                itemRight
            }
            // A radius of 0 draws plain rectangles.
            if (mUiParams.cornersRadius > 0) {
                mReusableRect.set(itemLeft, itemTop, itemRight, itemBottom)
                canvas.drawRoundRect(mReusableRect, mUiParams.cornersRadius.toFloat(), mUiParams.cornersRadius.toFloat(), paint)
            } else {
                canvas.drawRect(itemLeft, itemTop, itemRight, itemBottom, paint)
            }
        }
    }

    /**
     * This recomputes the width and height biases and restores the base paint colours after a
     * parameter change.
     */
    private fun reset() {
        // mBiasPaint is left alone because onDraw sets its colour every time.
        mWidthBias = mUiParams.strokeSelectedWidth - mUiParams.strokeWidth
        mHeightBias = mUiParams.strokeSelectedHeight - mUiParams.strokeHeight
        mNormalPaint.color = mUiParams.normalColor
        mSelectedPaint.color = mUiParams.selectedColor
    }

    /**
     * The lambdas read mUiParams when called, so they compare against whatever normal size it
     * holds at that moment.
     */
    private val mSelectionWidthLessCondition: (Int) -> Boolean = { value ->
        value < mUiParams.strokeWidth
    }
    private val mSelectionHeightLessCondition: (Int) -> Boolean = { value ->
        value < mUiParams.strokeHeight
    }

    /**
     * Returns replaceValue when the condition holds for the receiver, otherwise the receiver
     * itself.
     */
    private fun Int.replaceIf(condition: (Int) -> Boolean, replaceValue: Int): Int {
        return if (condition.invoke(this)) {
            replaceValue
        } else {
            this
        }
    }

    /**
     * Only the selected height gets a fallback: a value of 0 or less becomes normalHeight.
     * selectionWidth is taken as given.
     */
    fun setParams(normalWidth: Int, normalHeight: Int, selectionWidth: Int, selectionHeight: Int, space: Int, normalColor: Int, selectionColor: Int, strokeCornersRadius: Int) {
        mUiParams.apply {
            strokeWidth = normalWidth
            strokeHeight = normalHeight
            strokeSelectedWidth = selectionWidth
            strokeSelectedHeight = selectionHeight.replaceIf({ value -> value <= 0 }, normalHeight)
            strokeSpace = space
            this.normalColor = normalColor
            this.selectedColor = selectionColor
            this.cornersRadius = strokeCornersRadius
        }
        reset()
        requestLayout()
    }

    /**
     * Edits the shared UiParams in place with no fallbacks applied, then recomputes the biases and
     * colours and requests a new measure.
     */
    fun setParams(operation: UiParams.() -> Unit) {
        mUiParams.operation()
        reset()
        requestLayout()
    }

    /**
     * Kept as a field so the same instance can be unregistered on detach.
     */
    private val mViewPager2AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // onChanged re-reads the full count from the pager's adapter and updates only when it
            // differs. Inserts and removes adjust the stored count by the delta instead, and
            // setItemCount clamps an over-removal to 0.
            mVP2Ref.runWithRef {
                adapter?.let {
                    if (it.itemCount != mItemCount) {
                        setItemCount(it.itemCount)
                    }
                }
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            setItemCount(mItemCount + itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            setItemCount(mItemCount - itemCount)
        }
    }

    private val mViewPager2PageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Only page selection is forwarded here, so the selected bar jumps straight to the page
        // without the scroll interpolation.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setSelectedIndex(position)
        }
    }

    /**
     * Sizes are pixel values and colours are ARGB ints; every field defaults to 0.
     */
    data class UiParams(
            var strokeWidth: Int = 0,
            var strokeHeight: Int = 0,
            var strokeSelectedWidth: Int = 0,
            var strokeSelectedHeight: Int = 0,
            var strokeSpace: Int = 0,
            var normalColor: Int = 0,
            var selectedColor: Int = 0,
            var cornersRadius: Int = 0
    )

    override fun onDetachedFromWindow() {
        /**
         * setupWithViewPager2 may never have been called, so the reference is checked before use.
         * Any exception from unregistering is swallowed so detaching still proceeds.
         */
        if (::mVP2Ref.isInitialized) {
            mVP2Ref.runWithRef {
                try {
                    adapter?.unregisterAdapterDataObserver(mViewPager2AdapterDataObserver)
                } catch (e: Exception) {
                }
            }
        }
        super.onDetachedFromWindow()
    }
}
