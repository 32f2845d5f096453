/*
 * Shows a horizontal strip of tabs on a nested RecyclerView. TabAdapter renders the tabs from
 * TabEntity items, an inner item decoration spaces them and paints custom backgrounds, and an
 * indicator is drawn in the foreground under the current tab. Styling is read from XML attributes
 * once in the constructors, and updateTheme or configTheme can override it later. Tabs come either
 * standalone through setTabTitleList or setTabEntity, or from a bound ViewPager or ViewPager2.
 * Each of these paths refills the shared mTabList and installs a new layout manager and adapter.
 * Pager scrolls and tab clicks go to updateIndicatorParams, which stores the position and offset
 * and posts a redraw, so drawIndicator can place the indicator between two neighbouring tabs.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.theme.IThemeConfig
import com.teltavia.basecomponent.view.reyclerview.XHLNestedRecyclerView
import com.teltavia.basecomponent.view.reyclerview.layoutmanager.TabViewLayoutManager
import com.teltavia.basecomponent.view.theme.BaseTheme
import com.teltavia.basecomponent.view.theme.IViewTheme
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import kotlinx.coroutines.launch

/**
 * Tab栏控件
 */
class XHLTabView : XHLNestedRecyclerView, IViewTheme<XHLTabView.Theme>, IThemeConfig {

    /**
     * Values a theme supplies. updateTheme applies backgroundColor only when it is non-zero and
     * loads backgroundImageUrl only when it is a URL. It chooses the indicator style from
     * indicatorImageUrl, and indicatorColor is read only when that string is a colour.
     */
    interface Theme : BaseTheme {
        val backgroundColor: Int
        val backgroundImageUrl: String
        val tabTextColorUnselected: Int
        val tabTextSelectedColor: Int
        val indicatorColor: Int
        val indicatorImageUrl: String
    }

    /**
     * 指示器样式
     */
    sealed class IndicatorType(val value: Int) {
        /** 无指示器 */
        object None : IndicatorType(-1)

        /** 指示器使用color方式绘制 */
        object Color : IndicatorType(0)

        /** 指示器使用drawable资源绘制 */
        object Drawable : IndicatorType(1)

        /**
         * indicatorType turns the integer from the xhl_tab_indicatorType attribute back into an
         * object. Any id it does not know falls back to Color, so -1 gives None, 1 gives Drawable,
         * and 5 gives Color.
         */
        companion object {
            @JvmStatic
            fun indicatorType(id: Int): IndicatorType {
                return when (id) {
                    None.value -> None
                    Color.value -> Color
                    Drawable.value -> Drawable
                    else -> defaultValue()
                }
            }

            @JvmStatic
            fun defaultValue(): IndicatorType = Color
        }
    }

    /**
     * tab实体对象
     */
    class TabEntity {

        /**
         * Decides which views convert shows for a tab: only tvName, only ivName, or both.
         */
        sealed class TitleType(val value: Int) {
            /**
             * 只使用文字作为title
             */
            object Text : TitleType(0)

            /**
             * 只使用图片作为title
             */
            object Image : TitleType(1)

            /**
             * 同时使用文字和图片作为title
             */
            object ImageText : TitleType(2)

            /**
             * toTitleType turns the xhl_tab_tabTitleType integer into an object. Unknown values
             * fall back to Text, so 2 gives ImageText and 7 gives Text.
             */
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

        /**
         * 标题文字
         */
        var text: String = ""
        /**
         * 标题文字大小
         */
        var textSize: Float = 15.spf()
        /**
         * 标题文字大小-选中状态
         */
        var textSizeSelected: Float = 16.spf()
        /**
         * 标题文字颜色
         */
        var textColor: Int = Color.GRAY
        /**
         * 标题文字颜色-选中状态
         */
        var textColorSelected: Int = Color.BLACK
        /**
         * 选中状态文字是否加粗
         */
        var textSelectedBold = false
        /**
         * title使用图片作为标题
         */
        var imageUrlSelected: String = ""
        /**
         * convert loads this URL for an unselected Image or ImageText tab, passing it through
         * alternative with imageUrlSelected as the argument.
         */
        var imageUrlUnselected: String = ""

        /**
         * Stays -1 unless setupWithViewPager2WithColumns finds the column's relateColumnId in
         * Configs.columnDefaultImage. The whole item, these values included, is handed to
         * ImagePlaceholder when the image loads.
         */
        var imageDefaultSelected: Int = -1
        var imageDefaultUnselected: Int = -1

        /**
         * convert uses this flag to choose colour, size and image URL. Every setup path marks the
         * first tab before creating the adapter, and TabAdapter.onTabClicked moves the flag from
         * the previous tab to the new one.
         */
        var selected: Boolean = false

        /**
         * In convert, Text hides ivName, Image hides tvName, and ImageText shows both without
         * setting a parent constraint.
         */
        var titleType: TitleType = TitleType.defaultType()
    }

