/*
 * Shows an image with a small text badge centred on its top end corner, built entirely in code.
 * The XML constructors read styled attributes into the fields, and the programmatic constructor
 * takes them as arguments. Both paths then call initView, which builds the two children from those
 * fields. After construction only iconResourceId and badgeText update the children; size, colors
 * and padding stay as built.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.bottomToTop
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.endToEnd
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.startToEnd
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.topToParentTop
import com.teltavia.basecomponent.extension.topToTop

/**
 * 角标图标视图
 */
class XHLBadgeIconView : ConstraintLayout {

    /**
     * 源图标控件
     */
    private lateinit var mIvIcon: ImageView

    /**
     * 角标控件
     */
    lateinit var mTvBadge: TextView

    /**
     * 源图标id
     */
    private var mIconResourceId = 0

    /**
     * 角标显示文本
     */
    private var mBadgeText: String = ""

    /**
     * 角标文本大小
     */
    private var mBadgeTextSize: Int = 0

    /**
     * 角标文本颜色
     */
    private var mBadgeTextColor: Int = 0

    /**
     * 角标padding
     */
    private var mBadgePadding: Int = 0

    /**
     * 角标背景色
     */
    private var mBadgeBgColor: Int = 0

    /**
     * The shorter constructors chain down to the four-argument one, so every XML path reads
     * attributes before building.
     */
    constructor(context: Context) : this(context,null)


    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /**
     * 引入的方式构造视图
     *
     * @param iconResourceId
     * @param badgeText
     * @param badgeTextSize
     * @param badgeTextColor
     * @param badgePadding
     * @param badgeBackgroundColor
     */
    constructor(
        context: Context,
        iconResourceId: Int,
        badgeText: String,
        badgeTextSize: Int,
        badgeTextColor: Int,
        badgePadding: Int,
        badgeBackgroundColor: Int
    ) : super(context) {
        // Sizes and padding are taken as raw pixels, matching what the attribute path produces; no
        // defaults are applied here.
        mIconResourceId = iconResourceId
        mBadgeText = badgeText
        mBadgeTextSize = badgeTextSize
        mBadgeTextColor = badgeTextColor
        mBadgePadding = badgePadding
        mBadgeBgColor = badgeBackgroundColor
        initView()
    }

    /**
     * xml中解析视图
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        // Attributes must be read first, because initView builds the children from these fields.
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    /**
     * 获取xml属性参数
     */
    private fun getParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.XHLBadgeIconView, defStyleAttr, defStyleRes)
        mIconResourceId =
            array.getResourceId(R.styleable.XHLBadgeIconView_xhl_biv_sourceIcon, R.drawable.base_web_bottom_view_comment)
        // These defaults are plain pixel counts, not dp: 4px padding and 10px text when the
        // attributes are absent.
        mBadgePadding = array.getDimensionPixelSize(R.styleable.XHLBadgeIconView_xhl_biv_badgePadding, 4)
        mBadgeTextSize = array.getDimensionPixelSize(R.styleable.XHLBadgeIconView_xhl_biv_badgeTextSize, 10)
        mBadgeTextColor =
            array.getColor(R.styleable.XHLBadgeIconView_xhl_biv_badgeTextColor, color(R.color.base_badge_icon_view_badge_text_color))

        mBadgeBgColor =
            array.getColor(
                R.styleable.XHLBadgeIconView_xhl_biv_badgeBackgroundColor,
                color(R.color.base_badge_icon_view_badge_bg_color)
            )
        array.recycle()
    }


    /**
     * 初始化视图布局
     */
    private fun initView() {

        // 移除已有视图
        removeAllViews()

        // 添加图标
        mIvIcon = ImageView(context).apply {
            // A generated id is needed because the constraints below refer to the children by id.
            id = generateViewId()
            this.setImageResource(mIconResourceId)
            layoutParams = LayoutParams(-2, -2)
            addView(this)

        }

        // 添加角标
        mTvBadge = TextView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(-2, -2)
            this.setTextColor(mBadgeTextColor)
            // The PX unit is used because mBadgeTextSize already holds pixels, from
            // getDimensionPixelSize or from the caller.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBadgeTextSize.toFloat())
            // The corner radius is twice the text size, for example 20f for 10px text; for a
            // one-line badge this exceeds half its height, so both ends come out fully rounded.
            this.background = DrawableCreator.Builder()
                .setSolidColor(mBadgeBgColor)
                .setCornersRadius(mBadgeTextSize * 2f)
                .build()

            // Only the horizontal padding is set; the existing top and bottom padding is kept.
            this.setPadding(mBadgePadding, this.paddingTop, mBadgePadding, this.paddingBottom)

            addView(this)
        }
        // The setter shows the text and applies the same hide rule as a later update.
        badgeText = mBadgeText


        // The badge overhangs the icon's corner and so this layout's edges, so children are not
        // clipped to this layout's bounds.
        clipChildren = false


        // The icon is pinned to all four parent edges, so the layout wraps it. The badge's start
        // and end both meet the icon's end, and its top and bottom both meet the icon's top, which
        // centres it on that corner.
        constraint {

            startToParentStart(mIvIcon.id)
            endToParentEnd(mIvIcon.id)
            bottomToParentBottom(mIvIcon.id)
            topToParentTop(mIvIcon.id)

            startToEnd(mTvBadge.id, mIvIcon.id)
            endToEnd(mTvBadge.id, mIvIcon.id)
            topToTop(mTvBadge.id, mIvIcon.id)
            bottomToTop(mTvBadge.id, mIvIcon.id)
        }

    }

    /**
     * 更新图标源
     */
    var iconResourceId: Int
        get() = mIconResourceId
        set(value) {
            // An id that fails legalResourceId, or one set before the icon exists, is ignored, and
            // the getter keeps returning the old id.
            if (this.legalResourceId(value) && ::mIvIcon.isInitialized) {
                mIconResourceId = value
                mIvIcon.setImageResource(value)
            }
        }


    /**
     * 更新角标内容
     */
    var badgeText: String
        get() = mBadgeText
        set(value) {
            // This setter touches the lateinit mTvBadge, so it only works once initView has
            // created it.
            mBadgeText = value
            mTvBadge.text = mBadgeText
            // The badge is hidden for "" or "0" unless Configs.showBadgeIconCount0 is true. With
            // the flag off, "0" gives GONE and "5" gives VISIBLE; with it on, even "" stays
            // VISIBLE.
            mTvBadge.visibility =
                if ((TextUtils.isEmpty(mBadgeText) || "0" == mBadgeText) && !Configs.showBadgeIconCount0) View.GONE else View.VISIBLE
        }
}
