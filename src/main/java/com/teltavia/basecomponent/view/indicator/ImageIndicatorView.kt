/*
 * Draws a horizontal row of image indicators in which the item at the selected index uses a second
 * drawable and can have its own size. In init, styled attributes are read into UiParams and both
 * drawables are loaded from their resource ids. onMeasure works out the preferred sizes of each
 * kind of item and stores them in fields. onDraw reads those fields to place items left to right
 * and to align them vertically by gravity. The base class callbacks feed the item count and the
 * selection, and setParams changes the parameters at runtime and then re-measures.
 */
package com.teltavia.basecomponent.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.drawable
import com.teltavia.basecomponent.extension.drawableResourceSize
import com.teltavia.basecomponent.extension.legalResourceId
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.max

class ImageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    XHLBaseIndicatorView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned first thing in getParams, which init calls, so every later method can read it.
     */
    private lateinit var mUiParams: UiParams

    /**
     * In the layout preview three items are drawn so the indicator is visible. At runtime nothing
     * is drawn until an item count arrives.
     */
    private var mItemCount: Int = if (isInEditMode) 3 else 0
    /**
     * Only setSelectedIndex changes this, and it accepts only values in [0, mItemCount).
     */
    private var mSelectedIndex: Int = 0

    /**
     * 默认不选中的指示器
     */
    private var mIndicatorDrawable: Drawable? = null

    /**
     * 默认选中的指示器
     */
    private var mIndicatorDrawableSelected: Drawable? = null

    /**
     * 不选中的指示器推荐大小
     */
    private var mPreferredWidth: Int = 0
    /**
     * These four fields are rewritten on every onMeasure, so onDraw always uses the sizes from the
     * last measure pass.
     */
    private var mPreferredHeight: Int = 0

    /**
     * 选中的指示器推荐大小
     */
    private var mPreferredWidthSelected: Int = 0
    private var mPreferredHeightSelected: Int = 0


    /**
     * getParams must run first, because initView reads mUiParams.
     */
    init {
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }


    private fun getParams(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // The defaults of a fresh UiParams serve as the fallback for each attribute that is not
        // set.
        mUiParams = UiParams()
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ImageIndicatorView,
                defStyleAttr,
                defStyleRes
            )

        mUiParams.run {
            indicator = ta.getResourceId(R.styleable.ImageIndicatorView_iiv_indicator, indicator)
            indicatorSelected =
                ta.getResourceId(R.styleable.ImageIndicatorView_iiv_indicatorSelected, indicatorSelected)
            // getLayoutDimension accepts a dimension or the wrap_content/match_parent keywords, so
            // those constants reach onMeasure unchanged.
            indicatorWidth =
                ta.getLayoutDimension(R.styleable.ImageIndicatorView_iiv_indicatorWidth, indicatorWidth)
            indicatorHeight =
                ta.getLayoutDimension(R.styleable.ImageIndicatorView_iiv_indicatorHeight, indicatorHeight)
            indicatorWidthSelected =
                ta.getLayoutDimension(
                    R.styleable.ImageIndicatorView_iiv_indicatorWidthSelected,
                    indicatorWidthSelected
                )
            indicatorHeightSelected =
                ta.getLayoutDimension(
                    R.styleable.ImageIndicatorView_iiv_indicatorHeightSelected,
                    indicatorHeightSelected
                )
            indicatorSpace =
                ta.getDimensionPixelSize(R.styleable.ImageIndicatorView_iiv_indicatorSpace, indicatorSpace)
            // fromInt maps any unknown integer to Center.
            indicatorGravity = IndicatorGravity.fromInt(
                ta.getInt(
                    R.styleable.ImageIndicatorView_iiv_indicatorGravity,
                    IndicatorGravity.defaultGravity().value
                )
            )
        }

        // The typed array is released here and is not touched after this call.
        ta.recycle()
    }

    private fun initView() {
        // When legalResourceId rejects an id, the field is left as it was, so a drawable loaded
        // earlier stays in use after setParams.
        if (legalResourceId(mUiParams.indicator)) {
            mIndicatorDrawable = context.drawable(mUiParams.indicator)
        }

        if (legalResourceId(mUiParams.indicatorSelected)) {
            mIndicatorDrawableSelected = context.drawable(mUiParams.indicatorSelected)

        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthTemp: Int
        var heightTemp: Int
        var widthTempSelected: Int
        var heightTempSelected: Int

        // The starting size of each kind comes from drawableResourceSize for its resource, and
        // positive explicit sizes below replace it.
        val (width, height) = context.drawableResourceSize(mUiParams.indicator)
        widthTemp = width
        heightTemp = height

        val (widthSelected, heightSelected) = context.drawableResourceSize(mUiParams.indicatorSelected)
        widthTempSelected = widthSelected
        heightTempSelected = heightSelected

        // WRAP_CONTENT and MATCH_PARENT keep the resource size. Any other value is taken as a
        // pixel size, and zero or negative values become 0.
        when (mUiParams.indicatorWidth) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {

            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {

            }
            else -> {
                widthTemp = if (mUiParams.indicatorWidth > 0) mUiParams.indicatorWidth else 0
            }
        }
        when (mUiParams.indicatorHeight) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {

            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {

            }
            else -> {
                heightTemp = if (mUiParams.indicatorHeight > 0) mUiParams.indicatorHeight else 0
            }
        }
        when (mUiParams.indicatorWidthSelected) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {

            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {

            }
            else -> {
                widthTempSelected = if (mUiParams.indicatorWidthSelected > 0) mUiParams.indicatorWidthSelected else 0
            }
        }
        when (mUiParams.indicatorHeightSelected) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {

            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {

            }
            else -> {
                heightTempSelected = if (mUiParams.indicatorHeightSelected > 0) mUiParams.indicatorHeightSelected else 0
            }
        }

        mPreferredWidth = widthTemp
        mPreferredHeight = heightTemp

        mPreferredWidthSelected = widthTempSelected
        mPreferredHeightSelected = heightTempSelected

        // 提供的建议尺寸
        val suggestedWidth = if (mItemCount > 0)
            (mPreferredWidth + mUiParams.indicatorSpace) * (mItemCount - 1) + mPreferredWidthSelected
        else 0
        // The width above is n-1 unselected items, each followed by a gap, plus one selected item
        // with no trailing gap. For example, 4 items that are 10px wide with 4px space and a 20px
        // selected item give (10+4)*3+20 = 62. The height is the taller of the two kinds of item.
        val suggestedHeight = max(mPreferredHeight, mPreferredHeightSelected)
        // AT_MOST caps the width at the suggested size, EXACTLY keeps the parent's size, and any
        // other mode uses the suggested width.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                widthSize = widthSize.coerceAtMost(suggestedWidth)
            }

            MeasureSpec.EXACTLY -> {

            }

            MeasureSpec.UNSPECIFIED -> {
                widthSize = suggestedWidth
            }
            else -> {
                widthSize = suggestedWidth
            }
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                heightSize = heightSize.coerceAtMost(suggestedHeight)
            }

            MeasureSpec.EXACTLY -> {

            }

            MeasureSpec.UNSPECIFIED -> {
                heightSize = suggestedHeight
            }

            else -> {
                heightSize = suggestedHeight
            }
        }
        // 最后实际的宽高
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn unless both drawables were loaded.
        if (mIndicatorDrawable == null || mIndicatorDrawableSelected == null) return

        for (i in 0 until mItemCount) {
            // Every item before the selected one is unselected, so its left edge is
            // i*(width+space). For example, i=2 with 10px items and 4px space gives 28.
            if (i == mSelectedIndex) {
                // 绘制选中的view
                val left = i * mPreferredWidth + i * mUiParams.indicatorSpace
                // 按对齐方式定位
                val top = indicatorTop(mPreferredHeightSelected)
                val right = left + mPreferredWidthSelected
                val bottom = top + mPreferredHeightSelected

                mIndicatorDrawableSelected?.setBounds(
                    left,
                    top,
                    right,
                    bottom
                )

                mIndicatorDrawableSelected?.draw(canvas)
            } else {
                // Each unselected item is drawn between a save and a restore of the canvas; only
                // the drawable's bounds change in between.
                canvas.save()
                // 绘制未选中的view
                val left = if (i> mSelectedIndex) {
                    // An item after the selected one has i gaps, one selected width and i-1
                    // unselected widths to its left. For example, i=3 with a 4px space, a 20px
                    // selected item and 10px items gives 12+20+20 = 52.
                    i * mUiParams.indicatorSpace+ mPreferredWidthSelected + mPreferredWidth * (i - 1).coerceAtLeast(0)
                } else {
                    (mPreferredWidth + mUiParams.indicatorSpace) * i
                }
                // 按对齐方式定位
                val top = indicatorTop(mPreferredHeight)
                val right = left + mPreferredWidth
                val bottom = top + mPreferredHeight

                mIndicatorDrawable?.setBounds(
                    left,
                    top,
                    right,
                    bottom
                )
                mIndicatorDrawable?.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Uses the view's current height. For example, Center with a 40px view and a 20px item gives
     * (40-20)/2 = 10. An item taller than the view gets a negative top.
     */
    private fun indicatorTop(itemHeight: Int): Int =
        when (mUiParams.indicatorGravity) {
            IndicatorGravity.Top -> 0
            IndicatorGravity.Bottom -> height - itemHeight
            IndicatorGravity.Center -> (height - itemHeight) / 2
        }

    /**
     * The base class reports a new item count, which is applied through setItemCount.
     */
    override fun onItemCountChanged(itemCount: Int) {
        setItemCount(itemCount)
    }

    /**
     * The base class reports a new selection, which goes through the range check in
     * setSelectedIndex.
     */
    override fun onSelected(position: Int) {
        setSelectedIndex(position)
    }

    /**
     * Scroll progress is ignored, so the indicator changes only on discrete selection events.
     */
    override fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {
    }

    /**
     * The width depends on the count, so a new layout pass is requested. The count itself is not
     * validated.
     */
    fun setItemCount(itemCount: Int) {
        this.mItemCount = itemCount

        requestLayout()
    }

    /**
     * An out-of-range index is dropped silently, so the count must be set before the selection.
     * Only a redraw is needed here, because the measured size does not depend on which item is
     * selected.
     */
    fun setSelectedIndex(index: Int) {
        if (!(index >= 0 && index < mItemCount)) return
        this.mSelectedIndex = index

        postInvalidate()
    }

    /**
     * 设置参数
     */
    fun setParams(operation: UiParams.() -> Unit) {
        // Applies the changes to the live params, reloads the drawables from the possibly new ids,
        // and then re-measures so sizes and spacing take effect.
        mUiParams.operation()
        initView()
        requestLayout()
    }

    /**
     * Each value is the integer that the gravity attribute stores, and Center is 0.
     */
    sealed class IndicatorGravity(val value: Int) {
        object Top : IndicatorGravity(1)
        object Bottom : IndicatorGravity(2)
        object Center : IndicatorGravity(0)

        companion object {
            @JvmStatic
            fun defaultGravity(): IndicatorGravity = IndicatorGravity.Center

            /**
             * Any value outside 0, 1 and 2 falls back to Center.
             */
            @JvmStatic
            fun fromInt(value: Int): IndicatorGravity =
                when (value) {
                    Center.value -> Center
                    Top.value -> Top
                    Bottom.value -> Bottom
                    else -> defaultGravity()
                }
        }
    }

    /**
     * 参数
     * @param indicator Int 默认的指示器，不选中的样式
     * @param indicatorSelected Int 默认的指示器，选中的样式
     * @param indicatorWidth Int
     * @param indicatorHeight Int
     * @param indicatorWidthSelected Int
     * @param indicatorHeightSelected Int
     * @param indicatorSpace Int 间隔大小
     */
    data class UiParams(
        var indicator: Int = -1,
        var indicatorSelected: Int = -1,
        var indicatorWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var indicatorHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var indicatorWidthSelected: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var indicatorHeightSelected: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var indicatorSpace: Int = 0,
        var indicatorGravity: IndicatorGravity = IndicatorGravity.Center
    )

}
