/*
 * Builds a bottom navigation bar as a ConstraintLayout: getParams reads the XML attributes and
 * resource-array names into fields, then initView creates a background image, a divider, a
 * full-width locator view, one XHLIconButton per icon resource and, when configured, a center
 * placeholder plus center button, and chains them horizontally. The selection lives in
 * mSelectPosition, and selectPosition(button, i) repaints one button from the parallel icon, name,
 * color and URL lists. Clicks pass through onItemClick before selectIconButton repaints the old
 * and new selection. Names and icon URLs come from the column menu in XHLDb after first layout
 * when theming is off, or from configTheme, which also overlays theme colors and URLs.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.util.theme.IThemeConfig
import com.teltavia.dbcomponent.base.*
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.*

/**
 * 描 述 : 底部导航栏，配置了中间按钮时中间有个占位的View(locator)，用于定位中间按钮
 */
class XHLBottomNavigationBar @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IThemeConfig {

    // 是否使view的背景属性失效默认false
    private var mViewBackgroundDisabled = false

    // BottomNavigationBar区域的背景Drawable
    private var mBgDrawable: Drawable? = null
    // BottomNavigationBar区域背景图片为纯色时候的颜色 @see {@link #mBgDrawable}
    private var mBottomBgColor: Int = Color.WHITE
    // BottomNavigationBar高度
    private var mBgHeight: Int = dimenPixel(R.dimen.base_bottom_navigation_bar_bar_height)
    // 背景顶部的margin
    private var mBgTopMargin: Int = 0
    // 分割线高度
    private var mBgDividerHeight: Int = 0.dp()
    // With the zero default divider height above, the divider stays invisible unless
    // xhl_bnb_barBackgroundDividerHeight is set.
    private var mBgDividerColor: Int = color(R.color.base_bottom_navigation_bg_divider_color)

    // Background image, bounded by the top of mBtnLocator (offset by mBgTopMargin) and its bottom;
    // configTheme reloads it.
    private lateinit var mIvBarBg: ImageView
    // Divider view pinned to the start, top and end of the background image.
    private lateinit var mVBgDivider: View
    // Invisible full-width view of height mBarHeight pinned to the parent bottom; every item, the
    // background and the center placeholder align their bottoms to it.
    private lateinit var mBtnLocator: View

    // 默认选中的位置
    private var mSelectPosition: Int = 0
    // 条目高度
    private var mBarHeight: Int = dimenPixel(R.dimen.base_bottom_navigation_bar_bar_height)
    // Read with getLayoutDimension, so these can also hold the negative MATCH_PARENT or
    // WRAP_CONTENT constants.
    private var mIconWidth: Int = dimenPixel(R.dimen.base_bottom_navigation_bar_icon_width)
    private var mIconHeight: Int = dimenPixel(R.dimen.base_bottom_navigation_bar_icon_height)
    // Unselected and selected text colors; selectPosition picks one per button and configTheme may
    // replace both.
    private var mNameTextColor: Int = Color.BLACK
    private var mNameTextSize: Int = dimenPixel(R.dimen.base_bottom_navigation_bar_name_text_size)
    private var mNameTextColorSelected: Int =
        color(R.color.xhl_bottom_navigation_bar_text_selected_color)
    // Handed to each side button as nameMaxEms.
    private var mNameMaxEms = 5
    // icon和name之间的距离,如果设置了并且没有设置iconBottomMargin的值(iconBottomMargin==0),那么默认IconBottomMargin=iconNameSpace
    private var mIconNameSpace: Int = 0
    // 图标底部的间距
    private var mIconBottomMargin: Int = 0
    // 选中的图标底部的间距
    private var mIconBottomMarginSelected: Int = 0
    // 文字底部的间距
    private var mNameBottomMargin: Int = 0

