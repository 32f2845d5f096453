/*
 * A bottom action bar for a web page that lays out a rounded "write comment" box plus comment,
 * praise and share buttons inside one ConstraintLayout, all built in code. Construction reads
 * styled attributes into the m-prefixed fields first, then initView creates the child views from
 * those fields and constrains them, and finally applies the button visibility mask. The public
 * setters and updateTheme write to those same fields and push the change into the child views when
 * they exist. Visibility comes from either the operationButtonUsable bit mask or the replayConfig
 * list, and each call overrides the other. showPraiseAnimation adds a one-shot GIF view to the
 * parent and bumps the praise count when the GIF ends.
 */
package com.teltavia.basecomponent.view.universal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.kongzue.dialogx.dialogs.CustomDialog
import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.BottomTool
import com.teltavia.basecomponent.extension.bottomToBottom
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.endToEnd
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.endToStart
import com.teltavia.basecomponent.extension.startToEnd
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.startToStart
import com.teltavia.basecomponent.extension.topToParentTop
import com.teltavia.basecomponent.extension.topToTop
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dimen
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.view.theme.BaseTheme
import com.teltavia.basecomponent.view.theme.IViewTheme
import java.io.Serializable
import pl.droidsonroids.gif.GifDrawable

/**
 * The optional constructor parameters go straight to ConstraintLayout; the view also takes part in
 * theming through IViewTheme with its nested Theme.
 */
class XHLWebBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IViewTheme<XHLWebBottomView.Theme> {

    private var mWriteCommentIconResourceId: Int = 0
    private var mCommentTipText: String
    /**
     * An explicit text size from XML; 0 means "not set", and initView then falls back to
     * mCommentTipTextSizeInPixel.
     */
    private var mCommentTipTextSize: Float = 0f
    private var mCommentTipTextSizeInPixel: Float = 0f
    private var mWriteCommentTextColor: Int = 0
    private var mCommentIconResourceId: Int = 0
    private var mPraiseIconResourceId: Int = 0
    private var mPraisedIconResourceId: Int = 0
    /**
     * Decides whether the praise button shows the praised or the plain icon; it can come from XML
     * and changes through praised or after the praise animation.
     */
    private var mPraised: Boolean = false
    private var mShareIconResourceId: Int = 0
    private var mTopDividerSize: Int = 0
    /**
     * It is -1 when the XML attribute is absent; initView then uses mIconPaddingInPixel for the
     * share icon's horizontal padding.
     */
    private var mIconPadding: Int = 0
    private var mIconPaddingInPixel: Int = 0
    private var mTopDividerColor: Int = 0
    private var mCollectIconResourceId: Int = 0
    /**
     * Collect state is drawn on the comment button (mBivComment), which doubles as the collect
     * button.
     */
    private var mCollected: Boolean = false
    private var mCollectedIconResourceId: Int = 0

