/*
 * Builds a compound button from an icon image and an optional name label below it, stacked inside
 * this ConstraintLayout. Inflated buttons read their sizes, text, colour and spacing from styled
 * attributes in getParams, and code-built buttons take them as constructor arguments; both paths
 * then call initView. initView creates the two child views once, keeps them in fields, and on
 * later calls re-adds and re-lays out those same views. The public properties write the backing
 * fields and then either update a child directly or re-run initView or setNameVisibility so that
 * the scale type and constraints follow the new values.
 */
package com.teltavia.basecomponent.view.universal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.bottomToBottom
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.bottomToTop
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.endToEnd
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.legalLayoutDimension
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.sp
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.startToStart
import com.teltavia.basecomponent.extension.topToParentTop

@SuppressLint("Recycle")
@Suppress("unused")
class XHLIconButton : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // getParams must run before initView, because initView builds the children from the fields
        // that getParams fills.
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    /**
     * 代码生成轻量化ib
     * */
    constructor(
        context     : Context,
        iconWidth   : Int,
        iconHeight  : Int,
        iconNameSpace: Int = 0,
        nameBottomMargin: Int = 0,
        negativeMarginEnabled: Boolean = false,
        forceScaleXY: Boolean = false,
        imageAlpha  : Float = 1f
    ) : super(context) {

        // Kotlin runs the property initializers before this body, so these assignments replace the
        // 20.dp() and zero defaults before initView reads them.
        mIconWidth              = iconWidth
        mIconHeight             = iconHeight
        mIconNameSpace          = iconNameSpace
        mNameBottomMargin       = nameBottomMargin
        mNegativeMarginEnabled  = negativeMarginEnabled
        forceScaleType          = forceScaleXY

        // This path never calls getParams, so no styled attributes apply. A button built with only
        // width and height gets no name text, and its label stays hidden until nameText or
        // nameResourceId is set.
        initView(imageAlpha)
    }

    /** icon 替换图片 */
    private var mIconResId     : Int = 0

    /** icon 网络图片地址 */
    private var mIconUrl  : String = ""

    /** icon 的尺寸 */
    private var mIconWidth: Int = 20.dp()
    private var mIconHeight: Int= 20.dp()
    /** icon 统一尺寸 */
    private var mIconSize: Int = Int.MIN_VALUE

    /** name 替换文案 */
    private var mNameResId: Int = 0

    /** name 替换文案 */
    private var mNameText   : String  = ""

    /** name 的尺寸 */
    private var mNameTextSize   : Int = 14.sp()

    /**
     * -1 leaves the TextView's maxEms untouched. Only the nameMaxEms setter applies a value, and
     * only one above zero.
     */
    private var mNameMaxEms     : Int = -1

    /** name 的颜色 */
    private var mNameTextColor  : Int = Color.BLACK

    /** icon 与 name 的间距 */
    private var mIconNameSpace  : Int = 0

    /** name底部间距 */
    private var mNameBottomMargin: Int = 0

    /** 是否强制使用负marg距离 */
    private var mNegativeMarginEnabled = false

    /** 内部实际view引用 */
    private var mIvIcon             : ImageView? = null
    private var mTvName             : TextView? = null

    /** 是否强制使用 FIT_XY 缩放 */
    var forceScaleType:Boolean = false

    private fun getParams(context: Context, attr: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(
            attr,
            R.styleable.XHLIconButton,
            defStyleAttr,
            defStyleRes
        )

        mIconResId  = ta.getResourceId(R.styleable.XHLIconButton_xhl_ib_iconResId   , 0)
        // -2 is LayoutParams.WRAP_CONTENT, so an inflated button with no size attribute wraps the
        // image instead of using the 20.dp() default.
        mIconWidth  = ta.getLayoutDimension(R.styleable.XHLIconButton_xhl_ib_iconWidth, -2)
        mIconHeight = ta.getLayoutDimension(R.styleable.XHLIconButton_xhl_ib_iconHeight, -2)
        forceScaleType  = ta.getBoolean(R.styleable.XHLIconButton_xhl_is_force_scale_typeXY, forceScaleType)

        // iconSize is read after the width and height so that, when it is valid, it overrides
        // both. For example, an iconSize of 32dp wins over an iconWidth of 20dp.
        mIconSize       = ta.getLayoutDimension(R.styleable.XHLIconButton_xhl_ib_iconSize, mIconSize)
        if (mIconSize.legalLayoutDimension()) {
            mIconWidth = mIconSize
            mIconHeight = mIconSize
        }
        mNameResId      = ta.getResourceId(R.styleable.XHLIconButton_xhl_ib_nameResId, 0)
        mNameTextSize   = ta.getDimensionPixelSize(R.styleable.XHLIconButton_xhl_ib_nameTextSize, mNameTextSize)
        mNameTextColor  = ta.getColor(R.styleable.XHLIconButton_xhl_ib_nameTextColor, mNameTextColor)
        // This defaults to 0, not to the current field value, so an inflated button with no
        // spacing attribute places the icon directly against the name.
        mIconNameSpace  = ta.getDimensionPixelSize(R.styleable.XHLIconButton_xhl_ib_iconNameSpace, 0)

        // The TypedArray is recycled only after every attribute has been copied into a field.
        ta.recycle()
    }

    private fun initView(alpha:Float = 1f) {
        // Clearing the children lets this method run again from the size setters. The cached views
        // are added back further down instead of being rebuilt.
        removeAllViews()
        // The icon is created only on the first call. The alpha, the resource and the URL applied
        // here therefore take effect once, and later initView() calls with the default alpha of 1f
        // do not reset the alpha.
        if (mIvIcon == null) {
            mIvIcon= XHLImageView(context).apply {
                this.setAlpha(alpha)
                layoutParams = LayoutParams(mIconWidth, mIconHeight).apply { goneBottomMargin = 0 }
                // Each child needs a generated id because the ConstraintSet rules below refer to
                // the views only by id.
                id = generateViewId()
                if (legalResourceId(mIconResId)) setImageResource(mIconResId)
                // The network image is skipped in the layout preview, so the preview shows only
                // the resource image.
                if(mIconUrl.isNotEmpty() && !isInEditMode) {
                    load(mIconUrl) {
                        originSize = true
                    }
                }
            }
        }

        // The scale type is recomputed on every call. A layout inflated without size attributes
        // has width and height of -2, which gives FIT_CENTER. A code-built button with the 20dp
        // defaults gets CENTER_INSIDE, unless forceScaleType is set, which gives FIT_XY.
        if (forceScaleType){
            mIvIcon!!.scaleType = ImageView.ScaleType.FIT_XY
        }else if (mIconWidth == LayoutParams.WRAP_CONTENT && mIconHeight == LayoutParams.WRAP_CONTENT){
            mIvIcon!!.scaleType = ImageView.ScaleType.FIT_CENTER
        }else {
            mIvIcon!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // The layout parameters are updated in place, so a size set through a setter reaches the
        // existing icon view.
        mIvIcon!!.layoutParams.width = mIconWidth
        mIvIcon!!.layoutParams.height = mIconHeight
        addView(mIvIcon!!)

        // The colour, size and initial text are applied only when the label is first created.
        // Later changes go through the property setters.
        if (mTvName == null) {
            mTvName = XHLTextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                id = generateViewId()
                setTextColor(mNameTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameTextSize.toFloat())
                gravity = Gravity.CENTER_HORIZONTAL
                // At creation, the resource id takes precedence over mNameText.
                when {
                    // 存在合法值 则显示他
                    legalResourceId(mNameResId) -> {
                        show()
                        setText(mNameResId)
                    }

                    // 字符串不是空的就显示他
                    mNameText.isNotEmpty() -> {
                        show()
                        text = mNameText
                    }

                    // 如果都是空的就消逝他
                    else -> { disappear() }
                }
            }
        }

        // setNameVisibility already calls resetConstraints before the label is re-added, so the
        // constraints are applied a second time once both views are children again.
        setNameVisibility()
        addView(mTvName!!)
        resetConstraints()
    }

    private fun resetConstraints() {

        constraint {
            // mNegativeMarginEnabled can only be set through the code-built constructor, so
            // inflated buttons always use the normal scheme.
            if (!mNegativeMarginEnabled){
                setNormalMarginConstraints(this)
            }else {
                setNegativeMarginConstrains(this)
            }
        }
    }

    /** 普通距离方案 包裹布局*/
    private fun setNormalMarginConstraints(constraint:ConstraintSet){

        // 图标布局
        constraint.startToParentStart(mIvIcon!!.id)
        constraint.endToParentEnd(mIvIcon!!.id)
        // A GONE label has no size, so the icon is pinned to both the top and the bottom of the
        // parent instead of being stacked on the label.
        if (mTvName!!.visibility == View.GONE) {
            constraint.topToParentTop(mIvIcon!!.id)
            constraint.bottomToParentBottom(mIvIcon!!.id)
        }else {
            // A visible label sits below the icon, with mIconNameSpace as the gap between them.
            constraint.bottomToTop(mIvIcon!!.id, mTvName!!.id, mIconNameSpace)
        }

        // 名字适配布局
        constraint.startToStart(mTvName!!.id, mIvIcon!!.id)
        // The label is centred on the icon's horizontal extent rather than on the parent, and it
        // anchors the layout to the parent bottom.
        constraint.endToEnd(mTvName!!.id, mIvIcon!!.id)
        constraint.bottomToParentBottom(mTvName!!.id)
    }

    /** icon重叠布局 包裹布局*/
    private fun setNegativeMarginConstrains(constraint:ConstraintSet){

        // 图标布局
        constraint.startToParentStart(mIvIcon!!.id)
        constraint.endToParentEnd(mIvIcon!!.id)

        // The icon's bottom is tied to the label's bottom instead of the label's top, so the icon
        // overlaps the label. mIconNameSpace sets how far the two bottoms are offset.
        constraint.bottomToBottom(mIvIcon!!.id, mTvName!!.id, mIconNameSpace)


        // 名字布局
        constraint.startToStart(mTvName!!.id, mIvIcon!!.id)
        constraint.endToEnd(mTvName!!.id, mIvIcon!!.id)
        // mNameBottomMargin is used only in this overlapping scheme.
        constraint.bottomToParentBottom(mTvName!!.id, mNameBottomMargin)
    }

    private fun setNameVisibility() {
        if (mTvName == null) return
        when {
            // When both sources are set, the resource text is applied first and then overwritten
            // by mNameText. For example, nameResourceId = R.string.x plus nameText = "a" shows
            // "a".
            legalResourceId(mNameResId) || mNameText.isNotEmpty() -> {
                if (legalResourceId(mNameResId))
                    mTvName!!.setText(mNameResId)

                if (mNameText.isNotEmpty())
                    mTvName!!.text = mNameText

                mTvName!!.show()
            }
            else -> {
                mTvName!!.disappear()
            }
        }
        // The constraints are rebuilt because the normal scheme depends on whether the label is
        // GONE.
        resetConstraints()
    }