    // 中间的菜单资源id
    private var mCenterBtnResId = -1
    // 中间菜单的宽
    private var mCenterBtnIconWidth = WRAP_CONTENT
    // 中间菜单的高
    private var mCenterBtnIconHeight = WRAP_CONTENT
    // 中间菜单的名称
    private var mCenterBtnName = ""
    // icon和name之间的距离
    private var mCenterBtnIconNameSpace = 0
    // 中间菜单文字大小
    private var mCenterBtnNameTextSize = dimenPixel(R.dimen.base_bottom_navigation_bar_name_text_size)

    // 中间菜单的底部间距
    private var mCenterBtnBottomMargin = 0
    // 是否虚拟(只用作占位)：比如中间的按钮是用图标字体做的，甚至可能是一个假的虚拟按钮等等
    private var mCenterBtnFake = false
    // 配置中是否是强制缩放铺满
    private var forceScaleType = false
    // 是否对图标负边距支持，场景：[间距过大，图标仍需超大，且不扩大容器高度，在控件顶部]
    private var mIconButtonNegativeMarginEnabled = false

    // 底部图标资源id
    private lateinit var mIconResList: MutableList<Int>
    // 选中的图标资源id
    private lateinit var mIconResSelectedList: MutableList<Int>
    // 底部图标网络路径
    private lateinit var mIconUrlList: MutableList<String>
    // Selected-state icon URLs, indexed by button position like mIconUrlList; positions past the
    // end make selectPosition use an empty URL.
    private lateinit var mIconUrlSelectedList: MutableList<String>
    // 底部文字名称id
    private lateinit var mNameResList: MutableList<Int>
    // 底部文字名称
    private lateinit var mNameList: MutableList<String>
    // 底部文字名称中的文本是否可见的集合
    private lateinit var mNameVisibilitiesList: MutableList<Boolean>
    // Placeholder taking the center slot of the chain; it is only initialized when the center
    // resource id is legal or the center button is fake.
    private lateinit var mCenterBtnLocator: View
    // Only initialized when the center button is not fake, which is why configTheme checks
    // isInitialized before touching it.
    private lateinit var mIBCenterBtn: XHLIconButton

    // One button per entry of mIconResList, in order, including the center-index button even when
    // it is left out of the layout.
    private lateinit var mIconButtonList: MutableList<XHLIconButton>

    // Receives the item index; returning true consumes the selection, while a null callback or a
    // false result lets the default selection run.
    var onItemClick: ((Int) -> Boolean)? = null

    // These three overrides cover the background setters; while the flag is true every call is
    // dropped before reaching the superclass.
    override fun setBackground(background: Drawable?) {
        if (mViewBackgroundDisabled) return
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        if (mViewBackgroundDisabled) return
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        if (mViewBackgroundDisabled) return
        super.setBackgroundResource(resid)
    }