    private lateinit var mVCommentBg: ImageView
    /**
     * The top divider is created lazily but is touched for the first time in initView, so it
     * exists once construction finishes.
     */
    private val mVTopDivider: View by lazy { View(context) }
    private lateinit var mIvWriteCommentIcon: ImageView
    private lateinit var mTvWriteCommentTip: TextView
    private lateinit var mBivComment: XHLBadgeIconView
    private lateinit var mBivPraise: XHLBadgeIconView
    private lateinit var mIvShare: ImageView
    private var mTheme: Theme? = null
    private var mIvPraiseAnim: ImageView? = null
    private var mCustomDialogPraiseAnim: CustomDialog? = null
    private var mPopupPraiseAnim: PopupWindow? = null
    /**
     * Reads and writes the comment badge text; an empty string is stored as "0" so the badge never
     * goes blank.
     */
    var commentCount: String
        get() = mBivComment.badgeText
        set(value) {
            mBivComment.badgeText = if (value.isEmpty()) "0" else value
        }
    var praiseCount: String
        get() = mBivPraise.badgeText
        set(value) {
            mBivPraise.badgeText = if (value.isEmpty()) "0" else value
        }
    /**
     * Setting this swaps the comment button's icon between collected and uncollected, whatever
     * mode the button is in.
     */
    var collected: Boolean
        get() = mCollected
        set(value) {
            mCollected = value
            mBivComment.iconResourceId = if (mCollected) mCollectedIconResourceId else mCollectIconResourceId
        }
    /**
     * The praise icon is chosen from the stored flag each time, so later icon changes keep the
     * praised look.
     */
    var praised: Boolean
        get() = mPraised
        set(value) {
            mPraised = value
            mBivPraise.iconResourceId = if (mPraised) mPraisedIconResourceId else mPraiseIconResourceId
        }
    private var mOpButtonUsable: Int = 0
    /**
     * A bit mask built from the USABLE_* constants; setting it re-applies visibility at once, so a
     * visibility set earlier by replayConfig is lost.
     */
    var operationButtonUsable: Int
        get() = mOpButtonUsable
        set(value) {
            mOpButtonUsable = value
            setupOperationButtonUsable()
        }
    /**
     * Click hooks for each area; while null, a tap does nothing.
     */
    var writeCommentClickCallback: (() -> Unit)? = null
    var commentClickCallback: (() -> Unit)? = null
    var praiseClickCallback: (() -> Unit)? = null
    var shareClickCallback: (() -> Unit)? = null
    /**
     * Ids that fail legalResourceId are ignored and leave the old icon. The isInitialized check
     * keeps the setter from touching a view that initView has not created yet.
     */
    var writeCommentIconResourceId: Int
        get() = mWriteCommentIconResourceId
        set(value) {
            if (legalResourceId(value)) {
                mWriteCommentIconResourceId = value
                if (this::mIvWriteCommentIcon.isInitialized) {
                    mIvWriteCommentIcon.setImageResource(value)
                }
            }
        }
    var writeCommentTextColor: Int
        get() = mWriteCommentTextColor
        set(value) {
            mWriteCommentTextColor = value
            if (this::mTvWriteCommentTip.isInitialized) {
                mTvWriteCommentTip.setTextColor(value)
            }
        }
    var commentButtonIconResourceId: Int
        get() = mCommentIconResourceId
        set(value) {
            if (legalResourceId(value)) {
                mCommentIconResourceId = value
                if (this::mBivComment.isInitialized) {
                    mBivComment.iconResourceId = value
                }
            }
        }
    /**
     * The praise and praised setters both pick the icon from mPraised, so changing either id, for
     * example from a theme, never undoes the current praise state.
     */
    var praiseButtonIconResourceId: Int
        get() = mPraiseIconResourceId
        set(value) {
            if (legalResourceId(value)) {
                mPraiseIconResourceId = value
                if (this::mBivPraise.isInitialized) {
                    mBivPraise.iconResourceId = if (mPraised) mPraisedIconResourceId else mPraiseIconResourceId
                }
            }
        }
    var praisedButtonIconResourceId: Int
        get() = mPraisedIconResourceId
        set(value) {
            if (legalResourceId(value)) {
                mPraisedIconResourceId = value
                if (this::mBivPraise.isInitialized) {
                    mBivPraise.iconResourceId = if (mPraised) mPraisedIconResourceId else mPraiseIconResourceId
                }
            }
        }
    var shareButtonIconResourceId: Int
        get() = mShareIconResourceId
        set(value) {
            if (legalResourceId(value)) {
                mShareIconResourceId = value
                if (this::mIvShare.isInitialized) {
                    mIvShare.setImageResource(value)
                }
            }
        }

