/*
 * A ConstraintLayout-based form row that builds a label, a single-line input box and a trailing
 * image in code. Its sizes, colors, texts and arrow settings come from InputBar XML attributes,
 * with resource defaults. The init block reads the attributes, sets up the divider paint and then
 * calls initView, so every field must hold its final value before initView creates and constrains
 * the three children. After XML inflation, onFinishInflate can move a child chosen by
 * inputBar_rightCustomViewId into the slot to the right of the input. The text lives in
 * mInputContent, which the input's text watcher updates and the inputContent setter pushes back
 * into the box, and onDraw paints an optional bottom divider.
 */
package com.teltavia.basecomponent.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.baselineToBaseline
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.endToStart
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startToEnd
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.topToParentTop
import kotlin.math.abs

/**
 * Description :输入条目自定义View
 */
class InputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /************************ 成员变量 ************************/

    /**
     * 标签控件
     */
    private lateinit var mTvLabel: TextView

    /**
     * 输入框
     */
    private lateinit var mEtInput: EditText

    /**
     * 后段ImageView,一般用来显示箭头,也可以自定义
     */
    private lateinit var mIvArrow: ImageView

    /**
     * 最小间距
     */
    private var mMinMargin: Int = 0

    /**
     * 分割线画笔
     */
    private val mDividerPaint = Paint()

    /**
     * 最小高度
     */
    private var mMinHeight: Int = dimenPixel(R.dimen.base_input_bar_min_height)

    /**
     * Start margin of the label against the parent start.
     */
    private var mStartOffset: Int = dimenPixel(R.dimen.base_input_bar_start_offset)

    /**
     * End margin of the arrow, or of the custom right view, against the parent end.
     */
    private var mEndOffset: Int = dimenPixel(R.dimen.base_input_bar_end_offset)

    /**
     * 标签文字
     */
    private var mLabelText: String = ""

    /**
     * 标签文字颜色
     */
    private var mLabelTextColor: Int = color(R.color.base_input_bar_label_text)

    /**
     * 标签文字大小
     */
    private var mLabelTextSize: Int = dimenPixel(R.dimen.base_input_bar_label_text)

    /**
     * 输入框内容(双向绑定)
     */
    private var mInputContent: String = ""

    /**
     * Public view of the input text: reads return what the user last typed, because the text
     * watcher keeps mInputContent current.
     */
    var inputContent: String
        get() = mInputContent
        set(value) {
            // Equal values skip setText, so the box is not reset and its cursor is not moved when
            // the text is already the same.
            if (value != mInputContent) {
                mInputContent = value
                // setText fires afterTextChanged, which writes the same value back into
                // mInputContent; that does not re-enter this setter.
                input { mEtInput.setText(mInputContent) }
            }
        }

    /**
     * 输入框提示
     */
    private var mInputHint: String = ""

    /**
     * 输入框字体颜色
     */
    private var mInputTextColor: Int = color(R.color.base_input_bar_input_text)

    /**
     * 输入框提示字体颜色
     */
    private var mInputHintTextColor: Int = color(R.color.base_input_bar_input_hint_text)

    /**
     * 输入框字体大小
     */
    private var mInputTextSize: Int = dimenPixel(R.dimen.base_input_bar_input_text)

    /**
     * Gap on both sides of the input box; only the dimension resource sets it, since no attribute
     * is read for it.
     */
    private var mInputOffset: Int = dimenPixel(R.dimen.base_input_bar_input_offset)

    /**
     * 箭头资源id
     */
    private var mArrowResourceId: Int = R.drawable.base_setting_bar_arrow

    /**
     * Arrow layout width; it may hold WRAP_CONTENT, which together with the height also picks the
     * scale type in initView.
     */
    private var mArrowWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private var mArrowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 分割线是否显示,默认显示
     */
    private var mDividerVisible: Boolean = true

    /**
     * 分割线颜色
     */
    private var mDividerColor: Int = color(R.color.base_input_bar_color_divider)

    /**
     * 分割线尺寸
     */
    private var mDividerSize: Int = dimenPixel(R.dimen.base_setting_bar_divider_size)

    /**
     * 自定义最右侧View的id
     */
    private var mCustomRightViewId = View.NO_ID

    /**
     * 最小Em
     */
    private var mLabelMinEms: Int = 0

    /**
     * 右侧的箭头是否是可视状态
     */
    private var mArrowVisible: Boolean = false

    /**
     * 分割线的边距,这里默认为0
     */
    private var mDividerMargin: Int = 0

    /************************ 初始化 ************************/

    init {
        // ViewGroups skip onDraw by default; without this line the divider would never be painted.
        setWillNotDraw(false)
        // Each read falls back to the field's current value, so a missing attribute keeps the
        // resource default set above.
        context.obtainStyledAttributes(attrs, R.styleable.InputBar).apply {
            mMinHeight = getDimensionPixelSize(R.styleable.InputBar_inputBar_minHeight, mMinHeight)
            mStartOffset =
                getDimensionPixelSize(R.styleable.InputBar_inputBar_startOffset, mStartOffset)
            mEndOffset =
                    getDimensionPixelSize(R.styleable.InputBar_inputBar_endOffset, mEndOffset)
            // getString returns null when the attribute is absent, and orEmpty then stores "".
            mLabelText = getString(R.styleable.InputBar_inputBar_labelText).orEmpty()
            mLabelTextColor =
                getColor(R.styleable.InputBar_inputBar_labelTextColor, mLabelTextColor)
            mLabelTextSize =
                getDimensionPixelSize(R.styleable.InputBar_inputBar_labelTextSize, mLabelTextSize)
            mLabelMinEms = getInt(R.styleable.InputBar_inputBar_labelMinEms, mLabelMinEms)
            mInputHint = getString(R.styleable.InputBar_inputBar_inputHint).orEmpty()
            mInputTextSize =
                getDimensionPixelSize(R.styleable.InputBar_inputBar_inputTextSize, mInputTextSize)
            mInputTextColor =
                getColor(R.styleable.InputBar_inputBar_inputTextColor, mInputTextColor)
            mInputHintTextColor =
                getColor(R.styleable.InputBar_inputBar_inputHintTextColor, mInputHintTextColor)
            mArrowResourceId =
                getResourceId(R.styleable.InputBar_inputBar_arrowResId, mArrowResourceId)
            // getLayoutDimension also accepts the wrap_content and match_parent constants, so the
            // arrow size can stay WRAP_CONTENT.
            mArrowWidth = getLayoutDimension(R.styleable.InputBar_inputBar_arrowWidth, mArrowWidth)
            mArrowHeight =
                getLayoutDimension(R.styleable.InputBar_inputBar_arrowHeight, mArrowHeight)
            mArrowVisible = getBoolean(R.styleable.InputBar_inputBar_arrowVisible, mArrowVisible)
            mDividerVisible =
                getBoolean(R.styleable.InputBar_inputBar_dividerVisible, mDividerVisible)
            mDividerColor = getColor(R.styleable.InputBar_inputBar_dividerColor, mDividerColor)
            mDividerSize = getDimensionPixelSize(R.styleable.InputBar_inputBar_dividerSize, mDividerSize)
            mDividerMargin = getDimensionPixelSize(R.styleable.InputBar_inputBar_dividerMargin, mDividerMargin)
            mCustomRightViewId =
                getResourceId(R.styleable.InputBar_inputBar_rightCustomViewId, mCustomRightViewId)

            // The TypedArray must not be read after recycle, so every attribute is copied into a
            // field first.
            recycle()
        }
        // The stroke width equals mDividerSize, the same amount onDraw lifts the line from the
        // bottom edge.
        mDividerPaint.run {
            color = mDividerColor
            style = Paint.Style.STROKE
            strokeWidth = mDividerSize.toFloat()
            isAntiAlias = true
        }
        initView()
    }

    /**
     * 初始化界面布局与事件
     */
    private fun initView() {
        removeAllViews()
        // Equal top and bottom margins center the label in mMinHeight. For example, a height of
        // 48px and a text size of 16px give (48-16)/2 = 16; a 40px height and 60px text give -10,
        // and abs makes that 10.
        mMinMargin = abs((mMinHeight - mLabelTextSize) / 2)
        TextView(context).run {
            text = mLabelText
            // isInEditMode is true only in the layout editor preview, so the placeholder never
            // shows at runtime.
            if (mLabelText.isEmpty() && isInEditMode) {
                text = "预览标题"
            }
            setTextColor(mLabelTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize.toFloat())
            setMinEms(mLabelMinEms)
            id = View.generateViewId()
            mTvLabel = this
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        EditText(context).run {
            hint = mInputHint
            if (mInputHint.isEmpty() && isInEditMode) {
                hint = "预览提示语"
            }
            setTextColor(mInputTextColor)
            setHintTextColor(mInputHintTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mInputTextSize.toFloat())
            setBackgroundColor(Color.TRANSPARENT)
            setMaxLines(1)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The watcher writes the field directly rather than the setter, so user typing
                // never triggers a second setText.
                override fun afterTextChanged(s: Editable?) {
                    mInputContent = s?.toString().orEmpty()
                }
            })
            id = View.generateViewId()
            mEtInput = this
            // A MATCH_CONSTRAINT width lets the input stretch across the space between its start
            // and end constraints.
            addView(this, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT))
        }

        ImageView(context).run {
            // With both dimensions set to WRAP_CONTENT the image keeps its aspect ratio; any fixed
            // size stretches it with FIT_XY.
            scaleType =
                if (mArrowWidth == LayoutParams.WRAP_CONTENT && mArrowHeight == LayoutParams.WRAP_CONTENT) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
            if (legalResourceId(mArrowResourceId)) {
                show()
                if (this.isInEditMode) {
                    setImageResource(mArrowResourceId)
                } else {
                    // The preview path uses setImageResource directly, and the runtime path goes
                    // through the load extension.
                    load(mArrowResourceId) {
                        originSize = mArrowWidth == LayoutParams.WRAP_CONTENT || mArrowHeight == LayoutParams.WRAP_CONTENT
                    }
                }
            } else {
                disappear()
            }
            // This overrides the visibility chosen by the resource check, so mArrowVisible alone
            // decides whether the arrow shows.
            if (mArrowVisible) show() else disappear()
            id = View.generateViewId()
            mIvArrow = this
            addView(this, LayoutParams(mArrowWidth, mArrowHeight))
        }

        // The label sits at the start, and the arrow at the end, both centered by mMinMargin. The
        // input runs from the label's end to the arrow or to the parent end, sharing the label's
        // baseline.
        constraint {
            startToParentStart(mTvLabel.id, mStartOffset)
            topToParentTop(mTvLabel.id, mMinMargin)
            bottomToParentBottom(mTvLabel.id, mMinMargin)

            startToEnd(mEtInput.id, mTvLabel.id, mInputOffset)
            // When the arrow is hidden, the input runs to the parent end and keeps mInputOffset as
            // its end gap.
            if (mArrowVisible) endToStart(mEtInput.id, mIvArrow.id, mInputOffset) else endToParentEnd(mEtInput.id, mInputOffset)
            baselineToBaseline(mEtInput.id, mTvLabel.id)

            endToParentEnd(mIvArrow.id, mEndOffset)
            topToParentTop(mIvArrow.id, mMinMargin)
            bottomToParentBottom(mIvArrow.id, mMinMargin)
        }
    }

    /**
     * Runs from onFinishInflate, after the XML children are attached, so findViewById can find a
     * child declared inside this view in the layout file. The input's end is then tied to that
     * child's start, and the child is pinned to the parent end. Its bottom margin of mDividerSize
     * keeps it clear of the divider.
     */
    private fun resolveCustomView() {
        if (legalResourceId(mCustomRightViewId)) {
            // An id with no matching child changes nothing, and the layout from initView stays.
            if (findViewById<View>(mCustomRightViewId) != null) {
                constraint {
                    topToParentTop(mCustomRightViewId)
                    endToParentEnd(mCustomRightViewId, mEndOffset)
                    // This bottom margin is mDividerSize, not mMinMargin as the arrow uses.
                    bottomToParentBottom(mCustomRightViewId, mDividerSize)
                    startToEnd(mEtInput.id, mTvLabel.id, mInputOffset)
                    endToStart(mEtInput.id, mCustomRightViewId, mInputOffset)
                    baselineToBaseline(mEtInput.id, mTvLabel.id)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resolveCustomView()
    }

    /**
     * The line lies at y = height - mDividerSize, inset by mDividerMargin at each end. For
     * example, with height 120, size 2, width 1080 and margin 30, it runs from x = 30 to x = 1050
     * at y = 118, and the stroke is centered on that y.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制分割线
        if (mDividerVisible) {
            // A size of 0 skips drawing even when the divider is marked visible.
            if (mDividerSize > 0) {
                canvas.drawLine(
                    mDividerMargin * 1.0F, height - mDividerSize * 1.0F,
                    width - mDividerMargin * 1.0F, height - mDividerSize * 1.0F, mDividerPaint
                )
            }
        }
    }

    /**
     * @param op op函数
     * 声明对editText控件的扩展
     */
    private fun input(op: EditText.() -> Unit) {
        // Calls made before initView has created the input box are dropped silently.
        if (::mEtInput.isInitialized) {
            mEtInput.op()
        }
    }
}