    // getParams must run first: initView reads the lateinit lists and sizes that it fills.
    init {
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    private fun getParams(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Each read below passes the field's current value as default, so an absent attribute
        // keeps the initializer value; the array is recycled only after all reads.
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.XHLBottomNavigationBar,
                defStyleAttr,
                defStyleRes
            )

        mViewBackgroundDisabled =
            array.getBoolean(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_viewBackgroundDisabled,
                mViewBackgroundDisabled
            )

        // Null when the attribute is absent, which sends initView and configTheme to the
        // solid-color path using mBottomBgColor.
        mBgDrawable =
            array.getDrawable(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackground
            )
        mBottomBgColor =
            array.getColor(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackgroundColor,
                mBottomBgColor
            )
        mBgHeight =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackgroundHeight,
                mBgHeight
            )
        mBgTopMargin =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackgroundTopMargin,
                mBgTopMargin
            )
        mBgDividerHeight =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackgroundDividerHeight,
                mBgDividerHeight
            )
        mBgDividerColor =
            array.getColor(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barBackgroundDividerColor,
                mBgDividerColor
            )

        // These four attributes are read as strings holding array resource names, not as
        // references; an absent attribute becomes an empty string.
        val iconResIds =
            array.getString(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconResIds
            ).orEmpty()
        val iconResIdsSelected =
            array.getString(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconResIdsSelected
            ).orEmpty()
        val nameResIds =
            array.getString(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameResIds
            ).orEmpty()
        val nameVisibilities =
            array.getString(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameVisibilities
            ).orEmpty()

        mIconNameSpace =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconNameSpace,
                mIconNameSpace
            )
        mIconBottomMargin =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconBottomMargin,
                mIconBottomMargin
            )
        mIconBottomMarginSelected =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconBottomMarginSelected,
                mIconBottomMarginSelected
            )

        mIconButtonNegativeMarginEnabled =
            array.getBoolean(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconButtonNegativeMarginEnabled,
                mIconButtonNegativeMarginEnabled
            )

        // Not range-checked; if it matches no button index, no button is drawn as selected and
        // selectIconButton skips repainting it.
        mSelectPosition =
            array.getInteger(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_selectPosition,
                mSelectPosition
            )
        mBarHeight =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_barHeight,
                mBarHeight
            )
        // getLayoutDimension also accepts match_parent and wrap_content here, unlike
        // getDimensionPixelSize.
        mIconWidth =
            array.getLayoutDimension(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconWidth,
                mIconWidth
            )
        mIconHeight =
            array.getLayoutDimension(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_iconHeight,
                mIconHeight
            )
        mNameTextSize =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameTextSize,
                mNameTextSize
            )
        mNameTextColor =
            array.getColor(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameTextColor,
                mNameTextColor
            )
        mNameTextColorSelected =
            array.getColor(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameTextColorSelected,
                mNameTextColorSelected
            )
        mNameMaxEms =
            array.getInt(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameMaxEms,
                mNameMaxEms
            )
        mNameBottomMargin =
            array.getDimensionPixelSize(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_nameBottomMargin,
                mNameBottomMargin
            )

        mCenterBtnResId = array.getResourceId(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuIconResId, mCenterBtnResId)
        mCenterBtnName = array.getString(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuName).orEmpty()
        // Passed unchanged to every side button in initView.
        forceScaleType = array.getBoolean(
                R.styleable.XHLBottomNavigationBar_xhl_bnb_is_force_scale_typeXY,
                forceScaleType
            )
        mCenterBtnIconWidth = array.getLayoutDimension(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuIconWidth, mCenterBtnIconWidth)
        mCenterBtnIconHeight = array.getLayoutDimension(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuIconHeight, mCenterBtnIconHeight)
        mCenterBtnNameTextSize = array.getDimensionPixelSize(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuNameTextSize, mCenterBtnNameTextSize)
        mCenterBtnBottomMargin = array.getDimensionPixelSize(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuBottomMargin, mCenterBtnBottomMargin)
        mCenterBtnFake = array.getBoolean(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuFake, mCenterBtnFake)
        mCenterBtnIconNameSpace = array.getDimensionPixelSize(R.styleable.XHLBottomNavigationBar_xhl_bnb_centerMenuIconNameSpace, mCenterBtnIconNameSpace)

        // Resolves the four array names into the icon, selected-icon, name and visibility lists
        // before initView uses them.
        processIdStrArray(iconResIds, iconResIdsSelected, nameResIds, nameVisibilities)

        array.recycle()

        // 如果icon和name之间的距离大于0且没有设置iconBottomMargin的值，那么默认IconBottomMargin=iconNameSpace
        if (mIconNameSpace > 0 && mIconBottomMargin == 0) {
            mIconBottomMargin = mIconNameSpace
        }
        if (mIconBottomMargin > 0 && mIconBottomMarginSelected == 0) {
            mIconBottomMarginSelected = mIconBottomMargin
        }
    }

    /**
     * 解析Id字符串数组：将[R.array.id_name]数组解析为资源Id的列表
     */
    private fun processIdStrArray(iconArrayName: String, iconSelectedArrayName: String, nameArrayName: String, nameVisibilitiesArrayName: String) {
        // Each name is turned into an array resource id, and the id lists are read from those
        // arrays.
        val iconArrayId = arrayResId(iconArrayName)
        val iconSelectedArrayId = arrayResId(iconSelectedArrayName)
        val nameArrayId = arrayResId(nameArrayName)
        val nameVisibilitiesArrayId = arrayResId(nameVisibilitiesArrayName)

        // 转资源id列表
        mIconResList = resourceIdList(iconArrayId)
        mIconResSelectedList = resourceIdList(iconSelectedArrayId)
        mNameResList = resourceIdList(nameArrayId)
        // A visibility entry defaults to true, and positions beyond this list are treated as
        // visible via getOrElse.
        mNameVisibilitiesList = booleanResourceList(nameVisibilitiesArrayId, true)

        // 如果选中背景少了，那么用导航图标的
        if (mIconResSelectedList.size < mIconResList.size) {
            for (i in mIconResList.indices) {
                if (i in mIconResSelectedList.indices) {
                    continue
                }
                mIconResSelectedList.add(mIconResList[i])
            }
        }
        // 如果文字资源少了，那么用0填充
        if (mNameResList.size < mIconResList.size) {
            for (i in mIconResList.indices) {
                if (i in mNameResList.indices) {
                    continue
                }
                mNameResList.add(0)
            }
        }
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        // Children are cleared first, so the view ids and button list are rebuilt from scratch on
        // each call.
        removeAllViews()
        // 如果图标都没有，那么不绘制
        if (mIconResList.isEmpty()) {
            LogUtils.w("你没有设置任何图片资源id，无法渲染")
            return
        }
        mIconUrlList = mutableListOf()
        mIconUrlSelectedList = mutableListOf()
        mNameList = mutableListOf()
        // 底部背景
        val ivBg = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, mBgHeight)
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_XY
            val bgDrawable = mBgDrawable
            // The layout preview gets the drawable directly, while at runtime the load extension
            // is used instead.
            if (isInEditMode) {
                // 预览模式直接设置图片
                if (bgDrawable != null) {
                    setImageDrawable(bgDrawable)
                } else {
                    setImageDrawable(ColorDrawable(mBottomBgColor))
                }
            } else {
                // 运行时加载图片
                if (bgDrawable != null) {
                    load(bgDrawable)
                } else {
                    load(ColorDrawable(mBottomBgColor))
                }
            }
        }
        mIvBarBg = ivBg
        addView(ivBg)

        val vDivider = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, mBgDividerHeight)
            id = View.generateViewId()
            setBackgroundColor(mBgDividerColor)
        }
        mVBgDivider = vDivider
        addView(vDivider)

        // Its height mBarHeight defines the item row; the constraints below align everything to
        // its top and bottom.
        val locator = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, mBarHeight)
            id = View.generateViewId()
        }
        // 定位item位置的view
        mBtnLocator = locator
        addView(locator)

        mIconButtonList = mutableListOf()

        // 按钮Id列表
        for ((i, iconResId) in mIconResList.withIndex()) {
            // Per-item spacing differs only when both margins are positive and unequal: margin 6,
            // selected margin 10 and mSelectPosition 1 give item 1 a value of 10 and every other
            // item 6.
            var iconNameSpace = mIconNameSpace
            if (mIconBottomMarginSelected != mIconBottomMargin && mIconBottomMargin > 0 && mIconBottomMarginSelected > 0) {
                iconNameSpace = if (mSelectPosition == i) mIconBottomMarginSelected else mIconBottomMargin
            }

            // With exactly five icons, index 2 takes the center button size unless it is
            // WRAP_CONTENT: center width 60 gives 60, while a wrap_content width falls back to
            // mIconWidth.
            val itemWidth = if (mIconResList.size == 5 && i == 2) {
                mCenterBtnIconWidth.takeIf { it != WRAP_CONTENT } ?: mIconWidth
            } else {
                mIconWidth
            }
            val itemHeight = if (mIconResList.size == 5 && i == 2) {
                mCenterBtnIconHeight.takeIf { it != WRAP_CONTENT } ?: mIconHeight
            } else {
                mIconHeight
            }

            // Only the index-2 item of a five-icon bar can receive 0f here; every other item gets
            // 1f.
            val scaleType = if (mIconResList.size == 5 && i == 2) {
                if (mCenterBtnIconWidth != 0) 1f
                else 0f
            } else {
                1f
            }

            // 底部按钮
            val ibButton = XHLIconButton(
                context,
                itemWidth,
                itemHeight,
                iconNameSpace,
                mNameBottomMargin,
                mIconButtonNegativeMarginEnabled,
                forceScaleType,
                scaleType
            ).apply {
                // MATCH_CONSTRAINT width lets the horizontal chain below split the row among the
                // items.
                layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, mBarHeight)
                id = View.generateViewId()
                iconResourceId = iconResId
                // A hidden name skips nameResourceId, and selectPosition also skips nameText for
                // the same index.
                if (mNameVisibilitiesList.getOrElse(i) { true }) {
                    nameResourceId = mNameResList[i]
                }
                nameTextSize = mNameTextSize
                nameMaxEms = mNameMaxEms
                // At this point mNameList and the URL lists are empty, so this applies the icon,
                // colour and spacing with an empty name and URL.
                selectPosition(this, i)
                // 点击事件
                setOnClickListener {
                    // 当item不被拦截才需要走默认的实现
                    if (onItemClick?.invoke(i).orFalse().not()) {
                        selectIconButton(i)
                    }
                }
            }
            mIconButtonList.add(ibButton)
        }
        // 将按钮view添加到父控件中
        for (ibButton in mIconButtonList.withIndex()) {
            if (legalResourceId(mCenterBtnResId)) { // 如果中间按钮合法
                if (mIconButtonList.oddCount()) { // 个数为奇数，那么排除中间按钮
                    if (ibButton.index != mIconButtonList.centerIndex()) {
                        addView(ibButton.value)
                    }
                } else { // 个数为偶数，那么添加按钮
                    addView(ibButton.value)
                }
            } else { // 中间按钮本身不合法的话那么添加按钮
                addView(ibButton.value)
            }
        }

        // 中间按钮如果是合法的或是虚拟的，那么就绘制占位view和中间按钮
        if (legalResourceId(mCenterBtnResId) || mCenterBtnFake) {
            // 中间菜单占位
            mCenterBtnLocator = View(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, mBarHeight)
                id = View.generateViewId()
            }

            addView(mCenterBtnLocator)

            // 非虚拟时才实例化真实的中间按钮
            if (!mCenterBtnFake) {
                mIBCenterBtn = XHLIconButton(
                    context,
                    mCenterBtnIconWidth,
                    mCenterBtnIconHeight,
                    mCenterBtnIconNameSpace
                ).apply {
                    layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    id = View.generateViewId()
                    iconResourceId = mCenterBtnResId
                    nameText = mCenterBtnName
                    nameTextSize = mCenterBtnNameTextSize
                    // Center clicks only go to centerMenuClickCallback; they never change
                    // mSelectPosition.
                    setOnClickListener {
                        centerMenuClickCallback?.invoke(it)
                    }
                }
                addView(mIBCenterBtn)
            }
        }

        // Order of the horizontal chain. With a center and five buttons, the button at
        // centerIndex() is replaced by the placeholder; with an even count, the placeholder goes
        // right after the button at centerIndex().
        val idList = mutableListOf<View>().apply {
            // 没有中间按钮时按顺序排列
            if (!legalResourceId(mCenterBtnResId) && !mCenterBtnFake) {
                addAll(mIconButtonList)
            } else {
                // 要求中间按钮在中间(⊙﹏⊙)！
                for (item in mIconButtonList.withIndex()) {
                    if (item.index == mIconButtonList.centerIndex()) {
                        if (mIconButtonList.evenCount()) {
                            add(item.value)
                        }
                        add(mCenterBtnLocator)
                    } else {
                        add(item.value)
                    }
                }
            }
        }

        // Vertical constraints tie everything to mBtnLocator; horizontal ones build a chain across
        // idList.
        constraint {
            // item高度的定位View，协助定位
            startToParentStart(mBtnLocator.id)
            bottomToParentBottom(mBtnLocator.id)
            endToParentEnd(mBtnLocator.id)

            // 背景固定在顶部
            startToParentStart(mIvBarBg.id)
            // The background hangs from the locator's top plus mBgTopMargin and the locator's
            // bottom.
            topToTop(mIvBarBg.id, mBtnLocator.id, mBgTopMargin)
            bottomToBottom(mIvBarBg.id, mBtnLocator.id)
            endToParentEnd(mIvBarBg.id)

            startToStart(mVBgDivider.id, mIvBarBg.id)
            topToTop(mVBgDivider.id, mIvBarBg.id)
            endToEnd(mVBgDivider.id, mIvBarBg.id)

            // 如果中间按钮合法的话
            if (legalResourceId(mCenterBtnResId)) {
                // The placeholder matches the locator vertically; the real center button is
                // centered on it horizontally and lifted by mCenterBtnBottomMargin.
                topToTop(mCenterBtnLocator.id, mBtnLocator.id)
                bottomToBottom(mCenterBtnLocator.id, mBtnLocator.id)
                if (!mCenterBtnFake) {
                    startToStart(mIBCenterBtn.id, mCenterBtnLocator.id)
                    endToEnd(mIBCenterBtn.id, mCenterBtnLocator.id)
                    bottomToBottom(mIBCenterBtn.id, mCenterBtnLocator.id, mCenterBtnBottomMargin)
                }
            }
            // The first entry starts at the parent start, the last ends at the parent end, and
            // each other entry is linked to both neighbours, so the chain spreads idList across
            // the width.
            idList.forEachIndexed { index, item ->
                // 固定底部定位，防止顶部顶到父view导致向下扩张
                bottomToBottom(item.id, mBtnLocator.id)

                when (index) {
                    // 是左
                    0 -> {
                        // 开始位置
                        startToParentStart(item.id)
                        endToStart(item.id, idList[index + 1].id)
                    }
                    // 是右
                    idList.size - 1 -> {
                        startToEnd(item.id, idList[index - 1].id)
                        endToParentEnd(item.id)
                    }
                    else -> {
                        startToEnd(item.id, idList[index - 1].id)
                        endToStart(item.id, idList[index + 1].id)
                    }
                }
            }
        }

        // 重置图标网络路径，之后由主题或栏目数据填充
        mIconUrlList = mutableListOf()
        mIconUrlSelectedList = mutableListOf()

        // 允许子view超出自身范围绘制
        clipChildren = false
        // 布局已就绪时直接处理，否则等布局完成后再处理
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // 根据中间按钮底部间距设置父容器的clipChildren
            setParentClipChildren(mCenterBtnBottomMargin > 0)
            // With theming enabled, names and icon URLs are left for configTheme to supply.
            if (!Configs.themeConfigEnabled) {
                loadIconAndNameFromColumnInfo()
                resetAllThemeForIconButton()
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)

                    // 根据中间按钮底部间距设置父容器的clipChildren
                    setParentClipChildren(mCenterBtnBottomMargin > 0)
                    if (!Configs.themeConfigEnabled) {
                        // 非主题化时用栏目数据加载图标和名称
                        loadIconAndNameFromColumnInfo()
                        resetAllThemeForIconButton()
                    }
                }
            })
        }
    }

    /**
     * 选中某个位置
     * @param thisButton 当前按钮
     * @param position 当前按钮的位置
     */
    private fun selectPosition(thisButton: XHLIconButton, position: Int) {
        // Repaints one button: icon, text color, icon URL and spacing all depend on whether
        // position equals mSelectPosition; a URL or name missing from its list becomes an empty
        // string.
        val iconResId = if (mSelectPosition == position) {
            mIconResSelectedList[position]
        } else {
            mIconResList[position]
        }
        thisButton.apply {
            iconResourceId = iconResId

            if (mNameVisibilitiesList.getOrElse(position) { true }) {
                val _name = if (position in mNameList.indices) mNameList[position] else ""
                nameText = _name
            }

            nameTextColor = if (mSelectPosition == position) {
                    mNameTextColorSelected
                } else {
                    mNameTextColor
                }

            iconUrl = if (mSelectPosition == position) {
                    if (position in mIconUrlSelectedList.indices) mIconUrlSelectedList[position] else ""
                } else {
                    if (position in mIconUrlList.indices) mIconUrlList[position] else ""
                }

            // Same rule as in initView: spacing switches with the selection only when both margins
            // are positive and unequal.
            if (mIconBottomMarginSelected != mIconBottomMargin && mIconBottomMargin > 0 && mIconBottomMarginSelected > 0) {
                iconNameSpace = if (mSelectPosition != position) {
                        mIconBottomMargin
                    } else {
                        mIconBottomMarginSelected
                    }
            }
        }
    }

    /**
     * 选中按钮
     */
    private fun selectIconButton(position: Int) {
        // Selecting the current position does nothing; otherwise only the previous and the new
        // buttons are repainted, and the previous one is skipped if it is out of range.
        if (position != mSelectPosition) {
            // before
            val lastSelectIndex = mSelectPosition
            // after
            mSelectPosition = position
            // refresh
            if (lastSelectIndex in mIconButtonList.indices) {
                selectPosition(mIconButtonList[lastSelectIndex], lastSelectIndex)
            }
            selectPosition(mIconButtonList[position], position)
        }
    }

    /**
     * 主题化-修正所有IconButton的主题问题
     */
    private fun resetAllThemeForIconButton() {
        // Repaints every button, for use after the name, URL or color lists change.
        for (iconButton in mIconButtonList.withIndex()) {
            selectPosition(iconButton.value, iconButton.index)
        }
    }

    /**
     * 非主题化-加载底部导航栏的图标和名称
     */
    private fun loadIconAndNameFromColumnInfo() {
        // 从数据库获取栏目菜单
        val columns = XHLDb.column().menuList
        // For a fake center, an empty ColumnEntity is inserted at index 2 only when the counts
        // match: four buttons with four columns become five columns with index 2 blank.
        if (mCenterBtnFake) { // 添加空的数据，占位数据
            // 个数相同，那么就加入数据
            if (columns.size == mIconButtonList.size) {
                columns.add(2, ColumnEntity())
            }
        }
        // 有数据的再分配
        if (columns.size >= mIconButtonList.size) {
            mIconUrlList.clear()
            mIconUrlSelectedList.clear()
            mNameList.clear()
            // 回显响应的图标，用网络数据去适配
            mIconButtonList.forEachIndexed { buttonIndex, _ ->
                var index = buttonIndex
                // Buttons after the center index read the next column: with five buttons and
                // center index 2, buttons 3 and 4 read columns 4 and 5, and the center button's
                // own column is skipped.
                if (mCenterBtnFake || legalResourceId(mCenterBtnResId)) {
                    // 中间按钮之后的按钮对应下一个栏目
                    if (index > mIconButtonList.centerIndex()) {
                        index = buttonIndex + 1
                    }
                }
                // An index beyond the columns adds nothing, so the lists grow shorter and the
                // later buttons fall back to empty strings in selectPosition.
                if (index in (columns.indices)) {
                    if (columns[index].columnImageUrl.isNotEmpty()) {
                        // Two suffixes are appended to the same base URL, one for the unselected
                        // list and one for the selected list.
                        mIconUrlList.add(columns[index].columnImageUrl + "30.png")
                        mIconUrlSelectedList.add(columns[index].columnImageUrl + "3.png")
                    } else {
                        mIconUrlList.add("")
                        mIconUrlSelectedList.add("")
                    }
                    if (columns[index].name.isNotEmpty()) {
                        mNameList.add(columns[index].name)
                    } else {
                        mNameList.add("")
                    }
                }
            }
        }
    }

    /**
     * 选中某个位置
     * @param position 按钮的位置
     */
    fun selectPosition(position: Int) {
        // Programmatic selection: out-of-range positions are ignored, and otherwise it follows the
        // same onItemClick path as a tap.
        if (position in mIconButtonList.indices) {
            // 当item不被拦截当才需要走默认的实现
            if (onItemClick?.invoke(position).orFalse().not()) {
                selectIconButton(position)
            }
        }
    }

    // ----------------- interface callback --------------------

    // 中心菜单的点击事件
    var centerMenuClickCallback: ((View) -> Unit)? = null

    /**
     * icon按钮的实际数量
     */
    fun getIconButtonCount() = if (::mIconButtonList.isInitialized) mIconButtonList.size else 0

    // Applies a theme: sets the background and colors, refills names and URLs from the columns,
    // overlays theme URLs by index, sets the center icon, then repaints every button.
    override fun configTheme(config: ThemeConfigEntity) {

        // 导航栏背景
        when {
            // A background URL wins; otherwise the theme color is used only when no background
            // drawable attribute was given, and a given drawable is left as it is.
            config.themeBottomBgImgTriplex.isUrl() -> {
                mIvBarBg.load(config.themeBottomBgImgTriplex)
            }
            mBgDrawable == null -> {
                mBottomBgColor =
                    config.themeBottomNavBgcolor.toColor(mBottomBgColor)
                mIvBarBg.load(mBottomBgColor.toColorDrawable())
            }
        }
        // 导航栏点击标题、以及未点击标题
        mNameTextColor =
            config.themeBottomUncheckedColor.toColor(mNameTextColor)
        mNameTextColorSelected =
            config.themeBottomCheckedColor.toColor(mNameTextColorSelected)
        // 在主题有效的情况下，获取column中的主页对应的副图标应该设置上去
        // 因为背景可以是url所以对应的每个值都应该覆盖
        loadIconAndNameFromColumnInfo()
        // 如果存在中间按钮的话，那么取全集，如果不存在那么取对应的子集
        // 如果是五个并且没有声明fake，那么取全集（需要）
        val target =
            if (mIconButtonList.size == 5 && !(legalResourceId(mCenterBtnResId) && mCenterBtnFake)) R.array.themeBottomNavigationBarFull
            else R.array.themeBottomNavigationBar
        // 遍历主题配置的底部图标id，有数据的才覆盖
        resourceIdList(target).forEachIndexed { index, item ->
            // 只有取得列表中已存在的才需要设置
            if (index in (mIconButtonList.indices)) {
                val urlArray = config.getBottomImage(item)

                // Element 0 goes to the selected list and element 1 to the unselected list.
                val selected = urlArray[0]
                val unselected = urlArray[1]

                // 将有适配过服务器数据的才做处理，否则用默认的
                if (selected.isNotEmpty()) {
                    // 因为列表可能是刷新过的，所以得添加在之后
                    if (index in mIconUrlSelectedList.indices) {
                        mIconUrlSelectedList[index] = selected
                    }
                }
                if (unselected.isNotEmpty()) {
                    // 因为列表可能是刷新过的，所以得添加在之后
                    if (index in mIconUrlList.indices) {
                        mIconUrlList[index] = unselected
                    }
                }
            }
        }
        // 存在中间按钮，并且跟全集相比是缺失的话
        if (legalResourceId(mCenterBtnResId) && target != R.array.themeBottomNavigationBarFull && ::mIBCenterBtn.isInitialized) {
            val imgs = config.getBottomImage(R.id.themeHomeBottomCenterImg)
            if (imgs.isNotEmpty() && imgs.first().isUrl()) {
                mIBCenterBtn.iconUrl = imgs.first()
            }
        }
        // Writes each button's URL for its current state directly; resetAllThemeForIconButton then
        // reapplies the URL together with the new colors.
        for (iconButton in mIconButtonList.withIndex()) {
            iconButton.value.iconUrl = if (iconButton.index == mSelectPosition) {
                    if (iconButton.index in mIconUrlSelectedList.indices) mIconUrlSelectedList[iconButton.index] else ""
                } else {
                    if (iconButton.index in mIconUrlList.indices) mIconUrlList[iconButton.index] else ""
                }
        }
        resetAllThemeForIconButton()
    }

}
