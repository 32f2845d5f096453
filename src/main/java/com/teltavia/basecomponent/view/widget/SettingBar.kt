/*
 * Builds a settings-row widget on a ConstraintLayout with four child views: a left icon, a title,
 * a right-hand message with an optional compound drawable, and a trailing arrow. The divider line
 * and the red dot are painted in onDraw rather than being child views. The constructor fills the
 * m-prefixed fields from resources, lets XML attributes override them, configures the paints, and
 * then calls initView, which builds and constrains the children from those fields. Public setters
 * update a field, then push the value into the matching child through the guarded
 * icon/title/message/arrow helpers or call postInvalidate for painted parts. Configs.cqnewsCompose
 * decides which title view exists, and every title access branches on it.
 */
package com.teltavia.basecomponent.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.drawable
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.endToStart
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.isUrl
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.resetLayoutParams
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startToEnd
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.topToParentTop
import com.teltavia.basecomponent.view.font.SemiBoldTextView
import com.teltavia.basecomponent.view.universal.XHLTextView

/**
 * 设置项控件。所有配置项都能重置。
 */
class SettingBar : ConstraintLayout {
    /**
     * Vertical margin given to every child at both top and bottom so the row reaches mMinHeight.
     * It is computed in initView from the title text size, not from any child's measured height.
     */
    private var mMinMargin = 0

    /**
     * Bit flags for mMessageTextDrawablePosition. They can be OR-ed together, so 0x05 puts the
     * same drawable on both the left and the right of the message text. NONE (0) turns the
     * drawable off. setMessageTextDrawable reads bits 0 to 3 in left, top, right, bottom order.
     */
    companion object {
        const val MESSAGE_DRAWABLE_POSITION_NONE = 0x00
        const val MESSAGE_DRAWABLE_POSITION_LEFT = 0x01
        const val MESSAGE_DRAWABLE_POSITION_TOP = 0x02
        const val MESSAGE_DRAWABLE_POSITION_RIGHT = 0x04
        const val MESSAGE_DRAWABLE_POSITION_BOTTOM = 0x08
    }

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * The three shorter constructors all delegate here. Kotlin runs the property initializers
     * declared further down before this body, so the assignments below are not overwritten by
     * them. The order matters: resource defaults come first, then XML attributes with those
     * defaults as fallbacks, then the paints. initView comes last because it reads every field.
     */
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        mStartOffset = dimenPixel(R.dimen.base_setting_bar_start_offset)
        mEndOffset = dimenPixel(R.dimen.base_setting_bar_end_offset)
        mTitleIconOffset = dimenPixel(R.dimen.base_setting_bar_title_icon_offset)
        mMessageArrowOffset = dimenPixel(R.dimen.base_setting_bar_message_arrow_offset)
        mMinHeight = dimenPixel(R.dimen.base_setting_bar_min_height)

        // -1 means no resource. The icon and the message drawable are only used when
        // legalResourceId accepts the id.
        mIconResourceId = -1
        mIconUrl = ""
        mIconWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        mIconHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        mIconWidthMax = dimenPixel(R.dimen.base_setting_bar_left_icon_width_max)
        mIconHeightMax = dimenPixel(R.dimen.base_setting_bar_left_icon_height_max)

        mTitleText = ""
        mTitleTextColor = color(R.color.base_setting_bar_title_text)
        mTitleTextSize = dimenPixel(R.dimen.base_setting_bar_title_text)

        mMessageText = ""
        mMessageTextColor = color(R.color.base_setting_bar_message_text)
        mMessageTextSize = dimenPixel(R.dimen.base_setting_bar_message_text)
        mMessageTextDrawableResId = -1
        mMessageTextDrawablePosition = MESSAGE_DRAWABLE_POSITION_RIGHT

        mArrowResourceId = R.drawable.base_setting_bar_arrow
        mArrowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        mArrowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        mArrowVisible = true

        mRedPointRadius = dimenPixel(R.dimen.base_setting_bar_red_point_radius)
        mRedPointColor = color(R.color.base_setting_bar_red_point)

        mDividerType = DividerType.defaultType()
        mDividerSize = dimenPixel(R.dimen.base_setting_bar_divider_size)
        mDividerColor = color(R.color.base_setting_bar_color_divider)
        mDividerVisible = true

        mCustomCenterViewId = -1
        mCustomRightViewId = -1

