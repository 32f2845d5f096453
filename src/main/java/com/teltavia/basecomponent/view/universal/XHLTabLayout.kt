/*
 * Draws a scrollable TabLayout whose selection indicator is painted by the view itself, either as
 * a scaled bitmap or as a filled rectangle, translated under the current tab in dispatchDraw.
 * Attributes read in the constructor set the indicator, text and background defaults. Tabs come
 * from setTabList/setTabTitleList or from a ViewPager2 through TabLayoutMediator, and each tab's
 * custom view is filled from a TabEntity list. A one-shot global-layout listener, re-added
 * whenever tabs or the theme change, sizes the internal tab strip (reached by reflection) and
 * places the indicator. Tab selection and page scrolling then move it through mTranslationX, and
 * themes swap text colors and the indicator kind.
 */
package com.teltavia.basecomponent.view.universal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hasReference
import com.teltavia.basecomponent.extension.isColor
import com.teltavia.basecomponent.extension.isUrl
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orTransparent
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.simpleExceptionHandler
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.theme.IThemeConfig
import com.teltavia.basecomponent.view.font.FontHelper
import com.teltavia.basecomponent.view.theme.BaseTheme
import com.teltavia.basecomponent.view.theme.IViewTheme
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements IViewTheme with the nested Theme, and IThemeConfig by turning a ThemeConfigEntity
 * into that Theme. All three constructors end in the three-argument one.
 */
class XHLTabLayout : TabLayout, IViewTheme<XHLTabLayout.Theme>, IThemeConfig {
    /**
     * Only stores the color. Tab views pick it up the next time setupTabViewData rebinds them,
     * which happens on every selection change.
     */
    fun setTabSelectedTextColor(@ColorInt color: Int) {
        mTabSelectedTextColor = color
    }

    fun setTabUnselectedTextColor(@ColorInt color: Int) {
        mTabUnselectedTextColor = color
    }

    /**
     * Only stores the color. mIndicatorPaint copies it only inside initColorIndicator, so an
     * already built color indicator keeps its old paint until that method runs again (full-width
     * mode, indicatorReset, or a color theme).
     */
    fun setIndicatorColor(@ColorInt color: Int) {
        mIndicatorColor = color
    }

    /**
     * The rect is built centered on x = 0, so the canvas translation in dispatchDraw alone decides
     * where it lands.
     */
    private val mIndicatorPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mIndicatorRect by lazy { RectF() }

    /**
     * mTranslationX is the indicator's left x as computed by invalidateIndicator.
     * mTranslationYInit is its top y, derived by initTranslationParams from the current tab's
     * bottom edge.
     */
    private var mTranslationX = 0
    private var mTranslationYInit = 0

    /**
     * Set by setTabList or setupWithViewPager2. Most readers check isInitialized first, because
     * the view can lay out and draw before any tabs are supplied.
     */
    private lateinit var mTabEntityList: List<TabEntity>
    /**
     * Held weakly so this view does not keep the pager alive. Once it is cleared,
     * mSelectedPosition yields -1 and resetTabParams falls back to position 0.
     */
    private lateinit var mVPContentRef: WeakReference<ViewPager2>

    /**
     * Read only by checkOnlyOneTab, and only when exactly one tab entity is supplied.
     */
    private var isShowTabWhenOnlyOneTab = true