    /**
     * Binds TabEntity items into the tab layout and tracks which tab is selected. The host view
     * sets the three internal invokers, so every bind reads the current preferred width, padding
     * and ripple setting from XHLTabView instead of a copy taken at creation. Layout lookups are
     * nullable, so a custom layout that lacks tvName or ivName just shows no title of that kind.
     */
    open class TabAdapter(data: MutableList<TabEntity>, @LayoutRes layoutResId: Int = R.layout.item_xhl_tabview_tab) :
        BaseRcAdapter<TabEntity, BaseViewHolder>(layoutResId, data) {

        /**
         * Called from the private onTabClicked only when byTabClick is false. The host setup
         * methods install it to move the pager or the indicator.
         */
        var clickCallback: ((TabEntity) -> Unit)? = null

        /**
         * The tab currently marked selected. It lets a new selection clear the previous tab
         * without scanning the whole list.
         */
        private var mTabSelected: TabEntity? = null

        /**
         * Takes the first entity already flagged as selected. Every host path flags the first tab
         * before this runs; if none is flagged, the field stays null until the first click.
         */
        init {
            data.firstOrNull { it.selected }?.let { mTabSelected = it }
        }

        /**
         * Binds one tab: width, padding, title views for its TitleType, click listener, then
         * ripple or no background, in that order.
         */
        override fun convert(holder: BaseViewHolder, item: TabEntity) {
            // The width is applied only when the invoker returns a positive value.
            // getPreferredWidth returns 0 when no preferred tab count is set or the view has not
            // been measured, so in that case the item keeps its layout width.
            this.getPreferredWidthInvoker?.let {
                it.invoke()?.takeIf { preferredWidth -> preferredWidth > 0 }
                    ?.also {
                        holder.itemView.resetLayoutParams(PreferredWidthLayout(it))
                    }
            }

            // The array holds start, top, end and bottom, in that order, as built by
            // getTabPadding.
            this.getTabPaddingInvoker?.let { tabPaddingInvoker ->

                tabPaddingInvoker.invoke()
                    ?.let {

                        // getOrNull is used so that an array shorter than four entries does not
                        // throw on a missing index.
                        val paddingStart = it.getOrNull(0).or()
                        val paddingTop = it.getOrNull(1).or()
                        val paddingEnd = it.getOrNull(2).or()
                        val paddingBottom = it.getOrNull(3).or()

                        // Padding is set only if at least one side is positive, and a non-positive
                        // side keeps the layout's own value. For example, [8, 0, 8, 0] sets left
                        // and right to 8 and keeps top and bottom from the item layout.
                        if (paddingStart > 0 || paddingTop > 0 || paddingEnd > 0 || paddingBottom > 0) {

                            holder.itemView.setPadding(
                                if (paddingStart <= 0) holder.itemView.paddingLeft else paddingStart,
                                if (paddingTop <= 0) holder.itemView.paddingTop else paddingTop,
                                if (paddingEnd <= 0) holder.itemView.paddingRight else paddingEnd,
                                if (paddingBottom <= 0) holder.itemView.paddingBottom else paddingBottom
                            )
                        }
                    }


            }

            // Both title views are looked up as optional, so a custom layout from
            // xhl_tab_tabCustomLayout may omit either one.
            val tvName = holder.getViewOrNull<TextView>(R.id.tvName)

            val ivName = holder.getViewOrNull<ImageView>(R.id.ivName)

            // The selected state is applied on every bind, because setData rebinds a row after its
            // selected flag changes.
            when (item.titleType) {
                TabEntity.TitleType.Text -> {
                    tvName?.let {
                        it.show()
                        // COMPLEX_UNIT_PX is used because the sizes come from getDimension in
                        // getParams, which returns pixels.
                        it.text = item.text.spannableString(SelectedBoldSpan(item))
                        it.setTextColor(if (item.selected) item.textColorSelected else item.textColor)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (item.selected) item.textSizeSelected else item.textSize)
                        holder.itemView.setConstraint(TextParentConstraints(it))
                    }
                    ivName?.disappear()
                }
                TabEntity.TitleType.Image -> {
                    ivName?.let {
                        it.show()
                        // A selected tab loads imageUrlSelected. An unselected tab passes
                        // imageUrlUnselected through alternative with the selected URL as the
                        // argument.
                        it.load(
                                if (item.selected) item.imageUrlSelected else item.imageUrlUnselected.alternative(item.imageUrlSelected),
                                ImagePlaceholder(it, item)
                        )
                        holder.itemView.setConstraint(ImageParentConstraints(it))
                    }
                    tvName?.disappear()
                }
                // Shows text and image together with the same selected-state rules as the two
                // single modes, but leaves the item's constraints unchanged.
                TabEntity.TitleType.ImageText -> {
                    tvName?.let {
                        it.show()
                        it.text = item.text.spannableString(SelectedBoldSpan(item))
                        it.setTextColor(if (item.selected) item.textColorSelected else item.textColor)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (item.selected) item.textSizeSelected else item.textSize)
                    }
                    ivName?.let {
                        it.show()
                        it.load(
                                if (item.selected) item.imageUrlSelected else item.imageUrlUnselected.alternative(item.imageUrlSelected),
                                ImagePlaceholder(it, item)
                        )
                    }
                }
            }

            // The listener is set again on every bind and goes through the private onTabClicked
            // with byTabClick false, so a direct tap always reaches clickCallback.
            holder.itemView.setOnClickListener {
                onTabClicked(item)
            }

            // The ripple is on when no invoker is set. When it is turned off, the item background
            // is cleared to null, which also removes any background declared in the item layout.
            if ((getClickRippleEnabledInvoker?.invoke()).orTrue()) {
                holder.itemView.clickRipple()
            } else {
                holder.itemView.background = null
            }
        }

        /**
         * Moves the selection. The previous tab is unselected and rebound first, then the new tab
         * is marked and rebound with setData, so at most one row shows as selected. Tapping the
         * selected tab again skips the clearing step and just rebinds it.
         */
        private fun onTabClicked(tab: TabEntity, byTabClick: Boolean = false) {

            // The takeIf stops a repeated tap on the same tab from clearing the flag that the next
            // step sets again.
            mTabSelected?.takeIf { it != tab }
                    ?.let {
                        val index = data.indexOf(it)
                        if (index in 0 until data.size) {
                            it.selected = false
                            setData(index, it)
                        }
                    }

            val indexOf = data.indexOf(tab)

            if (indexOf in 0 until data.size) {
                tab.selected = true
                setData(indexOf, tab)
                mTabSelected = tab
            }

            // Pager callbacks pass true here. Otherwise clickCallback would call setCurrentItem
            // again for a page change that had just come from the pager.
            if (!byTabClick) {
                this.clickCallback?.invoke(tab)
            }
        }

        /**
         * The three invokers are set by XHLTabView in each setup path and read lazily in convert.
         */
        internal var getPreferredWidthInvoker: (() -> Int?)? = null

        internal var getClickRippleEnabledInvoker: (() -> Boolean)? = null

        internal var getTabPaddingInvoker: (() -> IntArray?)? = null