//--------------------------------------------core.api-------------------------------
    var iconResourceId: Int
        get() = mIconResId
        set(value) {
            // Invalid ids are ignored, and the previous image stays.
            if (legalResourceId(value)) {
                mIconResId = value
                if (mIvIcon!= null){
                    // In the layout preview the resource is set directly. At runtime it goes
                    // through load with originSize.
                    if (isInEditMode){
                        mIvIcon!!.setImageResource(iconResourceId)
                    }else {
                        mIvIcon!!.load(mIconResId) { originSize = true }
                    }
                }
            }
        }

    var iconUrl: String
        get() = mIconUrl
        set(value) {
            // The URL is stored even before the views exist, but it is only applied by initView on
            // first creation or by this setter.
            mIconUrl = value
            if (mIvIcon != null && !isInEditMode) {
                // An empty URL falls back to the local resource. A non-empty URL loads with that
                // resource as its placeholder.
                when(mIconUrl.isEmpty()){

                    //为空 >> 本地占位图
                    true -> mIvIcon!!.setImageResource(mIconResId)

                    //存在 >> 加载网络图片
                    else -> mIvIcon!!.load(mIconUrl) {
                        originSize = true
                        placeholder = mIconResId
                    }
                }
            }
        }

    var iconWidth: Int
        get() = mIconWidth
        set(value) {
            // An invalid dimension leaves the width unchanged and skips the relayout.
            if (value.legalLayoutDimension()){
                mIconWidth = value
                // A full initView is needed so that the scale type is chosen again for the new
                // size.
                initView()
            }
        }

    var iconHeight: Int
        get() = mIconHeight
        set(value) {
            if (value.legalLayoutDimension()){
                mIconHeight = value
                initView()
            }
        }

    var iconSize: Int
        get() = mIconSize
        set(value) {
            // The raw value is stored even when invalid, so the getter can return a value that did
            // not change the icon.
            mIconSize = value
            if (mIconSize.legalLayoutDimension()) {
                mIconWidth = mIconSize
                mIconHeight = mIconSize
                initView()
            }
        }

    var nameText: String
        get() = mNameText
        set(value) {
            mNameText = value
            // Either source changing can switch the label between shown and hidden, which in turn
            // changes the constraints.
            setNameVisibility()
        }

    var nameResourceId: Int
        get() = mNameResId
        set(value) {
            mNameResId = value
            setNameVisibility()
        }

    var nameTextColor: Int
        get() = mNameTextColor
        set(value) {
            mNameTextColor = value
            // The colour is pushed straight to the label without a relayout.
            mTvName?.setTextColor(mNameTextColor)
        }

    var nameTextSize: Int
        get() = mNameTextSize
        set(value) {
            mNameTextSize = value
            // The size is applied in pixels, matching the value read by getDimensionPixelSize.
            mTvName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameTextSize.toFloat())
        }

    var nameMaxEms     : Int
        get() = mNameMaxEms
        set(value) {
            mNameMaxEms = value
            // Values of zero or below are stored but not applied to the label.
            if (mTvName != null && value > 0) {
                mTvName!!.maxEms = mNameMaxEms
            }
        }

    var iconNameSpace: Int
        get() = mIconNameSpace
        set(value) {
            // Negative spacing is rejected here, so overlap has to come from the negative-margin
            // constructor option.
            if (value >= 0){
                mIconNameSpace = value
                initView()
            }
        }

}