    /**
     * mTheme is the last theme accepted by updateTheme and is returned by currentTheme.
     * isAllowTheme can be turned off by attribute so that updateTheme ignores themes.
     */
    private var mTheme: Theme? = null
    private var isAllowTheme = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // getParams must run before initView: initView branches on mIndicatorType and builds the
        // rect from mIndicatorWidth/Height, which getParams sets last. Property initializers,
        // including mLayoutListener and the defaults below, have already run before this body.
        getParams(context, attrs, defStyleAttr)
        initView()
    }

    /**
     * With Unspecified, initView lets initIndicatorAutomatically choose Drawable or Color, so
     * after construction the type is never Unspecified.
     */
    private var mIndicatorType = IndicatorType.defaultType()

    /**
     * When true, every invalidateIndicator call for a Color indicator rebuilds the paint and rect
     * from the current fields.
     */
    private var indicatorReset = false

    //tab的布局
    private var mTabLayoutResId = R.layout.layout_tab_layout_item
    /**
     * This default id is what initIndicatorAutomatically tests when the attribute is absent.
     */
    private var mIndicatorDrawableId = R.drawable.base_tab_layout_indicator
    /**
     * Holds the decoded or downloaded bitmap, replaced by a scaled copy in
     * calculateIndicatorBitmapSize. Its height also sets the indicator's vertical position in
     * initTranslationParams.
     */
    internal var mIndicatorBitmap: Bitmap? = null
    /**
     * These two flags decide only which TabEntity shape setupWithViewPager2OnColums builds.
     * isShowImgAndText is checked first.
     */
    private var isShowOnlyImgForTab = false
    private var isShowImgAndText = false
    //限制显示的个数
    var showCount: Int = 4
    //tab选中文字颜色
    @ColorInt
    internal var mTabSelectedTextColor = color(R.color.base_tab_layout_text_color_selected)
    //tab未选中文字颜色
    @ColorInt
    internal var mTabUnselectedTextColor = color(R.color.base_tab_layout_text_color_unselected)
    //指示器颜色
    @ColorInt
    internal var mIndicatorColor = color(R.color.base_tab_layout_indicator_color)
    //指示器形状
    private var mIndicatorShape = IndicatorShape.defaultType()
    //指示器的圆角大小
    private var mIndicatorCornerRadius = dimenPixel(R.dimen.base_tab_layout_indicator_corner_radius)
    //指示器的宽度
    private var mIndicatorWidth = 0
    //指示器的高度
    private var mIndicatorHeight = 0
    //指示器默认宽度
    private var mIndicatorDefaultWidth = dimenPixel(R.dimen.base_tab_layout_indicator_width)
    //指示器默认高度
    private var mIndicatorDefaultHeight = dimenPixel(R.dimen.base_tab_layout_indicator_height)
    //指示器上边距
    private var mIndicatorMarginTop = 0
    //指示器宽度是否跟随tab宽度
    private var mIndicatorFullWidth = false
    //tab 之间的间距
    private var mTabSpace = 0
    //第一个前面的间距
    private var mTabSpaceStart = 0
    //最后一个后面的间距
    private var mTabSpaceEnd = 0
    //选中文字是否加粗
    private var mTabSelectedTextBold = false
    //每个tab 是否占位一样的比例
    private var mIsAverage = false

    //tab 文字大小
    private var mTabSelectedTextSize = dimenPixel(R.dimen.base_tab_layout_selected_text_size)
    /**
     * Both sizes are in pixels and are applied with COMPLEX_UNIT_PX. The choice depends on whether
     * the tab's position equals mSelectedPosition.
     */
    private var mTabUnselectedTextSize = dimenPixel(R.dimen.base_tab_layout_unselected_text_size)

    /**
     * Invoked from updateTabSelectionStatus with selectedTabPosition, which runs on every
     * onTabSelected.
     */
    var tabSelectedCallback: ((Int) -> Unit)? = null

    /**
     * Invoked from onTabUnselected with the position of the tab that lost selection.
     */
    var tabUnSelectedCallback: ((Int) -> Unit)? = null

    //tab背景
    private var mTabCustomBgResId = -1
    /**
     * -1 marks an unset background. The head and tail ids default to the general ones in
     * getParams, and setupTabCustomBg resolves the final choice per tab.
     */
    private var mTabCustomSelectedBgResId = -1
    private var mTabCustomHeadBgResId = -1
    private var mTabCustomHeadSelectedBgResId = -1
    private var mTabCustomTailBgResId = -1
    private var mTabCustomTailSelectedBgResId = -1

    /**
     * Updated in onTabSelected. Used as the selected position whenever no pager is bound.
     */
    private var mSelectedTabPosition = 0

    /**
     * 0 means not read yet. setTabTitleBgSpecial fills it once from the title's existing
     * background and reuses it afterwards.
     */
    private var unSelectedBgColor = 0

    //导航栏红点
    private var redPointList: List<String> = mutableListOf()

    /**
     * Every attribute falls back to the field's current value, so a missing attribute keeps the
     * initializer default.
     */
    @SuppressLint("CustomViewStyleable")
    private fun getParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.XHLTabLayout, defStyleAttr, 0
        )
        isAllowTheme =
            typedArray.getBoolean(R.styleable.XHLTabLayout_xhl_tl_isAllowTheme, isAllowTheme)
        mIndicatorType = IndicatorType.fromInt(
            typedArray.getInt(
                R.styleable.XHLTabLayout_xhl_tl_indicatorType,
                mIndicatorType.value
            )
        )
        mIndicatorDrawableId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_indicatorDrawableId, mIndicatorDrawableId
        )
        mIndicatorColor = typedArray.getColor(
            R.styleable.XHLTabLayout_xhl_tl_indicatorColor, mIndicatorColor
        )
        mIndicatorShape = IndicatorShape.fromInt(
            typedArray.getInt(
                R.styleable.XHLTabLayout_xhl_tl_indicatorShape,
                mIndicatorShape.value
            )
        )
        mIndicatorCornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_indicatorCornerRadius, mIndicatorCornerRadius
        )
        mIndicatorDefaultWidth = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_indicatorWidth, mIndicatorDefaultWidth
        )
        mIndicatorDefaultHeight = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_indicatorHeight, mIndicatorDefaultHeight
        )
        mIndicatorFullWidth = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_indicatorFullWidth, mIndicatorFullWidth
        )
        isShowOnlyImgForTab = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_tab_is_img, isShowOnlyImgForTab
        )
        isShowImgAndText = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_tab_text_and_pic, isShowImgAndText
        )
        mIndicatorMarginTop = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_indicatorMarginTop, mIndicatorMarginTop
        )
        mTabSpace = typedArray.getDimensionPixelSize(R.styleable.XHLTabLayout_xhl_tl_tabSpace, mTabSpace)
        mTabSpaceStart = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_tabSpaceStart, mTabSpaceStart
        )
        mTabSpaceEnd = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_tabSpaceEnd, mTabSpaceEnd
        )
        mTabSelectedTextBold = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_tabSelectedTextBold, mTabSelectedTextBold
        )
        mTabLayoutResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomLayout, mTabLayoutResId
        )
        mTabSelectedTextColor = typedArray.getColor(
            R.styleable.XHLTabLayout_xhl_tl_tabSelectedTextColor, mTabSelectedTextColor
        )
        indicatorReset = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_indicator_reset, indicatorReset
        )
        mTabUnselectedTextColor = typedArray.getColor(
            R.styleable.XHLTabLayout_xhl_tl_tabUnselectedTextColor, mTabUnselectedTextColor
        )
        mTabSelectedTextSize = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_tabSelectedTextSize, mTabSelectedTextSize
        )
        mTabUnselectedTextSize = typedArray.getDimensionPixelSize(
            R.styleable.XHLTabLayout_xhl_tl_tabUnselectedTextSize, mTabUnselectedTextSize
        )
        mTabCustomBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomBackground, mTabCustomBgResId
        )
        mTabCustomSelectedBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomBackgroundSelected, mTabCustomSelectedBgResId
        )
        // The head and tail backgrounds default to the general ids read just above. A layout that
        // sets only the general background therefore uses it for the first and last tabs too.
        mTabCustomHeadBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomHeadBackground, mTabCustomBgResId
        )
        mTabCustomHeadSelectedBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomHeadBackgroundSelected,
            mTabCustomSelectedBgResId
        )
        mTabCustomTailBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomTailBackground, mTabCustomBgResId
        )
        mTabCustomTailSelectedBgResId = typedArray.getResourceId(
            R.styleable.XHLTabLayout_xhl_tl_tabCustomTailBackgroundSelected, mTabCustomSelectedBgResId
        )
        mIsAverage = typedArray.getBoolean(R.styleable.XHLTabLayout_xhl_tl_tabAverage, mIsAverage)
        // -1 is allowed here; in average mode resetTabParams replaces it with the number of tab
        // entities.
        showCount = typedArray.getInt(R.styleable.XHLTabLayout_xhl_tl_tabCount, showCount)
        isShowTabWhenOnlyOneTab = typedArray.getBoolean(
            R.styleable.XHLTabLayout_xhl_tl_is_show_tab_when_only_one_tab,
            isShowTabWhenOnlyOneTab
        )
        // The working width and height start from the defaults. initColorIndicator builds its rect
        // from them, and full-width mode later overwrites the width.
        typedArray.recycle()
        mIndicatorWidth = mIndicatorDefaultWidth
        mIndicatorHeight = mIndicatorDefaultHeight
    }

    private fun initView() {
        // Clears the built-in Material indicator drawable, so the only indicator shown is the one
        // painted in dispatchDraw.
        setSelectedTabIndicator(null as Drawable?)
        // Drawable and Color prepare their bitmap or paint now, and Unspecified is resolved. None
        // and CustomLayout need no preparation.
        if (mIndicatorType == IndicatorType.Drawable) {
            initDrawableIndicator()
        } else if (mIndicatorType == IndicatorType.Color) {
            initColorIndicator()
        } else if (mIndicatorType == IndicatorType.Unspecified) {
            initIndicatorAutomatically()
        }
        // Scrollable mode keeps each tab at the width set in resetTabParams, either wrap_content
        // or the computed average width.
        tabMode = TabLayout.MODE_SCROLLABLE
        //由于Tabs 是在ViewPager绑定后才显示出来，Tabs动态生成，位置需要动态获取
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
    }

    /**
     * One-shot: resetTabParams unregisters it first. Each addOnGlobalLayoutListener call therefore
     * causes exactly one reset on the next layout pass, once tabs and sizes are known.
     */
    private val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        resetTabParams()
    }

    /**
     * Drawable wins when mIndicatorDrawableId passes legalResourceId; otherwise the indicator
     * falls back to a color rectangle. The chosen type is stored so later code takes the same
     * branch.
     */
    private fun initIndicatorAutomatically() {
        if (legalResourceId(mIndicatorDrawableId)) {
            mIndicatorType = IndicatorType.Drawable
            initDrawableIndicator()
        } else {
            mIndicatorType = IndicatorType.Color
            initColorIndicator()
        }
    }

    /**
     * Copies the current color into the paint and centers the rect on x = 0. For example, width 40
     * and height 6 give a rect from (-20, 0) to (20, 6). invalidateIndicator then translates the
     * origin to the tab's center.
     */
    private fun initColorIndicator() {
        with(mIndicatorPaint) {
            color = mIndicatorColor
            style = Paint.Style.FILL
        }
        with(mIndicatorRect) {
            set(
                -mIndicatorWidth / 2f,
                0f,
                mIndicatorWidth / 2f,
                mIndicatorHeight.toFloat()
            )
        }
    }

    /**
     * Decodes first, then scales to the configured size. Both steps leave mIndicatorBitmap null
     * when there is no usable resource.
     */
    private fun initDrawableIndicator() {
        loadIndicatorDrawableResource()
        calculateIndicatorBitmapSize()
    }

    /**
     * Decodes only when the id is legal. Otherwise it returns whatever bitmap is already held,
     * which may be null.
     */
    private fun loadIndicatorDrawableResource(): Bitmap? {
        if (legalResourceId(mIndicatorDrawableId)) {
            mIndicatorBitmap = BitmapFactory.decodeResource(resources, mIndicatorDrawableId)
        }
        return mIndicatorBitmap
    }

    /**
     * The listener is registered again before requestLayout, so that the next layout pass reruns
     * resetTabParams with the new bitmap or colors.
     */
    internal fun invalidateTabAndIndicator() {
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
        this.requestLayout()
    }

    /**
     * Runs after layout. It unregisters itself, gives each tab its width and margins, then
     * recomputes the indicator's vertical and horizontal position.
     */
    private fun resetTabParams() {
        viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener)
        // The strip is looked up by reflection only until it is found, then cached. Without it
        // there is nothing to size, so the method returns.
        if (!this::mTabStripContainer.isInitialized) {
            val stripContainer = tabStripContainer
            if (stripContainer != null) {
                mTabStripContainer = stripContainer
            }
        }
        if (!this::mTabStripContainer.isInitialized) return
        for (i in 0 until mTabStripContainer.childCount) {
            val childView = mTabStripContainer.getChildAt(i)
            if (childView is LinearLayout) {
                setupTabCustomBg(childView, i, mSelectedPosition)
                // In average mode each tab gets (measuredWidth - mTabSpace × (showCount − 1)) /
                // showCount, using integer division. For example, width 1080, space 20 and
                // showCount 4 give (1080 − 60) / 4 = 255 px. Otherwise tabs wrap their content.
                val params = when {
                    mIsAverage -> {
                        // This replaces the public showCount permanently with the current entity
                        // count, and it reads mTabEntityList.
                        if (showCount == -1) {
                            showCount = mTabEntityList.size
                        }
                        LinearLayout.LayoutParams(
                            (this@XHLTabLayout.measuredWidth - mTabSpace * (showCount - 1).coerceAtLeast(
                                0
                            )) / showCount,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                    else -> {
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                // The first tab gets mTabSpaceStart before it and every later tab gets mTabSpace.
                // Only the last tab gets mTabSpaceEnd after it.
                params.marginStart = if (i == 0) {
                    mTabSpaceStart
                } else {
                    mTabSpace
                }
                params.marginEnd = if (i == mTabStripContainer.childCount - 1) {
                    mTabSpaceEnd
                } else {
                    0
                }
                childView.layoutParams = params
                // Turning off clipping lets content drawn beyond a tab's bounds stay visible.
                childView.clipChildren = false
                childView.clipToPadding = false
            }
        }
        // The vertical offset is computed first, then the horizontal one. The position used is the
        // pager's current item, or mSelectedTabPosition without a pager, or 0 when the pager
        // reference has been cleared.
        initTranslationParams()
        if (!this::mVPContentRef.isInitialized) {
            invalidateIndicator(mSelectedTabPosition, 0f)
        } else {
            val pager = mVPContentRef.get()
            pager?.also { invalidateIndicator(it.currentItem, 0f) }
                ?: invalidateIndicator(0, 0f)
        }
    }

    /**
     * The top y is the tab bottom minus the indicator height minus mIndicatorMarginTop. For
     * example, bottom 120, bitmap height 8 and margin 4 give 108. With no bitmap,
     * mIndicatorDefaultHeight is used. When Configs.indicatorHeight is not -1, the bitmap height
     * is multiplied by it.
     */
    private fun initTranslationParams() {
        if (!this::mTabStripContainer.isInitialized) {
            return
        }
        // Needs either a tab list or a pager, since before that there is no current tab to measure
        // from.
        if (!this::mTabEntityList.isInitialized && !this::mVPContentRef.isInitialized) return
        val currentTabPosition = if (this::mVPContentRef.isInitialized) {
            mVPContentRef.get()?.currentItem ?: mSelectedTabPosition
        } else {
            mSelectedTabPosition
        }
        val currentTab = mTabStripContainer.getChildAt(currentTabPosition)
        if (currentTab != null) {
            mTranslationYInit = if (Configs.indicatorHeight != -1) {
                currentTab.bottom - (mIndicatorBitmap?.height?.times(Configs.indicatorHeight)
                    ?: mIndicatorDefaultHeight) - mIndicatorMarginTop
            } else {
                currentTab.bottom - (mIndicatorBitmap?.height
                    ?: mIndicatorDefaultHeight) - mIndicatorMarginTop
            }
        }
    }

    /**
     * Scales the bitmap to mIndicatorDefaultWidth. A default height of -1 keeps the aspect ratio:
     * width 60 and a 120×16 source give height 60 × 16 / 120 = 8. A non-positive width or height
     * leaves the bitmap unscaled.
     */
    internal fun calculateIndicatorBitmapSize() {
        if (mIndicatorType == IndicatorType.None) {
            mIndicatorBitmap = null
        }
        val bitmap = mIndicatorBitmap ?: loadIndicatorDrawableResource() ?: return
        val matrix = Matrix()
        val height = if (mIndicatorDefaultHeight == -1) {
            mIndicatorDefaultWidth * 1.0f * bitmap.height / bitmap.width
        } else {
            mIndicatorDefaultHeight.toFloat()
        }
        if (mIndicatorDefaultWidth <= 0 || height <= 0) {
            return
        }
        matrix.postScale(
            1f * mIndicatorDefaultWidth / bitmap.width,
            height / bitmap.height
        )
        // The filtered scaled copy replaces the field. A later call rescales that copy to the same
        // target size.
        mIndicatorBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Computes mTranslationX for the tab at position, shifted toward position + 1 by
     * positionOffset while swiping. CustomLayout tabs are skipped, since their selection look
     * comes from setTabTitleBgSpecial.
     */
    internal fun invalidateIndicator(position: Int, positionOffset: Float) {
        if (mIndicatorType == IndicatorType.CustomLayout) {
            return
        }
        if (!this::mTabStripContainer.isInitialized) {
            val stripContainer = tabStripContainer
            if (stripContainer != null) {
                mTabStripContainer = stripContainer
            }
        }
        if (!this::mTabStripContainer.isInitialized) return
        val currentTab = mTabStripContainer.getChildAt(position) ?: return
        // In average mode the tab width comes from the same formula resetTabParams applies. At
        // rest the left edge is mTabSpaceStart + (ctw + mTabSpace) × position, so it does not
        // depend on the child's current left.
        val ctw = if (mIsAverage) (measuredWidth - mTabSpace * (showCount - 1).coerceAtLeast(0)) / showCount else currentTab.measuredWidth
        val currentLeft = if (mIsAverage && positionOffset == 0f) mTabSpaceStart + (ctw + mTabSpace) * position else currentTab.left
        var indicatorWidth = 0
        // A bitmap is drawn from its left edge, so its width is subtracted to center it. The color
        // rect is already centered on 0, so its indicatorWidth stays 0 and left lands on the tab's
        // center.
        when (mIndicatorType) {
            IndicatorType.Drawable -> {
                indicatorWidth = mIndicatorBitmap?.width ?: if (mIndicatorFullWidth) ctw else 0
            }
            IndicatorType.Color -> {
                // In full-width mode the rect is rebuilt to match the tab width on every call.
                if (mIndicatorFullWidth) {
                    mIndicatorWidth = ctw
                    initColorIndicator()
                }
                if (indicatorReset) {
                    initColorIndicator()
                }
            }
            else -> {
            }
        }
        // Example for Drawable: tab left 100, ctw 80 and bitmap 40 give 100 + (80 − 40) / 2 = 120.
        // While swiping, (ctw / 2 + nextWidth / 2) × offset is added, which is the distance
        // between the two tab centers. With a next width of 100 and offset 0.5, that adds 45.
        var left = currentLeft + (ctw - indicatorWidth) / 2f
        if (position < mTabStripContainer.childCount - 1) {
            mTabStripContainer.getChildAt(position + 1)?.let {
                left += (ctw / 2 + it.measuredWidth / 2) * positionOffset
            }
        }

        // Truncated to whole pixels. postInvalidate schedules the redraw, so this can be called
        // from the pager callback or from the layout listener.
        mTranslationX = left.toInt()
        postInvalidate()
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection on every access. Any
     * failure, including a missing field or a different type, is logged and yields null.
     */
    private val tabStripContainer: LinearLayout?
        get() {
            var container: LinearLayout? = null
            try {
                val tabLayout = TabLayout::class.java
                val slidingTabIndicator = tabLayout.getDeclaredField("slidingTabIndicator")
                slidingTabIndicator.isAccessible = true
                container = slidingTabIndicator[this] as LinearLayout
                container.clipChildren = false
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return container
        }
    /**
     * Cache for tabStripContainer. Every user checks isInitialized, because the reflection may
     * never succeed.
     */
    private lateinit var mTabStripContainer: LinearLayout

    /**
     * Inflates mTabLayoutResId only the first time per tab and rebinds the same view afterwards.
     * It runs when each tab is created and again for all tabs on every selection, so sizes,
     * colors, fonts and images follow the selected position.
     */
    private fun setupTabViewData(tab: Tab, position: Int) {
        if (!legalResourceId(mTabLayoutResId)) return
        if (tab.customView == null) {
            tab.setCustomView(mTabLayoutResId)
        }
        val customView = tab.customView
        customView?.run {
            val tvTitle = findViewById<TextView>(R.id.tv_layout_tab_layout_item_title)
            val ivTitle = findViewById<ImageView>(R.id.iv_layout_tab_layout_item_title)
            val indicator = findViewById<View>(R.id.iv_layout_tab_layout_item_indicator)
            val redPoint = findViewById<XHLTextView>(R.id.tablayoutRedPoint)
            // The red point starts hidden. Only text tabs with a matching entry show it.
            redPoint?.visibility = View.GONE
            // Tabs outside the entity list, for example extra pager pages, keep the inflated
            // layout without data.
            if (this@XHLTabLayout::mTabEntityList.isInitialized && position in mTabEntityList.indices) {
                mTabEntityList[position].run {
                    when (titleType) {
                        TabEntity.TitleType.Text -> {
                            tvTitle?.run {
                                show()
                                if (titleSpannable != null) {
                                    text = titleSpannable
                                } else {
                                    this.text = title.orEmpty()
                                }
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getTabTitleTextSize(position, mSelectedPosition)
                                        .toFloat()
                                )
                                setTextColor(getTabTitleTextColor(position, mSelectedPosition))
                                setTabTitleTextStyle(this, position, mSelectedPosition)
                                // A red point is shown for a non-empty value other than "0": "3"
                                // shows it and "0" hides it. The text is set either way.
                                if (redPointList.size > position) {
                                    val show = redPointList[position].isNotEmpty() && redPointList[position] != "0"
                                    redPoint?.visibility = if (show) View.VISIBLE else View.GONE
                                    redPoint?.text = redPointList[position]
                                }
                                // When Configs.cqnewsCompose is set, the typeface from FontHelper
                                // replaces the whole typeface, so it overrides the weight applied
                                // by setTabTitleTextStyle just above.
                                if (Configs.cqnewsCompose) {
                                    this.includeFontPadding = false
                                    this.typeface =
                                        if (position == mSelectedPosition) FontHelper.get().bold else FontHelper.get().getSemiBod()
                                }
                            }
                            ivTitle?.disappear()
                        }
                        TabEntity.TitleType.Image -> {
                            ivTitle?.run {
                                show()
                                // The resource id is loaded first, then the URL when it is
                                // non-empty. If both exist, both loads are issued in that order.
                                getTitleImageResId(position, mSelectedPosition).also {
                                    if (this@XHLTabLayout.legalResourceId(it)) {
                                        load(it)
                                    }
                                }
                                getTitleImageUrl(position, mSelectedPosition)?.also {
                                    if (it.isNotEmpty()) {
                                        load(it)
                                    }
                                }
                            }
                            tvTitle?.disappear()
                        }
                        TabEntity.TitleType.ImageText -> {
                            tvTitle?.run {
                                show()
                                if (titleSpannable != null) {
                                    text = titleSpannable
                                } else {
                                    this.text = title.orEmpty()
                                }
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getTabTitleTextSize(position, mSelectedPosition)
                                        .toFloat()
                                )
                                setTextColor(getTabTitleTextColor(position, mSelectedPosition))
                                setTabTitleTextStyle(this, position, mSelectedPosition)
                                if (redPointList.size > position) {
                                    redPoint?.text = redPointList[position]
                                }
                            }
                            ivTitle?.run {
                                show()
                                getTitleImageResId(position, mSelectedPosition).also {
                                    if (this@XHLTabLayout.legalResourceId(it)) {
                                        load(it)
                                    }
                                }
                                getTitleImageUrl(position, mSelectedPosition)?.also {
                                    if (it.isNotEmpty()) {
                                        load(it)
                                    }
                                }
                            }
                        }
                    }
                    // The indicator view in the custom layout gets mIndicatorMarginTop as its top
                    // margin, but only under LinearLayout params.
                    indicator?.run {
                        val params = this.layoutParams
                        if (params is LinearLayout.LayoutParams) {
                            params.topMargin = mIndicatorMarginTop
                        }
                        layoutParams = params
                    }
                }
            }
            // Has an effect only for CustomLayout indicators.
            tvTitle?.let(this@XHLTabLayout::setTabTitleBgSpecial)
        }
    }

    /**
     * Tab 0 may use the head backgrounds and the tab at the last entity index may use the tail
     * ones. A single tab counts as the head. The selected tab prefers the selected background and
     * falls back to the normal one; other tabs do the reverse. If neither id is legal, the current
     * background stays.
     */
    private fun setupTabCustomBg(tabView: View, position: Int, selectedPosition: Int) {
        var customBg = mTabCustomBgResId
        var customSelectedBg = mTabCustomSelectedBgResId
        if (position == 0) {
            if (tabView.legalResourceId(mTabCustomHeadBgResId)) {
                customBg = mTabCustomHeadBgResId
            }
            if (tabView.legalResourceId(mTabCustomHeadSelectedBgResId)) {
                customSelectedBg = mTabCustomHeadSelectedBgResId
            }
        } else if (position == mTabEntityList.size - 1) {
            if (tabView.legalResourceId(mTabCustomTailBgResId)) {
                customBg = mTabCustomTailBgResId
            }
            if (tabView.legalResourceId(mTabCustomTailSelectedBgResId)) {
                customSelectedBg = mTabCustomTailSelectedBgResId
            }
        }
        val bgResId = if (position == selectedPosition) {
            if (tabView.legalResourceId(customSelectedBg)) customSelectedBg else customBg
        } else {
            if (tabView.legalResourceId(customBg)) customBg else customSelectedBg
        }
        if (tabView.legalResourceId(bgResId)) {
            tabView.setBackgroundResource(bgResId)
        }
    }

    /**
     * Does nothing unless bold selection is enabled. Otherwise it applies BOLD or NORMAL on top of
     * the tab's current typeface.
     */
    private fun setTabTitleTextStyle(tabTv: TextView, position: Int, selectedPosition: Int) {
        if (!mTabSelectedTextBold) {
            return
        }
        if (position == selectedPosition) {
            tabTv.setTypeface(tabTv.typeface, Typeface.BOLD)
        } else {
            tabTv.setTypeface(tabTv.typeface, Typeface.NORMAL)
        }
    }

    /**
     * mSelectedPosition is -1 when the pager reference is gone, and then every tab gets the
     * unselected size.
     */
    private fun getTabTitleTextSize(position: Int, selectedPosition: Int): Int {
        return if (position == selectedPosition) {
            mTabSelectedTextSize
        } else {
            mTabUnselectedTextSize
        }
    }

    private fun getTabTitleTextColor(position: Int, selectedPosition: Int): Int {
        return if (position == selectedPosition) {
            mTabSelectedTextColor
        } else {
            mTabUnselectedTextColor
        }
    }

    /**
     * Only for CustomLayout: the title gets a selected/unselected text color selector. If it
     * already has a background, that background is replaced with a selector whose selected state
     * fills with mIndicatorColor.
     */
    private fun setTabTitleBgSpecial(tabTv: TextView) {
        if (IndicatorType.CustomLayout != mIndicatorType) {
            return
        }
        val builder = DrawableCreator.Builder()
            .setSelectedTextColor(mTabSelectedTextColor)
            .setUnSelectedTextColor(mTabUnselectedTextColor)
        tabTv.setTextColor(builder.buildTextColor())
        val background = tabTv.background
        if (background != null) {
            val selectDrawable = GradientDrawable()
            selectDrawable.setColor(mIndicatorColor)
            val unSelectDrawable = GradientDrawable()
            // On API 24+, the unselected color and corner radius are taken from the state list's
            // current GradientDrawable. The color is cached after the first read, and both states
            // share the radius. Below that the radius stays 0.
            if (background is StateListDrawable) {
                if (background.current is GradientDrawable) {
                    var radiusSelected = 0f
                    //未选中背景色取当前 GradientDrawable 的颜色，取不到时为透明色
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (unSelectedBgColor == 0) {
                            unSelectedBgColor = (background.current as GradientDrawable).color?.defaultColor ?: ColorUtils.getColor(R.color.transparent)
                        }
                        radiusSelected = (background.current as GradientDrawable).cornerRadius

                    }
                    selectDrawable.cornerRadius = radiusSelected
                    unSelectDrawable.cornerRadius = radiusSelected
                }
            }
            unSelectDrawable.setColor(unSelectedBgColor)
            builder.setSelectedDrawable(selectDrawable)
            builder.setUnSelectedDrawable(unSelectDrawable)
            val drawable = builder.build()
            tabTv.background = drawable
        }
    }

    /**
     * The pager's current item when a pager is bound, or -1 if it has been collected. Without a
     * pager it is mSelectedTabPosition.
     */
    private val mSelectedPosition: Int
        get() {
            return if (this::mVPContentRef.isInitialized) {
                mVPContentRef.get()?.currentItem ?: -1
            } else {
                mSelectedTabPosition
            }
        }

    /**
     * Fires tabSelectedCallback, then rebinds every tab's view for the new selection.
     */
    internal fun updateTabSelectionStatus() {
        this.tabSelectedCallback?.invoke(this.selectedTabPosition)
        for (i in 0 until tabCount) {
            this.getTabAt(i)?.also { this.setupTabViewData(it, i) }
        }
    }

    /**
     * Reapplies the per-tab backgrounds against the current selection. It does nothing until the
     * strip has been found.
     */
    internal fun updateTabBgStatus() {
        if (!this::mTabStripContainer.isInitialized) return
        for (i in 0 until mTabStripContainer.childCount) {
            val childView = mTabStripContainer.getChildAt(i)
            if (childView is LinearLayout) {
                setupTabCustomBg(childView, i, mSelectedPosition)
            }
        }
    }

    /**
     * The selection listener is added before any tab, because TabLayout selects the first tab
     * added to an empty layout and that should reach onTabSelected. The entity list is stored
     * before setupTabViewData runs, because that method reads it.
     */
    fun setTabList(tabList: ArrayList<TabEntity>) {
        addTabSelectListener()
        mTabEntityList = tabList
        repeat(mTabEntityList.size) { index ->
            val tab = this.newTab()
            this.setupTabViewData(tab, index)
            this.addTab(tab)
        }
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
        checkOnlyOneTab(tabList)
    }

    /**
     * Every title becomes a plain Text entity.
     */
    fun setTabTitleList(tabTitleList: ArrayList<String>) {
        val tabList = arrayListOf<TabEntity>()
        tabTitleList.forEach {
            tabList.add(TabEntity(it))
        }
        setTabList(tabList)
    }

    /**
     * The entity list is stored before attach(), because the mediator builds one tab per adapter
     * item through setupTabViewData, which reads it. The page-change callback makes the indicator
     * follow swipes.
     */
    fun setupWithViewPager2(viewPager2: ViewPager2, tabList: List<TabEntity>) {
        addTabSelectListener()
        mTabEntityList = tabList
        mVPContentRef = WeakReference(viewPager2)
        viewPager2.registerOnPageChangeCallback(mVP2PageChangeListener)
        TabLayoutMediator(this, viewPager2) { tab, position ->
            setupTabViewData(tab, position)
        }.attach()
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
        checkOnlyOneTab(tabList)
    }

    /**
     * Acts only when exactly one entity is given. With any other count, visibility is left
     * unchanged.
     */
    private fun checkOnlyOneTab(tabList: List<TabEntity>) {
        if (tabList.size == 1) {
            if (isShowTabWhenOnlyOneTab) {
                show()
            } else {
                disappear()
            }
        }
    }

    /**
     * Only stores the list. Entries are matched to tabs by index and appear at the next rebind,
     * which happens on selection change.
     */
    fun setRedPointList(redPointList: List<String>) {
        this.redPointList = redPointList
    }

    fun setupWithViewPager2OnTitleList(viewPager2: ViewPager2, tabTitleList: List<String>) {
        val tabList = mutableListOf<TabEntity>()
        tabTitleList.forEach {
            tabList.add(TabEntity(it))
        }
        setupWithViewPager2(viewPager2, tabList)
    }

    /**
     * A null column list yields no tabs. imageUrl3 serves as the selected image and imageUrl30 as
     * the unselected one, with null or empty replaced by "". In image-only mode, a column without
     * imageUrl3 falls back to a Text tab.
     */
    fun setupWithViewPager2OnColums(viewPager2: ViewPager2, columns: List<ColumnInfoEntity>?) {
        val tabList = arrayListOf<TabEntity>()
        columns?.forEach {
            tabList.add(
                if (isShowImgAndText) {
                    TabEntity(
                        title =  it.name,
                        selectedTitleImageUrl = if (it.imageUrl3.isNullOrEmpty().not()) it.imageUrl3 else "",
                        unselectedTitleImageUrl = if (it.imageUrl30.isNullOrEmpty().not()) it.imageUrl30 else "",
                        titleType = if (isShowImgAndText) TabEntity.TitleType.ImageText else {
                            if (it.imageUrl3.isNullOrEmpty().not()) {
                                TabEntity.TitleType.Image
                            } else {
                                TabEntity.TitleType.Text
                            }
                        }
                    )
                } else if (isShowOnlyImgForTab) {
                    TabEntity(
                        title =  it.name,
                        selectedTitleImageUrl = if (it.imageUrl3.isNullOrEmpty().not()) it.imageUrl3 else "",
                        unselectedTitleImageUrl = if (it.imageUrl30.isNullOrEmpty().not()) it.imageUrl30 else "",
                        titleType = if (it.imageUrl3.isNullOrEmpty().not()) TabEntity.TitleType.Image else TabEntity.TitleType.Text
                    )
                } else {
                    TabEntity(it.name)
                }
            )
        }
        setupWithViewPager2(viewPager2, tabList)
    }

    /**
     * On selection, the position is stored before the indicator move and the rebinds, so
     * mSelectedPosition is correct without a pager. The custom view's indicator group is shown on
     * the selected tab and hidden on the unselected one.
     */
    private fun addTabSelectListener() {
        this.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                mSelectedTabPosition = this@XHLTabLayout.selectedTabPosition
                invalidateIndicator(mSelectedTabPosition, 0f)
                updateTabSelectionStatus()
                updateTabBgStatus()
                val indicatorGroup = tab.customView?.findViewById<View>(R.id.tablayoutIndicatorGroup)
                indicatorGroup?.visibility = VISIBLE
            }

            override fun onTabUnselected(tab: Tab) {
                tabUnSelectedCallback?.invoke(tab.position)
                val indicatorGroup = tab.customView?.findViewById<View>(R.id.tablayoutIndicatorGroup)
                indicatorGroup?.visibility = GONE
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    /**
     * Only scrolling is handled. positionOffset runs from 0 to 1 between position and position +
     * 1, which invalidateIndicator turns into a slide between tab centers.
     */
    private val mVP2PageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            invalidateIndicator(position, positionOffset)
        }
    }

    /**
     * The indicator is drawn after the children so it sits on top. Nothing is drawn before a tab
     * list or a live pager exists.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!this::mTabEntityList.isInitialized) {
            if (!this::mVPContentRef.isInitialized) return
            if (!mVPContentRef.hasReference()) return
        }
        // Translating the canvas to (mTranslationX, mTranslationYInit) lets both draw methods
        // paint at the origin. Every non-None type other than Drawable uses the color path.
        if (mIndicatorType != IndicatorType.None) {
            canvas.save()
            canvas.translate(mTranslationX.toFloat(), mTranslationYInit.toFloat())
            if (mIndicatorType == IndicatorType.Drawable) {
                drawDrawableIndicator(canvas)
            } else {
                drawColorIndicator(canvas)
            }
            canvas.restore()
        }
    }

    private fun drawDrawableIndicator(canvas: Canvas) {
        mIndicatorBitmap?.also {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    /**
     * Both shapes use the centered mIndicatorRect. The rounded one uses mIndicatorCornerRadius for
     * both radii.
     */
    private fun drawColorIndicator(canvas: Canvas) {
        when (mIndicatorShape) {
            IndicatorShape.Rectangle -> {
                canvas.drawRect(mIndicatorRect, mIndicatorPaint)
            }
            IndicatorShape.RoundedRectangle -> {
                canvas.drawRoundRect(
                    mIndicatorRect,
                    mIndicatorCornerRadius.toFloat(),
                    mIndicatorCornerRadius.toFloat(),
                    mIndicatorPaint
                )
            }
        }
    }

    /**
     * Theme data overwrites the attribute values. A zero background color is skipped, and a
     * background image loads asynchronously. The new text colors reach tabs at their next rebind.
     */
    override fun updateTheme(theme: Theme) {
        if (!isAllowTheme) return
        mTheme = theme
        if (theme.backgroundColor != 0) {
            this.setBackgroundColor(theme.backgroundColor.orTransparent())
        }
        if (theme.backgroundImageUrl.isUrl()) {
            XHLImageUtil.loadIntoTarget(
                context, theme.backgroundImageUrl,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        this@XHLTabLayout.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            )
        }
        //tab 标签颜色改变
        mTabSelectedTextColor = theme.tabTextSelectedColor
        mTabUnselectedTextColor = theme.tabTextColorUnselected
        //指示器改变 先判断是否有指示器图片资源
        when {
            // A URL switches to a bitmap indicator. The bitmap is fetched with Glide's blocking
            // get on the IO dispatcher, then scaled and relaid out back in the launching
            // coroutine. Errors go to simpleExceptionHandler.
            theme.indicatorImageUrl.isUrl() -> {
                mIndicatorType = IndicatorType.Drawable
                runInLifecycleScope {
                    launch(context = simpleExceptionHandler()) {
                        mIndicatorBitmap = withContext(Dispatchers.IO) {
                            Glide.with(this@XHLTabLayout.context)
                                .asBitmap()
                                .load(theme.indicatorImageUrl)
                                .submit()
                                .get()
                        }
                        calculateIndicatorBitmapSize()
                        invalidateTabAndIndicator()
                    }
                }
            }
            // The color comes from indicatorColor, not from the string. For CustomLayout the color
            // is stored but the indicator type and paint are left alone. If the string is neither
            // a URL nor a color, the indicator does not change.
            theme.indicatorImageUrl.isColor() -> {
                mIndicatorColor = theme.indicatorColor
                //自定义布局时 指示器不用适配颜色改变
                if (IndicatorType.CustomLayout == mIndicatorType) return
                //未自定义布局指示器 需要适配颜色改变
                mIndicatorType = IndicatorType.Color
                initColorIndicator()
                invalidateTabAndIndicator()
            }
        }
    }

    override fun currentTheme(): Theme? {
        return mTheme
    }

    /**
     * Converts the config with XHLTabLayoutConfigTheme and applies it through updateTheme, so
     * isAllowTheme gates this path too.
     */
    override fun configTheme(config: ThemeConfigEntity) {
        updateTheme(XHLTabLayoutConfigTheme(config, this))
    }

    /**
     * A backgroundColor of 0 means no background change. A non-URL backgroundImageUrl loads
     * nothing.
     */
    interface Theme : BaseTheme {

        val backgroundColor: Int

        val backgroundImageUrl: String

        val tabTextSelectedColor: Int

        val tabTextColorUnselected: Int

        /**
         * 指示器需求各有不同，指定 URL 为颜色值时，走颜色值指示器
         */
        val indicatorImageUrl: String

        val indicatorColor: Int
    }

    /**
     * Resource ids of -1 mean unset. Each image has a selected and an unselected variant, picked
     * by comparing positions.
     */
    data class TabEntity(
        var title: String? = "",
        var titleSpannable: SpannableString? = null,
        var selectedTitleImageUrl: String? = "",
        var unselectedTitleImageUrl: String? = "",
        @DrawableRes var selectedTitleImageResId: Int = -1,
        @DrawableRes var unselectedTitleImageResId: Int = -1,
        var titleType: TitleType = TitleType.defaultType(),
        @Deprecated("use \'titleType\'") var onlyImage: Boolean = false
    ) {
        /**
         * Returns the selected variant only when both positions are equal.
         */
        @DrawableRes
        fun getTitleImageResId(currentPosition: Int, selectedPosition: Int): Int {
            return if (currentPosition == selectedPosition) selectedTitleImageResId
            else unselectedTitleImageResId
        }

        fun getTitleImageUrl(currentPosition: Int, selectedPosition: Int): String? {
            return if (currentPosition == selectedPosition) selectedTitleImageUrl
            else unselectedTitleImageUrl
        }

        /**
         * 标题类型
         * @see Text
         * @see Image
         * @see ImageText
         */
        sealed class TitleType(val value: Int) {
            /**
             * Values outside 0 to 2 map back to Text through toTitleType.
             */
            internal object Text : TitleType(0)

            internal object Image : TitleType(1)

            internal object ImageText : TitleType(2)

            companion object {
                @JvmStatic
                fun toTitleType(value: Int): TitleType {
                    return when (value) {
                        Text.value -> Text
                        Image.value -> Image
                        ImageText.value -> ImageText
                        else -> defaultType()
                    }
                }

                @JvmStatic
                fun defaultType(): TitleType {
                    return Text
                }
            }
        }
    }

    /**
     * The values match the integers read from xhl_tl_indicatorType. Any unknown integer becomes
     * Unspecified, which initView then resolves.
     */
    sealed class IndicatorType(val value: Int) {
        object None : IndicatorType(-2)

        object Unspecified : IndicatorType(-1)

        object Color : IndicatorType(0)

        object Drawable : IndicatorType(1)

        object CustomLayout : IndicatorType(2)

        companion object {
            @JvmStatic
            fun fromInt(value: Int): IndicatorType {
                return when (value) {
                    None.value -> None
                    Color.value -> Color
                    Drawable.value -> Drawable
                    CustomLayout.value -> CustomLayout
                    else -> Unspecified
                }
            }

            @JvmStatic
            fun defaultType(): IndicatorType {
                return Unspecified
            }
        }
    }

    /**
     * Unknown integers fall back to Rectangle.
     */
    sealed class IndicatorShape(val value: Int) {
        object Rectangle : IndicatorShape(0)

        object RoundedRectangle : IndicatorShape(1)

        companion object {
            @JvmStatic
            fun fromInt(value: Int): IndicatorShape {
                return when (value) {
                    Rectangle.value -> Rectangle
                    RoundedRectangle.value -> RoundedRectangle
                    else -> defaultType()
                }
            }

            @JvmStatic
            fun defaultType(): IndicatorShape {
                return Rectangle
            }
        }
    }
}