    /**
     * Divider defaults are loaded before getParams because they serve as the fallbacks for their
     * attributes. mCommentTipText needs a value before getParams can assign it, and initView has
     * to run last because it reads every field.
     */
    init {
        mTopDividerSize = dimenPixel(R.dimen.base_web_bottom_view_top_divider_size)
        mTopDividerColor = color(R.color.base_web_bottom_view_top_divider_color)
        mCommentTipText = ""
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    @SuppressLint("ResourceAsColor")
    private fun getParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Each attribute falls back to a resource default when the XML or style leaves it out.
        val a = context.obtainStyledAttributes(attrs, R.styleable.XHLWebBottomView, defStyleAttr, defStyleRes)
        mTopDividerSize = a.getDimensionPixelSize(
            R.styleable.XHLWebBottomView_xhl_wbv_topDividerSize,
            mTopDividerSize
        )
        mTopDividerColor = a.getColor(
            R.styleable.XHLWebBottomView_xhl_wbv_topDividerColor,
            mTopDividerColor
        )
        mWriteCommentIconResourceId = a.getResourceId(
            R.styleable.XHLWebBottomView_xhl_wbv_writeCommentIcon,
            R.drawable.base_web_bottom_view_write_comment
        )
        mCommentTipText = a.getString(R.styleable.XHLWebBottomView_xhl_wbv_commentTipText)
            ?: context.getString(R.string.base_web_bottom_view_comment_tip)
        // 0f is the "not set" marker that initView checks for.
        mCommentTipTextSize = a.getDimension(R.styleable.XHLWebBottomView_xhl_wbv_commentTipTextSize, 0f)
        mWriteCommentTextColor = a.getColor(
            R.styleable.XHLWebBottomView_xhl_wbv_writeCommentTextColor,
            color(R.color.base_web_bottom_view_comment_text)
        )
        // The default text size is always loaded, even when an explicit size was given.
        mCommentTipTextSizeInPixel = dimen(R.dimen.base_web_bottom_view_comment_text_size)
        mCommentIconResourceId = a.getResourceId(
            R.styleable.XHLWebBottomView_xhl_wbv_commentIcon,
            R.drawable.base_web_bottom_view_comment
        )
        mPraiseIconResourceId = a.getResourceId(
            R.styleable.XHLWebBottomView_xhl_wbv_praiseIcon,
            R.drawable.base_web_bottom_view_praise
        )
        mPraisedIconResourceId = a.getResourceId(
            R.styleable.XHLWebBottomView_xhl_wbv_praisedIcon,
            R.drawable.base_web_bottom_view_praised
        )
        // The collect icons have no attribute of their own.
        mCollectIconResourceId = R.drawable.base_web_bottom_view_collect
        mCollectedIconResourceId = R.drawable.base_web_bottom_view_collected
        mPraised = a.getBoolean(R.styleable.XHLWebBottomView_xhl_wbv_praised, false)
        mShareIconResourceId = a.getResourceId(
            R.styleable.XHLWebBottomView_xhl_wbv_shareIcon,
            R.drawable.base_web_bottom_view_share
        )
        // -1 is the "absent" marker that initView checks for.
        mIconPadding = a.getDimensionPixelSize(
            R.styleable.XHLWebBottomView_xhl_wbv_iconPadding,
            -1
        )
        mIconPaddingInPixel = dimenPixel(R.dimen.base_web_bottom_view_icon_padding_size)
        // Without the attribute all three standard buttons (comment, praise, share) start visible.
        mOpButtonUsable = a.getInt(R.styleable.XHLWebBottomView_xhl_wbv_operationButtonUsable, USABLE_STANDARD)
        // The TypedArray must be recycled, and it is done only after every attribute has been
        // read.
        a.recycle()
    }