        /**
         * Public entry used by the pager callbacks. Positions outside the data are ignored, so a
         * page index larger than the tab count selects nothing.
         */
        fun onTabClicked(position: Int, byTabClick: Boolean = false) {
            if (position in 0 until data.size) {
                onTabClicked(data[position], byTabClick)
            }
        }
    }

    private var mThemeEnabled = true
    /**
     * When false, updateTheme returns at once, and configTheme does too, since it goes through
     * updateTheme.
     */
    private var mThemeConfigEnabled = true
    /**
     * -1 means no background. The value is applied only if legalResourceId accepts it.
     */
    private var mTabViewBgResId = -1
    /**
     * setTabEntity sets this to true. It makes onDrawForeground place the indicator at position 0
     * once, because no pager is there to report a position.
     */
    private var mStandaloneMode = false

    //region 指示器相关属性
    /** 指示器绘制样式 */
    private var mIndicatorType = IndicatorType.defaultValue()
    /** 指示器颜色 */
    internal var mIndicatorColor = color(R.color.app_theme_color)
    /** drawable指示资源ID */
    private var mIndicatorResId = R.drawable.base_tab_layout_indicator
    /** 计算后的drawable指示资源宽度 */
    private var mIndicatorWidth = 25.dp()
    /** 计算后的drawable指示资源高度 */
    private var mIndicatorHeight = 3.dp()
    /** 指示资源宽度属性 */
    private var mIndicatorWidthXml = 25.dp()
    /** 指示资源高度属性 */
    private var mIndicatorHeightXml = 3.dp()
    /** 指示器距离TAB文字的间距 */
    private var mIndicatorSpace = 3.5f.dpf()
    /** 指示器圆角大小 */
    private var mIndicatorCorners = 1.8f.dpf()
    /** 指示器绘制的Bitmap */
    internal var mIndicatorBitmap: Bitmap? = null
    /** 指示器缩放后Bitmap */
    private var mIndicatorScaledBitmap: Bitmap? = null
    /** 指示器宽度是否充满整个TAB */
    private var mIndicatorWidthFull = false
    //endregion

    //region 指示器位置属性
    /** 指示器位置 */
    private var mIndicatorPosition: Int = 0
    /** 指示器滚动位置 */
    private var mIndicatorScrollPosition: Int = 0
    /** 指示器滚动百分比 */
    private var mIndicatorScrollPercentage: Float = 0f
    /** 第一次校正指示器位置（影响独立模式） */
    private var mFirstTimeCalibrated = false
    //endregion

    //region TAB文字相关属性
    /** TAB文字竖向布局位置 */
    private var mTabVerticalLayoutPosition: TabViewLayoutManager.OtherSidePosition = TabViewLayoutManager.OtherSidePosition.End
    /** TAB文字大小 */
    private var mTabTextSize = 15.spf()
    /** 选中状态TAB文字大小 */
    private var mTabTextSizeSelected = 16.spf()
    /** TAB文字颜色 */
    internal var mTabTextColor = color(R.color.base_tab_layout_text_color_unselected)
    /** 选中状态TAB文字颜色 */
    internal var mTabTextColorSelected = color(R.color.base_tab_layout_text_color_selected)
    /** 起始TAB左侧空白 */
    private var mTabSpaceStart = dimen(R.dimen.base_tab_view_space_start)
    /** 结束TAB右侧空白 */
    private var mTabSpaceEnd = dimen(R.dimen.base_tab_view_space_end)
    /** TAB之间的间距 */
    private var mTabSpace = dimen(R.dimen.base_tab_view_space)
    /** 选中状态文字是否加粗 */
    private var mTabSelectedTextBold = false
    /** 是否禁用图片标题 */
    private var mTabTitleImageDisabled = false
    /** 渐变间距最大值 */
    private var mTabSpaceGradientMax = 0f
    /** 三个TAB时的渐变间距 */
    private var mTabSpaceGradientTriple = 0f
    /** 渐变间距计算参数A */
    private var mTabSpaceGradientA = 0f
    /** 渐变间距计算参数B */
    private var mTabSpaceGradientB = 0f
    /**
     * 设置预设tab数量时是否移除tab间距
     */
    private var mTabSpaceRemoveWhileTabCountSet = true
    /**
     * 预设的tab数量，宽度和tab相等
     */
    private var mPreferredTabCount = 0
    /**
     * tab的标题类型
     */
    private var mTabTitleType = TabEntity.TitleType.defaultType()
    /**
     * tab点击时，波纹效果是否开启
     */
    private var mTabClickRippleEnabled = true
    //endregion

    //region padding
    private var mTabPaddingTop = 0
    private var mTabPaddingBottom = 0
    private var mTabPaddingStart = 0
    private var mTabPaddingEnd = 0
    /**
     * A positive tabPadding works as a minimum for all four sides. With tabPadding 6 and
     * tabPaddingTop 10, the top becomes 10 and the other three sides become 6.
     */
    private var mTabPadding = 0
    //endregion padding

    //region TAB布局相关属性
    /** tab布局ID */
    private var mTabLayoutResId = R.layout.item_xhl_tabview_tab
    /** 自定义tab背景 */
    private var mTabCustomBgResId = -1
    /** 自定义tab选中状态背景 */
    private var mTabCustomSelectedBgResId = -1
    /** 自定义tab第一项背景 */
    private var mTabCustomHeadBgResId = -1
    /** 自定义tab第一项选中状态背景 */
    private var mTabCustomHeadSelectedBgResId = -1
    /** 自定义tab最后一项背景 */
    private var mTabCustomTailBgResId = -1
    /** 自定义tab最后一项选中状态背景 */
    private var mTabCustomTailSelectedBgResId = -1
    //endregion

    private val mTabList by lazy {
        // Backing list of tab entities. Every setup path clears and refills it and passes it to a
        // new TabAdapter, and the click callbacks look up tab indices in it.
        mutableListOf<TabEntity>()
    }

    /**
     * Its colour is set from mIndicatorColor in resetColorIndicator, which getParams calls and
     * which the theme colour branch calls again.
     */
    private val mIndicatorPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Reused for each color-indicator draw so that drawing does not allocate a new rect.
     */
    private val mRectF by lazy {
        RectF()
    }

    init {
        // Added once for the view's lifetime. It provides tab spacing, the room under each tab for
        // the indicator, and the custom per-tab backgrounds.
        addItemDecoration(TabViewItemDecoration())
    }

    /**
     * The indicator position is worked out from the current child positions, so any scroll of the
     * strip needs a redraw to keep it under its tab.
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            postInvalidate()
        }
    }

    /**
     * Receives the tab index. It fires on taps in standalone mode and on every onPageSelected when
     * a pager is bound.
     */
    var onTabClick: ((position: Int) -> Unit)? = null

    private var mViewPager: ViewPager? = null

    private var mViewPager2: ViewPager2? = null

    /**
     * Kept so that a later setupWithViewPager2 call can unregister the callback from the previous
     * ViewPager2 before registering a new one.
     */
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Set to true by a tab tap just before setCurrentItem, then passed as byTabClick in
     * onPageSelected, so that page change does not call clickCallback a second time.
     */
    private var mScrollByTabClick: Boolean = false

    /**
     * Every constructor reads its attributes through getParams after the RecyclerView super
     * constructor has run.
     */
    constructor(context: Context) : super(context) {
        getParams(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getParams(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getParams(context, attrs, defStyleAttr)
    }

    /**
     * Reads the styleable attributes, using the current field values as defaults, and then works
     * out the values that depend on several of them.
     */
    private fun getParams(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // defStyle is passed as the default style attribute, with no default style resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.XHLTabView, defStyle, 0)

        mThemeEnabled = typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_themeEnabled, mThemeEnabled)
        mThemeConfigEnabled = typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_themeConfigEnabled, mThemeConfigEnabled)
        
        mTabViewBgResId = typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_backgroundDrawable, mTabViewBgResId)
        // An unknown integer is mapped by toOtherSidePosition. The result is passed to every
        // TabViewLayoutManager this view creates.
        mTabVerticalLayoutPosition = TabViewLayoutManager.OtherSidePosition.toOtherSidePosition(typedArray.getInt(R.styleable.XHLTabView_xhl_tab_tabVerticalLayoutPosition, mTabVerticalLayoutPosition.value))
        mTabTextSize = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabTextSize, mTabTextSize)
        mTabTextSizeSelected = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabTextSizeSelected, mTabTextSizeSelected)
        mTabTextColor = typedArray.getColor(R.styleable.XHLTabView_xhl_tab_tabTextColor, mTabTextColor)
        mTabTextColorSelected = typedArray.getColor(R.styleable.XHLTabView_xhl_tab_tabTextColorSelected, mTabTextColorSelected)
        mTabSelectedTextBold =
                typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_tabSelectedTextBold, mTabSelectedTextBold)
        mTabSpace = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabSpace, mTabSpace)
        mTabSpaceStart = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabSpaceStart, mTabSpaceStart)
        mTabSpaceEnd = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabSpaceEnd, mTabSpaceEnd)
        mTabSpaceGradientMax = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabSpaceGradientMax, mTabSpaceGradientMax)
        mTabSpaceGradientTriple = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_tabSpaceGradientTriple, mTabSpaceGradientTriple)
        mTabTitleType =
                TabEntity.TitleType.toTitleType(typedArray.getInt(R.styleable.XHLTabView_xhl_tab_tabTitleType, TabEntity.TitleType.defaultType().value))

        mTabTitleImageDisabled =
                typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_tabTitleImageDisabled, mTabTitleImageDisabled)

        mTabSpaceRemoveWhileTabCountSet =
                typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_tabSpaceRemoveWhileTabCountSet, mTabSpaceRemoveWhileTabCountSet)

        mPreferredTabCount = typedArray.getInt(R.styleable.XHLTabView_xhl_tab_preferredTabCount, mPreferredTabCount)

        mTabClickRippleEnabled =
                typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_clickRippleEnabled, mTabClickRippleEnabled)

        mTabLayoutResId = typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_tabCustomLayout, mTabLayoutResId)

        mTabCustomBgResId =
                typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_tabCustomBackground, mTabCustomBgResId)
        mTabCustomSelectedBgResId = typedArray.getResourceId(
                R.styleable.XHLTabView_xhl_tab_tabCustomBackgroundSelected,
                mTabCustomSelectedBgResId
        )

        // The head and tail backgrounds default to the general resource ids read just above. That
        // is why they must be read after mTabCustomBgResId and mTabCustomSelectedBgResId.
        mTabCustomHeadBgResId =
                typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_tabCustomHeadBackground, mTabCustomBgResId)
        mTabCustomHeadSelectedBgResId = typedArray.getResourceId(
                R.styleable.XHLTabView_xhl_tab_tabCustomHeadBackgroundSelected,
                mTabCustomSelectedBgResId
        )

        mTabCustomTailBgResId =
                typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_tabCustomTailBackground, mTabCustomBgResId)
        mTabCustomTailSelectedBgResId = typedArray.getResourceId(
                R.styleable.XHLTabView_xhl_tab_tabCustomTailBackgroundSelected,
                mTabCustomSelectedBgResId
        )

        // getDimensionPixelSize returns whole pixels, and these values go straight into
        // View.setPadding in convert.
        mTabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.XHLTabView_xhl_tab_tabPaddingTop, mTabPaddingTop)
        mTabPaddingBottom =
                typedArray.getDimensionPixelSize(R.styleable.XHLTabView_xhl_tab_tabPaddingBottom, mTabPaddingBottom)
        mTabPaddingStart =
                typedArray.getDimensionPixelSize(R.styleable.XHLTabView_xhl_tab_tabPaddingStart, mTabPaddingStart)
        mTabPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.XHLTabView_xhl_tab_tabPaddingEnd, mTabPaddingEnd)
        mTabPadding = typedArray.getDimensionPixelSize(R.styleable.XHLTabView_xhl_tab_tabPadding, mTabPadding)

        mIndicatorSpace = typedArray.getDimension(R.styleable.XHLTabView_xhl_tab_indicatorSpace, mIndicatorSpace)
        mIndicatorType =
                IndicatorType.indicatorType(typedArray.getInt(R.styleable.XHLTabView_xhl_tab_indicatorType, mIndicatorType.value))
        mIndicatorColor = typedArray.getColor(R.styleable.XHLTabView_xhl_tab_indicatorColor, mIndicatorColor)
        // getLayoutDimension also accepts match_parent and wrap_content as negative constants.
        // resetBitmapIndicator treats WRAP_CONTENT as "use the bitmap's own size".
        mIndicatorWidthXml = typedArray.getLayoutDimension(R.styleable.XHLTabView_xhl_tab_indicatorWidth, mIndicatorWidthXml)
        mIndicatorHeightXml = typedArray.getLayoutDimension(R.styleable.XHLTabView_xhl_tab_indicatorHeight, mIndicatorHeightXml)
        mIndicatorResId = typedArray.getResourceId(R.styleable.XHLTabView_xhl_tab_indicatorDrawable, mIndicatorResId)
        mIndicatorWidthFull = typedArray.getBoolean(R.styleable.XHLTabView_xhl_tab_indicatorWidthFull, mIndicatorWidthFull)

        // The typed array is recycled before the derived values are computed, because every later
        // step uses only the fields.
        typedArray.recycle()

        // The gradient spacing is A*n + B, chosen so that 2 tabs give the maximum and 3 tabs give
        // the triple value. With max 40 and triple 30, A is -10 and B is 60, so 4 tabs give 20 and
        // 7 tabs give -10, which getGradientTabSpace turns into 0.
        if (mTabSpaceGradientMax > 0 && mTabSpaceGradientTriple > 0) {
            mTabSpaceGradientA = mTabSpaceGradientTriple - mTabSpaceGradientMax
            mTabSpaceGradientB = mTabSpaceGradientMax - 2 * mTabSpaceGradientA
        }

        // With a preferred tab count, all spacing is removed so that n tabs of width/n fill the
        // view exactly, as getPreferredWidth computes.
        if (mPreferredTabCount > 0 && mTabSpaceRemoveWhileTabCountSet) {
            mTabSpace = 0f
            mTabSpaceStart = 0f
            mTabSpaceEnd = 0f
        }

        if (mTabPadding > 0) {
            mTabPaddingTop = mTabPaddingTop.coerceAtLeast(mTabPadding)
            mTabPaddingBottom = mTabPaddingBottom.coerceAtLeast(mTabPadding)
            mTabPaddingStart = mTabPaddingStart.coerceAtLeast(mTabPadding)
            mTabPaddingEnd = mTabPaddingEnd.coerceAtLeast(mTabPadding)
        }

        // The paint colour is set first. calculateIndicatorDrawableParams then fixes the indicator
        // size, which the item decoration already needs for its bottom offset.
        resetColorIndicator()
        calculateIndicatorDrawableParams()

        // Only a resource id accepted by legalResourceId is applied, so the default -1 leaves the
        // inherited background in place.
        if (legalResourceId(mTabViewBgResId)) {
            setBackgroundResource(mTabViewBgResId)
        }

        // In the layout editor, tabs from a string array are filled in so the preview shows a
        // populated strip.
        if (isInEditMode) {
            setTabTitleList(
                    stringArray(R.array.base_xhl_tab_view_default_preview_tab_array).toList()
            )
        }
    }

    /**
     * The scroll listener is added only while the view is attached, and onDetachedFromWindow
     * removes it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnScrollListener(mOnScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollListener(mOnScrollListener)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return super.generateLayoutParams(attrs)
    }

    /**
     * Any adapter other than TabAdapter, apart from null, raises IllegalArgumentException. Code in
     * this class casts adapter to TabAdapter in several places.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter != null && adapter !is TabAdapter) {
            throw IllegalArgumentException("不要使用TabAdapter以外的适配器")
        }
    }

    /**
     * The indicator is drawn in the foreground pass so it lies over the children. In standalone
     * mode, the first draw after setTabEntity sets position 0 without another invalidate, because
     * drawing is already under way.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        if (mStandaloneMode && !mFirstTimeCalibrated) {
            mFirstTimeCalibrated = true
            updateIndicatorParams(0, 0f, false)
        }

        drawIndicator(canvas)
    }

    /** 绘制指示器 */
    private fun drawIndicator(canvas: Canvas) {

        // Nothing is drawn without an adapter or before any child has been laid out.
        if (adapter == null || childCount <= 0) {
            return
        }

        var scrollPosition = mIndicatorScrollPosition

        // Visible children are keyed by adapter position, so the tab for a logical index can be
        // found whatever order the recycled children are in.
        val childListMap = SparseArray<View>()
        val itemCount = adapter?.itemCount ?: return

        if (itemCount <= 0) return

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            childListMap.put(getChildAdapterPosition(child), child)
        }

        val firstView = childListMap.first() ?: return
        val lastView = childListMap.last() ?: return

        val translationX: Float
        val translationY: Float
        val distanceX: Float
        val indicatorWidth: Float

        // If the target tab is visible, the indicator moves from its centre towards the next tab's
        // centre by the page offset. With centres 100 and 220 and offset 0.25, it sits at 130.
        // With no visible next tab, the distance is taken as the tab width plus mTabSpace.
        val targetView = childListMap[scrollPosition]
        if (targetView != null) {
            // The pre-increment changes scrollPosition itself, so the lookup below finds the tab
            // after the target.
            val nextView = childListMap[++scrollPosition]
            if (nextView != null) {
                val totalDistance = nextView.centerX - targetView.centerX
                indicatorWidth = targetView.width.toFloat()
                translationY = targetView.bottom.toFloat()
                distanceX = targetView.centerX.toFloat()
                translationX = distanceX + totalDistance * mIndicatorScrollPercentage
            } else {
                val totalDistance = mTabSpace + targetView.width
                indicatorWidth = targetView.width.toFloat()
                translationY = targetView.bottom.toFloat()
                distanceX = targetView.centerX.toFloat()
                translationX = distanceX + totalDistance * mIndicatorScrollPercentage
            }
        } else {
            // If the target tab is scrolled out of view, its centre is estimated from the first or
            // last visible tab, assuming all tabs have that tab's width plus mTabSpace. Example:
            // firstIndex 3, target 1, first centre 50, width 80, space 20 gives -150.
            val firstIndex = childListMap.keyAt(0)
            val lastIndex = childListMap.keyAt(childListMap.size() - 1)

            when {
                scrollPosition < firstIndex -> {
                    // Steps back from the first visible tab by one tab pitch for each index
                    // between it and the target.
                    distanceX = firstView.centerX - (firstView.width + mTabSpace) * (firstIndex - scrollPosition)
                    val nextView = childListMap[++scrollPosition]
                    if (nextView != null) {
                        val totalDistance = nextView.centerX - distanceX
                        indicatorWidth = nextView.width.toFloat()
                        translationY = nextView.bottom.toFloat()
                        translationX = distanceX + totalDistance * mIndicatorScrollPercentage
                    } else {
                        val totalDistance = mTabSpace + firstView.width
                        indicatorWidth = firstView.width.toFloat()
                        translationY = firstView.bottom.toFloat()
                        translationX = distanceX + totalDistance * mIndicatorScrollPercentage
                    }
                }
                // Mirror of the case above: steps forward from the last visible tab by one pitch
                // for each index past it.
                scrollPosition > lastIndex -> {
                    distanceX = lastView.centerX + (lastView.width + mTabSpace) * (scrollPosition - lastIndex)
                    val nextView = childListMap[scrollPosition + 1]
                    if (nextView != null) {
                        val totalDistance = distanceX - nextView.centerX
                        indicatorWidth = nextView.width.toFloat()
                        translationY = nextView.bottom.toFloat()
                        translationX = nextView.centerX + totalDistance * mIndicatorScrollPercentage
                    } else {
                        val totalDistance = mTabSpace + lastView.width
                        indicatorWidth = lastView.width.toFloat()
                        translationY = lastView.bottom.toFloat()
                        translationX = distanceX - totalDistance + totalDistance * mIndicatorScrollPercentage
                    }
                }
                else -> {
                    // The target lies inside the visible range but has no child, so every offset
                    // is zero.
                    indicatorWidth = 0f
                    translationY = 0f
                    translationX = 0f
                }
            }
        }

        // A full-width indicator takes the tab's own width, and otherwise the configured width is
        // used. A zero width from the missing-child case also falls back to the configured width.
        val scaledWidth = if (mIndicatorWidthFull && indicatorWidth > 0) {
            indicatorWidth
        } else {
            mIndicatorWidth.toFloat()
        }

        // The rect is centred on x = 0 and the canvas is then moved to translationX, which centres
        // the indicator under the tab. A width of 60 gives left -30 and right 30, and the top is
        // the tab bottom plus mIndicatorSpace.
        val drawableLeft = -scaledWidth / 2
        val drawableRight = drawableLeft + scaledWidth
        val drawableTop = translationY + mIndicatorSpace
        val drawableBottom = drawableTop + mIndicatorHeight

        // save and restore keep the translation from reaching any drawing after the indicator.
        canvas.save()
        canvas.translate(translationX, 0f)
        drawIndicatorByType(canvas, drawableLeft, drawableTop, drawableRight, drawableBottom, indicatorWidth.toInt())
        canvas.restore()
    }

    /**
     * IndicatorType.None falls into the empty branch, so nothing is drawn.
     */
    private fun drawIndicatorByType(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, indicatorWidthFull: Int) {

        when (mIndicatorType) {
            IndicatorType.Drawable -> {
                drawDrawableIndicator(canvas, left, top, indicatorWidthFull)
            }
            IndicatorType.Color -> {
                drawColorIndicator(canvas, left, top, right, bottom)
            }
            else -> {
            }
        }
    }

    /**
     * Draws a filled rounded rect, with both corner radii set to mIndicatorCorners.
     */
    private fun drawColorIndicator(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        mRectF.set(
                left, top, right, bottom
        )

        canvas.drawRoundRect(mRectF, mIndicatorCorners, mIndicatorCorners, mIndicatorPaint)
    }

    /**
     * A bitmap already at the target size is drawn as it is. Otherwise the prepared scaled bitmap
     * is used, and stretched to the tab width when full width is on. If no prepared bitmap exists,
     * a scaled copy is made during the draw. The bitmap's top-left corner is placed at left and
     * top.
     */
    private fun drawDrawableIndicator(canvas: Canvas, left: Float, top: Float, indicatorWidthFull: Int) {
        val drawableBitmap = mIndicatorBitmap

        if (drawableBitmap == null) {
            return
        } else if (drawableBitmap.width == mIndicatorWidth && drawableBitmap.height == mIndicatorHeight) {
            canvas.drawBitmap(drawableBitmap, left, top, null)
            return
        } else {
            val scaledIndicatorBitmap = this.mIndicatorScaledBitmap

            if (scaledIndicatorBitmap != null) {
                if (mIndicatorWidthFull && scaledIndicatorBitmap.width != indicatorWidthFull) {
                    val bitmap = Bitmap.createScaledBitmap(scaledIndicatorBitmap, indicatorWidthFull, scaledIndicatorBitmap.height, true)
                    canvas.drawBitmap(bitmap, left, top, null)
                } else {
                    canvas.drawBitmap(scaledIndicatorBitmap, left, top, null)
                }
                return
            }

            if (mIndicatorWidthFull) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(drawableBitmap, indicatorWidthFull, drawableBitmap.height, true), left, top, null)
            } else {
                canvas.drawBitmap(Bitmap.createScaledBitmap(drawableBitmap, drawableBitmap.width, drawableBitmap.height, true), left, top, null)
            }
        }
    }

    /**
     * A drawable indicator with a valid resource hands off to resetBitmapIndicator. Otherwise only
     * a positive XML size replaces the current size, so match_parent or wrap_content keep the 25dp
     * by 3dp defaults.
     */
    private fun calculateIndicatorDrawableParams() {
        if (mIndicatorType == IndicatorType.Drawable && legalResourceId(mIndicatorResId)) {
            resetBitmapIndicator()
            return
        }
        // width
        mIndicatorWidth = if (mIndicatorWidthXml > 0) {
            mIndicatorWidthXml
        } else {
            mIndicatorWidth
        }
        // height
        mIndicatorHeight = if (mIndicatorHeightXml > 0) {
            mIndicatorHeightXml
        } else {
            mIndicatorHeight
        }
    }

    /**
     * When decodeFromResource is false, the method reuses whatever mIndicatorBitmap holds. The
     * field is internal, so it can be set before this call; the method then only recomputes sizes
     * and the scaled copy.
     */
    internal fun resetBitmapIndicator(decodeFromResource: Boolean = true, invalidate: Boolean = false) {
        if (decodeFromResource) {
            mIndicatorBitmap = BitmapFactory.decodeResource(resources, mIndicatorResId)
        }
        // width
        val drawableBitmap = mIndicatorBitmap
        if (drawableBitmap != null) {
            // wrap_content takes the bitmap's own size, a positive XML value wins over it, and
            // otherwise the previous size is kept. A 48x12 bitmap with XML width 30px and height
            // wrap_content ends up 30 by 12 and gets a scaled copy.
            mIndicatorWidth = if (mIndicatorWidthXml == ViewGroup.LayoutParams.WRAP_CONTENT && drawableBitmap.width > 0) {
                drawableBitmap.width
            } else if (mIndicatorWidthXml > 0) {
                mIndicatorWidthXml
            } else {
                mIndicatorWidth
            }
            // height
            mIndicatorHeight = if (mIndicatorHeightXml == ViewGroup.LayoutParams.WRAP_CONTENT && drawableBitmap.height > 0) {
                drawableBitmap.height
            } else if (mIndicatorHeightXml > 0) {
                mIndicatorHeightXml
            } else {
                mIndicatorHeight
            }

            // A scaled copy is built only when the target size differs from the bitmap, so
            // drawDrawableIndicator can draw the original directly when they match.
            if (mIndicatorWidth != drawableBitmap.width || mIndicatorHeight != drawableBitmap.height) {
                mIndicatorScaledBitmap = Bitmap.createScaledBitmap(drawableBitmap, mIndicatorWidth, mIndicatorHeight, true)
            }
        }
        if (invalidate) {
            postInvalidate()
        }
    }

    /**
     * Re-applies the colour after mIndicatorColor changes. A theme colour update passes invalidate
     * as true so the new colour shows at once.
     */
    private fun resetColorIndicator(invalidate: Boolean = false) {
        mIndicatorPaint.apply {
            color = mIndicatorColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        if (invalidate) {
            postInvalidate()
        }
    }

    /**
     * Returns the gradient spacing for itemCount tabs, or 0 when the gradient is not configured or
     * its result is not positive. As a side effect, the first positive result is stored in
     * mTabSpace if that was not positive, which then affects the indicator estimates and
     * getPreferredWidth.
     */
    private fun getGradientTabSpace(itemCount: Int): Float {
        if (mTabSpaceGradientMax > 0 && mTabSpaceGradientTriple > 0) {
            return (itemCount * mTabSpaceGradientA + mTabSpaceGradientB).let {
                if (it > 0) {
                    if (mTabSpace <= 0) {
                        mTabSpace = it
                    }
                    it
                } else 0f
            }
        }
        return 0f
    }

    /**
     * Each of n tabs gets an equal share of the measured width, after the spacing between them is
     * removed. With 1080px, 4 tabs and space 20, each tab is (1080 - 60) / 4 = 255. Before
     * measurement it returns 0, which convert ignores.
     */
    internal fun getPreferredWidth(): Int {
        return if (mPreferredTabCount > 0 && measuredWidth > 0) {
            ((measuredWidth.toFloat() - mTabSpace * (mPreferredTabCount - 1)) / mPreferredTabCount).let {
                it.toInt()
            }
        } else {
            0
        }
    }

    /**
     * The order is start, top, end, bottom, which is how convert reads the array.
     */
    internal fun getTabPadding(): IntArray {
        return intArrayOf(mTabPaddingStart, mTabPaddingTop, mTabPaddingEnd, mTabPaddingBottom)
    }

    internal fun getRippleEffectEnabled(): Boolean {
        return mTabClickRippleEnabled
    }

    /**
     * Builds text tabs that take their type, colours, sizes and bold setting from this view's
     * attributes.
     */
    fun setTabTitleList(tabTitleList: List<String>) {

        setTabEntity(
                tabTitleList.map { title ->
                    TabEntity().let {
                        it.text = title
                        it.titleType = mTabTitleType
                        it.textColor = mTabTextColor
                        it.textColorSelected = mTabTextColorSelected
                        it.textSize = mTabTextSize
                        it.textSizeSelected = mTabTextSizeSelected
                        it.textSelectedBold = mTabSelectedTextBold
                        it
                    }
                }
        )
    }

    /**
     * Replaces all tabs and switches to standalone mode, where taps move the indicator directly
     * and report through onTabClick.
     */
    fun setTabEntity(list: List<TabEntity>) {
        var isReset = false
        // When tabs are replaced, the old adapter is emptied first and the calibration is reset,
        // so the next draw places the indicator at the first tab again.
        if (mTabList.isNotEmpty()) {
            (adapter as? TabAdapter)?.setNewInstance(mutableListOf())
            mFirstTimeCalibrated = false
            isReset = true
        }
        // 设置
        mTabList.clear()
        // The list must not be empty, because its first entry is marked selected with first(),
        // which throws on an empty list.
        mTabList.addAll(list)

        // 重置选中文字
        mTabList.forEach {
            // Sizes and bold always come from the view's attributes, while the colours and title
            // type the caller set on each entity are kept.
            it.textSize = mTabTextSize
            it.textSizeSelected = mTabTextSizeSelected
            it.textSelectedBold = mTabSelectedTextBold
        }

        // 选中第一个
        mTabList.first().selected = true

        mStandaloneMode = true

        // A new horizontal layout manager is installed on every call, using the configured
        // vertical position.
        layoutManager = TabViewLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
                mTabVerticalLayoutPosition
        )

        // A tap moves the indicator to the tapped tab with zero offset before the index is
        // reported to onTabClick.
        adapter = TabAdapter(mTabList, mTabLayoutResId).apply {
            clickCallback = {

                val index = mTabList.indexOf(it)

                if (index in 0 until mTabList.size) {
                    updateIndicatorParams(index, 0f)
                    onTabClick?.invoke(index)
                }
            }

            getPreferredWidthInvoker = {
                getPreferredWidth()
            }

            getClickRippleEnabledInvoker = {
                getRippleEffectEnabled()
            }

            getTabPaddingInvoker = {
                getTabPadding()
            }
        }

        // Only a replacement of earlier tabs asks for a new layout and a redraw here.
        if (isReset) {
            requestLayout()
            postInvalidate()
        }
    }

    /**
     * Creates one tab per page from getPageTitle, with an empty title when a page has none. If the
     * pager has no adapter or no pages, only the pager reference is stored and nothing else
     * changes.
     */
    fun setupWithViewPager(viewPager: ViewPager) {

        mViewPager = viewPager

        val pagerAdapter = viewPager.adapter

        if (pagerAdapter != null && pagerAdapter.count > 0) {

            mTabList.clear()

            for (i in 0 until pagerAdapter.count) {
                TabEntity().apply {
                    text = pagerAdapter.getPageTitle(i)?.toString().orEmpty()
                    textSize = mTabTextSize
                    textSizeSelected = mTabTextSizeSelected
                    textColor = mTabTextColor
                    textColorSelected = mTabTextColorSelected
                    textSelectedBold = mTabSelectedTextBold
                }.also {
                    mTabList.add(it)
                }
            }

            mTabList.first().selected = true

            layoutManager = TabViewLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                    mTabVerticalLayoutPosition
            )

            adapter = TabAdapter(mTabList, mTabLayoutResId).apply {
                clickCallback = {
                    val index = mTabList.indexOf(it)

                    if (index in 0 until mTabList.size) {
                        // A tap only moves the pager. The tab selection then follows through
                        // onPageSelected.
                        mViewPager?.setCurrentItem(index, true)
                    }
                }

                getPreferredWidthInvoker = {
                    getPreferredWidth()
                }

                getClickRippleEnabledInvoker = {
                    getRippleEffectEnabled()
                }

                getTabPaddingInvoker = {
                    getTabPadding()
                }
            }

            viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

                // Passes the page offset straight through, so the indicator slides between
                // neighbouring tabs while the user drags.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    updateIndicatorParams(position, positionOffset)
                }

                // Reports the page, selects the tab with byTabClick true so clickCallback does not
                // call setCurrentItem again, and scrolls the strip so that tab is in view.
                override fun onPageSelected(position: Int) {
                    onTabClick?.invoke(position)
                    (this@XHLTabView.adapter as? TabAdapter)?.onTabClicked(position, true)
                    this@XHLTabView.smoothScrollToPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Builds text tabs from the titles using the view's attributes, then binds them like
     * setupWithViewPager2.
     */
    fun setupWithViewPager2WithTitle(viewPager2: ViewPager2, pageTitleList: List<String>) {
        setupWithViewPager2(viewPager2,
                pageTitleList.map {
                    TabEntity().let { tab ->
                        tab.text = it
                        tab.titleType = mTabTitleType
                        tab.textColor = mTabTextColor
                        tab.textColorSelected = mTabTextColorSelected
                        tab.textSize = mTabTextSize
                        tab.textSizeSelected = mTabTextSizeSelected
                        tab.textSelectedBold = mTabSelectedTextBold
                        tab
                    }
                }
        )
    }

    /**
     * Binds to a ViewPager2 with the given tabs. A callback from an earlier binding is
     * unregistered from the old pager first, so repeated calls leave only one active callback.
     */
    fun setupWithViewPager2(viewPager2: ViewPager2, pageTabList: List<TabEntity>) {

        mPageChangeCallback?.let { mViewPager2?.unregisterOnPageChangeCallback(it) }

        mViewPager2 = viewPager2

        val pagerAdapter = viewPager2.adapter

        if (pagerAdapter != null && pagerAdapter.itemCount > 0) {

            mTabList.clear()

            mTabList.addAll(pageTabList)

            // Default TabEntity objects are appended so there is at least one tab per page. With 5
            // pages and 3 tabs, 2 blank text tabs are added, and tabs beyond the page count are
            // kept.
            if (mTabList.size < pagerAdapter.itemCount) {
                (pagerAdapter.itemCount - mTabList.size)
                        .also { repeatCount ->
                            repeat(repeatCount) {
                                TabEntity().also { tabEntity ->
                                    mTabList.add(tabEntity)
                                }
                            }
                        }
            }

            // The tab list is not empty here, because the adapter has at least one page and
            // missing tabs were appended above.
            mTabList.first().selected = true

            layoutManager = TabViewLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                    mTabVerticalLayoutPosition
            )

            adapter = TabAdapter(mTabList, mTabLayoutResId).apply {
                clickCallback = {
                    val index = mTabList.indexOf(it)

                    if (index in 0 until mTabList.size) {
                        // Set before setCurrentItem so the onPageSelected that follows passes true
                        // and does not run clickCallback again.
                        mScrollByTabClick = true
                        mViewPager2?.setCurrentItem(index, true)
                    }
                }

                getPreferredWidthInvoker = {
                    getPreferredWidth()
                }

                getClickRippleEnabledInvoker = {
                    getRippleEffectEnabled()
                }

                getTabPaddingInvoker = {
                    getTabPadding()
                }
            }

            viewPager2.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The indicator follows the swipe with the offset the ViewPager2 reports.
                    updateIndicatorParams(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onTabClick?.invoke(position)
                    (adapter as? TabAdapter)?.onTabClicked(position, mScrollByTabClick)
                    // Reset once it has been used, so the flag only covers the page change started
                    // by one tap.
                    mScrollByTabClick = false
                    // Scrolls the strip so the selected tab is visible after each page change.
                    smoothScrollToPosition(position)
                }

            }.also { mPageChangeCallback = it })
        }

    }

    /**
     * Maps columns to tabs. imageUrl3 is the selected image and imageUrl30 the unselected one. A
     * tab becomes an image tab only if it has a selected URL and image titles are not disabled.
     * After that, colours, sizes and bold are overwritten from the view's attributes for every
     * tab.
     */
    fun setupWithViewPager2WithColumns(viewPager2: ViewPager2, columns: List<ColumnInfoEntity>) {
        setupWithViewPager2(viewPager2,
                columns.map { column ->
                    val hasSelectImageUrl = !column.imageUrl3.isNullOrEmpty()
                    val hasUnselectImageUrl = !column.imageUrl30.isNullOrEmpty()
                    TabEntity().apply {
                        text = column.name.toString()
                        imageUrlSelected = if (hasSelectImageUrl) column.imageUrl3.toString() else ""
                        imageUrlUnselected = if (hasUnselectImageUrl) column.imageUrl30.toString() else ""

                        // Default images are filled in only for columns whose relateColumnId is a
                        // key of Configs.columnDefaultImage.
                        if (Configs.columnDefaultImage.containsKey(column.relateColumnId)) {
                            Configs.columnDefaultImage[column.relateColumnId]?.let { pair ->
                                imageDefaultSelected = pair.first
                                imageDefaultUnselected = pair.second
                            }
                        }

                        titleType = if (hasSelectImageUrl && !mTabTitleImageDisabled) {
                            TabEntity.TitleType.Image
                        } else {
                            TabEntity.TitleType.Text
                        }

                    }
                }.apply {
                    forEach {
                        it.textColor = mTabTextColor
                        it.textColorSelected = mTabTextColorSelected
                        it.textSize = mTabTextSize
                        it.textSizeSelected = mTabTextSizeSelected
                        it.textSelectedBold = mTabSelectedTextBold
                    }
                }
        )
    }

    /**
     * Sets both the indicator position and the scroll position to index. onDrawForeground passes
     * false for invalidateNow because a draw is already under way.
     */
    private fun updateIndicatorParams(index: Int, positionOffset: Float, invalidateNow: Boolean = true) {
        mIndicatorPosition = index
        mIndicatorScrollPosition = index
        mIndicatorScrollPercentage = positionOffset
        if (invalidateNow) {
            postInvalidate()
        }
    }

    /**
     * Chooses a background for a position. Head or tail overrides apply at the first or last
     * index, and the first index is checked first, so a single tab uses the head ids. The tab at
     * mIndicatorPosition prefers the selected id; other tabs prefer the normal one. Each falls
     * back to the other id when its own is not valid.
     */
    private fun getCustomTabBackgroundResourceId(position: Int): Int {
        var bgResId = mTabCustomBgResId
        var selectedBgResId = mTabCustomSelectedBgResId

        if (position == 0) {
            if (legalResourceId(mTabCustomHeadBgResId)) {
                bgResId = mTabCustomHeadBgResId
            }
            if (legalResourceId(mTabCustomHeadSelectedBgResId)) {
                selectedBgResId = mTabCustomHeadSelectedBgResId
            }
        } else if (position == mTabList.size - 1) {
            if (legalResourceId(mTabCustomTailBgResId)) {
                bgResId = mTabCustomTailBgResId
            }
            if (legalResourceId(mTabCustomTailSelectedBgResId)) {
                selectedBgResId = mTabCustomTailSelectedBgResId
            }
        }

        return if (position == mIndicatorPosition) {
            if (legalResourceId(selectedBgResId)) {
                selectedBgResId
            } else {
                bgResId
            }
        } else {
            if (legalResourceId(bgResId)) {
                bgResId
            } else {
                selectedBgResId
            }
        }
    }

    /**
     * True if any of the six custom background ids is valid. The decoration uses it to skip its
     * per-child work.
     */
    private fun hasLegalTabBackground(): Boolean {
        return legalResourceId(mTabCustomBgResId)
                || legalResourceId(mTabCustomSelectedBgResId)
                || legalResourceId(mTabCustomHeadBgResId)
                || legalResourceId(mTabCustomHeadSelectedBgResId)
                || legalResourceId(mTabCustomTailBgResId)
                || legalResourceId(mTabCustomTailSelectedBgResId)
    }

    /**
     * Provides tab spacing and the room under each tab for the indicator, and paints custom tab
     * backgrounds behind the children.
     */
    private inner class TabViewItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // The spacing is the larger of the fixed spacing and the gradient spacing for the
            // current item count.
            val tabSpace = mTabSpace.coerceAtLeast(getGradientTabSpace(state.itemCount))

            // The bottom offset reserves space below each tab, where drawIndicator places the
            // indicator at the tab bottom plus mIndicatorSpace.
            outRect.bottom = (mIndicatorHeight + mIndicatorSpace).toInt()

            parent.adapter?.let { adapter ->
                when (parent.getChildAdapterPosition(view)) {
                    in 1 until adapter.itemCount - 1 -> {
                        // Middle tabs get half the spacing on each side, so two neighbours are a
                        // full tabSpace apart. The first tab uses mTabSpaceStart on the left, and
                        // the last tab, or a child with no adapter position, uses mTabSpaceEnd on
                        // the right.
                        outRect.left = (tabSpace / 2).toInt()
                        outRect.right = (tabSpace / 2).toInt()
                    }
                    0 -> {
                        outRect.left = mTabSpaceStart.toInt()
                        outRect.right = (tabSpace / 2).toInt()
                    }
                    else -> {
                        outRect.left = (tabSpace / 2).toInt()
                        outRect.right = mTabSpaceEnd.toInt()
                    }
                }
            }
        }

        /**
         * The decoration's onDraw runs before the children are drawn, so these bitmaps sit behind
         * each tab.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            if (!hasLegalTabBackground()) {
                return
            }

            parent.adapter ?: return

            val parentView = parent as ViewGroup

            with(this@XHLTabView) {

                for (i in 0 until parentView.childCount) {

                    val child = parentView.getChildAt(i)

                    val tabBgResId = getCustomTabBackgroundResourceId(parent.getChildAdapterPosition(child))

                    if (legalResourceId(tabBgResId)) {
                        // The drawable is turned into a bitmap the size of the child on every
                        // draw, so it follows the child's current bounds.
                        val bitmap = parent.context.drawable(tabBgResId)
                                ?.toBitmap(child.width, child.height)

                        bitmap?.also {
                            c.drawBitmap(it, child.left.toFloat(), child.top.toFloat(), null)
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the last theme passed to updateTheme, or null if none has been applied.
     */
    override fun currentTheme(): Theme? {
        return mTheme
    }

    private var mTheme: Theme? = null

    /**
     * Applies the background, the text colours and the indicator style from a theme. It does
     * nothing when theme config is turned off in XML.
     */
    override fun updateTheme(theme: Theme) {
        if (!mThemeConfigEnabled) {
            return
        }

        mTheme = theme

        // A value of 0 counts as "no colour", so the current background is kept.
        if (theme.backgroundColor != 0) {
            setBackgroundColor(theme.backgroundColor.orTransparent())
        }

        if (theme.backgroundImageUrl.isUrl()) {
            XHLImageUtil.loadIntoTarget(
                    context,
                    theme.backgroundImageUrl,
                    object : CustomTarget<android.graphics.drawable.Drawable>() {

                        override fun onResourceReady(resource: android.graphics.drawable.Drawable, transition: Transition<in android.graphics.drawable.Drawable>?) {
                            // The image loads asynchronously and replaces the background when it
                            // is ready, including any colour set just above.
                            background = resource
                        }

                        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                        }
                    }
            )
        }

        // The colours are stored on the view so that tabs built later use them. Existing items are
        // updated and the data is set again so every row rebinds.
        mTabTextColor = theme.tabTextColorUnselected
        mTabTextColorSelected = theme.tabTextSelectedColor

        (adapter as? TabAdapter)?.let {
            it.data.forEach { item ->
                item.textColor = mTabTextColor
                item.textColorSelected = mTabTextColorSelected
            }
            it.setNewInstance(it.data)
        }

        when {
            // A URL switches to a drawable indicator loaded in a coroutine in the lifecycle scope.
            // A colour string switches to a color indicator using indicatorColor. Any other value
            // leaves the indicator unchanged.
            theme.indicatorImageUrl.isUrl() -> {
                mIndicatorType = IndicatorType.Drawable
                runInLifecycleScope {
                    launch(simpleExceptionHandler()) {
                        loadThemeIndicatorBitmap(theme)
                    }
                }
            }
            theme.indicatorImageUrl.isColor() -> {
                mIndicatorColor = theme.indicatorColor
                mIndicatorType = IndicatorType.Color
                resetColorIndicator(true)
            }
        }
    }

    /**
     * Wraps the config in ThemeFromConfig and goes through updateTheme, so the same enable flag
     * and rules apply.
     */
    override fun configTheme(config: ThemeConfigEntity) {
        updateTheme(ThemeFromConfig(config, this))
    }

}
