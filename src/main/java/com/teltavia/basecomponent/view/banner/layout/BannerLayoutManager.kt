/*
 * Lays out banner items in one horizontal row of a RecyclerView around the middle of the view,
 * wrapping from the last adapter position back to the first, and scales and shifts the children
 * around the one nearest the centre. onLayoutChildren picks an anchor (a pending scrollToPosition,
 * the child nearest the centre, or the last idle position), fills from it through fill and
 * layoutChunk, then keeps filling from the outer edges with wrapped positions until the measured
 * width is covered. scrollHorizontallyBy fills new items at the leading edge, recycles children
 * beyond the trailing edge, moves every child and then reapplies the transform through
 * notifyScrollOffsetChanged. mLayoutState is the cursor all these steps share, so each fill must
 * be preceded by one of the updateLayoutState* helpers. A nested snap helper, attached when the
 * RecyclerView joins a window, settles the child nearest the centre and reports its position when
 * scrolling goes idle.
 */
package com.teltavia.basecomponent.view.banner.layout

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.SnapHelper
import com.teltavia.basecomponent.view.banner.base.OnScrollListener
import com.teltavia.basecomponent.view.banner.transform.LinearViewTransformListener
import com.teltavia.basecomponent.view.banner.transform.ViewTransformListener
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.VirtualCoordinateLayoutManager
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.XHLBaseLayoutManager
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.XHLBaseLayoutManager.LayoutDirection.END
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.XHLBaseLayoutManager.LayoutDirection.START
import kotlin.math.abs

/**
 *
 * @ClassName:      BannerLayoutManager
 * @Description: 虚拟江标系的layoutmanager
 *
 */
