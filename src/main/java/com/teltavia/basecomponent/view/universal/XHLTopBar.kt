/*
 * Builds a configurable top bar in code on top of ConstraintLayout. It lays out a back button, an
 * optional close text, a title (text or image) and an operation slot (image, text or a custom
 * view) in one of four styles. The constructor reads styled attributes into fields, then initView
 * clears the children, re-adds the lazily created views and applies a ConstraintSet for the chosen
 * style. A one-shot global layout listener then adjusts the title margins once widths are known.
 * Setters either update an existing child in place or call initView again when the set of children
 * must change. The background is either a drawable, whose Palette colors drive the text and status
 * bar mode, or a plain color, and themes arrive through updateTheme or configTheme.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.palette.graphics.Palette
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.LayoutResConfigs
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareItemType.Companion.fromBinaryCode
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.theme.IThemeConfig
import com.teltavia.basecomponent.view.image.AutoReleaseBitmapTarget
import com.teltavia.basecomponent.view.theme.BaseTheme
import com.teltavia.basecomponent.view.theme.IViewTheme
import java.io.Serializable
import kotlin.math.abs

/**
 * Style-driven top bar whose fields are filled once from XML and whose children are rebuilt by
 * initView whenever a setter changes which views are shown; it also implements IViewTheme with the
 * nested Theme and IThemeConfig through configTheme.
 */
class XHLTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IViewTheme<XHLTopBar.Theme>,
    IThemeConfig {

    /**
     * Returning true consumes the back click; null or false lets setBackClickListener finish the
     * top activity reported by ActivityUtils.
     */
    var backClickCallback: (() -> Boolean)? = null
    /**
     * Same contract as backClickCallback, for the close text shown in the News style.
     */
    var closeClickCallback: (() -> Boolean)? = null
    /**
     * Receives whichever operation view was clicked, mIvOperation or mTvOperation; there is no
     * default action when it is null.
     */
    var operationClickCallback: ((View) -> Unit)? = null
    /**
     * Called from onVisibilityChanged only when the bar's own visibility differs from the last
     * recorded mVisibility.
     */
    var visibilityChangedCallback: ((Int) -> Unit)? = null
    /**
     * Given isLightColor() of the bar color in setupBackgroundColor, and isDarkColor() of the
     * Palette swatch text color in resetStatusBarThemeByBgImage.
     */
    internal var setStatusBarLightMode: ((Boolean) -> Unit)? = null

    /**
     * Caches the swatch title text color from the last Palette run, so
     * resetStatusBarThemeByBgImage can reuse it when the background image has not changed.
     */
    private var mBgResourceAdaptStatusBarColor: Int = 0
    /**
     * Set by the backgroundImageResource setter when the id differs; resetStatusBarThemeByBgImage
     * clears it before starting a new Palette extraction.
     */
    private var mBgResourceChanged: Boolean = false

    /**
     * if has value, display bitmap. else display color.
     */
    private var mBgResourceId: Int = 0

    /**
     * Starts false and changes only through immersiveStatusBarEnabled; it must be true together
     * with mImmersiveStatusBarSwitch for mImmersiveEnabled.
     */
    private var mImmersiveStatusBarEnabled: Boolean = false
    /**
     * Set to true in loadGlobalTheme and back to false at the end of updateTheme.
     */
    private var mLoadGlobalTheme: Boolean = false
    /**
     * When true, loadGlobalTheme skips the global theme, so a config-driven theme survives later
     * rebuilds; configTheme sets it.
     */
    private var mLoadThemeConfig: Boolean = false

    /**
     * custom operation layout resource
     */
    private var mOpCustomLayoutId = 0
    /**
     * True when the XML supplied an operation image other than the default base_top_bar_more.
     */
    private var mOpImageCustomized: Boolean = false
    /**
     * Bit-coded share types, decoded by fromBinaryCode in getShareTypes; the default is 0.
     */
    private var mShareTypes = 0
    /**
     * The last theme accepted by updateTheme, returned by currentTheme.
     */
    private var mTheme: Theme? = null
    /**
     * Gates configTheme; read from XML only.
     */
    private var mThemeConfigEnabled = false
    /**
     * Read with getLayoutDimension, so it may be a pixel size or a layout constant; 0 becomes a
     * match-constraint size in ConstraintLayout.LayoutParams.
     */
    private var mTitleImageHeight: Int = 0
    /**
     * Any nonzero value makes titleIsImage true; the setter clears mTitleImageUrl so only one
     * source is active.
     */
    private var mTitleImageResource: Int = 0
    private var mTitleImageWidth: Int = 0
    private var mTitleTextBold: Boolean = false

    /**
     * custom operation view
     */
    private lateinit var mVCustomOpLayout: View

    /**
     * Last visibility seen by onVisibilityChanged, seeded from the XML visibility in getParams.
     */
    private var mVisibility: Int = 0

    /**
     * Chooses both the child set in initView and the constraint builder; it is assigned only in
     * getParams.
     */
    private var mTopBarStyle: TopBarStyle = TopBarStyle.defaultStyle()

    /**
     * status bar background view
     */
    private val mVStatusBarBg: View by lazy {
        // Every child gets a generated id because the ConstraintSet calls address views by id.
        View(context).apply { id = View.generateViewId() }
    }
    /**
     * Background image view, pinned to all four parent edges in every style and stretched with
     * FIT_XY.
     */
    private val mIvBg: ImageView by lazy {
        ImageView(context).apply { id = View.generateViewId() }
    }

    /**
     * back button
     */
    private val mIvBack: ImageView by lazy {
        // Lazy views are created once and reused by every initView, so the click listener attached
        // here is attached only once.
        ImageView(context).apply {
            id = View.generateViewId()
            setBackClickListener(this)
        }
    }
    /**
     * setCloseClickListener also hides the view at creation, so the close text starts hidden until
     * closeButtonVisible is set.
     */
    private val mTvClose: TextView by lazy {
        TextView(context).apply {
            id = View.generateViewId()
            setCloseClickListener(this)
        }
    }

    /**
     * center → title text
     */
    private val mTvTitle: TextView by lazy {
        TextView(context).apply { id = View.generateViewId() }
    }
    /**
     * The title image sits inside mVIvTitleContainer; the container, not the image, is constrained
     * in the bar.
     */
    private val mIvTitle: ImageView by lazy {
        ImageView(context).apply { id = View.generateViewId() }
    }
    private val mVIvTitleContainer: ConstraintLayout by lazy {
        ConstraintLayout(context).apply { id = View.generateViewId() }
    }

    /**
     * right button or operation button.
     * can hidden.
     */
    private val mIvOperation: ImageView by lazy {
        // Both operation views share operationClickCallback; which one is shown depends on whether
        // mOpBtnText is empty.
        ImageView(context).apply {
            id = View.generateViewId()
            setOperationClickListener(this)
        }
    }
    private val mTvOperation: TextView by lazy {
        TextView(context).apply {
            id = View.generateViewId()
            setOperationClickListener(this)
        }
    }

    /**
     * if false, [updateTheme] is ignored
     */
    private var mThemeEnabled: Boolean = true
    /**
     * XML switch; immersive behavior needs both this and mImmersiveStatusBarEnabled (see
     * mImmersiveEnabled).
     */
    private var mImmersiveStatusBarSwitch: Boolean = true

    /**
     * if true, the status bar background follows [barBackgroundColor]
     */
    private var mStatusBarBgColorAutoSet: Boolean = true
    /**
     * Only exposed through fitsImmersiveStatusBar; the bar itself does not read it.
     */
    private var mFitsImmersiveStatusBar: Boolean = true

    internal var mBgColor: Int = color(R.color.base_top_bar_bg)

    /**
     * variable param
     */
    internal var mBackBtnImageResourceId: Int = R.drawable.base_top_bar_back

    /**
     * variable param
     */
    private var mBackBtnVisible: Boolean = true
    /**
     * Pixel size from getDimension; createCloseView also derives the horizontal padding from it as
     * size / 4.
     */
    private var mCloseTextSize: Float = dimen(R.dimen.base_top_bar_close_text_size)

    /**
     * variable param
     */
    internal var mCloseTextColor: Int = color(R.color.base_top_bar_close_text)

    /**
     * variable param
     */
    private var mTitleText: String = ""

    /**
     * variable param
     */
    private var mTitleTextSize: Float = dimen(R.dimen.base_top_bar_title_text_size)

    /**
     * variable param
     */
    internal var mTitleTextColor: Int = color(R.color.base_top_bar_title_text)
    private var mTitleImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var mTitleImageUrl: String = ""

    /**
     * variable param
     */
    private var mOpBtnText: String = ""
    /**
     * Pixel size; createOperationView uses size / 2 as the horizontal padding of the text button.
     */
    private var mOpBtnTextSize: Float = dimen(R.dimen.base_top_bar_operation_text_size)

    /**
     * variable param
     */
    internal var mOpBtnTextColor: Int = color(R.color.base_top_bar_operation_text)
    /**
     * Compared with the XML value in getParams to set mOpImageCustomized.
     */
    internal var mOpBtnImageResourceId: Int = R.drawable.base_top_bar_more

    /**
     * Held in a field so onLayoutProcess can remove the same instance; each initView registers it
     * again.
     */
    private val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutProcess() }

    /**
     * Property initializers above run first in declaration order, so getParams sees the defaults;
     * getParams must run before initView, which reads every field it sets.
     */
    init {
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    /**
     * Each attribute falls back to the field's current value, so the initializers act as defaults.
     * The exceptions are the title image resource and share types, which default to 0, and the
     * background image, which defaults to bg_topbar only when LayoutResConfigs.isShowBackgroundImg
     * is true.
     */
    private fun getParams(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int) {
        context.obtainStyledAttributes(attrs,
            R.styleable.XHLTopBar,
            defStyleAttr,
            defStyleRes).run {
            this@XHLTopBar.mThemeConfigEnabled =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_themeConfigEnabled, mThemeConfigEnabled)
            this@XHLTopBar.mThemeEnabled =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_themeEnabled, mThemeEnabled)
            // TopBarStyle.of maps any unknown integer to Standard.
            getInt(R.styleable.XHLTopBar_xhl_tb_style, this@XHLTopBar.mTopBarStyle.value).let {
                this@XHLTopBar.mTopBarStyle = TopBarStyle.of(it)
            }
            this@XHLTopBar.mImmersiveStatusBarSwitch =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_immersiveStatusBarEnabled,
                    this@XHLTopBar.mImmersiveStatusBarSwitch)
            this@XHLTopBar.mStatusBarBgColorAutoSet =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_immersiveStatusBarColorAutoSet,
                    this@XHLTopBar.mStatusBarBgColorAutoSet)
            this@XHLTopBar.mFitsImmersiveStatusBar =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_fitsImmersiveStatusBar,
                    this@XHLTopBar.mFitsImmersiveStatusBar)
            this@XHLTopBar.mBgColor =
                getColor(R.styleable.XHLTopBar_xhl_tb_backgroundColor, this@XHLTopBar.mBgColor)
            this@XHLTopBar.mBgResourceId =
                getResourceId(R.styleable.XHLTopBar_xhl_tb_backgroundImage,
                    if (LayoutResConfigs.isShowBackgroundImg) R.drawable.bg_topbar else 0)
            this@XHLTopBar.mBackBtnImageResourceId =
                getResourceId(R.styleable.XHLTopBar_xhl_tb_backButtonImageResource,
                    this@XHLTopBar.mBackBtnImageResourceId)
            this@XHLTopBar.mBackBtnVisible =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_backButtonVisible, this@XHLTopBar.mBackBtnVisible)
            this@XHLTopBar.mCloseTextSize =
                getDimension(R.styleable.XHLTopBar_xhl_tb_closeTextSize, this@XHLTopBar.mCloseTextSize)
            this@XHLTopBar.mCloseTextColor =
                getColor(R.styleable.XHLTopBar_xhl_tb_closeTextColor, this@XHLTopBar.mCloseTextColor)
            // A missing title attribute returns null, which orEmpty turns into "".
            this@XHLTopBar.mTitleText = getString(R.styleable.XHLTopBar_xhl_tb_titleText).orEmpty()
            this@XHLTopBar.mTitleTextSize =
                getDimension(R.styleable.XHLTopBar_xhl_tb_titleTextSize, this@XHLTopBar.mTitleTextSize)
            this@XHLTopBar.mTitleTextColor =
                getColor(R.styleable.XHLTopBar_xhl_tb_titleTextColor, this@XHLTopBar.mTitleTextColor)
            this@XHLTopBar.mTitleTextBold =
                getBoolean(R.styleable.XHLTopBar_xhl_tb_titleTextBold, this@XHLTopBar.mTitleTextBold)
            this@XHLTopBar.mTitleImageResource =
                getResourceId(R.styleable.XHLTopBar_xhl_tb_titleImageResource, 0)
            this@XHLTopBar.mTitleImageWidth =
                getLayoutDimension(R.styleable.XHLTopBar_xhl_tb_titleImageWidth,
                    this@XHLTopBar.mTitleImageWidth)
            this@XHLTopBar.mTitleImageHeight =
                getLayoutDimension(R.styleable.XHLTopBar_xhl_tb_titleImageHeight,
                    this@XHLTopBar.mTitleImageHeight)
            this@XHLTopBar.mTitleImageScaleType =
                getInt(R.styleable.XHLTopBar_xhl_tb_titleImageScaleType, 3).toScaleType()
            this@XHLTopBar.mOpBtnText = getString(R.styleable.XHLTopBar_xhl_tb_operationButtonText).orEmpty()
            this@XHLTopBar.mOpBtnTextSize =
                getDimension(R.styleable.XHLTopBar_xhl_tb_operationButtonTextSize, this@XHLTopBar.mOpBtnTextSize)
            this@XHLTopBar.mOpBtnTextColor =
                getColor(R.styleable.XHLTopBar_xhl_tb_operationButtonTextColor, this@XHLTopBar.mOpBtnTextColor)
            this@XHLTopBar.mOpBtnImageResourceId =
                getResourceId(R.styleable.XHLTopBar_xhl_tb_operationButtonImageResource,
                    this@XHLTopBar.mOpBtnImageResourceId)
            this@XHLTopBar.mOpCustomLayoutId =
                getResourceId(R.styleable.XHLTopBar_xhl_tb_operationCustomLayout, this@XHLTopBar.mOpCustomLayoutId)
            this@XHLTopBar.mShareTypes = getInt(R.styleable.XHLTopBar_xhl_tb_shareTypes, 0)
            // The TypedArray is released here; the two lines after it touch only view fields.
            recycle()
            // For example, with no operationButtonImageResource attribute the field keeps
            // base_top_bar_more and this is false.
            mOpImageCustomized = mOpBtnImageResourceId != R.drawable.base_top_bar_more
            mVisibility = this@XHLTopBar.visibility
        }
    }

    /**
     * Rebuilds the whole bar and is safe to call repeatedly. removeAllViews comes first because
     * the lazy views are the same instances each time and could not be added while still attached.
     * The status bar view is added before mIvBg, so the background image draws over it.
     */
    private fun initView() {
        removeAllViews()
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
        createStatusBarBgView()
        createBackgroundView()
        // Every style starts with the back view; News adds close and operation, Release adds
        // operation, and Custom adds the custom operation slot.
        val childViews: ArrayList<View> = when (mTopBarStyle) {
            TopBarStyle.Standard -> {
                arrayListOf(this.createBackView(), this.createTitleView())
            }
            TopBarStyle.News -> {
                arrayListOf(
                    this.createBackView(),
                    this.createCloseView(),
                    this.createTitleView(),
                    this.createOperationView())
            }
            TopBarStyle.Release -> {
                arrayListOf(this.createBackView(),
                    this.createTitleView(),
                    this.createOperationView())
            }
            TopBarStyle.Custom -> {
                arrayListOf(this.createBackView(),
                    this.createTitleView(),
                    this.createCustomOperationView())
            }
        }
        childViews.forEach { addView(it) }
        // Constraints are applied after the children are added, so every id used in the set
        // belongs to a current child.
        resetViewConstraints()
        // Runs last so the theme setters act on views that already exist.
        loadGlobalTheme()
    }

    /**
     * mIvBg is pinned to all edges for every style before the style-specific constraints are
     * added.
     */
    private fun resetViewConstraints() {
        constraint {
            createConstraintForBgImage(this)
            when (mTopBarStyle) {
                TopBarStyle.Standard -> {
                    createConstraintForStandard(this)
                }
                TopBarStyle.News -> {
                    createConstraintForNews(this)
                }
                TopBarStyle.Release -> {
                    createConstraintForRelease(this)
                }
                TopBarStyle.Custom -> {
                    createConstraintForCustom(this)
                }
            }
        }
    }

    /**
     * Skipped once configTheme has run with configs enabled; a null Configs.globalTopBarTheme
     * leaves the bar unchanged.
     */
    private fun loadGlobalTheme() {
        if (!mLoadThemeConfig) {
            mLoadGlobalTheme = true
            Configs.globalTopBarTheme?.let { updateTheme(it) }
        }
    }

    private fun createBackgroundView() {
        addView(mIvBg)
        mIvBg.run {
            // A 0 × 0 size means match constraints, so the four edge constraints make the image
            // fill the bar.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            scaleType = ImageView.ScaleType.FIT_XY
            // A legal mBgResourceId selects the image path; otherwise the bar is painted with
            // mBgColor.
            if (mIvBg.legalResourceId(mBgResourceId)) {
                loadBackgroundImage()
            } else {
                setupBackgroundColor()
            }
        }
    }

    /**
     * Its height matches the system status bar, or a fixed 25dp in the layout editor, where
     * isInEditMode is true. Its width of 0 is filled by the constraints.
     */
    private fun createStatusBarBgView() {
        addView(mVStatusBarBg)
        // The view is shown only when both immersive flags are set.
        if (mImmersiveEnabled) mVStatusBarBg.show() else mVStatusBarBg.disappear()
        mVStatusBarBg.layoutParams = ConstraintLayout.LayoutParams(0,
            if (mVStatusBarBg.isInEditMode) 25.dp() else BarUtils.getStatusBarHeight())
    }

    /**
     * Paints the bar itself rather than mIvBg. The status bar view and light mode are updated only
     * when the bar is visible, immersive is enabled and the color is nonzero. A fully transparent
     * color is the int 0, so it leaves the status bar untouched.
     */
    private fun setupBackgroundColor() {
        setBackgroundColor(mBgColor)
        if (visibility == View.VISIBLE) {
            runWithActivity {
                if (mImmersiveEnabled && mBgColor != 0) {
                    if (mStatusBarBgColorAutoSet) mVStatusBarBg.setBackgroundColor(mBgColor)
                    setStatusBarLightMode?.invoke(mBgColor.isLightColor())
                }
            }
        }
    }

    /**
     * A callback result of true stops the default action; null or false finishes
     * ActivityUtils.getTopActivity().
     */
    internal fun setBackClickListener(view: View) {
        view.onClick {
            if (backClickCallback?.invoke() != true) {
                ActivityUtils.getTopActivity().finish()
            }
        }
    }

    /**
     * Same rule as setBackClickListener, using closeClickCallback.
     */
    internal fun setCloseClickListener(view: View) {
        view.onClick {
            if (closeClickCallback?.invoke() != true) {
                ActivityUtils.getTopActivity().finish()
            }
        }
        view.disappear()
    }

    private fun createBackView(): View {
        mIvBack.run {
            // A fixed 50dp square; Standard gives the title a 50dp end margin, so the title is
            // inset by the same width on both sides.
            layoutParams = ConstraintLayout.LayoutParams(50.dp(), 50.dp())
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(mBackBtnImageResourceId)
            // mBackBtnVisible chooses between show() and hide(); backButtonVisible toggles the
            // same pair later.
            if (mBackBtnVisible) show() else hide()
        }
        return mIvBack
    }

    private fun createCloseView(): View {
        mTvClose.run {
            // A height of 0 matches the constraints, so the close text spans from the status bar
            // view to the bar's bottom.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mCloseTextSize)
            setTextColor(mCloseTextColor)
            setText(R.string.base_top_bar_close)
            gravity = Gravity.CENTER
            // For example, a 48px close text size gives 12px of padding on each side.
            setPadding((mCloseTextSize / 4).toInt(), 0, (mCloseTextSize / 4).toInt(), 0)
        }
        return mTvClose
    }

    /**
     * Returns the view that mTitleView will also resolve to, because both test titleIsImage. In
     * the image case the resource is applied first, then a non-empty URL is loaded.
     */
    private fun createTitleView(): View {
        return if (titleIsImage) {
            mIvTitle.run {
                layoutParams = ConstraintLayout.LayoutParams(mTitleImageWidth, mTitleImageHeight)
                scaleType = mTitleImageScaleType
                if (mTitleImageResource != 0) setImageResource(mTitleImageResource)
                if (mTitleImageUrl.isNotEmpty()) load(mTitleImageUrl)
            }
            mVIvTitleContainer.run {
                layoutParams = ConstraintLayout.LayoutParams(0, 0)
                // mIvTitle stays attached to the container across rebuilds, since removeAllViews
                // on the bar does not detach grandchildren, so it is added only once.
                if (mIvTitle.parent == null) addView(mIvTitle)
            }
            mVIvTitleContainer
        } else {
            mTvTitle.run {
                // A width of 0 lets the start and end constraints set the width; the text is
                // single-line and ellipsized at the end.
                layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)
                setTextColor(mTitleTextColor)
                text = mTitleText
                gravity = Gravity.CENTER
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
                // Keeps the current typeface family and only adds the bold style.
                if (mTitleTextBold) setTypeface(typeface, Typeface.BOLD)
            }
            mTvTitle
        }
    }

    internal fun setOperationClickListener(view: View) {
        view.onClick { operationClickCallback?.invoke(it) }
    }

    /**
     * Empty text selects the image button, 50dp wide and as tall as its constraints allow.
     * Otherwise it selects the text button, which wraps its content and uses size / 2 as side
     * padding; for example, 32px gives 16px.
     */
    private fun createOperationView(): View {
        return if (mOpBtnText.isEmpty()) {
            mIvOperation.run {
                layoutParams = ConstraintLayout.LayoutParams(ConvertUtils.dp2px(50f), 0)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(mOpBtnImageResourceId)
            }
            mIvOperation
        } else {
            mTvOperation.run {
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding((mOpBtnTextSize / 2).toInt(), 0, (mOpBtnTextSize / 2).toInt(), 0)
                setTextColor(mOpBtnTextColor)
                text = mOpBtnText
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mOpBtnTextSize)
            }
            mTvOperation
        }
    }

    private fun createCustomOperationView(): View {
        // Uses an already assigned view first; it inflates from mOpCustomLayoutId only when none
        // exists, and attachToRoot is false because initView adds it.
        return if (legalResourceId(mOpCustomLayoutId) || ::mVCustomOpLayout.isInitialized) {
            if (!::mVCustomOpLayout.isInitialized) {
                mVCustomOpLayout = LayoutInflater.from(context).inflate(mOpCustomLayoutId, this, false)
            }
            mVCustomOpLayout.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
            // A fresh id is assigned on every rebuild and replaces any id from the inflated
            // layout; the constraint builders read it afterwards.
            mVCustomOpLayout.id = View.generateViewId()
            mVCustomOpLayout
        } else {
            // A blank view fills the slot when no layout id is legal and no view was given.
            View(context)
        }
    }

    private fun createConstraintForBgImage(constraintSet: ConstraintSet) {
        constraintSet.startToParentStart(mIvBg.id)
        constraintSet.topToParentTop(mIvBg.id)
        constraintSet.endToParentEnd(mIvBg.id)
        constraintSet.bottomToParentBottom(mIvBg.id)
    }

    /**
     * The status bar view spans the top edge. Back and title sit below it and extend to the
     * bottom. The title runs from the back button's end to 50dp before the parent end.
     */
    private fun createConstraintForStandard(constraintSet: ConstraintSet) {
        constraintSet.startToParentStart(mVStatusBarBg.id)
        constraintSet.topToParentTop(mVStatusBarBg.id)
        constraintSet.endToParentEnd(mVStatusBarBg.id)

        constraintSet.startToParentStart(mIvBack.id)
        constraintSet.topToBottom(mIvBack.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mIvBack.id)

        constraintSet.startToEnd(mTitleView.id, mIvBack.id)
        constraintSet.endToParentEnd(mTitleView.id, ConvertUtils.dp2px(50f))
        constraintSet.topToBottom(mTitleView.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mTitleView.id)
        this.createConstraintForTitleImage()
    }

    /**
     * The title is placed between the close text and the operation view with a titleTextSize / 2
     * margin on each side; for example, 36px gives 18px.
     */
    private fun createConstraintForNews(constraintSet: ConstraintSet) {
        constraintSet.startToParentStart(mVStatusBarBg.id)
        constraintSet.topToParentTop(mVStatusBarBg.id)
        constraintSet.endToParentEnd(mVStatusBarBg.id)

        constraintSet.startToParentStart(mIvBack.id)
        constraintSet.topToBottom(mIvBack.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mIvBack.id)

        constraintSet.startToEnd(mTvClose.id, mIvBack.id)
        constraintSet.topToBottom(mTvClose.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mTvClose.id)

        constraintSet.startToEnd(mTitleView.id, mTvClose.id, (mTitleTextSize / 2).toInt())
        constraintSet.endToStart(mTitleView.id, mOperationView.id, (mTitleTextSize / 2).toInt())
        constraintSet.topToBottom(mTitleView.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mTitleView.id)
        // A text operation button is aligned to the title's baseline and sits 10dp from the end;
        // an image button fills the height below the status bar view.
        if (mOperationView is TextView) {
            constraintSet.endToParentEnd(mOperationView.id, ConvertUtils.dp2px(10f))
            constraintSet.baselineToBaseline(mOperationView.id, mTitleView.id)
        } else {
            constraintSet.endToParentEnd(mOperationView.id)
            constraintSet.topToBottom(mOperationView.id, mVStatusBarBg.id)
            constraintSet.bottomToParentBottom(mOperationView.id)
        }
        this.createConstraintForTitleImage()
    }

    /**
     * Same as News without the close text, so the title starts after the back button.
     */
    private fun createConstraintForRelease(constraintSet: ConstraintSet) {
        constraintSet.startToParentStart(mVStatusBarBg.id)
        constraintSet.topToParentTop(mVStatusBarBg.id)
        constraintSet.endToParentEnd(mVStatusBarBg.id)

        constraintSet.startToParentStart(mIvBack.id)
        constraintSet.topToBottom(mIvBack.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mIvBack.id)

        constraintSet.startToEnd(mTitleView.id, mIvBack.id, (mTitleTextSize / 2).toInt())
        constraintSet.endToStart(mTitleView.id, mOperationView.id, (mTitleTextSize / 2).toInt())
        constraintSet.topToBottom(mTitleView.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mTitleView.id)
        if (mOperationView is TextView) {
            constraintSet.endToParentEnd(mOperationView.id, ConvertUtils.dp2px(10f))
            constraintSet.baselineToBaseline(mOperationView.id, mTitleView.id)
        } else {
            constraintSet.endToParentEnd(mOperationView.id)
            constraintSet.topToBottom(mOperationView.id, mVStatusBarBg.id)
            constraintSet.bottomToParentBottom(mOperationView.id)
        }
        this.createConstraintForTitleImage()
    }

    private fun createConstraintForCustom(constraintSet: ConstraintSet) {
        constraintSet.startToParentStart(mIvBack.id)
        constraintSet.topToBottom(mIvBack.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mIvBack.id)

        constraintSet.startToEnd(mTitleView.id, mIvBack.id, (mTitleTextSize / 2).toInt())
        constraintSet.topToBottom(mTitleView.id, mVStatusBarBg.id)
        constraintSet.bottomToParentBottom(mTitleView.id)
        // With a custom view, the title ends at its start. Without one, the title ends
        // titleTextSize / 2 before the parent end.
        if (mOperationCustomLayoutSettled) {
            constraintSet.endToParentEnd(mVCustomOpLayout.id)
            constraintSet.topToBottom(mVCustomOpLayout.id, mVStatusBarBg.id)
            constraintSet.bottomToParentBottom(mVCustomOpLayout.id)
            constraintSet.endToStart(mTitleView.id, mVCustomOpLayout.id, (mTitleTextSize / 2).toInt())
        } else {
            constraintSet.endToParentEnd(mTitleView.id, (mTitleTextSize / 2).toInt())
        }
        this.createConstraintForTitleImage()
    }

    /**
     * Centers mIvTitle in its container by pinning all four edges; it has no effect when the title
     * is text.
     */
    private fun createConstraintForTitleImage() {
        if (titleIsImage) {
            mVIvTitleContainer.constraint {
                topToParentTop(mIvTitle.id)
                startToParentStart(mIvTitle.id)
                bottomToParentBottom(mIvTitle.id)
                endToParentEnd(mIvTitle.id)
            }
        }
    }

    /**
     * once the side views are measured, balances the title margins so the title stays centered
     */
    private fun onLayoutProcess() {
        // Removes itself first, so the balancing runs once per initView even though its own
        // constraint changes cause further layouts.
        viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener)
        when (mTopBarStyle) {
            // Standard relies on its fixed 50dp end margin, and News does no balancing.
            TopBarStyle.Standard, TopBarStyle.News -> {
                return
            }
            TopBarStyle.Release -> {
                // A zero-width or GONE operation view leaves nothing to balance against, so the
                // title ends 50dp before the parent end, matching the back button's width.
                if (mOperationView.width == 0 || mOperationView.visibility == View.GONE) {
                    constraint { endToParentEnd(mTitleView.id, ConvertUtils.dp2px(50f)) }
                    return
                }
                constraint {
                    // Worked example: an operation view of 200px and a back button of 150px give
                    // 50. The title then starts at 200 and ends 200px before the right edge, so it
                    // is centered.
                    val deltaWidth = abs(mOperationView.width - mIvBack.width)
                    startToEnd(mTitleView.id, mIvBack.id, deltaWidth)
                    endToStart(mTitleView.id, mOperationView.id, 0)
                }
                return
            }
            TopBarStyle.Custom -> {
                // The sign of deltaWidth decides which side gets the margin. A custom view of
                // 180px against a 150px back button gives a 30px start margin, and one of 120px
                // gives a 30px end margin. Either way the title is inset equally from both edges.
                if (mOperationCustomLayoutSettled && mVCustomOpLayout.width != 0 && mVCustomOpLayout.visibility == View.VISIBLE) {
                    val deltaWidth = mVCustomOpLayout.width - mIvBack.width
                    val offset = abs(deltaWidth)
                    constraint {
                        startToEnd(mTitleView.id,
                            mIvBack.id,
                            if (deltaWidth > 0) offset else 0)
                        endToStart(mTitleView.id,
                            mVCustomOpLayout.id,
                            if (deltaWidth < 0) offset else 0)
                    }
                } else {
                    // Without a visible, measured custom view, the title's end margin equals the
                    // back button width, which mirrors the start inset.
                    constraint {
                        startToEnd(mTitleView.id, mIvBack.id)
                        endToParentEnd(mTitleView.id, mIvBack.width)
                    }
                }
                return
            }
        }
    }

    /**
     * Android also calls this when an ancestor's visibility changes; comparing the bar's own
     * visibility with mVisibility filters those calls and repeats.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (mVisibility == this.visibility) return
        mVisibility = this.visibility
        visibilityChangedCallback?.invoke(this.visibility)
    }

    private fun loadBackgroundImage(): Boolean {
        // Returns false without changes for an illegal id.
        if (!legalResourceId(mBgResourceId)) return false
        // Clears the status bar view's color so that only the image shows at the top.
        mVStatusBarBg.setBackgroundColor(Color.TRANSPARENT)
        // The layout editor gets the drawable directly, without async loading or Palette.
        if (isInEditMode) {
            mIvBg.setImageResource(mBgResourceId)
            return true
        }
        mIvBg.load(mBgResourceId)
        // A second bitmap load feeds Palette, whose generate call delivers its result
        // asynchronously. The dominant swatch's title text color, made fully opaque with
        // changeAlpha(255), then replaces the title and operation text colors. A null palette or
        // missing swatch leaves them as they are.
        XHLImageUtil.loadIntoTarget(context,
            mBgResourceId,
            AutoReleaseBitmapTarget { bm ->
                Palette.from(bm).generate {
                    it?.let { palette ->
                        palette.dominantSwatch?.let { ps ->
                            ps.titleTextColor.changeAlpha(255).let { color ->
                                titleTextColor = color
                                operationButtonTextColor = color
                            }
                        }
                    }
                }
            })
        resetStatusBarThemeByBgImage()
        return true
    }

    /**
     * Returns unless immersive is enabled and the bar is shown. A changed image triggers a fresh
     * Palette run whose swatch color is cached in mBgResourceAdaptStatusBarColor. An unchanged
     * image reuses that cache.
     */
    private fun resetStatusBarThemeByBgImage() {
        if (!mImmersiveEnabled || !isShown) return
        if (mBgResourceChanged) {
            mBgResourceChanged = false
            XHLImageUtil.loadIntoTarget(context,
                mBgResourceId,
                AutoReleaseBitmapTarget { bm ->
                    Palette.from(bm).generate {
                        it?.let { palette ->
                            palette.dominantSwatch?.let { ps ->
                                ps.titleTextColor.apply {
                                    mBgResourceAdaptStatusBarColor = this
                                    setStatusBarLightMode?.invoke(this.isDarkColor())
                                }
                            }
                        }
                    }
                },
                { })
        } else {
            setStatusBarLightMode?.invoke(mBgResourceAdaptStatusBarColor.isDarkColor())
        }
    }

    /**
     * Chooses the image path for a legal background id and the color path otherwise; nothing
     * happens when immersive is off.
     */
    internal fun resetStatusBarTheme() {
        if (!mImmersiveEnabled) return
        if (legalResourceId(mBgResourceId)) resetStatusBarThemeByBgImage()
        else setupBackgroundColor()
    }

    /**
     * The setter rebuilds the bar because createStatusBarBgView decides the status bar view's
     * visibility only during initView.
     */
    var immersiveStatusBarEnabled: Boolean
        get() = mImmersiveStatusBarEnabled
        set(value) {
            mImmersiveStatusBarEnabled = value
            initView()
        }

    val fitsImmersiveStatusBar get() = mFitsImmersiveStatusBar

    /**
     * Illegal ids are ignored. mBgResourceChanged is computed before the assignment so it reflects
     * whether the id really changed.
     */
    var backgroundImageResource: Int
        get() = mBgResourceId
        set(value) {
            if (legalResourceId(value)) {
                mBgResourceChanged = mBgResourceId != value
                mBgResourceId = value
                loadBackgroundImage()
            }
        }

    /**
     * Paints only the bar and, when immersive, the status bar view; mIvBg is not touched.
     */
    var barBackgroundColor: Int
        get() = mBgColor
        set(value) {
            mBgColor = value
            setupBackgroundColor()
        }

    /**
     * A stored 0 is reported as the default back drawable.
     */
    var backButtonImageResource: Int
        get() = if (mBackBtnImageResourceId == 0) R.drawable.base_top_bar_back else mBackBtnImageResourceId
        set(value) {
            if (legalResourceId(value)) {
                mBackBtnImageResourceId = value
                mIvBack.setImageResource(value)
            }
        }

    /**
     * Nullable so that passing null is a no-op.
     */
    var backButtonVisible: Boolean?
        get() = mBackBtnVisible
        set(value) {
            if (value == null) return
            mBackBtnVisible = value
            if (value) mIvBack.show() else mIvBack.hide()
        }

    /**
     * Uses INVISIBLE rather than removing, so the close text keeps its width and the title's start
     * anchor does not move.
     */
    var closeButtonVisible: Boolean
        get() = mTvClose.visibility == View.VISIBLE
        set(value) {
            mTvClose.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * In image mode this toggles mIvTitle inside its container; the container itself stays in
     * place.
     */
    var titleVisible: Boolean?
        get() = if (titleIsImage) mIvTitle.visibility == View.VISIBLE else mTvTitle.visibility == View.VISIBLE
        set(value) {
            if (value == null) return
            if (titleIsImage) {
                if (value) mIvTitle.show() else mIvTitle.hide()
            } else {
                if (value) mTvTitle.show() else mTvTitle.hide()
            }
        }

    /**
     * Clears the resource so the URL is the only image source. When the title is already an image,
     * only the loaded picture changes; otherwise initView swaps the text view for the image
     * container.
     */
    var titleImageUrl: String
        get() = mTitleImageUrl
        set(value) {
            val wasImage = titleIsImage
            mTitleImageUrl = value
            mTitleImageResource = 0
            if (wasImage) {
                mIvTitle.load(mTitleImageUrl)
            } else {
                initView()
            }
        }

    /**
     * Illegal ids are ignored, and the URL is cleared so the resource is the only source.
     */
    var titleImageResource: Int
        get() = mTitleImageResource
        set(value) {
            if (legalResourceId(value)) {
                val wasImage = titleIsImage
                mTitleImageResource = value
                mTitleImageUrl = ""
                if (wasImage) {
                    mIvTitle.setImageResource(mTitleImageResource)
                } else {
                    initView()
                }
            }
        }

    /**
     * The text view is updated directly only in text mode. In image mode initView runs, but
     * titleIsImage does not depend on the text, so the image stays.
     */
    var titleText: String
        get() = mTitleText
        set(value) {
            mTitleText = value
            if (titleIsImage) {
                initView()
            } else {
                mTvTitle.text = titleText
            }
        }

    /**
     * Non-positive sizes are ignored. The margins derived from mTitleTextSize in the constraint
     * builders keep their old values until the next initView.
     */
    var titleTextSize: Float
        get() = mTitleTextSize
        set(value) {
            if (value > 0f) {
                mTitleTextSize = value
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)
            }
        }

    var titleTextColor: Int
        get() = mTitleTextColor
        set(value) {
            mTitleTextColor = value
            mTvTitle.setTextColor(mTitleTextColor)
        }

    /**
     * Resolves a string resource and goes through operationButtonText.
     */
    fun setOperationButtonText(id: Int) {
        operationButtonText = context.getString(id)
    }

    var operationButtonText: String
        get() = mOpBtnText
        set(value) {
            // An equal value does nothing. For example, changing "" to "Save" rebuilds to the text
            // button, while "Save" to "Done" only replaces the text.
            if (mOpBtnText != value) {
                // text to text only updates the view, otherwise the layout switches between image and text
                if (mOpBtnText.isNotEmpty() && value.isNotEmpty()) {
                    mOpBtnText = value
                    mTvOperation.text = value
                    return
                }
                mOpBtnText = value
                initView()
            }
        }

    var operationButtonTextSize: Float
        get() = mOpBtnTextSize
        set(value) {
            // Non-positive sizes are ignored; the side padding set in createOperationView is
            // recomputed only on the next rebuild.
            if (value > 0f) {
                mOpBtnTextSize = value
                mTvOperation.textSize = mOpBtnTextSize
            }
        }

    var operationButtonTextColor: Int
        get() = mOpBtnTextColor
        set(value) {
            mOpBtnTextColor = value
            mTvOperation.setTextColor(mOpBtnTextColor)
        }

    /**
     * Illegal ids are ignored. In text mode the text is cleared and the bar rebuilt, so the image
     * button replaces the text button.
     */
    var operationButtonImage: Int
        get() = mOpBtnImageResourceId
        set(value) {
            if (legalResourceId(value)) {
                if (mOpBtnText.isNotEmpty()) {
                    mOpBtnImageResourceId = value
                    mOpBtnText = ""
                    initView()
                } else {
                    mOpBtnImageResourceId = value
                    mIvOperation.setImageResource(value)
                }
            }
        }

    /**
     * Both accessors act on whichever operation view the current text selects.
     */
    var operationButtonVisible: Boolean?
        get() = if (mOpBtnText.isNotEmpty()) mTvOperation.visibility == View.VISIBLE
        else mIvOperation.visibility == View.VISIBLE
        set(value) {
            if (value == null) return
            if (mOpBtnText.isNotEmpty()) {
                if (value) mTvOperation.show() else mTvOperation.hide()
            } else {
                if (value) mIvOperation.show() else mIvOperation.hide()
            }
        }

    /**
     * Without an assigned view, the getter returns a new detached View each time. The setter
     * rebuilds, and the view's layout params and id are overwritten by createCustomOperationView.
     * Only the Custom style places the view.
     */
    var operationCustomView: View
        get() = if (::mVCustomOpLayout.isInitialized) mVCustomOpLayout else View(context)
        set(value) {
            mVCustomOpLayout = value
            initView()
        }

    /**
     * Either a non-empty URL or a nonzero resource makes the title an image.
     */
    val titleIsImage get() = mTitleImageUrl.isNotEmpty() || mTitleImageResource != 0
    val operationButtonIsImage get() = (mOpBtnText.isEmpty())

    fun getShareTypes(): ArrayList<ShareItemType> = mShareTypes.fromBinaryCode()

    private val mOperationCustomLayoutSettled get() = ::mVCustomOpLayout.isInitialized

    private val mTitleView: View get() = if (titleIsImage) mVIvTitleContainer else mTvTitle

    private val mOperationView: View get() = if (operationButtonIsImage) mIvOperation else mTvOperation

    /**
     * Immersive behavior needs both the runtime flag and the XML switch.
     */
    private val mImmersiveEnabled get() = mImmersiveStatusBarEnabled && mImmersiveStatusBarSwitch

    /**
     * Ignored when mThemeEnabled is false. A legal background image id goes through the image
     * path; otherwise the bar is colored. The close color is only stored and is applied to
     * mTvClose on the next rebuild. The operation image is themed only in image mode.
     */
    override fun updateTheme(theme: Theme) {
        if (!mThemeEnabled) return
        mTheme = theme
        if (!legalResourceId(theme.backgroundImageResource)) {
            barBackgroundColor = theme.backgroundColor.orTransparent()
        } else {
            backgroundImageResource = theme.backgroundImageResource
            loadBackgroundImage()
        }
        backButtonImageResource = theme.backButtonResourceId
        mCloseTextColor = theme.closeButtonTextColor
        titleTextColor = theme.titleTextColor
        operationButtonTextColor = theme.operationButtonTextColor
        if (operationButtonIsImage) {
            operationButtonImage = theme.operationButtonImageResourceId
        }
        mLoadGlobalTheme = false
    }

    override fun currentTheme(): Theme? = mTheme

    /**
     * With configs disabled it only clears mLoadThemeConfig. Otherwise it snapshots the bar's
     * current values into a Theme, applies it, and marks the config as loaded so that later
     * rebuilds skip the global theme.
     */
    override fun configTheme(config: ThemeConfigEntity) {
        if (!mThemeConfigEnabled) {
            mLoadThemeConfig = false
            return
        }
        val theme = object : Theme {
            override val backgroundColor: Int = this@XHLTopBar.barBackgroundColor
            override val backgroundImageResource: Int = this@XHLTopBar.backgroundImageResource
            override val backButtonResourceId: Int = this@XHLTopBar.backButtonImageResource
            override val closeButtonTextColor: Int = this@XHLTopBar.mCloseTextColor
            override val operationButtonImageResourceId: Int = this@XHLTopBar.operationButtonImage
            override val operationButtonTextColor: Int = this@XHLTopBar.operationButtonTextColor
            override val titleTextColor: Int = this@XHLTopBar.titleTextColor
        }
        mLoadThemeConfig = true
        updateTheme(theme)
    }

    /**
     * The value of each style matches the integer read from the xhl_tb_style attribute.
     */
    sealed class TopBarStyle(val value: Int = 0) {
        object Standard : TopBarStyle(0)
        object News : TopBarStyle(1)
        object Release : TopBarStyle(2)
        object Custom : TopBarStyle(3)

        companion object {
            @JvmStatic
            fun of(value: Int): TopBarStyle = when (value) {
                Standard.value -> Standard
                News.value -> News
                Release.value -> Release
                Custom.value -> Custom
                else -> defaultStyle()
            }

            @JvmStatic
            fun defaultStyle(): TopBarStyle = Standard
        }
    }

    /**
     * The values updateTheme reads; background image and back or operation images are applied only
     * when they are legal resource ids.
     */
    interface Theme : BaseTheme, Serializable {
        /** Back button */
        val backButtonResourceId: Int

        /** Background */
        val backgroundColor: Int
        val backgroundImageResource: Int

        /** Close button */
        val closeButtonTextColor: Int

        /** Operation button */
        val operationButtonImageResourceId: Int
        val operationButtonTextColor: Int

        /** Title */
        val titleTextColor: Int
    }
}
