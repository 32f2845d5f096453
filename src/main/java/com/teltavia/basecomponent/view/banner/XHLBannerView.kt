/*
 * Builds a banner inside a ConstraintLayout: a nested RecyclerView that holds the pages, plus an
 * optional page indicator, sized and placed from XML attributes collected into one shared
 * UiParams. Construction runs getParams, then a custom-indicator lookup, then initView. initView
 * creates the RecyclerView, a built-in or custom indicator and their constraints, and through
 * setupOtherParams a layout manager chosen by LayoutType that reports scrolling through one shared
 * listener. Setting an adapter resets the selection and registers an observer that keeps the
 * indicator's item count current; it can also start an auto-scroll coroutine on a MainScope. That
 * loop advances mSelection once per period unless the lifecycle, dragging or window-visibility
 * flags pause it, and onIdle writes each settled position back so the next step starts from there.
 */
package com.teltavia.basecomponent.view.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.bottomToBottom
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.constraint
import com.teltavia.basecomponent.extension.doOnGlobalLayout
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.topToBottom
import com.teltavia.basecomponent.extension.topToParentTop
import com.teltavia.basecomponent.extension.topToTop
import com.teltavia.basecomponent.view.banner.base.OnScrollListener
import com.teltavia.basecomponent.view.banner.base.SimpleOnScrollListener
import com.teltavia.basecomponent.view.banner.helper.IndicatorOverlayConflictResolver
import com.teltavia.basecomponent.view.banner.layout.BannerLayoutManager
import com.teltavia.basecomponent.view.banner.layout.ShelfLayoutManager
import com.teltavia.basecomponent.view.banner.layout.TransparencyLayoutManager
import com.teltavia.basecomponent.view.banner.transform.SimpleViewTransformListener
import com.teltavia.basecomponent.view.indicator.ImageIndicatorView
import com.teltavia.basecomponent.view.indicator.NumberIndicatorView
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView
import com.teltavia.basecomponent.view.indicator.XHLBaseIndicatorView
import com.teltavia.basecomponent.view.reyclerview.XHLNestedRecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XHLBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Set once, after the first child attaches while overlap resolving is enabled. Nothing resets
     * it, so later adapters do not repeat that attach-time resolve on the same instance.
     */
    private var isFirstPicResolveConflict: Boolean = false
    /**
     * Read from an attribute, with this field's own value as the default. It gates only the
     * child-attach resolve in setBannerAdapter; onIdle and the global-layout block call
     * resolveConflict without checking it.
     */
    private var mIndicatorOverlayConflictResolveEnabled: Boolean
    /**
     * True when the indicator is a child of this layout, so initView adds and constrains it. For
     * Outside it stays true only if a custom view was found inside this layout.
     */
    private var mIndicatorInside: Boolean
    /**
     * Created by initView and replaced on every setUiParams; recyclerViewCreated and the
     * isInitialized checks guard the accessors that may run before that.
     */
    private lateinit var mRvAd: XHLNestedRecyclerView
    /**
     * Holds either a built-in indicator from initView or a custom XHLBaseIndicatorView found by
     * customViewId. It stays null for Outside when no such view has been found yet.
     */
    private var mIndicatorView: XHLBaseIndicatorView? = null
    /**
     * Mirrors the adapter last passed to setBannerAdapter. It is the one the data observer is
     * registered on, and it is the source of itemCountInternal.
     */
    internal var mAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Once true it is never reset, so setupAutoScroll launches nothing more for this instance.
     */
    private var mAutoScrollCreated: Boolean = false
    private var mAutoScrollJob: Job? = null
    internal var mOutOnScrollListener: OnScrollListener? = null
    /**
     * Driven by onPause and onResume, which the lifecycle observer forwards when the host is a
     * FragmentActivity.
     */
    private var mAutoScrollPaused: Boolean = false
    /**
     * Checked by both the loop and executeScrollOperation, so a tick that falls during a drag
     * neither advances mSelection nor scrolls.
     */
    internal var mAutoScrollPausedByDragging: Boolean = false
    /**
     * The page index the loop advances from. It is set to 0 by a new adapter, wrapped to 0 at the
     * item count, and overwritten by onIdle with the settled position.
     */
    private var mSelection: Int = 0
    /**
     * Tracks window visibility rather than this view's own visibility; see
     * onWindowVisibilityChanged.
     */
    private var mViewInvisible: Boolean = false
    /**
     * The loop's condition; only onDestroy clears it, which ends the loop at its next check.
     */
    private var mAutoScrollMainControl: Boolean = true
    /**
     * Defaults to 1 and is read only by getPredictVisibleItemCount.
     */
    private var mPredictItemCount: Int = 1

    //创建UI时需要使用的所有参数汇总
    private val mUiParams: UiParams by lazy { UiParams() }

    /**
     * 自动滚动通过执行协程实现重复操作
     */
    private val mRunningScope: CoroutineScope by lazy { MainScope() }

    //本轮播View耦合的ItemDecoration参数
    private var mItemDecorationParams = ""

    //轮播主View与指示器角标重叠问题解决器
    private val mIndicatorOverlayConflictResolver: IndicatorOverlayConflictResolver by lazy {
        // Built on first use, which may be the global-layout block, a child attach or onIdle.
        IndicatorOverlayConflictResolver(this)
    }

    //底部RecyclerView滚动监听，主要用于指示器对主View滚动的依赖相关操作
    private val mOnScrollListener: SimpleOnScrollListener = XHLBannerOnScrollListener(this)

    /**
     * Created at most once. The null check keeps reruns of initView from setUiParams from adding a
     * second observer to the same lifecycle.
     */
    private var mLifeCycleObserver: XhlLifeCycleObserver? = null

    /**
     * Kept so that assigning a new adapter removes the previous attach listener before adding its
     * own.
     */
    private var mChildAttachListener: RecyclerView.OnChildAttachStateChangeListener? = null

    //Adapter数据源改变监听，数量变化时更新指示器
    private val mAdapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Every change callback, including the range ones below, ignores the positions and just
        // pushes the adapter's current itemCount to the indicator through calibrateIndicator.
        override fun onChanged() {
            super.onChanged()
            calibrateIndicator()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            calibrateIndicator()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            calibrateIndicator()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            calibrateIndicator()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            calibrateIndicator()
        }
    }

    /**
     * These two fields must be assigned before getParams, which reads
     * mIndicatorOverlayConflictResolveEnabled as its attribute default. getParams must then fill
     * mUiParams before the lookup uses customViewId and before initView uses everything else.
     */
    init {
        mIndicatorOverlayConflictResolveEnabled = false
        mIndicatorInside = false
        getParams(context, attrs, defStyleAttr, defStyleRes)
        findCustomIndicatorView()
        initView()
    }

    var onScrollListener: OnScrollListener?
        get() = mOutOnScrollListener
        set(value) {
            mOutOnScrollListener = value
        }

    /**
     * Returns null before the RecyclerView exists. The setter goes through setBannerAdapter, which
     * ignores calls made before creation and repeat assignments.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = if (::mRvAd.isInitialized) mRvAd.adapter else null
        set(value) {
            setBannerAdapter(value)
        }

    /**
     * Most attributes fall back to the current mUiParams value. Some use literal defaults instead:
     * transformAnchor 0, verticalBase ParallelBottom, the theme colour for selection and number
     * text, black stroke, stroke width 40, padding 6, text size 32, number centring false and
     * single-item scrolling false. A banner inflated from XML therefore differs from a plain
     * UiParams() where those fields are not set.
     */
    private fun getParams(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.XHLBannerView,
            defStyleAttr,
            defStyleRes
        )
        // getNonResourceString gives null for an absent attribute or one set by reference, and
        // orEmpty turns that into "", which skips decoration loading.
        mItemDecorationParams = array.getNonResourceString(R.styleable.XHLBannerView_xhl_bv_bannerItemDecorations).orEmpty()
        mPredictItemCount = array.getInt(R.styleable.XHLBannerView_xhl_bv_predictItemCount, mPredictItemCount)
        // getLayoutDimension accepts match_parent and wrap_content as well as sizes. The default
        // MATCH_CONSTRAINT is 0, which, with the start and end constraints in initView, stretches
        // the RecyclerView across the layout.
        mUiParams.rvWidth = array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_bannerWidth, LayoutParams.MATCH_CONSTRAINT)
        mUiParams.rvHeight = array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_bannerHeight, LayoutParams.WRAP_CONTENT)
        mUiParams.rvPaddingStart = array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_bannerPaddingStart, 0)
        mUiParams.rvPaddingTop = array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_bannerPaddingTop, 0)
        mUiParams.rvPaddingEnd = array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_bannerPaddingEnd, 0)
        mUiParams.rvPaddingBottom = array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_bannerPaddingBottom, 0)
        mUiParams.enableAutoScroll = array.getBoolean(R.styleable.XHLBannerView_xhl_bv_enableAutoScroll, mUiParams.enableAutoScroll)
        // Both times are read as Int attributes in milliseconds and widened to Long; the Long
        // defaults go in through toInt.
        mUiParams.autoScrollStartDelay =
            array.getInt(R.styleable.XHLBannerView_xhl_bv_autoScrollStartDelay, mUiParams.autoScrollStartDelay.toInt()).toLong()
        mUiParams.autoScrollPeriod =
            array.getInt(R.styleable.XHLBannerView_xhl_bv_autoScrollPeriod, mUiParams.autoScrollPeriod.toInt()).toLong()
        // Unknown integers map to Standard in LayoutType.of.
        mUiParams.layoutManagerParams.layoutType = toLayoutType(
            array.getInt(
                R.styleable.XHLBannerView_xhl_bv_layout_type, mUiParams.layoutManagerParams.layoutType.value
            )
        )
        mUiParams.layoutManagerParams.itemSpace =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_layout_itemSpace, mUiParams.layoutManagerParams.itemSpace)
        mUiParams.layoutManagerParams.sideSpace =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_layout_sideSpace, mUiParams.layoutManagerParams.sideSpace)
        mUiParams.layoutManagerParams.centerScaleX =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_centerScaleX, mUiParams.layoutManagerParams.centerScaleX)
        mUiParams.layoutManagerParams.centerScaleY =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_centerScaleY, mUiParams.layoutManagerParams.centerScaleY)
        mUiParams.layoutManagerParams.unselectedItemScaleX =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_unselectedItemScaleX, mUiParams.layoutManagerParams.unselectedItemScaleX)
        mUiParams.layoutManagerParams.unselectedItemScaleY =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_unselectedItemScaleY, mUiParams.layoutManagerParams.unselectedItemScaleY)
        mUiParams.layoutManagerParams.unselectedItemWidth =
            array.getDimension(R.styleable.XHLBannerView_xhl_bv_layout_unselectedItemWidth, mUiParams.layoutManagerParams.unselectedItemWidth)
        mUiParams.layoutManagerParams.unselectedItemHeight =
            array.getDimension(R.styleable.XHLBannerView_xhl_bv_layout_unselectedItemHeight, mUiParams.layoutManagerParams.unselectedItemHeight)
        mUiParams.layoutManagerParams.topOffset =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_layout_topOffset, mUiParams.layoutManagerParams.topOffset)
        mUiParams.layoutManagerParams.bottomOffset =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_layout_bottomOffset, mUiParams.layoutManagerParams.bottomOffset)
        mUiParams.layoutManagerParams.unselectedAlpha =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_unselectedAlpha, mUiParams.layoutManagerParams.unselectedAlpha)
        mUiParams.layoutManagerParams.selectedAlpha =
            array.getFloat(R.styleable.XHLBannerView_xhl_bv_layout_selectedAlpha, mUiParams.layoutManagerParams.selectedAlpha)
        // Defaults to 0 here although LayoutManagerParams defaults to 2, so an inflated banner
        // without this attribute anchors differently from one built in code.
        mUiParams.layoutManagerParams.transformAnchor =
            array.getInt(R.styleable.XHLBannerView_xhl_bv_layout_transformAnchor, 0)
        mUiParams.layoutManagerParams.imageViewId =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_layout_imageViewId, mUiParams.layoutManagerParams.imageViewId)
        mUiParams.layoutManagerParams.titleViewId =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_layout_titleViewId, mUiParams.layoutManagerParams.titleViewId)
        mUiParams.layoutManagerParams.maskViewId =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_layout_maskViewId, mUiParams.layoutManagerParams.maskViewId)
        mIndicatorOverlayConflictResolveEnabled = array.getBoolean(
            R.styleable.XHLBannerView_xhl_bv_indicator_conflictResolverEnabled,
            mIndicatorOverlayConflictResolveEnabled
        )
        // Any value outside 0–3 becomes Stroke through fromInt.
        mUiParams.indicatorParams.type = IndicatorType.fromInt(
            array.getInt(
                R.styleable.XHLBannerView_xhl_bv_indicator_type,
                IndicatorType.defaultType().value
            )
        )
        mUiParams.indicatorParams.customViewId =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_indicator_customViewId, mUiParams.indicatorParams.customViewId)
        mUiParams.indicatorParams.horizontalBase = toIndicatorHorizontalBase(
            array.getInt(
                R.styleable.XHLBannerView_xhl_bv_indicator_horizontalBase,
                mUiParams.indicatorParams.horizontalBase.value
            )
        )
        // Defaults to ParallelBottom, which places the indicator below the RecyclerView, whereas
        // IndicatorParams defaults to OverlayBottom.
        mUiParams.indicatorParams.verticalBase = toIndicatorVerticalBase(
            array.getInt(
                R.styleable.XHLBannerView_xhl_bv_indicator_verticalBase,
                VerticalBase.ParallelBottom.value
            )
        )
        mUiParams.indicatorParams.horizontalMargin =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_horizontalMargin, mUiParams.indicatorParams.horizontalMargin)
        mUiParams.indicatorParams.verticalMargin =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_verticalMargin, mUiParams.indicatorParams.verticalMargin)
        mUiParams.indicatorParams.normalWidth =
            array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_indicator_normalWidth, mUiParams.indicatorParams.normalWidth)
        mUiParams.indicatorParams.normalHeight =
            array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_indicator_normalHeight, mUiParams.indicatorParams.normalHeight)
        mUiParams.indicatorParams.selectionWidth =
            array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_indicator_selectionWidth, mUiParams.indicatorParams.selectionWidth)
        mUiParams.indicatorParams.selectionHeight =
            array.getLayoutDimension(R.styleable.XHLBannerView_xhl_bv_indicator_selectionHeight, mUiParams.indicatorParams.selectionHeight)
        mUiParams.indicatorParams.normalColor =
            array.getColor(R.styleable.XHLBannerView_xhl_bv_indicator_normalColor, mUiParams.indicatorParams.normalColor)
        // Without the attribute, the selection colour comes from the app theme colour resource
        // rather than the CYAN in IndicatorParams.
        mUiParams.indicatorParams.selectionColor =
            array.getColor(R.styleable.XHLBannerView_xhl_bv_indicator_selectionColor, color(R.color.app_theme_color))
        mUiParams.indicatorParams.space =
            array.getDimensionPixelOffset(R.styleable.XHLBannerView_xhl_bv_indicator_space, mUiParams.indicatorParams.space)
        mUiParams.indicatorParams.cornersRadius =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_cornersRadius, mUiParams.indicatorParams.cornersRadius)
        mUiParams.indicatorParams.drawableId =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_indicator_drawable, mUiParams.indicatorParams.drawableId)
        mUiParams.indicatorParams.drawableIdSelected =
            array.getResourceId(R.styleable.XHLBannerView_xhl_bv_indicator_drawableSelected, mUiParams.indicatorParams.drawableIdSelected)
        mUiParams.indicatorParams.strokeColor =
            array.getColor(R.styleable.XHLBannerView_xhl_bv_indicator_strokeColor, Color.BLACK)
        mUiParams.indicatorParams.strokeWidth =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_strokeWidth, 40)
        mUiParams.indicatorParams.textPadding =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_textPadding, 6)
        mUiParams.indicatorParams.numberTextColor =
            array.getColor(R.styleable.XHLBannerView_xhl_bv_indicator_numberTextColor, color(R.color.app_theme_color))
        mUiParams.indicatorParams.numberTextSize =
            array.getDimensionPixelSize(R.styleable.XHLBannerView_xhl_bv_indicator_numberTextSize, 32)
        mUiParams.indicatorParams.numberTextCenter =
            array.getBoolean(R.styleable.XHLBannerView_xhl_bv_indicator_numberCenter, false)
        // The XML default is false. With one item and no attribute, autoScrollExecution returns
        // without looping, whereas UiParams() defaults to true.
        mUiParams.autoScrollEnabledWhenOnlyOneItem =
            array.getBoolean(R.styleable.XHLBannerView_xhl_bv_enableScrollWhenOnlyOneItem, false)
        // Recycling must come after the last read, because the TypedArray cannot be used
        // afterwards.
        array.recycle()
    }

    /**
     * Runs from init and again from setUiParams after removeAllViews. Each run creates a fresh
     * RecyclerView and, when mIndicatorView is null, a fresh built-in indicator.
     */
    private fun initView() {
        // Example: for type Outside when nothing was found earlier, both operands are false, so no
        // indicator is added or constrained here.
        mIndicatorInside = mUiParams.indicatorParams.type != IndicatorType.Outside || mIndicatorInside
        //创建底部轮播RecyclerView
        val rv = XHLNestedRecyclerView(context)
        rv.id = generateViewId()
        rv.layoutParams = LayoutParams(mUiParams.rvWidth, mUiParams.rvHeight)
        rv.mInterceptTouchEvent = true
        rv.setPadding(
            mUiParams.rvPaddingStart, mUiParams.rvPaddingTop, mUiParams.rvPaddingEnd, mUiParams.rvPaddingBottom
        )
        // Decorations are read from the attribute string and added before the RecyclerView joins
        // this layout.
        getDeclaredItemDecorationsAndSet(rv)
        mRvAd = rv
        addView(mRvAd)
        //没有设置指示器样式，使用默认样式
        if (mIndicatorView == null) {
            // Only the Stroke, Number and Image types build a default indicator; Outside matches
            // no branch and leaves mIndicatorView null.
            if (mUiParams.indicatorParams.type == IndicatorType.Stroke) {
                val sIv = StrokeIndicatorView(context)
                sIv.id = generateViewId()
                sIv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                sIv.setParams {
                    strokeWidth = mUiParams.indicatorParams.normalWidth
                    strokeHeight = mUiParams.indicatorParams.normalHeight
                    strokeSelectedWidth = mUiParams.indicatorParams.selectionWidth
                    strokeSelectedHeight = mUiParams.indicatorParams.selectionHeight
                    strokeSpace = mUiParams.indicatorParams.space
                    normalColor = mUiParams.indicatorParams.normalColor
                    selectedColor = mUiParams.indicatorParams.selectionColor
                    cornersRadius = mUiParams.indicatorParams.cornersRadius
                    // This runs inside the setParams block, after the heights are copied. Example:
                    // normalHeight 8 with selectionHeight 0 gives a selected height of 8.
                    if (strokeSelectedHeight == 0) {
                        strokeSelectedHeight = strokeHeight
                    }
                }
                mIndicatorView = sIv
            } else if (mUiParams.indicatorParams.type == IndicatorType.Number) {
                //数字样式的指示器
                val nIv = NumberIndicatorView(context)
                nIv.id = generateViewId()
                nIv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                nIv.setParams(
                    mUiParams.indicatorParams.numberTextCenter,
                    mUiParams.indicatorParams.strokeWidth,
                    mUiParams.indicatorParams.strokeColor,
                    mUiParams.indicatorParams.textPadding,
                    mUiParams.indicatorParams.numberTextColor,
                    mUiParams.indicatorParams.numberTextSize
                )
                mIndicatorView = nIv
            } else if (mUiParams.indicatorParams.type == IndicatorType.Image) {
                //自定义图片作为指示器样式
                val iIv = ImageIndicatorView(context)
                iIv.id = generateViewId()
                iIv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                iIv.setParams {
                    indicator = mUiParams.indicatorParams.drawableId
                    indicatorSelected = mUiParams.indicatorParams.drawableIdSelected
                    indicatorSpace = mUiParams.indicatorParams.space
                    indicatorWidth = mUiParams.indicatorParams.normalWidth
                    indicatorHeight = mUiParams.indicatorParams.normalHeight
                    indicatorWidthSelected = mUiParams.indicatorParams.selectionWidth
                    indicatorHeightSelected = mUiParams.indicatorParams.selectionHeight
                }
                mIndicatorView = iIv
            }
        }
        //添加指示器
        if (mIndicatorInside) {
            // The constraints below refer to the indicator by id, so a view without one gets a
            // generated id that does not clash with aapt ids.
            if (mIndicatorView?.id == View.NO_ID) {
                mIndicatorView?.id = generateViewId()
            }
            addView(mIndicatorView)
        }
        // The RecyclerView is pinned to the top, start and end. The indicator's constraints are
        // set only when it is inside this layout, with one horizontal rule and one vertical rule
        // chosen by the bases.
        constraint {
            topToParentTop(mRvAd.id)
            startToParentStart(mRvAd.id)
            endToParentEnd(mRvAd.id)
            if (mIndicatorInside) {
                // Left and Right apply horizontalMargin from their edge. Center ties both edges to
                // the parent, which centres the indicator and ignores the margin.
                if (mUiParams.indicatorParams.horizontalBase === HorizontalBase.Left) startToParentStart(
                    mIndicatorView!!.id, mUiParams.indicatorParams.horizontalMargin
                )
                else if (mUiParams.indicatorParams.horizontalBase === HorizontalBase.Right) endToParentEnd(
                    mIndicatorView!!.id, mUiParams.indicatorParams.horizontalMargin
                )
                else if (mUiParams.indicatorParams.horizontalBase === HorizontalBase.Center) {
                    startToParentStart(mIndicatorView!!.id)
                    endToParentEnd(mIndicatorView!!.id)
                }
                // Each overlay mode also ties the RecyclerView's bottom to the parent, so the
                // indicator sits over the pages. ParallelBottom does not, which leaves room below
                // the RecyclerView.
                if (mUiParams.indicatorParams.verticalBase === VerticalBase.OverlayTop) {
                    bottomToParentBottom(mRvAd.id)
                    topToTop(mIndicatorView?.id!!, mRvAd.id, mUiParams.indicatorParams.verticalMargin)
                } else if (mUiParams.indicatorParams.verticalBase === VerticalBase.OverlayBottom) {
                    bottomToParentBottom(mRvAd.id)
                    bottomToBottom(mIndicatorView?.id!!, mRvAd.id, mUiParams.indicatorParams.verticalMargin)
                } else if (mUiParams.indicatorParams.verticalBase === VerticalBase.OverlayCenter) {
                    bottomToParentBottom(mRvAd.id)
                    topToTop(mIndicatorView?.id!!, mRvAd.id)
                    // With both top and bottom aligned to the RecyclerView, the indicator is
                    // centred vertically over it and verticalMargin is not used.
                    bottomToBottom(mIndicatorView?.id!!, mRvAd.id)
                } else if (mUiParams.indicatorParams.verticalBase === VerticalBase.ParallelBottom) {
                    // Places the indicator's top verticalMargin below the RecyclerView's bottom.
                    topToBottom(mIndicatorView?.id!!, mRvAd.id, mUiParams.indicatorParams.verticalMargin)
                }
            }
        }
        // Must follow addView, because it configures mRvAd and registers the global-layout work on
        // this view.
        setupOtherParams()
    }

    /**
     * Each comma-separated entry must be a full class name with a public no-argument constructor.
     * Example: "pkg.A,,pkg.B" loads A and B and skips the empty middle entry.
     */
    private fun getDeclaredItemDecorationsAndSet(recyclerView: RecyclerView) {
        if (mItemDecorationParams.isNotEmpty()) {
            val ids = ArrayList<RecyclerView.ItemDecoration>()
            // Entries are not trimmed, so " pkg.B" with a leading space fails Class.forName and is
            // only logged.
            mItemDecorationParams.split(",").forEach { className ->
                if (className.isNotEmpty()) {
                    val clazz = with(className) {
                        try {
                            Class.forName(this)
                        } catch (e: Exception) {
                            LogUtils.e("没有找到定义的ItemDecoration类：$this")
                            null
                        }
                    }
                    if (clazz != null) {
                        val instance = try {
                            clazz.getConstructor().newInstance()
                        } catch (e: java.lang.Exception) {
                            LogUtils.e("没有找到定义的ItemDecoration类(${className})的空构造方法")
                            null
                        }
                        // An instance that is not an ItemDecoration is dropped without a log.
                        if (instance is RecyclerView.ItemDecoration) {
                            ids.add(instance)
                        }
                    }
                }
            }
            if (ids.isNullOrEmpty().not()) {
                ids.forEach { recyclerView.addItemDecoration(it) }
            }
        }
    }

    private fun setupOtherParams() {
        // A rebuilt RecyclerView has no layout manager, so one is made for each initView run.
        // Every type receives mOnScrollListener, the single path by which scroll events reach this
        // banner.
        if (mRvAd.layoutManager == null) {
            val layoutType = mUiParams.layoutManagerParams.layoutType
            mRvAd.layoutManager = when (layoutType) {
                LayoutType.Standard -> {
                    BannerLayoutManager(
                        mUiParams.layoutManagerParams.unselectedItemScaleX,
                        mUiParams.layoutManagerParams.unselectedItemScaleY,
                        mUiParams.layoutManagerParams.itemSpace,
                        mUiParams.layoutManagerParams.unselectedItemWidth,
                        mUiParams.layoutManagerParams.unselectedItemHeight,
                        mUiParams.layoutManagerParams.topOffset,
                        mUiParams.layoutManagerParams.bottomOffset,
                        mOnScrollListener,
                    )
                }
                LayoutType.Transparency -> {
                    TransparencyLayoutManager.Builder()
                        .setDefaultSnapHelper()
                        .setIActionView(
                            TransparencyLayoutManager.DefaultActionView(
                                mUiParams.layoutManagerParams.imageViewId,
                                mUiParams.layoutManagerParams.titleViewId,
                                mUiParams.layoutManagerParams.maskViewId,
                            )
                        )
                        .setOnScrollListener(mOnScrollListener)
                        .build()
                }
                LayoutType.Shelf -> {
                    ShelfLayoutManager.Builder()
                        .setItemSpace(mUiParams.layoutManagerParams.itemSpace)
                        .setSideSpace(mUiParams.layoutManagerParams.sideSpace)
                        .setTransformAnchor(mUiParams.layoutManagerParams.transformAnchor)
                        .setOnScrollListener(mOnScrollListener)
                        .setViewTransformListener(
                            SimpleViewTransformListener(
                                mUiParams.layoutManagerParams.centerScaleX,
                                mUiParams.layoutManagerParams.centerScaleY,
                                mUiParams.layoutManagerParams.unselectedAlpha,
                                mUiParams.layoutManagerParams.selectedAlpha,
                            )
                        )
                        .build()
                }
            }
        }
        // Only a context that is itself a FragmentActivity gets automatic pause, resume and
        // destroy forwarding. With any other context the caller must invoke onResume, onPause and
        // onDestroy directly.
        if (mLifeCycleObserver === null) {
            mLifeCycleObserver = XhlLifeCycleObserver()
            (context as? FragmentActivity)?.lifecycle?.addObserver(mLifeCycleObserver!!)
        }
        (this@XHLBannerView).doOnGlobalLayout {
            // An Outside indicator can live beyond this layout, so it is looked up again in this
            // block once the view hierarchy exists. findIndicatorView can climb through parents
            // that are missing during construction.
            if (mUiParams.indicatorParams.type == IndicatorType.Outside) {
                findCustomIndicatorView()
            }
            mIndicatorOverlayConflictResolver.resolveConflict()
        }
    }

    private fun findCustomIndicatorView() {
        // Nothing is looked up when legalResourceId rejects customViewId, for example the default
        // View.NO_ID.
        if (legalResourceId(mUiParams.indicatorParams.customViewId).not()) return
        val view = findViewById<View?>(mUiParams.indicatorParams.customViewId)
        if (view != null) {
            // A view with this id inside the banner must be an XHLBaseIndicatorView, or the cast
            // throws. A view found here counts as inside and immediately gets the count and the
            // current selection.
            mIndicatorView = view as XHLBaseIndicatorView
            mIndicatorInside = true
            calibrateIndicator()
            resetIndicator()
        }
        // The ancestor search runs only when no indicator exists yet. A view found this way is not
        // marked inside, so it is neither added nor constrained, and it only receives the item
        // count.
        if (mIndicatorView === null) {
            findIndicatorView(this@XHLBannerView)?.let {
                mIndicatorView = it
                calibrateIndicator()
            }
        }
    }

    /**
     * findViewById on host searches host and its descendants. When that gives nothing of the right
     * type, the search repeats from host's parent, then the grandparent, until a match or a
     * non-ViewGroup parent. Example: an indicator that is a sibling of the banner is found at the
     * first parent level.
     */
    private fun findIndicatorView(host: View): XHLBaseIndicatorView? {
        return host.findViewById<View?>(mUiParams.indicatorParams.customViewId).let { it ->
            if (it is XHLBaseIndicatorView) {
                it
            } else {
                (host.parent as? ViewGroup)?.let { pg -> findIndicatorView(pg) }
            }
        }
    }

    private fun indicatorCreated(): Boolean {
        return mIndicatorView !== null
    }

    /**
     * Indicator updates are dropped while the indicator is GONE or INVISIBLE, which is why
     * setShowIndicator re-sends the count and selection when it shows it.
     */
    private fun indicatorVisible(): Boolean {
        return indicatorCreated() && mIndicatorView!!.visibility == VISIBLE
    }

    private fun recyclerViewCreated(): Boolean {
        return ::mRvAd.isInitialized
    }

    /**
     * Returns 0 with no adapter, which blocks auto-scroll unless single-item scrolling is enabled.
     */
    private fun itemCountInternal(): Int {
        return mAdapter?.itemCount ?: 0
    }

    //预展示的item数量，该属性只在主View为标准LayoutType时才会被采用
    fun getPredictVisibleItemCount(): Int {
        // Example: for Standard, a predicted count of 0 returns 1 and 3 returns 3. Every other
        // layout type returns 1.
        return when (mUiParams.layoutManagerParams.layoutType) {
            LayoutType.Standard -> mPredictItemCount.coerceAtLeast(1)
            else -> 1
        }
    }

    /**
     * The operation mutates the shared UiParams in place, and then every child is rebuilt. The new
     * RecyclerView starts without an adapter, so the adapter must be assigned again; this passes
     * the repeat check because mRvAd.adapter no longer matches.
     */
    fun setUiParams(operation: (UiParams) -> Unit) {
        val oldType = mUiParams.indicatorParams.type
        operation.invoke(mUiParams)
        removeAllViews()
        // The current indicator survives only when the type is Outside both before and after.
        // Example: Stroke to Number drops it, and initView builds a NumberIndicatorView.
        if (mUiParams.indicatorParams.type != IndicatorType.Outside || oldType != IndicatorType.Outside) {
            mIndicatorView = null
            mIndicatorInside = false
        }
        initView()
        requestLayout()
    }

    private fun setBannerAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Calls made before the RecyclerView exists are dropped, not stored.
        if (recyclerViewCreated().not()) return
        // Re-assigning the same adapter is ignored while the current RecyclerView already holds
        // it. A new adapter restarts the selection at 0.
        if (mAdapter === adapter && mRvAd.adapter === adapter) return
        mSelection = 0
        // The observer moves from the old adapter to the new one, so only one adapter ever drives
        // calibrateIndicator. A null adapter clears the RecyclerView and skips the indicator
        // update.
        mAdapter?.unregisterAdapterDataObserver(mAdapterDataObserver)
        mRvAd.adapter = adapter
        mAdapter = adapter
        mChildAttachListener?.let { mRvAd.removeOnChildAttachStateChangeListener(it) }
        // Because of isFirstPicResolveConflict, only the first attach on this instance resolves
        // overlap, and only when resolving is enabled.
        mRvAd.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (!isFirstPicResolveConflict && mIndicatorOverlayConflictResolveEnabled) {
                    mIndicatorOverlayConflictResolver.resolveConflict()
                    isFirstPicResolveConflict = true
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        }.also { mChildAttachListener = it })
        // The indicator gets the new count and then selection 0, since mSelection was reset above.
        adapter?.let {
            updateIndicator(it.itemCount)
            resetIndicator()
            it.registerAdapterDataObserver(mAdapterDataObserver)
        }
        // A negative start delay or period turns auto-scroll off for this adapter, as does
        // enableAutoScroll false.
        if (mUiParams.enableAutoScroll && mUiParams.autoScrollStartDelay >= 0 && mUiParams.autoScrollPeriod >= 0) {
            setupAutoScroll()
        }
    }

    /**
     * Does nothing without an adapter.
     */
    private fun calibrateIndicator() {
        mAdapter?.let { updateIndicator(it.itemCount) }
    }

    //外部设置是否需要指示器
    fun setShowIndicator(show: Boolean) {
        // Hiding uses GONE. Showing re-sends the count and the current selection, because updates
        // made while hidden were dropped by indicatorVisible.
        if (indicatorCreated()) mIndicatorView?.visibility = if (show) VISIBLE else GONE
        if (show) {
            calibrateIndicator()
            resetIndicator()
        }
    }

    //item数量变化后，更新指示器样式
    fun updateIndicator(itemCount: Int) {
        // Public; the count reaches the indicator only while it is visible.
        if (indicatorVisible()) mIndicatorView?.onItemCountChanged(itemCount)
    }

    internal fun indicatorOverlayConflictResolveEnabled() = mIndicatorOverlayConflictResolveEnabled

    /**
     * Null before the RecyclerView is created.
     */
    internal val bannerRecyclerView: RecyclerView? get() = if (::mRvAd.isInitialized) mRvAd else null

    internal val indicatorView: View? get() = mIndicatorView

    /**
     * Only clears the flag. The loop notices it at its next tick, so the first step after resuming
     * can come up to one autoScrollPeriod later.
     */
    fun onResume() {
        mAutoScrollPaused = false
    }

    fun onPause() {
        mAutoScrollPaused = true
    }

    /**
     * After this the MainScope is cancelled, so later startAutoScroll calls launch nothing that
     * runs. The lifecycle observer is removed but the field keeps it, so setupOtherParams will not
     * register another.
     */
    fun onDestroy() {
        // unregisterAdapterDataObserver returns Unit, so the also block runs whenever an adapter
        // was set, and mAdapter is cleared.
        mAdapter?.unregisterAdapterDataObserver(mAdapterDataObserver)?.also { mAdapter = null }
        mAutoScrollMainControl = false
        mRunningScope.cancel()
        if (mLifeCycleObserver !== null) {
            (context as? FragmentActivity)?.lifecycle?.removeObserver(mLifeCycleObserver!!)
        }
    }

    /**
     * The result is mAutoScrollCreated, which stays true once set. Example: a call that returned
     * early because a loop already exists still reports true.
     */
    fun startAutoScroll(): Boolean {
        setupAutoScroll()
        return mAutoScrollCreated
    }

    private fun setupAutoScroll() {
        // Example: one item with single-item scrolling off; the coroutine waits, returns, and the
        // flag stays false, so a later call launches again. With that option on, the loop keeps
        // the job active and blocks relaunches.
        if (mAutoScrollCreated || mAutoScrollJob?.isActive == true) return
        //创建一个长时间运行的协程，在关闭控制开关之前都不会结束自动滚动
        mAutoScrollJob = mRunningScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The start delay is read when the coroutine starts, and the preconditions below are
            // checked only after it has elapsed.
            delay(mUiParams.autoScrollStartDelay)
            autoScrollExecution()
        }
        // The coroutine is launched before this flag is set, and the flag only becomes true when
        // the adapter holds more than one item. With zero or one item, a later call here
        // launches another coroutine only once the previous one has ended.
        mAutoScrollCreated = itemCountInternal() > 1
    }

    //自动滚动控制任务
    private suspend fun autoScrollExecution() {
        //没创建RecyclerView或者数据源为null不执行自动滚动
        if (recyclerViewCreated().not()) return
        // These conditions are checked once, before the loop. Only the item count is read again on
        // each tick.
        if (mRvAd.adapter == null) return
        //item<=1且没开启单item自动滚动时，不执行自动滚动
        if (mUiParams.autoScrollEnabledWhenOnlyOneItem.not() && itemCountInternal() <= 1) return
        // Each iteration waits autoScrollPeriod even when paused, so a paused banner keeps polling
        // at that rate until it is resumed or destroyed.
        while (mAutoScrollMainControl) {
            if (!mAutoScrollPaused && !mAutoScrollPausedByDragging && !mViewInvisible) {
                // Example: 3 items with mSelection 2 gives 3, which wraps to 0 and scrolls to the
                // first page. After a swipe that settled on page 1, onIdle set mSelection to 1, so
                // the next tick goes to 2.
                mSelection++
                if (mSelection >= itemCountInternal()) {
                    mSelection = 0
                }
                executeScrollOperation()
            }
            delay(mUiParams.autoScrollPeriod)
        }
    }

    private fun executeScrollOperation() {
        // The pause flags are checked again here, but not mViewInvisible, which only the loop
        // tests.
        if (mAutoScrollPaused || mAutoScrollPausedByDragging || recyclerViewCreated().not()) return
        mRvAd.smoothScrollToPosition(mSelection)
    }

    private fun resetIndicator() {
        if (indicatorVisible()) mIndicatorView!!.onSelected(mSelection)
    }

    /**
     * Records where scrolling settled so the loop and resetIndicator continue from that page, and
     * resolves overlap on every idle before updating the indicator.
     */
    internal fun onIdle(position: Int) {
        mSelection = position
        mIndicatorOverlayConflictResolver.resolveConflict()
        mRvAd.computeHorizontalScrollOffset()
        if (indicatorVisible().not()) return
        mIndicatorView?.onSelected(position)
    }

    internal fun onScrolling(scrollingPercentage: Float, fromPosition: Int, toPosition: Int) {
        // Passes the scroll progress and the two positions on to the indicator only while it is
        // visible.
        if (indicatorVisible().not()) return
        mIndicatorView?.onScrolling(scrollingPercentage, fromPosition, toPosition)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Reflects the window's visibility, not this view's. While it is GONE or INVISIBLE the
        // loop keeps ticking but skips advancing and scrolling.
        mViewInvisible = visibility == GONE || visibility == INVISIBLE
    }

    private fun toIndicatorHorizontalBase(value: Int): HorizontalBase {
        return HorizontalBase.of(value)
    }

    private fun toIndicatorVerticalBase(value: Int): VerticalBase {
        return VerticalBase.of(value)
    }

    private fun toLayoutType(value: Int): LayoutType {
        return LayoutType.of(value)
    }

    /**
     * A mutable holder shared by getParams, initView and setupOtherParams. Changes made directly
     * take effect only after setUiParams rebuilds the views.
     */
    data class UiParams(
        var rvWidth: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        var rvHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var rvPaddingStart: Int = 0,
        var rvPaddingTop: Int = 0,
        var rvPaddingEnd: Int = 0,
        var rvPaddingBottom: Int = 0,
        var enableAutoScroll: Boolean = true,
        var autoScrollStartDelay: Long = 1_000,
        var autoScrollPeriod: Long = 5 * 1_000,
        var autoScrollEnabledWhenOnlyOneItem: Boolean = true,
        val layoutManagerParams: LayoutManagerParams = LayoutManagerParams(),
        val indicatorParams: IndicatorParams = IndicatorParams(),
    )

    /**
     * Standard uses the unselected scale and size, itemSpace and the offsets. Transparency uses
     * the three view ids. Shelf uses itemSpace, sideSpace, transformAnchor, the centre scales and
     * both alphas.
     */
    data class LayoutManagerParams(
        var layoutType: LayoutType = LayoutType.Standard,
        var itemSpace: Int = 0,
        var sideSpace: Int = 0,
        var centerScaleX: Float = 1.0F,
        var centerScaleY: Float = 1.0F,
        var unselectedItemScaleX: Float = 1.0F,
        var unselectedItemScaleY: Float = 1.0F,
        var unselectedItemWidth: Float = 0F,
        var unselectedItemHeight: Float = 0F,
        var topOffset: Int = 0,
        var bottomOffset: Int = 0,
        var unselectedAlpha: Float = 1.0F,
        var selectedAlpha: Float = 1.0F,
        var transformAnchor: Int = 2,
        var imageViewId: Int = View.NO_ID,
        var titleViewId: Int = View.NO_ID,
        var maskViewId: Int = View.NO_ID,
    )

    /**
     * Stroke reads the normal and selected sizes, space, both colours and the corner radius.
     * Number reads numberTextCenter, strokeWidth, strokeColor, textPadding and the number text
     * colour and size. Image reads the two drawables, space and sizes. The bases and margins apply
     * only to an indicator inside this layout.
     */
    data class IndicatorParams(
        var type: IndicatorType = IndicatorType.defaultType(),
        var customViewId: Int = View.NO_ID,
        var display: Boolean = true,
        var horizontalBase: HorizontalBase = HorizontalBase.Left,
        var verticalBase: VerticalBase = VerticalBase.OverlayBottom,
        var horizontalMargin: Int = 0,
        var verticalMargin: Int = 0,
        var normalWidth: Int = 0,
        var normalHeight: Int = 0,
        var selectionWidth: Int = 0,
        var selectionHeight: Int = 0,
        var space: Int = 0,
        var normalColor: Int = Color.GRAY,
        var selectionColor: Int = Color.CYAN,
        var cornersRadius: Int = 0,
        var strokeColor: Int = Color.CYAN,
        var strokeWidth: Int = 0,
        var textPadding: Int = 0,
        var numberTextColor: Int = Color.CYAN,
        var numberTextSize: Int = 0,
        var numberTextCenter: Boolean = true,
        var drawableId: Int = View.NO_ID,
        var drawableIdSelected: Int = View.NO_ID,
    )

    /**
     * The values match the attribute integers. Outside builds no indicator and relies on
     * customViewId.
     */
    sealed class IndicatorType(val value: Int) {
        object Stroke : IndicatorType(0)
        object Number : IndicatorType(1)
        object Image : IndicatorType(2)
        object Outside : IndicatorType(3)

        companion object {
            @JvmStatic
            fun fromInt(value: Int): IndicatorType {
                return when (value) {
                    Stroke.value -> Stroke
                    Number.value -> Number
                    Image.value -> Image
                    Outside.value -> Outside
                    else -> defaultType()
                }
            }

            @JvmStatic
            fun defaultType(): IndicatorType {
                return Stroke
            }
        }
    }

    /**
     * Any value other than 0–2 maps to Left.
     */
    sealed class HorizontalBase(var value: Int) {
        object Left : HorizontalBase(0)
        object Right : HorizontalBase(1)
        object Center : HorizontalBase(2)

        companion object {
            @JvmStatic
            fun of(value: Int): HorizontalBase {
                return when (value) {
                    0 -> Left
                    1 -> Right
                    2 -> Center
                    else -> Left
                }
            }
        }
    }

    /**
     * Example: 7 maps to ParallelBottom, which differs from the OverlayBottom default in
     * IndicatorParams.
     */
    sealed class VerticalBase(var value: Int) {
        object OverlayTop : VerticalBase(0)
        object OverlayBottom : VerticalBase(1)
        object OverlayCenter : VerticalBase(2)
        object ParallelBottom : VerticalBase(3)

        companion object {
            @JvmStatic
            fun of(value: Int): VerticalBase {
                return when (value) {
                    0 -> OverlayTop
                    1 -> OverlayBottom
                    2 -> OverlayCenter
                    else -> ParallelBottom
                }
            }
        }
    }

    /**
     * Any value other than 0–2 maps to Standard.
     */
    sealed class LayoutType(var value: Int) {
        object Standard : LayoutType(0)
        object Transparency : LayoutType(1)
        object Shelf : LayoutType(2)

        companion object {
            @JvmStatic
            fun of(value: Int): LayoutType {
                return when (value) {
                    0 -> Standard
                    1 -> Transparency
                    2 -> Shelf
                    else -> Standard
                }
            }
        }
    }

    /**
     * An inner class, so it reaches this banner directly. It forwards resume, pause and destroy to
     * the public methods of the same names.
     */
    private inner class XhlLifeCycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            this@XHLBannerView.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            this@XHLBannerView.onPause()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            this@XHLBannerView.onDestroy()
        }
    }
}