class BannerLayoutManager(
    unSelectedScaleX: Float = 1f,
    unSelectedScaleY: Float = 1f,
    itemSpace: Int = 0,
    unSelectedItemWidth: Float = 0f,
    unSelectedItemHeight: Float = 0f,
    topOffset: Int = 0,
    bottomOffset: Int = 0,
    onScrollListener: OnScrollListener? = null,
    customViewTransformListener: ViewTransformListener? = null
) : VirtualCoordinateLayoutManager(), ScrollVectorProvider {

    //第一次测量的原始宽度
    private var mOriginWidth = 0

    //测量的宽度
    private var mStageWidth = 0

    /**
     * Anchor chosen at the start of each onLayoutChildren: an adapter position plus the virtual
     * coordinate its centre should sit at; cleared again in onLayoutCompleted.
     */
    private val mAnchorInfo by lazy { AnchorInfo() }

    /**
     * Shared fill cursor read and written by fill, layoutChunk and the updateLayoutState* helpers:
     * next adapter position, direction, space left to fill, and the virtual coordinate the next
     * item's centre is measured from.
     */
    private val mLayoutState: LayoutState by lazy { LayoutState() }

    /**
     * Reused for every layoutChunk call; fill resets it before each chunk and reads mConsumed
     * afterwards.
     */
    private val mLayoutChunkResult by lazy { LayoutChunkResult() }

    // 是否已经通过RecyclerView周期参数，计算好的缩放值
    private var mScaleCalibrated = false

    // 是否已经计算好变换参数
    private var mTransformParamsCalculated = false

    // 是否低效滚动（全部item不足以填满可见区域），如果是，将限制滚动距离
    private var mIsItemInefficient = false

    //是否可以滚动
    private var mScrollable = true

    // 记录当前选中的position
    private var mScrollPosition: Int = 0

    // 记录挂起的position
    private var mPendingScrollPosition = -1

    // 记录挂起的横向偏移
    private var mPendingScrollOffset = Int.MIN_VALUE

    //记录adapter的item总数
    private var mAdapterItemCount = -1

    /**
     * Attached in onAttachedToWindow; onScrollStateChanged also uses its findSnapView to decide
     * which position became current when scrolling stops.
     */
    private val mSnapHelper by lazy { BannerSnapHelper() }

    override val requestDisallowInterceptHorizontalTouchEvent = true

    //未选中的项的缩放比例
    private var mUnselectedItemScaleX = unSelectedScaleX
    /**
     * Both unselected scales may be lowered by recalibrateScaleBySizeSettled; while both are 1 or
     * more, calculateTransformParams and notifyScrollOffsetChanged return without touching any
     * child.
     */
    private var mUnselectedItemScaleY = unSelectedScaleY

    //项之间的间隔
    private var mItemSpace = itemSpace

    //未选中项的布局尺寸
    private var mUnselectedItemWidth = unSelectedItemWidth
    /**
     * A target size of 0 or less means none is given for that axis; recalibrateScaleBySizeSettled
     * then either keeps the constructor scale or copies the other axis's scale.
     */
    private var mUnselectedItemHeight = unSelectedItemHeight


    /**
     * Receives onIdle with the snapped adapter position, plus onDragging and onSettling, from
     * onScrollStateChanged.
     */
    private var mOnScrollListener: OnScrollListener? = null

    /**
     * When still null at the first layout with children, recalibrateScaleBySizeSettled fills it
     * with a LinearViewTransformListener built from the calibrated scales.
     */
    private var mViewTransformListener: ViewTransformListener? = null


    /**
     * The offsets go into the base-class fields mTopOffset and mBottomOffset, which onMeasure adds
     * to the measured height and which shift children down in layoutByActualCoordinate.
     */
    init {
        mTopOffset = topOffset
        mBottomOffset = bottomOffset
        onScrollListener?.let {
            this.mOnScrollListener = onScrollListener
        }
        customViewTransformListener?.let {
            this.mViewTransformListener = it
        }
    }


    /**
     * Uses one scale and one target size for both axes and passes no custom transform listener, so
     * the default linear listener is created at the first layout.
     */
    constructor(
        unselectedScale: Float = 1f,
        itemSpace: Int = 0,
        unselectedItemSize: Float = 0f,
        topOffset: Int = 0,
        bottomOffset: Int = 0,
        onScrollListener: OnScrollListener? = null
    ) : this(
        unselectedScale,
        unselectedScale,
        itemSpace,
        unselectedItemSize,
        unselectedItemSize,
        topOffset, bottomOffset, onScrollListener
    )


    /**
     * Wrap-content on both axes lets measureChildWithMargins size each item from its own content,
     * which the spacing and centring arithmetic relies on.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean {
        return mScrollable
    }

    /**
     * With auto-measure off, RecyclerView calls the onMeasure override below to size itself.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    /**
     * layoutForPredictiveAnimations and the invisible-anchor reset in updateAnchorFromChildren
     * both test this method and only do their extra work when it returns true.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Sizes the RecyclerView from adapter item 0 on each axis whose spec is not EXACTLY: the
     * item's size, capped by the spec size when that is positive. For example an AT_MOST width of
     * 1080 with an item 900 wide gives 900, and an UNSPECIFIED width of 0 gives 900 as well.
     */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // With no items the default measurement is used, so the sizing below can safely ask for
        // position 0.
        if (state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        // No setMeasuredDimension call happens during pre-layout; only the real layout pass
        // measures.
        if (state.isPreLayout) {
            return
        }

        val widthMode = View.MeasureSpec.getMode(widthSpec)
        var desiredWidth = View.MeasureSpec.getSize(widthSpec)

        val heightMode = View.MeasureSpec.getMode(heightSpec)
        var desiredHeight = View.MeasureSpec.getSize(heightSpec)

        if (widthMode != View.MeasureSpec.EXACTLY) {
            // Item 0 is attached only so it can be measured, then scrapped so the following layout
            // can reuse the same view.
            val scrap = recycler.getViewForPosition(0)
            addView(scrap)
            scrap.measure(widthSpec, heightSpec)
            val measuredWidth = scrap.decoratedMeasuredWidth()
            if (desiredWidth <= 0) {
                desiredWidth = measuredWidth
            } else {
                desiredWidth = desiredWidth.coerceAtMost(measuredWidth)
            }
            // mOriginWidth holds the unscaled item width that notifyScrollOffsetChanged uses for
            // spacing; when the width spec is EXACTLY it stays 0 here and calculateTransformParams
            // sets it instead.
            mOriginWidth = measuredWidth
            detachAndScrapView(scrap, recycler)
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            val scrap = recycler.getViewForPosition(0)
            addView(scrap)
            scrap.measure(widthSpec, heightSpec)
            // Height adds both offsets, so a 400 tall item with top 20 and bottom 30 asks for 450.
            val measuredHeight = scrap.decoratedMeasuredHeight() + mTopOffset + mBottomOffset
            if (desiredHeight <= 0) {
                desiredHeight = measuredHeight
            } else {
                desiredHeight = desiredHeight.coerceAtMost(measuredHeight)
            }
            detachAndScrapView(scrap, recycler)
        }

        // Only a positive width is kept; calibrateWidth falls back to the current width while
        // mStageWidth is 0.
        if (desiredWidth > 0) {
            mStageWidth = desiredWidth
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Rebuilds all children: picks an anchor, scraps the old views, fills one way from the anchor,
     * closes any gaps at both edges with wrapped positions, runs the predictive pass and finally
     * sets up scrolling and transforms.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Stored for computeScrollVectorForPosition, which runs outside a layout pass and has no
        // State.
        mAdapterItemCount = state.itemCount
        val childCountBeforeLayout = this.childCount
        // A layout starting with no children clears the flag so that whether all items fit is
        // judged again below.
        if (childCountBeforeLayout == 0) {
            mIsItemInefficient = false
        }

        mAnchorInfo.reset()
        updateAnchorInfoForLayout(state)

        // Every child is detached into scrap here; fill then reuses those views through
        // mLayoutState.nextView.
        detachAndScrapAttachedViews(recycler)
        var startOffset: Int
        var endOffset: Int
        // mAnchorInfo.reset sets mLayoutFromEnd to false and no shown code sets it true, so the
        // END fill branch is the one taken; afterwards the offsets are the actual left edge of the
        // first child and right edge of the last child.
        if (mAnchorInfo.mLayoutFromEnd) {
            updateLayoutStateToFillStart(mAnchorInfo.mPosition, mAnchorInfo.mBaseCoordinate)
            fill(recycler, state)
            endOffset = updateOffsetByLayoutDirection(END)
            startOffset = updateOffsetByLayoutState()
        } else {
            updateLayoutStateToFillEnd(mAnchorInfo.mPosition, mAnchorInfo.mBaseCoordinate)
            fill(recycler, state)
            startOffset = updateOffsetByLayoutDirection(START)
            endOffset = updateOffsetByLayoutState()
        }

        // Adapter positions of the first and last children, which are kept in left-to-right order
        // because layoutChunk adds START views at index 0.
        val layoutRange = getLayoutPositionRange(state)
        val startPosition = layoutRange.first
        val endPosition = layoutRange.second
        // Gap filling runs only when the children do not already hold exactly positions 0 through
        // n-1; if they do and an edge still shows a gap, every item fits on screen and the layout
        // is marked inefficient instead of repeating items.
        if (
            (startPosition != 0 || endPosition != state.itemCount - 1) && childCount > 0
        ) {
            var firstPositionCanScrollBy = true
            var lastPositionCanScrollBy = true
            // Once marked inefficient, filling past the last or before the first position is
            // blocked so items are not repeated.
            lastPositionCanScrollBy =
                if (mIsItemInefficient && endPosition == state.itemCount - 1) {
                    false
                } else {
                    true
                }
            firstPositionCanScrollBy = if (mIsItemInefficient && startPosition == 0) {
                false
            } else {
                true
            }

            //如果已经到最后一个位置
            var canScrollBy: Boolean
            // Keeps appending wrapped positions after the last child until its right edge reaches
            // mStageWidth; the loop stops early when a fill adds nothing, since the offset would
            // otherwise never change.
            canScrollBy = lastPositionCanScrollBy && endOffset < mStageWidth
            while (canScrollBy) {
                mLayoutState.mLayoutDirection = END
                updateLayoutStateInfinity(state)
                fill(recycler, state)
                //更新偏移，然后再次判断能否继续滚动
                val nextEndOffset = updateOffsetByLayoutState()
                if (nextEndOffset == endOffset) {
                    break
                }
                endOffset = nextEndOffset
                canScrollBy = lastPositionCanScrollBy && endOffset < mStageWidth
            }

            //如果已经到第一个位置
            canScrollBy = firstPositionCanScrollBy && startOffset > 0
            // Mirror of the loop above: prepends wrapped positions before the first child until
            // its left edge is at or left of 0.
            while (canScrollBy) {
                mLayoutState.mLayoutDirection = START
                updateLayoutStateInfinity(state)
                fill(recycler, state)
                //更新偏移，然后再次判断能否继续滚动
                val nextStartOffset = updateOffsetByLayoutState()
                if (nextStartOffset == startOffset) {
                    break
                }
                startOffset = nextStartOffset
                canScrollBy = firstPositionCanScrollBy && startOffset > 0
            }
        } else if (startOffset > 0 || endOffset < mStageWidth) {
            // Example: three items 300 wide in a 1080 wide view show positions 0 to 2 with gaps on
            // both sides, so the layout becomes inefficient and scrollBy limits movement.
            mIsItemInefficient = true
        }
        // Both calls use the edge offsets after gap filling; the second decides scrollability and
        // transforms from the child counts before and after this layout.
        layoutForPredictiveAnimations(recycler, state, startOffset, endOffset)
        checkIfScrollEnabled(childCountBeforeLayout, childCount, startOffset, endOffset)

    }


    /**
     * 根据当前布局信息判断是否允许横向滚动
     *
     */
    private fun checkIfScrollEnabled(
        childCountBeforeLayout: Int,
        childCountAfterLayout: Int,
        startOffsetAfterLayout: Int,
        endOffsetAfterLayout: Int
    ) {
        // On the first layout that produces children the scale and transform setup is redone from
        // scratch, and scrolling is enabled only if the first child starts at or left of 0 or the
        // last child ends at or past the width; three 300 wide items centred in 1080 pixels meet
        // neither test, so scrolling is disabled.
        if (childCountBeforeLayout == 0 && childCountAfterLayout > 0) {
            mTransformParamsCalculated = false
            mScaleCalibrated = false
            recalibrateScaleBySizeSettled()
            calculateTransformParams()
            mScrollable = startOffsetAfterLayout <= 0 || endOffsetAfterLayout >= width
        } else if (mTransformParamsCalculated) {
            // Later layouts only reapply the scale and spacing, because onLayoutChildren places
            // every child at full size.
            notifyScrollOffsetChanged()
        }
    }

    /**
     * 根据展示view的最终尺寸校准未选中状态的缩放值，必须在第一次布局结束后调用
     *
     */
    private fun recalibrateScaleBySizeSettled() {
        // Runs once per first layout; checkIfScrollEnabled clears mScaleCalibrated just before
        // calling it.
        if (childCount == 0 || mScaleCalibrated) {
            return
        }


        // The scale is worked out from the child nearest the centre as it is measured after
        // layout.
        val referenceChild = findReferenceChildClosestToCenter() ?: return

        //获取当前的大小
        val measuredWidth = referenceChild.decoratedMeasuredWidth()
        val measuredHeight = referenceChild.decoratedMeasuredHeight()

        var unSelectScaleX = -1f

        var unSelectScaleY = -1f

        // Target size divided by measured size: a target width of 600 for an item measured at 800
        // gives 0.75.
        if (mUnselectedItemWidth > 0) {
            unSelectScaleX = (mUnselectedItemWidth / measuredWidth)
        }

        if (mUnselectedItemHeight > 0) {
            unSelectScaleY = (mUnselectedItemHeight / measuredHeight)
        }

        // A computed scale can only lower the constructor scale, never raise it: with constructor
        // scale 0.8 and computed 0.75 the result is 0.75, with constructor 0.7 it stays 0.7.
        if (unSelectScaleX > 0 && unSelectScaleY > 0) {
            mUnselectedItemScaleX = mUnselectedItemScaleX.coerceAtMost(unSelectScaleX)
            mUnselectedItemScaleY = mUnselectedItemScaleY.coerceAtMost(unSelectScaleY)
        } else if (unSelectScaleX <= 0 && unSelectScaleY > 0) {
            mUnselectedItemScaleY = mUnselectedItemScaleY.coerceAtMost(unSelectScaleY)
            mUnselectedItemScaleX = mUnselectedItemScaleY
        } else if (unSelectScaleX > 0 && unSelectScaleY <= 0) {
            mUnselectedItemScaleX = mUnselectedItemScaleX.coerceAtMost(unSelectScaleX)
            mUnselectedItemScaleY = mUnselectedItemScaleX
        }


        // The default listener is built only after calibration so it receives the final scales; a
        // listener passed to the constructor is kept as given.
        if (mViewTransformListener == null) {
            mViewTransformListener =
                LinearViewTransformListener(mUnselectedItemScaleX, mUnselectedItemScaleY)
        }


        // Marked done even when neither target size was set, in which case the constructor scales
        // stay unchanged.
        mScaleCalibrated = true

    }


    /**
     * 根据变换监听器，初始化所有子View的变换
     */
    private fun calculateTransformParams() {
        // Needs a listener and children, runs once per first layout, and is skipped when neither
        // axis shrinks.
        if (mViewTransformListener == null
            || childCount == 0
            || mTransformParamsCalculated
            || (mUnselectedItemScaleX >= 1f && mUnselectedItemScaleY >= 1f)
        ) return

        // The reference child is the one nearest the centre, not necessarily child 0.
        val firstChild = findReferenceChildClosestToCenter() ?: return

        //参考childViiew的虚拟坐标
        val refStartX = decoratedVirtualCenterX(firstChild)
        //第一个item不能超过的中心点
        val centerVirtualEdgeX =
            decoratedVirtualEndX(firstChild) + mItemSpace + firstChild.decoratedMeasuredWidth() * mUnselectedItemScaleX / 2

        // centerVirtualEdgeX is where the next item's centre lands once it is scaled: for a child
        // 800 wide whose virtual right edge is 400, spacing 20 and scale 0.75 it is 400 + 20 + 300
        // = 720, and finalStopValue is -720.
        val finalStopValue = -centerVirtualEdgeX

        // Covers the case where onMeasure got an EXACTLY width spec and never measured item 0.
        if (mOriginWidth == 0) {
            mOriginWidth = firstChild.decoratedMeasuredWidth()
        }

        //第一次布局通知
        mViewTransformListener!!.onFirstLayout(
            finalStopValue.toInt(),
            refStartX,
            centerVirtualEdgeX.toInt()
        )

        // Set only after onFirstLayout has been called, so notifyScrollOffsetChanged never asks
        // the listener for scales before that.
        mTransformParamsCalculated = true

    }


    /**
     * 根据滚动的偏移更新变换参数
     *
     */
    private fun notifyScrollOffsetChanged() {
        // Does nothing until calculateTransformParams has run for the current first layout.
        if (mViewTransformListener == null
            || childCount == 0
            || !mTransformParamsCalculated
            || (mUnselectedItemScaleX >= 1f && mUnselectedItemScaleY >= 1f)
        ) {
            return
        }

        // Its layout index is used as a child index in the two loops below, which walk outward
        // from it.
        val referenceChild = findReferenceChildClosestToCenter() ?: return
        val childPosition = referenceChild.indexInLayout()

        // The listener returns the (x, y) scale pair for a given virtual centre.
        val scale =
            mViewTransformListener!!.getScale(decoratedVirtualCenterX(referenceChild).toFloat(), 1f)

        //把最中间的view缩放到最大
        var curScaleX = scale.first
        var curScaleY = scale.second

        // A child centred exactly at virtual 0 is forced to full size whatever the listener
        // returns.
        if (decoratedVirtualCenterX(referenceChild) == 0) {
            curScaleX = 1f
            curScaleY = 1f
        }
        //当前中间view缩放后的offsetx
        val referenceDeltaX = mOriginWidth * (1 - curScaleX)
        //缩放中心view
        referenceChild.scaleX = curScaleX
        // referenceDeltaX computed above is the width lost by scaling: an item 800 wide at scale
        // 0.9 loses 80, half of it on each side.
        referenceChild.scaleY = curScaleY


        //平移后面的VIEW
        if (childPosition + 1 in 0 until childCount) {
            //后面buttom第一个view的x
            var firstBottomX = decoratedVirtualEndX(referenceChild) - referenceDeltaX / 2.0f
            // Children to the right are packed from the reference child's scaled right edge: each
            // one's centre is set to that edge plus spacing plus half its own scaled width, then
            // the edge advances by its scaled width plus spacing.
            val count = childCount
            for (i in childPosition + 1 until count) {
                val child = getChildAt(i) ?: continue
                val childScale =
                    mViewTransformListener!!.getScale(decoratedVirtualCenterX(child).toFloat(), 1f)
                val currentScaleX = childScale.first
                val currentScaleY = childScale.second
                //计算该view的起始点x
                val finalStartX = firstBottomX + mItemSpace + mOriginWidth * currentScaleX / 2.0f
                val finalDx = finalStartX - decoratedVirtualCenterX(child)
                child.scaleX = currentScaleX
                child.scaleY = currentScaleY
                // The move is the difference between target and current virtual centre, truncated
                // to whole pixels.
                child.offsetLeftAndRight(finalDx.toInt())
                firstBottomX += +mOriginWidth * currentScaleX + mItemSpace
            }
        }

        //平移前面的VIEW
        if (childPosition - 1 in 0 until childCount) {
            // Mirror for children to the left, packed leftward from the reference child's scaled
            // left edge in reverse child order.
            var firstTopEndX = decoratedVirtualStartX(referenceChild) + referenceDeltaX / 2.0f
            for (i in childPosition - 1 downTo 0) {
                val child = getChildAt(i) ?: continue
                val childScale =
                    mViewTransformListener!!.getScale(decoratedVirtualCenterX(child).toFloat(), 1f)

                val currentScaleX = childScale.first
                val currentScaleY = childScale.second

                val finalEndX = firstTopEndX - mItemSpace - mOriginWidth * currentScaleX / 2.0f
                val finalDx = finalEndX - decoratedVirtualCenterX(child)
                child.scaleX = currentScaleX
                child.scaleY = currentScaleY
                child.offsetLeftAndRight(finalDx.toInt())
                firstTopEndX -= mOriginWidth * currentScaleX + mItemSpace
            }
        }

    }


    private fun updateAnchorInfoForLayout(state: RecyclerView.State) {
        // Anchor priority: a pending scrollToPosition, then the child currently nearest the
        // centre, then the saved idle position.
        if (updateAnchorFromPendingData(state)) {
            //上次状态不为null
            return
        }

        if (updateAnchorFromChildren(state)) {
            //上次状态不为null
            return
        }


        //没有上次状态，直接重置为默认状态
        mAnchorInfo.mBaseCoordinate = 0
        // With neither pending data nor children, the last idle position is centred at virtual 0,
        // falling back to position 0 when it is outside the current item count.
        val itemCount = state.itemCount
        //判断当前位置是否在范围内，不在就复位未0
        mAnchorInfo.mPosition =
            if (mScrollPosition in 0 until itemCount) mScrollPosition else 0

    }

    /**
     * 通过pendingData 更新
     */
    private fun updateAnchorFromPendingData(state: RecyclerView.State): Boolean {
        // A pending position applies only in a real layout pass and only while it is inside the
        // adapter range.
        return when {
            state.isPreLayout -> {
                false
            }
            mPendingScrollPosition == RecyclerView.NO_POSITION -> {
                false
            }
            // An out-of-range pending request is dropped here so it is not retried on the next
            // layout.
            mPendingScrollPosition < 0 || mPendingScrollPosition >= state.itemCount -> {
                mPendingScrollPosition = RecyclerView.NO_POSITION
                mPendingScrollOffset = Int.MIN_VALUE
                false
            }
            else -> {
                mAnchorInfo.mPosition = mPendingScrollPosition
                // Int.MIN_VALUE means no offset was requested, so the target item is centred at
                // virtual 0.
                if (mPendingScrollOffset == Int.MIN_VALUE) {
                    mAnchorInfo.mBaseCoordinate = 0
                    true
                } else {
                    mAnchorInfo.mBaseCoordinate = mPendingScrollOffset
                    true
                }
            }
        }

    }

    /**
     * 通过children更新
     */
    private fun updateAnchorFromChildren(state: RecyclerView.State): Boolean {
        // With children already present, the anchor is the current centre child and its virtual
        // centre, so a relayout keeps the present scroll position.
        if (childCount == 0) {
            return false
        }

        val referenceChild = findReferenceChildClosestToCenter()
        return if (referenceChild != null) {
            mAnchorInfo.assign(decoratedVirtualCenterX(referenceChild), getPosition(referenceChild))
            // 参考view在显示区域内不可见时，把锚点复位到0
            if (!state.isPreLayout && supportsPredictiveItemAnimations()
                && referenceChild.invisibleInDisplayArea
            ) {
                mAnchorInfo.mBaseCoordinate = 0
            }
            true
        } else {
            false
        }

    }


    /**
     * 当使用scrollBy移动View时，更新LayoutState
     * @param absDx 绝对值
     */
    private fun updateLayoutState(absDx: Int) {
        // Prepares a scrollBy fill from the leading edge: the next position is the edge child's
        // position plus the direction's value, and the virtual offset is placed half a child width
        // beyond that child's edge.
        val firstChild = getChildAt(0) ?: return
        val lastChild = getChildAt(childCount - 1) ?: return

        val offset: Int

        if (mLayoutState.mLayoutDirection == START) {
            mLayoutState.mPosition = getPosition(firstChild) + mLayoutState.mLayoutDirection.value
            mLayoutState.mActualStartOffset = firstChild.decoratedStart()
            mLayoutState.mVirtualOffset =
                decoratedVirtualStartX(firstChild) - firstChild.decoratedMeasuredWidth() / 2
            offset = -firstChild.decoratedStart()
        } else {
            mLayoutState.mPosition = getPosition(lastChild) + mLayoutState.mLayoutDirection.value
            mLayoutState.mActualStartOffset = lastChild.decoratedEnd()
            mLayoutState.mVirtualOffset =
                decoratedVirtualEndX(lastChild) + lastChild.decoratedMeasuredWidth() / 2
            offset = lastChild.decoratedEnd() - width
        }
        // offset is how far the edge child already reaches past the view edge, which can be
        // scrolled without adding items; for a last child ending at 1200 in a 1080 wide view it is
        // 120, so a 300 pixel scroll leaves 180 to fill.
        mLayoutState.mAvailable = absDx - offset
        mLayoutState.mScrollingOffsetX = offset

    }


    /**
     *更新offsetx
     */
    private fun updateLayoutStateInfinity(state: RecyclerView.State) {
        // Used by the gap loops in onLayoutChildren: available space is the gap between the edge
        // child and the view edge, and the next position wraps from 0 to the last item or from the
        // last to 0.
        val firstChild = getChildAt(0) ?: return
        val lastChild = getChildAt(childCount - 1) ?: return

        val firstPosition = getPosition(firstChild)
        val lastPosition = getPosition(lastChild)

        when (mLayoutState.mLayoutDirection) {
            START -> {
                mLayoutState.mAvailable = firstChild.decoratedStart()
                mLayoutState.mActualStartOffset = firstChild.decoratedStart()
                mLayoutState.mVirtualOffset =
                    decoratedVirtualStartX(firstChild) - firstChild.decoratedMeasuredWidth() / 2
                mLayoutState.mPosition = if (firstPosition == 0) {
                    state.itemCount - 1
                } else {
                    firstPosition - 1
                }
            }
            else -> {
                mLayoutState.mAvailable = width - lastChild.decoratedEnd()
                mLayoutState.mActualStartOffset = lastChild.decoratedEnd()
                mLayoutState.mVirtualOffset =
                    decoratedVirtualEndX(lastChild) + lastChild.decoratedMeasuredWidth() / 2
                mLayoutState.mPosition = if (lastPosition == state.itemCount - 1) {
                    0
                } else {
                    lastPosition + 1
                }
            }
        }

        // Int.MIN_VALUE turns off recycling inside fill, which only tracks a scroll offset when
        // scrolling.
        mLayoutState.mScrollingOffsetX = Int.MIN_VALUE
        mLayoutState.mCalibratedOffset = Int.MIN_VALUE

    }

    /**
     * 返回第一个子view的左边X，或者最后最后一个子view的最右边X
     *
     * @param direction END or START.
     * @return 偏移值
     */
    private fun updateOffsetByLayoutDirection(direction: XHLBaseLayoutManager.LayoutDirection): Int {
        // With no children the result is 0 for START and the view width for END, which makes both
        // gap loops in onLayoutChildren stop at once.
        val firstChild = getChildAt(0) ?: return 0
        val lastChild = getChildAt(childCount - 1) ?: return width

        return if (direction == START) {
            firstChild.decoratedStart()
        } else {
            lastChild.decoratedEnd()
        }
    }


    /**
     * 根据layoutstate更新offset
     */
    private fun updateOffsetByLayoutState() = updateOffsetByLayoutDirection(
        mLayoutState.mLayoutDirection
    )

    /**
     * 滚动到首尾时，更新LayoutState以循环填充
     */
    private fun updateLayoutStateInfinityWhenScroll(available: Int, state: RecyclerView.State) {

        // Called from scrollBy when the fill ran off either end of the adapter or consumed
        // nothing; it restarts filling at the wrapped position with the whole scroll distance
        // available.
        val firstChild = getChildAt(0) ?: return
        val lastChild = getChildAt(childCount - 1) ?: return
        if (mLayoutState.mLayoutDirection == START) {
            mLayoutState.mPosition = state.itemCount - 1
            mLayoutState.mActualStartOffset = firstChild.decoratedStart()
            mLayoutState.mVirtualOffset =
                decoratedVirtualStartX(firstChild) - firstChild.decoratedMeasuredWidth() / 2

        } else {
            mLayoutState.mPosition = 0
            mLayoutState.mActualStartOffset = firstChild.decoratedStart()
            mLayoutState.mVirtualOffset =
                decoratedVirtualEndX(lastChild) + lastChild.decoratedMeasuredWidth() / 2
        }

        mLayoutState.mAvailable = available
        mLayoutState.mScrollingOffsetX = Int.MIN_VALUE
        mLayoutState.mCalibratedOffset = Int.MIN_VALUE

    }


    /**
     * 初始化LayoutState，然后从view锚点开始，向START方向填充items
     */
    private fun updateLayoutStateToFillStart(itemPosition: Int, offset: Int) {
        // Space to fill toward START is the distance from the anchor coordinate back to 0;
        // mSequenceFirst makes the first chunk sit centred on the anchor without spacing.
        mLayoutState.mPosition = itemPosition
        mLayoutState.mAvailable = offset
        mLayoutState.mVirtualOffset = offset
        mLayoutState.mActualEndOffset = offset
        mLayoutState.mActualStartOffset = offset
        mLayoutState.mLayoutDirection = START
        mLayoutState.mScrollingOffsetX = Int.MIN_VALUE
        mLayoutState.mCalibratedOffset = Int.MIN_VALUE
        mLayoutState.mSequenceFirst = true

    }

    /**
     * 初始化LayoutState，然后从view锚点开始，向END方向填充items
     *
     * @param itemPosition 锚点位置
     * @param offset 开始偏移
     */
    private fun updateLayoutStateToFillEnd(itemPosition: Int, offset: Int) {
        // Space to fill toward END is the width minus the anchor offset, so an anchor at 0 gets
        // the full width.
        mLayoutState.mPosition = itemPosition
        mLayoutState.mAvailable = width - offset
        mLayoutState.mVirtualOffset = offset
        mLayoutState.mActualEndOffset = offset
        mLayoutState.mActualStartOffset = offset
        mLayoutState.mLayoutDirection = END
        mLayoutState.mScrollingOffsetX = Int.MIN_VALUE
        mLayoutState.mCalibratedOffset = Int.MIN_VALUE
        mLayoutState.mSequenceFirst = true
    }

    /**
     * 获取当前使用的子view的position范围
     */
    private fun getLayoutPositionRange(state: RecyclerView.State): Pair<Int, Int> {
        // With no children the whole adapter range is returned, so onLayoutChildren skips gap
        // filling.
        val firstChild = getChildAt(0) ?: return Pair(0, state.itemCount - 1)
        val lastChild = getChildAt(childCount - 1) ?: return Pair(0, state.itemCount - 1)

        val firstPosition = getPosition(firstChild)
        val lastPosition = getPosition(lastChild)

        return Pair(firstPosition, lastPosition)
    }

    /**
     * 获取额外可用的空间
     *
     */
    private fun getExtraAvailableSpace(): Int {
        // Returns the virtual centre of the edge child in the scroll direction; in scrollBy an
        // inefficient layout may move only while the step is smaller than that distance, e.g. a
        // last child centred at 300 allows dx 100 but gives 0 for dx 400.
        val firstChild = getChildAt(0) ?: return 0
        val lastChild = getChildAt(childCount - 1) ?: return 0

        return if (mLayoutState.mLayoutDirection == END) {
            decoratedVirtualCenterX(lastChild)
        } else {
            decoratedVirtualCenterX(firstChild)
        }

    }


    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // The base-class scrollOffsetX accumulates the distance actually scrolled, not the
        // distance requested.
        val scrollBy = scrollBy(dx, recycler, state)
        scrollOffsetX += scrollBy
        return scrollBy
    }

    /**
     * 按dx滚动并填充子view
     * @param dx 像素移动尺寸
     * @param recycler 缓存
     * @param state 基类状态
     * @return 实际偏移
     */
    private fun scrollBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Nothing to move with no children or a zero step.
        if (childCount == 0 || dx == 0)
            return 0
        mLayoutState.mShouldRecycle = true

        val layoutDirection = if (dx > 0) {
            END
        } else {
            START
        }

        mLayoutState.mLayoutDirection = layoutDirection
        val absDx = abs(dx)

        // After this call mScrollingOffsetX holds the overhang of the edge child, which counts as
        // already scrolled space.
        updateLayoutState(absDx)
        val freeScroll = mLayoutState.mScrollingOffsetX
        // consumed is that overhang plus whatever fill added for new items.
        val consumed = freeScroll + fill(recycler, state)

        val scrolled = if (mIsItemInefficient) {
            if (absDx < abs(getExtraAvailableSpace())) absDx else 0
        } else if (consumed > 0) {
            // A position equal to the item count or -1 means the fill ran past an adapter end, so
            // it refills from the wrapped position and grants the full step, letting the strip
            // continue from the last item to the first.
            if (mLayoutState.mPosition == state.itemCount || mLayoutState.mPosition == -1) {
                updateLayoutStateInfinityWhenScroll(absDx, state)
                fill(recycler, state)
                absDx
            } else {
                consumed
            }
        } else {
            // When nothing was consumed the edge child did not reach the view edge, and the
            // wrapped refill is done here as well.
            updateLayoutStateInfinityWhenScroll(absDx, state)
            fill(recycler, state)
            absDx
        }
        // Example: a step of -50 that is fully granted returns -50; an inefficient layout that
        // grants 0 returns 0.
        val deltaX = if (absDx > scrolled) layoutDirection.value * scrolled else dx
        // Children move opposite to the scroll step, as RecyclerView expects from
        // scrollHorizontallyBy.
        offsetChildrenHorizontal(-deltaX)
        // Scale and spacing are reapplied after every move because they depend on each child's
        // distance from the centre.
        notifyScrollOffsetChanged()

        return deltaX
    }

    /**
     * 从锚点开始添加子view
     *
     * @param recycler      缓存
     * @param state         当前layoutmanager状态
     * @return 消耗的偏移
     */
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // 预布局或者正常滚动后的回收
        if (mLayoutState.mScrollingOffsetX != Int.MIN_VALUE) {
            // A negative available value means the overhang exceeds the requested step, so the
            // recycle limit is reduced by the excess before recycling.
            if (mLayoutState.mAvailable < 0) {
                mLayoutState.mScrollingOffsetX += mLayoutState.mAvailable
            }
            recycleByLayoutState(recycler)
        }

        val available = mLayoutState.mAvailable
        // mExtraFillSpace is added to the loop budget but not to available, so the predictive pass
        // can lay out views with available set to 0.
        var remainingSpace = available + mLayoutState.mExtraFillSpace
        // Stops when the budget is spent or LayoutState reports no more items to place.
        while (remainingSpace > 0 && mLayoutState.hasMore(state)) {
            mLayoutChunkResult.reset()
            layoutChunk(recycler)

            val consumed = mLayoutChunkResult.mConsumed
            // The cursor moves by the signed chunk width, leftward for START and rightward for
            // END.
            mLayoutState.mVirtualOffset += mLayoutState.mLayoutDirection.value * consumed

            mLayoutState.mActualEndOffset = mLayoutState.mVirtualOffset.actualX()
            mLayoutState.mAvailable -= consumed
            remainingSpace -= consumed
            // 滚动后回收view
            if (mLayoutState.mScrollingOffsetX != Int.MIN_VALUE) {
                mLayoutState.mScrollingOffsetX += consumed

                if (mLayoutState.mAvailable < 0) {
                    mLayoutState.mScrollingOffsetX += mLayoutState.mAvailable
                }
                recycleByLayoutState(recycler)
            }
        }

        // Returns the space consumed out of the starting available value, which scrollBy adds to
        // the overhang.
        return available - mLayoutState.mAvailable
    }

    private fun layoutChunk(recycler: RecyclerView.Recycler) {
        // A null view ends this chunk without consuming space.
        val view = mLayoutState.nextView(recycler) ?: return

        // A non-null scrap list marks the predictive pass, whose views are added as disappearing;
        // START views go to index 0 so child order stays left to right, which getChildAt(0) and
        // getChildAt(childCount - 1) rely on elsewhere.
        if (mLayoutState.mScrapList == null) {
            if (mLayoutState.mLayoutDirection == START) {
                addView(view, 0)
            } else {
                addView(view)
            }
        } else {
            if (mLayoutState.mLayoutDirection == START) {
                addDisappearingView(view, 0)
            } else
                addDisappearingView(view)
        }

        measureChildWithMargins(view, 0, 0)

        var childWidth = view.decoratedMeasuredWidth()
        val childHeight = view.decoratedMeasuredHeight()
        var x = mLayoutState.mVirtualOffset
        mLayoutChunkResult.mConsumed = childWidth
        mLayoutChunkResult.mSpaceConsumed = childWidth
        if (mLayoutState.mLayoutDirection == START) {
            // The first item of a sequence is centred on the cursor and adds no spacing; every
            // later item is shifted by mItemSpace and consumes its width plus that spacing.
            if (mLayoutState.mSequenceFirst) {
                mLayoutState.mActualStartOffset = mLayoutState.mVirtualOffset.actualX() + childWidth/2
                mLayoutState.mSequenceFirst = false
            } else {
                x -= mItemSpace
                mLayoutChunkResult.mConsumed += mItemSpace
                mLayoutChunkResult.mSpaceConsumed += mItemSpace
            }
        } else {
            if (mLayoutState.mSequenceFirst) {
                mLayoutState.mActualStartOffset = mLayoutState.mVirtualOffset.actualX() - childWidth/2
                mLayoutState.mSequenceFirst = false
            } else {
                x += mItemSpace
                mLayoutChunkResult.mConsumed += mItemSpace
                mLayoutChunkResult.mSpaceConsumed += mItemSpace
            }
        }
        layoutByActualCoordinate(view, childWidth, childHeight, x)
    }

    /**
     * transX is the item's centre in virtual coordinates; vertically the item is centred in
     * availableHeight and moved down by mTopOffset, so height 400 in 500 with top 20 gives a top
     * of 70.
     */
    private fun layoutByActualCoordinate(view: View, width: Int, height: Int, transX: Int) {
        var left = transX.actualX() - width/2
        val top = (availableHeight - height) / 2 + mTopOffset
        layoutDecoratedWithMargins(view, left, top, left + width, top + height)
    }


    private fun recycleByLayoutState(recycler: RecyclerView.Recycler) {
        // Only scrollBy turns recycling on here.
        if (!mLayoutState.mShouldRecycle) {
            return
        }
        // When scrolling toward START, children whose left edge is at or beyond width minus the
        // scroll offset are removed from the end; when scrolling toward END, children before the
        // first whose right edge passes the offset are removed from the front.
        if (mLayoutState.mLayoutDirection == START) {
            val limit = width - mLayoutState.mScrollingOffsetX
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i) ?: continue
                if (child.decoratedStart() < limit) {
                    //remove all children to detach view
                    recycleChildren(recycler, childCount - 1, i)
                    return
                }
            }
        } else {
            val limit = mLayoutState.mScrollingOffsetX
            for (i in 0 until childCount - 1) {
                val child = getChildAt(i) ?: continue
                if (child.decoratedEnd() > limit) {
                    recycleChildren(recycler, 0, i)
                    return
                }
            }
        }
    }

    /**
     * 回收指定位置的子View
     * @param startIndex 起始位置
     * @param endIndex 终点位置
     */
    private fun recycleChildren(
        recycler: RecyclerView.Recycler,
        startIndex: Int,
        endIndex: Int
    ) {
        // endIndex is kept and only the children strictly between it and startIndex, plus
        // startIndex itself, are removed: with five children, (4, 2) removes 4 and 3, and (0, 2)
        // removes 1 and 0.
        if (startIndex == endIndex)
            return
        if (startIndex < endIndex) {
            for (i in endIndex - 1 downTo startIndex) {
                removeAndRecycleViewAt(i, recycler)
            }
        } else {
            for (i in startIndex downTo endIndex + 1) {
                removeAndRecycleViewAt(i, recycler)
            }
        }

    }

    /**
     * 预布局方法
     */
    private fun layoutForPredictiveAnimations(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        startOffset: Int,
        endOffset: Int
    ) {
        // Runs only in a real pass when RecyclerView will animate and the manager supports
        // predictive animations.
        if (!state.willRunPredictiveAnimations()
            || state.isPreLayout
            || childCount == 0
            || !supportsPredictiveItemAnimations()
        ) {
            return
        }

        // 获取回收器中的scrap列表
        val scrapList = recycler.scrapList

        val firstView = getChildAt(0) ?: return
        val firstPos = getPosition(firstView)


        // find out how many extra space we should consider in each direction
        var startExtraSpace = 0
        var endExtraSpace = 0
        // Adds up the widths of scrapped views that were not removed, split by whether their
        // position is before the first child or not.
        for (i in scrapList.indices) {
            val holder = scrapList[i]
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            if (lp.isItemRemoved)
                continue
            val direction = if (holder.layoutPosition < firstPos) {
                START
            } else {
                END
            }
            if (direction == START) {
                startExtraSpace += holder.itemView.decoratedMeasuredWidth()
            } else {
                endExtraSpace += holder.itemView.decoratedMeasuredWidth()
            }
        }

        // Setting the scrap list makes layoutChunk add disappearing views; it is cleared again at
        // the end.
        mLayoutState.mScrapList = scrapList
        if (startExtraSpace > 0) {
            val anchorChild = getChildAt(0) ?: return
            val anchorPos = getPosition(anchorChild)
            updateLayoutStateToFillStart(anchorPos, startOffset)
            mLayoutState.mExtraFillSpace = startExtraSpace
            // Available space is 0 so only the extra width of the scrapped views drives each fill.
            mLayoutState.mAvailable = 0
            mLayoutState.assignViewFromScrapList()
            fill(recycler, state)

        }

        if (endExtraSpace > 0) {
            val anchorChild = getChildAt(childCount - 1) ?: return
            val anchorPos = getPosition(anchorChild)

            updateLayoutStateToFillEnd(anchorPos, endOffset)
            mLayoutState.mExtraFillSpace = endExtraSpace
            mLayoutState.mAvailable = 0
            mLayoutState.assignViewFromScrapList()
            fill(recycler, state)
        }


        mLayoutState.mScrapList = null
    }


    /**
     * 找到离x中点最近的ChildView
     * @return ChildView
     */
    private fun findReferenceChildClosestToCenter(): View? {
        // The child with the smallest absolute virtual centre wins; ties keep the earlier child,
        // and null is returned when there are no children.
        var referenceChild: View? = null
        var absDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val tempDistance = abs(decoratedVirtualCenterX(child))
            if (tempDistance < absDistance) {
                referenceChild = child
                absDistance = tempDistance
            }
        }
        return referenceChild

    }

    /**
     * 滚动状态变化回调
     */
    override fun onScrollStateChanged(state: Int) {
        // On idle the snapped child's position becomes mScrollPosition, the fallback anchor for
        // later layouts.
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val snappedChild = mSnapHelper.findSnapView(this)
                snappedChild?.let {
                    val position = getPosition(it)
                    mScrollPosition = position
                    mOnScrollListener?.onIdle(position)
                }

            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                mOnScrollListener?.onDragging()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                mOnScrollListener?.onSettling()
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Pending scroll data is used in one layout only; later layouts anchor on the existing
        // children.
        mPendingScrollPosition = RecyclerView.NO_POSITION
        mPendingScrollOffset = Int.MIN_VALUE
        mAnchorInfo.reset()
    }

    /**
     * Will be called by the RecyclerView when it is added to a window
     *
     *
     * If you override this method, you must call through to the superclass implementation.
     *
     * @param view The RecyclerView this LayoutManager is bound to
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The snap helper is lazy and first created here, so it is attached once the manager has a
        // RecyclerView.
        mSnapHelper.attachToRecyclerView(view)
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // A new adapter starts again from position 0.
        mScrollPosition = 0
    }

    /**
     * Scroll to the specified adapter position.
     * <p>
     * Actual position of the item on the screen depends on the LayoutManager implementation.
     *
     * @param position Scroll to this adapter position.
     */
    override fun scrollToPosition(position: Int) {
        // Takes effect in the next onLayoutChildren through updateAnchorFromPendingData, which
        // centres the item at virtual 0.
        mPendingScrollPosition = position
        mPendingScrollOffset = Int.MIN_VALUE
        requestLayout()
    }

    /**
     *
     * 平滑滚动到指定位置
     *
     * @param recyclerView   当前使用的recycleview
     * @param state          当前recycleview状态
     * @param position Scroll to this adapter position.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        if (state.itemCount == 0) {
            return
        }
        // The custom scroller centres the target view instead of aligning its edge.
        val linearSmoothScroller = SmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * 判断将滚动的方向
     * @param targetPosition 目标位置
     * @return 指示滚动方向
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // Returns only a direction on the x axis: 1 to scroll forward, -1 to scroll back.
        if (childCount == 0) {
            return null
        }
        val firstChild = getChildAt(0) ?: return null
        val lastChild = getChildAt(childCount - 1) ?: return null
        val firstChildPos = getPosition(firstChild)
        val lastChildPos = getPosition(lastChild)

        var direction = 1
        // With one child, a target after it goes forward, as does position 0 when the shown child
        // is the last adapter item; everything else goes back.
        if (childCount == 1) {
            // special case for a single item
            direction = when {
                targetPosition > firstChildPos -> 1
                mAdapterItemCount > 0 && targetPosition == 0 && lastChildPos == mAdapterItemCount - 1 -> 1
                else -> -1
            }
        } else {
            // A first position not below the last one means the children wrap around the adapter
            // end, and the direction is forward.
            direction = if (firstChildPos >= lastChildPos) {
                // special case when we connect last child with first one..
                1
            } else {
                // Any target up to the last shown position goes back and only one beyond it goes
                // forward: with children 3 to 5, target 4 gives -1 and target 7 gives 1.
                if (targetPosition < firstChildPos || targetPosition <= lastChildPos) {
                    -1
                } else {
                    1
                }
            }
        }

        return PointF(direction.toFloat(), 0f)
    }


    /**
     * 校准RecyclerView宽度
     * @return 当前RecyclerView宽度
     */
    private fun calibrateWidth(): Int {
        // Prefers the width from onMeasure and falls back to the current width before one is
        // stored.
        return if (mStageWidth <= 0) {
            width
        } else {
            mStageWidth
        }
    }

    /**
     * Half the stage width, so the horizontal centre of the view.
     */
    override val originXInActualCoordinate: Int
        get() = calibrateWidth() / 2

    /**
     * The same vertical centre layoutByActualCoordinate uses to place children.
     */
    override val originYInActualCoordinate: Int
        get() = availableHeight / 2 + mTopOffset

    /**
     * These helpers apply the base-class virtualX conversion to decorated child bounds;
     * findReferenceChildClosestToCenter and the snap helper treat virtual 0 as the centre.
     */
    private fun decoratedVirtualCenterX(view: View): Int {
        return view.decoratedCenterX().virtualX()
    }


    private fun decoratedVirtualStartX(view: View): Int {
        return view.decoratedStart().virtualX()
    }

    private fun decoratedVirtualEndX(view: View): Int {
        return view.decoratedEnd().virtualX()
    }

    /**
     * Returns actual, unconverted coordinates of the decorated child for use by callers.
     */
    fun getActualCenterX(view: View): Int {
        return view.decoratedCenterX()
    }

    fun getActualCenterY(view: View): Int {
        return view.decoratedCenterY()
    }


    private inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Returns the dx that moves the child's centre to the middle of the view: for a 1080 wide
         * view and a child 800 wide starting at 1200, 540 - 1200 - 400 = -1060.
         */
        override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
            if (this@BannerLayoutManager.canScrollHorizontally()) {
                val childLeft = with(this@BannerLayoutManager) { view.decoratedStart() }
                val childRight = with(this@BannerLayoutManager) { view.decoratedEnd() }
                val start = this@BannerLayoutManager.width / 2
                val childCenter = with(this@BannerLayoutManager) { view.decoratedMeasuredWidth() } / 2
                val spaceLeft = start - childLeft - childCenter
                val spaceRight = start - childRight + childCenter
                when (snapPreference) {
                    -1 -> {
                        return start - childLeft - childCenter
                    }
                    // With no preference the left-based value is used when positive, the
                    // right-based one when negative, and 0 when the child is already centred.
                    0 -> {
                        if (spaceLeft > 0 || spaceRight < 0) {
                            return if (spaceLeft > 0) spaceLeft else spaceRight
                        }
                    }
                    1 -> {
                        return start - childRight + childCenter
                    }
                    else -> {
                        throw IllegalArgumentException("snap preference should be one of the " +
                                "constants defined in SmoothScroller, starting with SNAP_")
                    }
                }
            }
            return 0
        }
    }


     inner class BannerSnapHelper : SnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            view: View
        ): IntArray? {
            // The distance to snap is the child's virtual centre on x and 0 on y.
            if (layoutManager !is BannerLayoutManager) {
                return null
            }
            val out = IntArray(2)
            out[0] = decoratedVirtualCenterX(view)
            return out
        }

        /**
         * Same nearest-to-centre search as findReferenceChildClosestToCenter.
         */
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            if (layoutManager.childCount == 0)
                return null
            if (layoutManager !is BannerLayoutManager) {
                return null
            }
            var snapView: View? = null
            val count: Int = layoutManager.childCount
            var absDistance = Int.MAX_VALUE
            for (i in 0 until count) {
                val child = this@BannerLayoutManager.getChildAt(i) ?: continue
                val tempDistance = abs(decoratedVirtualCenterX(child))
                if (tempDistance < absDistance) {
                    snapView = child
                    absDistance = tempDistance
                }
            }
            return snapView
        }

        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Int {
            // nearestD is the child with the largest virtual centre not above 0 and nearestC the
            // one with the smallest centre not below 0, so a child centred at 0 is both.
            if (layoutManager.childCount == 0)
                return -1

            // find nearest child view on each side of the center
            var cVariation = Int.MAX_VALUE
            var dVariation = Integer.MIN_VALUE
            var nearestC: View? = null
            var nearestD: View? = null
            val childCount = layoutManager.childCount
            for (i in 0 until childCount) {
                val child = this@BannerLayoutManager.getChildAt(i) ?: continue
                val position = decoratedVirtualCenterX(child)
                if (dVariation + 1 <= position && position < 1) {
                    dVariation = position
                    nearestD = child
                }
                if (position >= 0 && position < cVariation) {
                    cVariation = position
                    nearestC = child
                }
            }
            val forwardDirection = isForwardFling(layoutManager, velocityX, velocityY)

            // A forward fling goes to nearestC and a backward fling to nearestD; if that side is
            // empty, the neighbour of the child on the other side is used, or NO_POSITION when it
            // falls outside 0 to itemCount - 1.
            when {
                forwardDirection && nearestC != null -> {
                    return this@BannerLayoutManager.getPosition(nearestC)
                }
                !forwardDirection && nearestD != null -> {
                    return this@BannerLayoutManager.getPosition(nearestD)
                }
                else -> {
                    val nearest: View? = if (forwardDirection) {
                        nearestD
                    } else {
                        nearestC
                    }
                    nearest ?: return RecyclerView.NO_POSITION

                    val itemCount = this@BannerLayoutManager.itemCount
                    val curPosition = layoutManager.getPosition(nearest)
                    val nextPosition = curPosition + (if (forwardDirection) 1 else -1)
                    return if (nextPosition in 0 until itemCount) nextPosition else RecyclerView.NO_POSITION
                }
            }
        }

        /**
         * Positive velocity on the scrolling axis counts as forward.
         */
        private fun isForwardFling(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Boolean {
            return if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                velocityY > 0
            }
        }
    }


    class LayoutChunkResult {
        var mOffset = 0

        /**
         * Item width plus spacing, or only the width for the first item of a sequence; fill
         * advances the cursor and reduces the available space by it.
         */
        var mConsumed = 0

        var mSpaceConsumed = 0

        fun reset() {
            mOffset = 0
            mConsumed = 0
            mSpaceConsumed = 0
        }

    }

    /**
     * mVirtualOffset is the cursor advanced by fill, mActualEndOffset is its actual coordinate
     * after each chunk, and mSequenceFirst marks that the next chunk is centred on the anchor
     * without spacing.
     */
    class LayoutState : XHLBaseLayoutManager.LayoutState() {
        var mVirtualOffset = 0
        var mActualEndOffset = 0
        var mActualStartOffset = 0
        var mSequenceFirst = false
        var mCalibratedOffset = Int.MIN_VALUE

    }

    /**
     * reset sets the position to NO_POSITION and the coordinate to Int.MIN_VALUE;
     * updateAnchorInfoForLayout always assigns both before fill uses them.
     */
    class AnchorInfo {
        var mPosition = -1
        var mBaseCoordinate = Int.MIN_VALUE
        var mExtraSpace = 0
        var mLayoutFromEnd = false

        fun reset() {
            mBaseCoordinate = Int.MIN_VALUE
            mPosition = RecyclerView.NO_POSITION
            mExtraSpace = 0
            mLayoutFromEnd = false

        }

        /**
         * Stores the virtual centre and adapter position of the child taken as anchor.
         */
        fun assign(coord: Int, position: Int) {
            mBaseCoordinate = coord
            mPosition = position
        }
    }
}