    /**
     * 重置评论按钮的资源
     * 在政纪下，显示收藏按钮
     */
    private fun resetIvCommentResource(): Int {
        // When checkZj() is true the comment button shows the collect icons, chosen from the
        // current collected state. Otherwise it shows the normal comment icon.
        return if (checkZj()) {
            if (collected) mCollectedIconResourceId else mCollectIconResourceId
        } else {
            mCommentIconResourceId
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The rounded box is an ImageView whose image is the generated background drawable, so a
        // tap anywhere on it fires writeCommentClickCallback.
        mVCommentBg = ImageView(context).apply {
            id = View.generateViewId()
            // A width of 0 means match constraints: the box stretches from the parent start up to
            // the comment button.
            layoutParams = LayoutParams(
                0,
                dimenPixel(R.dimen.base_web_bottom_view_comment_bg_height)
            )
            setImageDrawable(createWriteCommentBackgroundDrawable())
            setOnClickListener {
                writeCommentClickCallback?.invoke()
            }
            addView(this)
        }
        mIvWriteCommentIcon = ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setImageResource(mWriteCommentIconResourceId)
            addView(this)
        }
        mTvWriteCommentTip = TextView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.START
            text = mCommentTipText
            setTextColor(mWriteCommentTextColor)
            // An explicit XML size wins; otherwise the resource default is applied. Both are pixel
            // values, hence COMPLEX_UNIT_PX.
            if (mCommentTipTextSize == 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mCommentTipTextSizeInPixel)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mCommentTipTextSize)
            }
            addView(this)
        }

        // Falls back to the resource padding when the attribute was absent (-1), so an explicit 0
        // is kept as no padding.
        val iconPadding = if (mIconPadding < 0) mIconPaddingInPixel else mIconPadding

        // The icon depends on checkZj() and the collected state through resetIvCommentResource.
        // The badge starts at "0" until commentCount is set.
        mBivComment = XHLBadgeIconView(
            context = context,
            iconResourceId = resetIvCommentResource(),
            badgeText = "0",
            badgeTextSize = dimenPixel(R.dimen.base_web_bottom_view_badge_text_size),
            badgeTextColor = color(R.color.base_web_bottom_view_badge_text_color),
            badgePadding = dimenPixel(R.dimen.base_web_bottom_view_badge_padding),
            badgeBackgroundColor = color(R.color.base_web_bottom_view_badge_background_color)
        ).apply {
            id = ConstraintLayout.generateViewId()
            layoutParams = LayoutParams(
                dimenPixel(R.dimen.base_web_bottom_view_icon_width),
                dimenPixel(R.dimen.base_web_bottom_view_icon_size)
            )
            setOnClickListener {
                commentClickCallback?.invoke()
            }
            this@XHLWebBottomView.addView(this)
        }
        // The starting praise icon follows the praised flag read from XML.
        mBivPraise = XHLBadgeIconView(
            context = context,
            iconResourceId = if (mPraised) mPraisedIconResourceId else mPraiseIconResourceId,
            badgeText = "0",
            badgeTextSize = dimenPixel(R.dimen.base_web_bottom_view_badge_text_size),
            badgeTextColor = color(R.color.base_web_bottom_view_badge_text_color),
            badgePadding = dimenPixel(R.dimen.base_web_bottom_view_badge_padding),
            badgeBackgroundColor = color(R.color.base_web_bottom_view_badge_background_color)
        ).apply {
            id = ConstraintLayout.generateViewId()
            layoutParams = LayoutParams(
                dimenPixel(R.dimen.base_web_bottom_view_icon_width),
                dimenPixel(R.dimen.base_web_bottom_view_icon_size)
            )
            setOnClickListener {
                praiseClickCallback?.invoke()
            }
            this@XHLWebBottomView.addView(this)
        }
        mIvShare = ImageView(context).apply {
            id = ConstraintLayout.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, dimenPixel(R.dimen.base_web_bottom_view_icon_size)
            )
            // CENTER_INSIDE with wrap-content width keeps the share icon unscaled within the fixed
            // icon height, with the padding setting its touch width.
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setPadding(iconPadding, 0, iconPadding, 0)
            setImageResource(mShareIconResourceId)
            setOnClickListener {
                shareClickCallback?.invoke()
            }
            addView(this)
        }
        // The divider spans the full width through start and end constraints with width 0, and its
        // height is the divider size.
        mVTopDivider.id = ConstraintLayout.generateViewId()
        mVTopDivider.layoutParams = LayoutParams(0, mTopDividerSize)
        mVTopDivider.setBackgroundColor(mTopDividerColor)
        addView(mVTopDivider)
        // All children are laid out right to left from the share icon: share is pinned to the
        // parent end, praise to share's start, comment to praise's start, and the write box fills
        // what is left.
        constraint {
            // 写评论背景框约束
            startToParentStart(mVCommentBg.id, dimenPixel(R.dimen.base_web_bottom_view_comment_bg_margin_start))
            topToParentTop(mVCommentBg.id, dimenPixel(R.dimen.base_web_bottom_view_comment_bg_margin_vertical))
            bottomToParentBottom(mVCommentBg.id, dimenPixel(R.dimen.base_web_bottom_view_comment_bg_margin_vertical))
            // This tie to the comment button lets the box grow or shrink as the buttons to its
            // right change.
            endToStart(mVCommentBg.id, mBivComment.id)
            // 写评论图标约束
            startToStart(
                mIvWriteCommentIcon.id,
                mVCommentBg.id, dimenPixel(R.dimen.base_web_bottom_view_comment_icon_margin_start)
            )
            topToTop(mIvWriteCommentIcon.id, mVCommentBg.id)
            bottomToBottom(mIvWriteCommentIcon.id, mVCommentBg.id)
            // 写评论提示语字段约束
            startToEnd(
                mTvWriteCommentTip.id,
                mIvWriteCommentIcon.id, dimenPixel(R.dimen.base_web_bottom_view_comment_text_margin_horizontal)
            )
            endToEnd(
                mTvWriteCommentTip.id,
                mVCommentBg.id, dimenPixel(R.dimen.base_web_bottom_view_comment_text_margin_horizontal)
            )
            topToTop(mTvWriteCommentTip.id, mVCommentBg.id)
            bottomToBottom(mTvWriteCommentTip.id, mVCommentBg.id)
            // 评论布局约束
            endToStart(mBivComment.id, mBivPraise.id)
            topToParentTop(mBivComment.id)
            bottomToParentBottom(mBivComment.id)
            // 点赞布局约束
            endToStart(mBivPraise.id, mIvShare.id)
            topToParentTop(mBivPraise.id)
            bottomToParentBottom(mBivPraise.id)
            // 分享布局约束
            endToParentEnd(mIvShare.id)
            topToParentTop(mIvShare.id)
            bottomToParentBottom(mIvShare.id)
            // 顶部分割线约束
            topToParentTop(mVTopDivider.id)
            startToParentStart(mVTopDivider.id)
            endToParentEnd(mVTopDivider.id)
            // 右侧按钮隐藏时写评论背景框的结束边距
            setGoneMargin(mVCommentBg.id, ConstraintSet.END, dimenPixel(R.dimen.base_web_bottom_view_comment_bg_margin_start))
        }
        // Child views are allowed to draw outside their own bounds.
        clipChildren = false
        // Runs after every button exists, because it reads the view fields directly.
        setupOperationButtonUsable()
    }

    /**
     * When checkZj() is true the mask is ignored: comment and share show and praise is hidden.
     */
    private fun setupOperationButtonUsable() {
        if (checkZj()) {
            mBivComment.visibility = VISIBLE
            mIvShare.visibility = VISIBLE
            mBivPraise.visibility = GONE
        } else {
            // Index i tests bit i of the mask: comment is bit 0, praise bit 1, share bit 2. The
            // trailing null takes bit 3 (USABLE_COLLECT), so that bit changes nothing here. For
            // example, USABLE_POLITICS = 5 (binary 101) shows comment and share and hides praise.
            arrayOf<View?>(mBivComment, mBivPraise, mIvShare, null).forEachIndexed { index, view ->
                view?.visibility = if ((mOpButtonUsable and (1 shl index) shr index) == 1) VISIBLE else GONE
            }
        }
    }

    /**
     * Int.MAX_VALUE marks "use the resource color" for either argument, so callers can override
     * only one of the two.
     */
    private fun createWriteCommentBackgroundDrawable(
        backgroundColor: Int = Int.MAX_VALUE,
        strokeColor: Int = Int.MAX_VALUE
    ): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dimen(R.dimen.base_web_bottom_view_comment_bg_corner_radius))
            .setSolidColor(if (backgroundColor == Int.MAX_VALUE) color(R.color.base_web_bottom_view_comment_bg) else backgroundColor)
            .setStrokeColor(if (strokeColor == Int.MAX_VALUE) color(R.color.base_web_bottom_view_comment_bg_stroke) else strokeColor)
            .setStrokeWidth(dimen(R.dimen.base_web_bottom_view_comment_bg_stroke))
            .build()
    }

    /**
     * This only rebuilds the box's drawable and does nothing before initView has run.
     */
    fun setWriteCommentBgColor(bgColor: Int, strokeColor: Int) {
        if (this::mVCommentBg.isInitialized) {
            mVCommentBg.setImageDrawable(createWriteCommentBackgroundDrawable(bgColor, strokeColor))
        }
    }

    /**
     * The praise button is made INVISIBLE rather than GONE, so it keeps its space and the buttons
     * beside it do not shift while the GIF plays.
     */
    fun showPraiseAnimation() {
        mBivPraise.visibility = INVISIBLE
        // The GIF is 1.5 times the button's width with a 5:3 height-to-width ratio; for example, a
        // 40 px wide button gives a 60 × 100 px animation.
        val animationWidth = 3 * mBivPraise.width / 2
        val animationHeight = 5 * animationWidth / 3
        // The animation view is created and attached to the parent only once; later calls reuse
        // it. It is attached only when the parent is a ConstraintLayout or a RelativeLayout.
        if (mIvPraiseAnim == null) {
            mIvPraiseAnim = ImageView(context).apply {
                id = View.generateViewId()
            }
            when (parent) {
                is ConstraintLayout -> {
                    val cl = parent as ConstraintLayout
                    cl.addView(
                        mIvPraiseAnim,
                        LayoutParams(
                            animationWidth,
                            animationHeight
                        )
                    )
                    cl.constraint {
                        bottomToBottom(
                            mIvPraiseAnim!!.id,
                            this@XHLWebBottomView.id,
                            dimenPixel(R.dimen.base_web_bottom_view_praise_anim_bottom_margin)
                        )
                        // The end margin is the gap from this view's right edge to the praise
                        // button, minus half the extra width, which centres the GIF over the
                        // button. With a 400 px wide bar, right = 360 and width 40, the margin is
                        // 40 − 10 = 30.
                        endToEnd(
                            mIvPraiseAnim!!.id,
                            this@XHLWebBottomView.id,
                            (this@XHLWebBottomView.width - mBivPraise.right) - (animationWidth - mBivPraise.width) / 2
                        )
                    }
                }
                is RelativeLayout -> {
                    val rl = parent as RelativeLayout
                    val rlParams = RelativeLayout.LayoutParams(animationWidth, animationHeight).apply {
                        addRule(RelativeLayout.ALIGN_BOTTOM, this@XHLWebBottomView.id)
                        addRule(RelativeLayout.ALIGN_RIGHT, this@XHLWebBottomView.id)
                        bottomMargin = dimenPixel(R.dimen.base_web_bottom_view_praise_anim_bottom_margin)
                        // This branch aligns the GIF's right edge with the praise button's right
                        // edge and does not apply the centring offset.
                        rightMargin = this@XHLWebBottomView.width - mBivPraise.right
                    }
                    rl.addView(mIvPraiseAnim, rlParams)
                }
            }
        }
        // The view may have been hidden by an earlier run, so it is shown again before each play.
        mIvPraiseAnim?.show()
        val gifDrawable = GifDrawable(context.resources, R.drawable.base_web_bottom_view_praise_animation)
        // A loop count of 1 plays the GIF once, and its end triggers onPraiseAnimationComplete.
        gifDrawable.loopCount = 1
        gifDrawable.addAnimationListener {
            onPraiseAnimationComplete()
        }
        mIvPraiseAnim?.setImageDrawable(gifDrawable)
    }

    /**
     * Hides the GIF, switches to the praised icon, adds one to the count and shows the button
     * again. The praised icon is set directly and mPraised is not changed.
     */
    private fun onPraiseAnimationComplete() {
        mIvPraiseAnim?.disappear()
        mBivPraise.iconResourceId = mPraisedIconResourceId
        praiseCountIncrement()
        mBivPraise.visibility = VISIBLE
    }

    /**
     * 点赞数量加一
     */
    private fun praiseCountIncrement() {
        // A badge that does not parse as an integer is left as it is; for example "12" becomes
        // "13".
        mBivPraise.badgeText.toIntOrNull()?.let {
            mBivPraise.badgeText = (it + 1).toString()
        }
    }

    /**
     * Sets clipChildren on the parent only when the parent is a ViewGroup; the default false lets
     * this view's children draw past its bounds.
     */
    private fun requireParentClipChildren(clip: Boolean = false) {
        if (parent is ViewGroup) {
            (parent as ViewGroup).clipChildren = clip
        }
    }

    /**
     * All three buttons are hidden first, so a null or empty list leaves every button hidden. Only
     * the listed types become visible again.
     */
    fun replayConfig(bottomTool: List<BottomTool>? = null) {
        mBivComment.visibility = GONE
        mBivPraise.visibility = GONE
        mIvShare.visibility = GONE
        // Entries with a null or empty type are skipped, and unknown types are also ignored by the
        // when.
        bottomTool?.forEach() {
            if ((it.type.isNullOrEmpty()).or(TextUtils.isEmpty(it.type))
            ) {
                // 按钮不显示
            } else {
                // "collection" and "replayList" both show mBivComment and only differ in the
                // comment. showBadge has to be true for the badge to show, so a null value hides
                // it.
                when (it.type) {
                    "collection" -> {
                        //显示收藏按钮
                        mBivComment.visibility = VISIBLE
                        if (it.showBadge == true) {
                            mBivComment.mTvBadge.visibility = VISIBLE
                        } else {
                            mBivComment.mTvBadge.visibility = GONE
                        }

                    }
                    "replayList" -> {
                        //显示评论按钮
                        mBivComment.visibility = VISIBLE
                        if (it.showBadge == true) {
                            mBivComment.mTvBadge.visibility = VISIBLE
                        } else {
                            mBivComment.mTvBadge.visibility = GONE
                        }
                    }
                    "praise" -> {
                        //显示点赞按钮
                        mBivPraise.visibility = VISIBLE
                        if (it.showBadge == true) {
                            mBivPraise.mTvBadge.visibility = VISIBLE
                        } else {
                            mBivPraise.mTvBadge.visibility = GONE
                        }
                    }
                    "share" -> {
                        //显示分享按钮
                        mIvShare.visibility = VISIBLE
                    }
                }
            }
        }
    }


    /**
     * The current theme is stored for currentTheme(). The icon ids go through the public setters,
     * so invalid ids are ignored and the praised state is kept.
     */
    override fun updateTheme(theme: Theme) {
        mTheme = theme
        setBackgroundColor(theme.backgroundColor)
        setWriteCommentBgColor(theme.writeCommentBackgroundColor, theme.writeCommentBackgroundStrokeColor)
        writeCommentIconResourceId = theme.writeCommentIconResourceId
        writeCommentTextColor = theme.writeCommentTextColor
        commentButtonIconResourceId = theme.commentButtonIconResourceId
        praiseButtonIconResourceId = theme.praiseButtonIconResourceId
        praisedButtonIconResourceId = theme.praisedButtonIconResourceId
        shareButtonIconResourceId = theme.shareButtonIconResourceId
    }

    override fun currentTheme(): Theme? = mTheme

    /**
     * Serializable allows a theme to be stored in a Bundle or Intent. Every value is applied by
     * updateTheme.
     */
    interface Theme : BaseTheme, Serializable {
        val backgroundColor: Int
        val writeCommentBackgroundColor: Int
        val writeCommentBackgroundStrokeColor: Int
        @get:DrawableRes
        val writeCommentIconResourceId: Int
        val writeCommentTextColor: Int
        @get:DrawableRes
        val commentButtonIconResourceId: Int
        @get:DrawableRes
        val praiseButtonIconResourceId: Int
        @get:DrawableRes
        val praisedButtonIconResourceId: Int
        @get:DrawableRes
        val shareButtonIconResourceId: Int
    }

    /**
     * Button usage flags are one bit each, in the same bit order that setupOperationButtonUsable
     * reads; the composites are ORs of them.
     */
    companion object {
        const val USABLE_NONE = 0
        const val USABLE_COMMENT = 1 shl 0
        const val USABLE_PRAISE = 1 shl 1
        const val USABLE_SHARE = 1 shl 2
        const val USABLE_COLLECT = 1 shl 3
        const val USABLE_STANDARD_COLLECT = USABLE_COMMENT or USABLE_PRAISE or USABLE_COLLECT // 经常用的 收藏
        const val USABLE_POLITICS = USABLE_COMMENT or USABLE_SHARE // 政纪
        const val USABLE_STANDARD = USABLE_COMMENT or USABLE_PRAISE or USABLE_SHARE // 常规操作按钮

        /**
         * Any unrecognised name maps to USABLE_STANDARD rather than to nothing.
         */
        fun String.toButtonUsageCode() = when (this) {
            "comment" -> USABLE_COMMENT
            "praise" -> USABLE_PRAISE
            "share" -> USABLE_SHARE
            "collect" -> USABLE_COLLECT
            else -> USABLE_STANDARD
        }
        /**
         * 查找出使用的代码意图
         */
        fun List<String>.toButtonUsageCode(): Int {
            // Names are ORed together; an empty list, or one whose names map to 0, falls back to
            // USABLE_STANDARD. An unknown name adds the standard bits, so ["collect", "x"] gives 8
            // | 7 = 15.
            var usage = 0
            forEach {
                usage = usage or it.toButtonUsageCode()
            }
            if (usage == USABLE_NONE) {
                usage = USABLE_STANDARD
            }
            return usage
        }
    }
}