        // Each getX call below passes the current field as its fallback value. An attribute that
        // is absent from the XML therefore keeps the resource default assigned above.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingBar)
        mMinHeight = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_min_height, mMinHeight)

        mStartOffset = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_left_offset, mStartOffset)
        mEndOffset = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_right_offset, mEndOffset)

        mIconResourceId = typedArray.getResourceId(R.styleable.SettingBar_bar_left_icon, mIconResourceId)
        mIconWidth = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_left_icon_width, mIconWidth)
        mIconHeight = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_left_icon_height, mIconHeight)
        mIconWidthMax = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_left_icon_width_max, mIconWidthMax)
        mIconHeightMax = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_left_icon_height_max, mIconHeightMax)

        // getString takes no fallback, so a missing title or message attribute becomes an empty
        // string through orEmpty. For the message, an empty string later hides its text view.
        mTitleText = typedArray.getString(R.styleable.SettingBar_bar_left_text).orEmpty()
        mTitleTextColor = typedArray.getColor(R.styleable.SettingBar_bar_left_color, mTitleTextColor)
        mTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_left_size, mTitleTextSize)

        // mShowRedPoint still holds its declared false at this point. The red dot is therefore off
        // unless the attribute turns it on.
        mShowRedPoint = typedArray.getBoolean(R.styleable.SettingBar_bar_left_point_visible, mShowRedPoint)
        mRedPointRadius = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_left_point_radius, mRedPointRadius)
        mRedPointColor = typedArray.getColor(R.styleable.SettingBar_bar_left_point_color, mRedPointColor)

        mMessageText = typedArray.getString(R.styleable.SettingBar_bar_right_text).orEmpty()
        mMessageTextColor = typedArray.getColor(R.styleable.SettingBar_bar_right_color, mMessageTextColor)
        mMessageTextSize = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_right_size, mMessageTextSize)

        mMessageTextDrawableResId = typedArray.getResourceId(R.styleable.SettingBar_bar_right_text_drawable, mMessageTextDrawableResId)
        mMessageTextDrawablePosition = typedArray.getInt(R.styleable.SettingBar_bar_right_text_drawable_position, mMessageTextDrawablePosition)
        mMessageTextDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_right_text_drawable_padding, mMessageTextDrawablePadding)

        mArrowResourceId = typedArray.getResourceId(R.styleable.SettingBar_bar_right_icon, mArrowResourceId)
        mArrowWidth = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_right_icon_width, mArrowWidth)
        mArrowHeight = typedArray.getLayoutDimension(R.styleable.SettingBar_bar_right_icon_height, mArrowHeight)
        mArrowVisible = typedArray.getBoolean(R.styleable.SettingBar_bar_right_icon_visible, mArrowVisible)

        mDividerVisible = typedArray.getBoolean(R.styleable.SettingBar_bar_line_visible, mDividerVisible)
        mDividerColor = typedArray.getColor(R.styleable.SettingBar_bar_line_color, mDividerColor)
        mDividerSize = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_line_size, mDividerSize)
        mDividerMargin = typedArray.getDimensionPixelSize(R.styleable.SettingBar_bar_line_margin, mDividerMargin)
        mDividerDrawable = typedArray.getDrawable(R.styleable.SettingBar_bar_line_drawable)
        // fromInt maps any integer other than 0 or 1 back to the default Color type.
        mDividerType = DividerType.fromInt(typedArray.getInt(R.styleable.SettingBar_bar_line_type, DividerType.defaultType().value))

        mCustomCenterViewId = typedArray.getResourceId(R.styleable.SettingBar_bar_center_custom_view_id, mCustomCenterViewId)
        mCustomRightViewId = typedArray.getResourceId(R.styleable.SettingBar_bar_right_custom_view_id, mCustomRightViewId)
        // 未设置背景时使用默认的按压态背景
        if (background == null) {
            // A StateListDrawable uses the first entry whose states match. Pressed, selected and
            // focused are therefore tested before the empty state set added last, which acts as
            // the white fallback. Focusable and clickable are only forced on when this default
            // background is installed.
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(ContextCompat.getColor(context, R.color.all_bg_color_gray)))
            drawable.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(ContextCompat.getColor(context, R.color.all_bg_color_gray)))
            drawable.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(ContextCompat.getColor(context, R.color.all_bg_color_gray)))
            drawable.addState(intArrayOf(), ColorDrawable(ContextCompat.getColor(context, R.color.color_white)))
            background = drawable
            isFocusable = true
            isClickable = true
        }
        // recycle comes after every attribute read, including getDrawable for the divider. The
        // TypedArray must not be read after this point.
        typedArray.recycle()

        // The paints are set up once from the resolved fields. Later color and size setters change
        // these Paint objects in place instead of rebuilding them.
        mDividerPaint.color = mDividerColor
        mDividerPaint.style = Paint.Style.STROKE
        mDividerPaint.strokeWidth = mDividerSize.toFloat()
        mDividerPaint.isAntiAlias = true

        mRedPointPaint.color = mRedPointColor
        mRedPointPaint.style = Paint.Style.FILL
        mRedPointPaint.isAntiAlias = true

        initView()
    }

    /**
     * Rebuilds every child from the current fields. It removes the existing children, creates the
     * icon, title, message and arrow with freshly generated ids, and adds them with layout params.
     * The constraint block at the end needs those ids, so it must run after all four views exist.
     */
    private fun initView() {
        removeAllViews()
        // Example: a min height of 48px and a title size of 16px give (48 - 16) / 2 = 16px above
        // and below each child. Integer division drops an odd half pixel. abs keeps the margin
        // non-negative when the text size exceeds the min height.
        mMinMargin = Math.abs((mMinHeight - mTitleTextSize) / 2)
        mIvIcon = ImageView(context).let {
            // FIT_CENTER is used only when both width and height are WRAP_CONTENT. An explicit
            // size in either dimension switches to FIT_XY, which stretches the image to the view
            // bounds.
            it.scaleType = if (mIconWidth == ViewGroup.LayoutParams.WRAP_CONTENT && mIconHeight == ViewGroup.LayoutParams.WRAP_CONTENT) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
            // A URL that passes isUrl takes precedence over the resource id, but only outside the
            // layout editor.
            if (mIconUrl.isNotEmpty() && mIconUrl.isUrl() && !it.isInEditMode) {
                it.show()
                it.load(mIconUrl) {
                    // originSize is true whenever either icon dimension is WRAP_CONTENT.
                    originSize = mIconWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mIconHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                if (it.legalResourceId(mIconResourceId)) {
                    it.show()
                    // In the layout editor the image is set directly with setImageResource instead
                    // of going through load.
                    if (it.isInEditMode) {
                        it.setImageResource(mIconResourceId)
                    }else{
                        it.load(mIconResourceId) {
                            originSize = mIconWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mIconHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                } else {
                    it.disappear()
                }
            }
            it.id = View.generateViewId()
            // The max sizes go into matchConstraintMaxWidth/Height. ConstraintLayout applies these
            // to a dimension set to match-constraint (0), not to WRAP_CONTENT.
            this.addView(it, LayoutParams(mIconWidth, mIconHeight).also { params ->
                params.matchConstraintMaxWidth = mIconWidthMax
                params.matchConstraintMaxHeight = mIconHeightMax
            })
            it
        }
        // Only one of mCqNewsTitle and mTvTitle is created, chosen by Configs.cqnewsCompose. The
        // other lateinit stays unassigned, so every later title access must branch on the same
        // flag.
        if (Configs.cqnewsCompose) {
            mCqNewsTitle = SemiBoldTextView(context).let {
                it.text = mTitleText
                // In the layout editor an empty title is replaced by a fixed placeholder string so
                // the row shows up in preview. At runtime an empty title stays empty.
                if (it.isInEditMode && mTitleText.isEmpty()) {
                    it.text = "预览标题"
                }
                it.setTextColor(mTitleTextColor)
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize.toFloat())
                // Unlike the other title variant, this one loads a typeface from the asset path
                // Configs.FONT_SEMI_BOLD and turns off font padding.
                it.typeface = Typeface.createFromAsset(it.context.assets, Configs.FONT_SEMI_BOLD)
                it.includeFontPadding = false
                it.id = ConstraintLayout.generateViewId()
                // goneStartMargin keeps the title mStartOffset from the start edge when the icon
                // it is chained to is gone.
                this.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                    params.goneStartMargin = mStartOffset
                })
                it
            }
        }else{
            mTvTitle = XHLTextView(context).let {
                it.text = mTitleText
                if (it.isInEditMode && mTitleText.isEmpty()) {
                    it.text = "预览标题"
                }
                it.setTextColor(mTitleTextColor)
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize.toFloat())
                it.id = View.generateViewId()
                this.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                    params.goneStartMargin = mStartOffset
                })
                it
            }
        }

        // The message view is created before it is added, so setMessageTextDrawable can set its
        // visibility and compound drawables first.
        mTvMessage = XHLTextView(context).let {
            it.text = mMessageText
            it.setTextColor(mMessageTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMessageTextSize.toFloat())
            it.id = View.generateViewId()
            it
        }
        setMessageTextDrawable()
        // goneEndMargin keeps the message mEndOffset from the end edge when the arrow it is
        // chained to is gone.
        this.addView(mTvMessage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
            params.goneEndMargin = mEndOffset
        })
        // The arrow is added with WRAP_CONTENT in both directions. Here mArrowWidth and
        // mArrowHeight only choose the scaleType; setArrowWidth and setArrowHeight change the
        // layout size later.
        mIvArrow = ImageView(context).let {
            it.scaleType = if (mArrowWidth == ViewGroup.LayoutParams.WRAP_CONTENT && mArrowHeight == ViewGroup.LayoutParams.WRAP_CONTENT)
                ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
            if (it.legalResourceId(mArrowResourceId)) {
                it.show()
                if (it.isInEditMode) {
                    it.setImageResource(mArrowResourceId)
                }else{
                    it.load(mArrowResourceId) {
                        originSize = mArrowWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mArrowHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            } else {
                it.disappear()
            }
            // mArrowVisible decides the final visibility after the resource check above: true
            // shows the view and false hides it, whatever the resource id.
            if (mArrowVisible) {
                it.show()
            } else {
                it.disappear()
            }
            it.id = View.generateViewId()
            this.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            it
        }
        // The icon sits at the start with the title chained after it, and the arrow sits at the
        // end with the message chained before it. Title and message have no horizontal link to
        // each other. Each child is pinned to both the parent's top and bottom, which centers it
        // vertically.
        this.constraint {
            startToParentStart(mIvIcon.id, margin = mStartOffset)
            topToParentTop(mIvIcon.id, margin = mMinMargin)
            // The bottom margin adds mDividerSize so the children center in the area above the
            // divider that onDraw paints along the bottom edge. Example: mMinMargin 16 and a
            // divider size of 1 give a top margin of 16 and a bottom margin of 17.
            bottomToParentBottom(mIvIcon.id, margin = mMinMargin + mDividerSize)
            if (Configs.cqnewsCompose) {
                startToEnd(mCqNewsTitle.id, mIvIcon.id, margin = mTitleIconOffset)
                topToParentTop(mCqNewsTitle.id, margin = mMinMargin)
                bottomToParentBottom(mCqNewsTitle.id, margin = mMinMargin + mDividerSize)
            }else{
                startToEnd(mTvTitle.id, mIvIcon.id, margin = mTitleIconOffset)
                topToParentTop(mTvTitle.id, margin = mMinMargin)
                bottomToParentBottom(mTvTitle.id, margin = mMinMargin + mDividerSize)
            }

            // The message's end is tied to the arrow's start with a gap of mMessageArrowOffset.
            // When the arrow is gone, the goneEndMargin set earlier applies instead.
            endToStart(mTvMessage.id, mIvArrow.id, margin = mMessageArrowOffset)
            topToParentTop(mTvMessage.id, margin = mMinMargin)
            bottomToParentBottom(mTvMessage.id, margin = mMinMargin + mDividerSize)

            endToParentEnd(mIvArrow.id, margin = mEndOffset)
            topToParentTop(mIvArrow.id, margin = mMinMargin)
            bottomToParentBottom(mIvArrow.id, margin = mMinMargin + mDividerSize)
        }
    }

    /**
     * onFinishInflate runs after the XML children have been added. That is the point at which a
     * custom right view declared as a child can be found by its id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resolveCustomView()
    }

    /**
     * 更新自定义布局的位置，以及 原有的布局是否显示
     */
    private fun resolveCustomView() {
        // A legal custom right id takes over the message-and-arrow slot. Both built-in views are
        // hidden even if no child with that id is found.
        if (this.legalResourceId(mCustomRightViewId)) {
            mTvMessage.disappear()
            mIvArrow.disappear()
            // Constraints are applied only when the view exists among the children. It gets no top
            // margin and a bottom margin of mDividerSize, so it sits above the divider.
            if (this.findViewById<View>(mCustomRightViewId) != null) {
                this.constraint {
                    topToParentTop(mCustomRightViewId)
                    endToParentEnd(mCustomRightViewId, mEndOffset)
                    bottomToParentBottom(mCustomRightViewId, mDividerSize)
                }
            }
        }
    }

    /**
     * Sets the message view's visibility from mMessageText. When both a usable drawable id and a
     * position are set, it also places that drawable on each flagged side. It returns early,
     * leaving existing compound drawables untouched, when the id is rejected or the position is
     * NONE.
     */
    private fun setMessageTextDrawable() {
        if (mMessageText.isEmpty()) {
            mTvMessage.hide()
        } else {
            mTvMessage.show()
            if (!this.legalResourceId(mMessageTextDrawableResId) || mMessageTextDrawablePosition == MESSAGE_DRAWABLE_POSITION_NONE) {
                return
            }
            val messageDrawable = this.drawable(mMessageTextDrawableResId)
            mTvMessage.let {
                // index counts 0 to 3 in step with the left, top, right, bottom list, so each side
                // tests its own bit; the mapped constants themselves are not read.
                // checkIfPositionIsSet shifts the flags right by index and tests the low bit.
                // Example: flags 0x06 yield null, drawable, drawable, null, which places the
                // drawable on the top and the right.
                var index = 0
                // 按位判断左、上、右、下各方向是否需要显示 drawable
                val drawableList = arrayOf(MESSAGE_DRAWABLE_POSITION_LEFT, MESSAGE_DRAWABLE_POSITION_TOP, MESSAGE_DRAWABLE_POSITION_RIGHT, MESSAGE_DRAWABLE_POSITION_BOTTOM)
                        .map { position ->
                            fun checkIfPositionIsSet(flags: Int, index: Int): Boolean = flags shr index and 1 == 1

                            if (checkIfPositionIsSet(mMessageTextDrawablePosition, index++)) {
                                messageDrawable
                            } else {
                                null
                            }
                        }
                // The padding sets the gap between the drawable and the text.
                // setCompoundDrawablesWithIntrinsicBounds then sizes each drawable to its
                // intrinsic size.
                it.compoundDrawablePadding = mMessageTextDrawablePadding
                it.setCompoundDrawablesWithIntrinsicBounds(
                        drawableList[0],
                        drawableList[1],
                        drawableList[2],
                        drawableList[3])
            }
        }
    }

    /**
     * These views are assigned only in initView. Of the two title fields, only the one selected by
     * Configs.cqnewsCompose is ever assigned.
     */
    private lateinit var mIvIcon: ImageView
    private lateinit var mTvTitle: XHLTextView
    private lateinit var mCqNewsTitle: SemiBoldTextView
    private lateinit var mTvMessage: XHLTextView
    private lateinit var mIvArrow: ImageView

    /**
     * The four helpers call action only when the backing lateinit view has been assigned, and skip
     * it otherwise. A setter that goes through them still stores its field value in either case.
     */
    private fun icon(action: (ImageView) -> Unit) {
        if (::mIvIcon.isInitialized) {
            action(mIvIcon)
        }
    }

    /**
     * title passes whichever title view the flag selects, typed as TextView. The lambdas in the
     * setters refer to the concrete field directly, which is the same object.
     */
    private fun title(action: (TextView) -> Unit) {
        if (Configs.cqnewsCompose) {
            if (::mCqNewsTitle.isInitialized) {
                action(mCqNewsTitle)
            }
        }else{
            if (::mTvTitle.isInitialized) {
                action(mTvTitle)
            }
        }
    }

    private fun message(action: (XHLTextView) -> Unit) {
        if (::mTvMessage.isInitialized) {
            action(mTvMessage)
        }
    }

    private fun arrow(action: (ImageView) -> Unit) {
        if (::mIvArrow.isInitialized) {
            action(mIvArrow)
        }
    }


    private var mStartOffset = 0
    private var mEndOffset = 0
    private var mTitleIconOffset = 0
    private var mMessageArrowOffset = 0
    private var mMinHeight = 0

    @DrawableRes
    private var mIconResourceId: Int = 0
    private var mIconUrl: String = ""
    private var mIconWidth: Int = LayoutParams.WRAP_CONTENT
    private var mIconHeight: Int = LayoutParams.WRAP_CONTENT
    private var mIconWidthMax = 0
    private var mIconHeightMax = 0

    private var mTitleText: String = ""
    @ColorInt
    private var mTitleTextColor = 0
    private var mTitleTextSize = 0
    private var mShowRedPoint: Boolean = false
    @ColorInt
    private var mRedPointColor: Int = 0
    /**
     * setRedPointRadius enforces this lower bound by ignoring values of 0 or less. The value read
     * from resources or attributes in the constructor is not checked.
     */
    @IntRange(from = 1)
    private var mRedPointRadius: Int = 0

    /**
     * Both paints are reused on every draw. setRedPointColor, setDividerColor and setDividerSize
     * change them in place.
     */
    private val mRedPointPaint = Paint()
    private val mDividerPaint = Paint()
    private var mMessageText: String = ""
    @ColorInt
    private var mMessageTextColor = 0
    private var mMessageTextSize = 0


    @DrawableRes
    private var mMessageTextDrawableResId = 0
    /**
     * A bit set built from the MESSAGE_DRAWABLE_POSITION_* flags. Apart from the constructor, it
     * is only read inside setMessageTextDrawable.
     */
    private var mMessageTextDrawablePosition = 0
    private var mMessageTextDrawablePadding = 0

    @DrawableRes
    private var mArrowResourceId: Int = 0
    private var mArrowWidth: Int = LayoutParams.WRAP_CONTENT
    private var mArrowHeight: Int = LayoutParams.WRAP_CONTENT
    private var mArrowVisible: Boolean = false

    private var mDividerVisible = false
    @ColorInt
    private var mDividerColor = 0
    private var mDividerMargin = 0
    private var mDividerSize = 0
    private var mDividerDrawable: Drawable? = null
    /**
     * Set in the constructor through DividerType.fromInt. onDraw uses it to choose between
     * painting with mDividerPaint and drawing mDividerDrawable.
     */
    private var mDividerType: DividerType = DividerType.Color

    private var mCustomCenterViewId: Int = 0

    private var mCustomRightViewId: Int = 0

    fun getIconResourceId() = mIconResourceId

    /**
     * Like most setters in this file, it does nothing when the value is unchanged. It hides the
     * icon when the new id is not a legal resource. It does not consult mIconUrl.
     */
    fun setIconResourceId(iconResourceId: Int) {
        if (iconResourceId != mIconResourceId) {
            mIconResourceId = iconResourceId
            icon {
                if (it.legalResourceId(mIconResourceId)) {
                    mIvIcon.show()
                    if (it.isInEditMode) {
                        mIvIcon.setImageResource(mIconResourceId)
                    }else{
                        mIvIcon.load(mIconResourceId) {
                            originSize = mIconWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mIconHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                } else {
                    mIvIcon.disappear()
                }
            }
        }
    }

    fun getIconUrl() = mIconUrl

    /**
     * Repeats the choice made in initView: a URL that passes isUrl is loaded outside the layout
     * editor; otherwise the view falls back to mIconResourceId or is hidden. In this path the URL
     * is loaded with originSize true, whatever the icon dimensions are.
     */
    fun setIconUrl(iconUrl: String) {
        if (iconUrl != mIconUrl) {
            mIconUrl = iconUrl
            this.icon {
                if (mIconUrl.isNotEmpty() && mIconUrl.isUrl() && !it.isInEditMode) {
                    mIvIcon.show()
                    mIvIcon.load(mIconUrl) {
                        originSize = true
                    }
                } else {
                    if (it.legalResourceId(mIconResourceId)) {
                        mIvIcon.show()
                        if (it.isInEditMode) {
                            mIvIcon.setImageResource(mIconResourceId)
                        }else{
                            mIvIcon.load(mIconResourceId) {
                                originSize = mIconWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mIconHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    } else {
                        mIvIcon.disappear()
                    }
                }
            }
        }
    }

    fun getIconWidth() = mIconWidth

    /**
     * Changes only the icon's layout width through resetLayoutParams. The constraints are left as
     * they are.
     */
    fun setIconWidth(iconWidth: Int) {
        if (iconWidth != mIconWidth) {
            mIconWidth = iconWidth
            icon {
                mIvIcon.resetLayoutParams {
                    width = mIconWidth
                }
            }
        }
    }

    fun getIconHeight() = mIconHeight

    fun setIconHeight(iconHeight: Int) {
        if (iconHeight != mIconHeight) {
            mIconHeight = iconHeight
            icon {
                mIvIcon.resetLayoutParams {
                    height = mIconHeight
                }
            }
        }
    }

    fun getTitleText() = mTitleText

    /**
     * mTitleText is stored in both branches; the branch only decides which title view receives it.
     */
    fun setTitleText(titleText: String) {
        if (titleText != mTitleText) {
            if (Configs.cqnewsCompose) {
                mTitleText = titleText
                title {
                    mCqNewsTitle.text = mTitleText
                }
            }else{
                mTitleText = titleText
                title {
                    mTvTitle.text = mTitleText
                }
            }
        }
    }

    fun getTitleTextColor() = mTitleTextColor

    fun setTitleTextColor(titleTextColor: Int) {
        if (titleTextColor != mTitleTextColor) {
            if (Configs.cqnewsCompose) {
                mTitleTextColor = titleTextColor
                title {
                    mCqNewsTitle.setTextColor(mTitleTextColor)
                }
            }else{
                mTitleTextColor = titleTextColor
                title {
                    mTvTitle.setTextColor(mTitleTextColor)
                }
            }
        }
    }

    fun getTitleTextSize() = mTitleTextSize

    fun setTitleTextSize(titleTextSize: Int) {
        if (titleTextSize != mTitleTextSize) {
            mTitleTextSize = titleTextSize
            title {
                if (Configs.cqnewsCompose) {
                    mCqNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize.toFloat())
                }else{
                    mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize.toFloat())
                }
            }
        }
    }

    fun getShowRedPoint() = mShowRedPoint

    /**
     * The dot is not a view, so toggling it only requests a redraw. postInvalidate may be called
     * from a thread other than the UI thread.
     */
    fun setShowRedPoint(showRedPoint: Boolean) {
        if (showRedPoint != mShowRedPoint) {
            mShowRedPoint = showRedPoint
            postInvalidate()
        }
    }

    @get:ColorInt
    val redPointColor
        get() = mRedPointColor

    /**
     * The paint color is updated immediately, so the next onDraw uses the new color.
     */
    fun setRedPointColor(@ColorInt redPointColor: Int) {
        if (redPointColor != mRedPointColor) {
            mRedPointColor = redPointColor
            mRedPointPaint.color = mRedPointColor
            postInvalidate()
        }
    }

    @get:IntRange(from = 1)
    val redPointRadius
        get() = mRedPointRadius

    /**
     * Values of 0 or less are ignored, which keeps the radius positive.
     */
    fun setRedPointRadius(@IntRange(from = 1) redPointRadius: Int) {
        if (redPointRadius != mRedPointRadius && redPointRadius > 0) {
            mRedPointRadius = redPointRadius
            postInvalidate()
        }
    }

    fun getMessageText() = mMessageText

    /**
     * An empty string hides the message view. setMessageTextDrawable then repeats the visibility
     * step and reapplies the compound drawable. The final check hides the message again when a
     * custom right view owns the slot.
     */
    fun setMessageText(messageText: String) {
        if (messageText != mMessageText) {
            mMessageText = messageText
            message {
                mTvMessage.text = mMessageText
                if (mMessageText.isEmpty()) {
                    mTvMessage.hide()
                } else {
                    mTvMessage.show()
                }
                setMessageTextDrawable()
                if (this.legalResourceId(mCustomRightViewId)) {
                    mTvMessage.disappear()
                }
            }
        }
    }

    fun getMessageTextColor() = mMessageTextColor

    fun setMessageTextColor(messageTextColor: Int) {
        if (messageTextColor != mMessageTextColor) {
            mMessageTextColor = messageTextColor
            message {
                mTvMessage.setTextColor(mMessageTextColor)
            }
        }
    }

    fun getMessageTextSize() = mMessageTextSize

    fun setMessageTextSize(messageTextSize: Int) {
        if (messageTextSize != mMessageTextSize) {
            mMessageTextSize = messageTextSize
            message {
                mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMessageTextSize.toFloat())
            }
        }
    }

    fun getArrowResourceId() = mArrowResourceId

    /**
     * With a legal id, the arrow is shown only if mArrowVisible is true and no custom right id is
     * set; otherwise it is hidden. An illegal id always hides it. Loading here uses originSize
     * true.
     */
    fun setArrowResourceId(arrowResourceId: Int) {
        if (arrowResourceId != mArrowResourceId) {
            mArrowResourceId = arrowResourceId
            arrow {
                if (it.legalResourceId(mArrowResourceId)) {
                    if (mArrowVisible && !this.legalResourceId(mCustomRightViewId)) {
                        mIvArrow.show()
                    } else {
                        mIvArrow.disappear()
                    }
                    if (it.isInEditMode) {
                        mIvArrow.setImageResource(mArrowResourceId)
                    }else{
                        mIvArrow.load(mArrowResourceId) {
                            originSize = true
                        }
                    }
                } else {
                    mIvArrow.disappear()
                }
            }
        }
    }

    fun getArrowWidth() = mArrowWidth

    fun setArrowWidth(arrowWidth: Int) {
        if (arrowWidth != mArrowWidth) {
            mArrowWidth = arrowWidth
            arrow {
                mIvArrow.resetLayoutParams {
                    width = mArrowWidth
                }
            }
        }
    }

    fun getArrowHeight() = mArrowHeight

    fun setArrowHeight(arrowHeight: Int) {
        if (arrowHeight != mArrowHeight) {
            mArrowHeight = arrowHeight
            arrow {
                mIvArrow.resetLayoutParams {
                    height = mArrowHeight
                }
            }
        }
    }

    fun getArrowVisible() = mArrowVisible

    /**
     * Shows or hides the arrow purely from the flag. Unlike setArrowResourceId, it checks neither
     * mCustomRightViewId nor the resource id.
     */
    fun setArrowVisible(arrowVisible: Boolean) {
        if (arrowVisible != mArrowVisible) {
            mArrowVisible = arrowVisible
            arrow {
                if (mArrowVisible) {
                    mIvArrow.show()
                } else {
                    mIvArrow.disappear()
                }
            }
        }
    }

    /**
     * 显示或隐藏分割线
     */
    fun setDividerVisible(isShown: Boolean) {
        if (isShown != mDividerVisible) {
            mDividerVisible = isShown
            postInvalidate()
        }
    }

    fun getDividerVisible() = mDividerVisible

    /**
     * 重置分割线颜色
     */
    fun setDividerColor(@ColorInt color: Int) {
        // There is no equality check here. The paint color is updated even when the type is
        // Drawable, so a later switch to Color draws with this color. A redraw is only requested
        // while Color is the active type.
        mDividerColor = color
        mDividerPaint.color = mDividerColor
        if (mDividerType == DividerType.Color) {
            postInvalidate()
        }
    }

    fun getDividerColor() = mDividerColor

    /**
     * 重置分割线高度
     */
    fun setDividerSize(size: Int) {
        // Both the stroke width and the vertical position in onDraw use this size. A size of 0 or
        // less makes onDraw skip the divider entirely.
        mDividerSize = size
        mDividerPaint.strokeWidth = mDividerSize.toFloat()
        postInvalidate()
    }

    fun getDividerSize() = mDividerSize

    /**
     * 重置分割线距离左右的边距
     */
    fun setDividerMargin(margin: Int) {
        // onDraw applies the margin as an inset on both the start and end sides of the divider.
        mDividerMargin = margin
        postInvalidate()
    }

    fun getDividerMargin() = mDividerMargin

    /**
     * 重置分割线的Drawable
     */
    fun setDividerDrawable(drawable: Drawable?) {
        // Stored even while the type is Color, so it is ready when setDividerType switches to
        // Drawable. A null drawable means the Drawable type paints nothing.
        mDividerDrawable = drawable
        if (mDividerType == DividerType.Drawable) {
            postInvalidate()
        }
    }

    fun getDividerDrawable() = mDividerDrawable

    /**
     * An id rejected by legalResourceId is ignored, and the current drawable stays in place.
     */
    fun setDividerDrawableResId(@DrawableRes res: Int) {
        if (this.legalResourceId(res)) {
            this.setDividerDrawable(drawable(res))
        }
    }

    /**
     * 重置分割线的类型
     */
    fun setDividerType(type: DividerType) {
        // The type only affects painting, so changing it needs a redraw but no layout change.
        if (type != mDividerType) {
            mDividerType = type
            postInvalidate()
        }
    }

    fun getDividerType() = mDividerType

    /**
     * onDraw runs before the children are drawn, so the divider and the red dot end up beneath any
     * child that overlaps them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The divider is painted only when it is visible and its size is positive. Any other
        // DividerType value paints nothing.
        if (mDividerVisible && mDividerSize > 0) {
            if (mDividerType == DividerType.Color) {
                // The line runs at y = height - size and is inset by mDividerMargin on both sides.
                // Example: a height of 100 and a size of 2 put the line at y 98; a stroke of width
                // 2 centered on it covers y 97 to 99.
                canvas.drawLine(mDividerMargin.toFloat(), this.height - mDividerSize * 1f,
                        this.width - mDividerMargin * 1f, this.height - mDividerSize * 1f, mDividerPaint)
            } else if (mDividerType == DividerType.Drawable) {
                if (mDividerDrawable != null) {
                    // The drawable is bounded to the bottom strip from height - size to height.
                    // Example: height 100, size 2, margin 16 and width 360 give bounds (16, 98,
                    // 344, 100).
                    mDividerDrawable!!.setBounds(mDividerMargin, this.height - mDividerSize, this.width - mDividerMargin, this.height)
                    mDividerDrawable!!.draw(canvas)
                }
            }
        }
        if (mShowRedPoint) {
            if (Configs.cqnewsCompose) {
                // The dot is centered one radius to the right of the title's right edge, level
                // with its top edge. Example: title right 200, top 20 and radius 4 give a circle
                // centered at (204, 20). The position uses the title's bounds from the last layout
                // pass.
                canvas.drawCircle(mCqNewsTitle.right + mRedPointRadius.toFloat(), mCqNewsTitle.top.toFloat(), mRedPointRadius.toFloat(), mRedPointPaint)
            }else{
                canvas.drawCircle(mTvTitle.right + mRedPointRadius.toFloat(), mTvTitle.top.toFloat(), mRedPointRadius.toFloat(), mRedPointPaint)
            }
        }
    }

    /**
     * value is the integer form used by the XML attribute: 0 for Color and 1 for Drawable. fromInt
     * maps an integer back to a type.
     */
    sealed class DividerType(
            val value: Int = 0
    ) {
        object Color : DividerType()

        object Drawable : DividerType(
                1
        )

        companion object {
            @JvmStatic
            fun fromInt(type: Int): DividerType {
                // Example: an attribute value of 5 matches neither 0 nor 1, so it resolves to
                // defaultType, which is Color.
                return when (type) {
                    0 -> Color
                    1 -> Drawable
                    else -> defaultType()
                }
            }

            fun defaultType(): DividerType {
                return Color
            }
        }
    }

}
