/*
 * Builds the mall home screen as one paged RecyclerView. Tags on the layout's root view and the
 * fragment arguments decide the top-bar styling, which list sections appear and their order.
 * requestFirstPage fetches the main mall data, and addTransformedData flattens it into surplus,
 * banner, category and shop items for a multi-provider adapter that is created on the first
 * successful response. Paging state lives in the cursor fields (shop id, sort numbers, category id
 * and type): each response updates them and the next request sends them back. When the shop tab is
 * on, load-more is handed to the tab item provider, and points-changing bus events refresh only
 * the remaining-points display.
 */
package com.teltavia.mallcomponent.ui.main

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.IntegralIncreaseEventEntity
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.entity.component.RedeemGoodsEventEntity
import com.teltavia.basecomponent.entity.component.SignSucceedEventEntity
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.idResId
import com.teltavia.basecomponent.extension.drawableResId
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toColor
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.addStatusBarHeightMargin
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.config.MallConfig
import com.teltavia.mallcomponent.entity.CategoryEntity
import com.teltavia.mallcomponent.entity.MallBannerPackEntity
import com.teltavia.mallcomponent.entity.MallCategoryPackEntity
import com.teltavia.mallcomponent.entity.MallMainEntity
import com.teltavia.mallcomponent.entity.MallSurplusEntity
import com.teltavia.mallcomponent.entity.MallTabCategoryPackEntity
import com.teltavia.mallcomponent.rc_provider.MallBannerItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainCategoryItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainCategoryTabItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainShopItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainSurplusItemProvider
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Declared open and keeps mMallInfoUrl protected, so subclasses can read the info page address
 * fetched by requestMallInfoUrl.
 */
open class MallMainFragment : BaseFragment() {
    companion object {
        /**
         * Section keys compared with each mTopOrderList entry in addTransformedData; any other key
         * from the order tag stays in the list but yields no section.
         */
        const val BANNER = "banner"
        const val CATEGORY = "category"
    }

    /**
     * mainType 2 selects the v3 layout; every other value uses the default layout.
     */
    override fun getLayoutId(): Int =
        if (MallConfigs.mainType == 2) R.layout.fragment_mall_main_v3 else R.layout.fragment_mall_main

    /**
     * Automatic system-window fitting applies only for mainType 0 and only when the
     * immersiveStatusBarEnabled argument is absent or true; for example mainType 2 always returns
     * false.
     */
    override fun viewFitsSystemWindowAutomatically(): Boolean = MallConfigs.mainType == 0
        && arguments.boolean("MallMainFragment.immersiveStatusBarEnabled", true)

    /**
     * Registration is required for onEventReceived to receive bus events at all.
     */
    override fun eventBusRegisterAutomatically(): Boolean = true

    // 顶部栏主题显示
    private var mTopBarThemeEnabled = false
    // 商城说明页地址
    protected var mMallInfoUrl = ""

    // 是否显示剩余积分 bar
    private var mScrollSurplusBarEnabled = false
    // 是否显示商超 tab 列表
    private var mShopTabEnabled = false
    // 轮播图没有数据时是否显示占位
    private var mBannerPlaceholderEnabled = false

    // 控件
    private lateinit var mSrlRefresher: XHLSmartRefreshLayout
    private lateinit var mRvMain: RecyclerView
    private lateinit var mTvSurplus: TextView

    // 列表项排序，默认广告轮播图、商品分类列表
    private val mTopOrderList = arrayListOf(BANNER, CATEGORY)

    // 是否第一次加载
    private var mFirstLoad = true

    /**
     * Single surplus row shared by two paths: addTransformedData creates a new one on each first
     * page when the scroll bar is on, and requestSurplus updates it in place or creates it, then
     * writes it at position 0.
     */
    private var mSurplusEntity: MallSurplusEntity? = null

    // 列表逻辑
    private lateinit var mAdapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>
    // 分页参数
    private var mShopId = ""
    // 选中的商超 id
    private var mSelectedShopId = ""
    // 选中的商超对应 tab 的 position
    private var mSelectedShopPosition = 0
    /**
     * Cursor fields sent with every getMallMain call; requestFirstPage blanks them all, and each
     * successful response refills them from the last shop and its last goods item.
     */
    private var mShopSortNo = ""
    private var mCategoryId = ""
    private var mCategoryType = ""
    private var mCategorySortNo = ""

    /**
     * Created only on the first successful page and only when mShopTabEnabled is true, so every
     * caller checks isInitialized before using it.
     */
    private lateinit var mMallMainCategoryTabItemProvider: MallMainCategoryTabItemProvider

    /**
     * Any of the four points-related event types triggers requestSurplus; all other posted types
     * are ignored.
     */
    @Subscribe
    fun onEventReceived(entity: Any) {
        when (entity) {
            is LoginEventEntity,
            is RedeemGoodsEventEntity,
            is SignSucceedEventEntity,
            is IntegralIncreaseEventEntity -> {
                requestSurplus()
            }
        }
    }

    /**
     * Runs resolveUIParamsFromXML first because the flags it sets (top-bar theme, shop tab,
     * surplus bar, banner placeholder, section order) are read by the setup below and by the first
     * request.
     */
    override fun initViewInOnCreateView(rootView: View) {
        // 从 xml 中读取布局参数
        resolveUIParamsFromXML()

        // 商城顶部栏
        rootView.findViewById<XHLTopBar>(R.id.tb_fragment_mall_main_top_bar)?.apply {
            // The back button shows when the showBackButton argument is absent; the same argument
            // also controls the separate back icon further down.
            backButtonVisible = arguments.boolean("MallMainFragment.showBackButton", true)

            // With mallTopBackgroundReSet on, theme colors apply only when a title font color is
            // configured; otherwise they always apply, falling back to black text on a white bar
            // when the theme values cannot be converted.
            if (mTopBarThemeEnabled) {
                if (MallConfig.mallTopBackgroundReSet) {
                    if (!XHLThemeConfigUtil.themeConfigEntity.themeTopTitleFontColor.isNullOrEmpty()) {
                        titleTextColor = XHLThemeConfigUtil.themeConfigEntity.themeTopTitleFontColor.toColor(Color.BLACK)
                        barBackgroundColor = XHLThemeConfigUtil.themeConfigEntity.themeTopNavBgcolor.toColor(Color.WHITE)
                    }
                } else {
                    titleTextColor = XHLThemeConfigUtil.themeConfigEntity.themeTopTitleFontColor.toColor(Color.BLACK)
                    barBackgroundColor = XHLThemeConfigUtil.themeConfigEntity.themeTopNavBgcolor.toColor(Color.WHITE)
                }
            }
        }

        // The app-color icon is loaded first; when the theme is on and the background is not
        // reset, the theme icon replaces it, with the top-bar drawable as the placeholder.
        rootView.findViewById<ImageView>(R.id.iv_fragment_mall_main_info)?.apply {
            if (Configs.globalTopBarAppColorThemeEnabled)
                load(R.drawable.mall_main_top_info)
            setOnClickListener {
                // Reads mMallInfoUrl at click time, so a tap before requestMallInfoUrl succeeds
                // passes the current initial value.
                it.startWebActivity(mMallInfoUrl, getString(R.string.mall_info_title))
            }
            if (mTopBarThemeEnabled && !MallConfig.mallTopBackgroundReSet) {
                load(XHLThemeConfigUtil.themeConfigEntity.themeTopMallDescIconTriplex) {
                    placeholder = R.drawable.mall_main_top_bar_info
                }
            }
        }
        rootView.findViewById<ImageView>(R.id.iv_fragment_mall_main_search)?.apply {
            if (Configs.globalTopBarAppColorThemeEnabled)
                load(R.drawable.mall_main_top_search)
            setOnClickListener {
                Router.with(this@MallMainFragment).host("mall").path("MallGoodsSearchActivity").forward()
            }
            if (mTopBarThemeEnabled && !MallConfig.mallTopBackgroundReSet) {
                load(XHLThemeConfigUtil.themeConfigEntity.themeTopSearchIconTriplex) {
                    placeholder = R.drawable.mall_main_top_bar_search
                }
            }
        }
        // Adds the status-bar height as margin so content placed against this locator sits below
        // the status bar.
        rootView.findViewById<View>(R.id.v_fragment_mall_main_top_bar_locator)?.apply {
            addStatusBarHeightMargin()
        }
        rootView.findViewById<View>(R.id.iv_fragment_mall_main_back)?.apply {
            // 是否显示返回按钮
            if (arguments.boolean("MallMainFragment.showBackButton", true)) show()
            else disappear()

            setOnClickListener {
                // The back icon closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        }
        // The search background opens the same search page as the search icon.
        rootView.onClick(R.id.iv_fragment_mall_main_search_bg){
            Router.with(this@MallMainFragment).host("mall").path("MallGoodsSearchActivity").forward()
        }

        // mTvSurplus is assigned only when the layout contains this view; setCurrentPoint reads it
        // on every page and every surplus update.
        rootView.findViewById<TextView>(R.id.tv_layout_mall_main_surplus_bar_surplus)?.let { mTvSurplus = it }

        // 下拉刷新相关
        rootView.findViewById<XHLSmartRefreshLayout>(R.id.srl_fragment_mall_main_refresher)?.apply {
            mSrlRefresher = this
            // Pull-to-refresh resets the cursors and reloads from the first page.
            setOnRefreshListener {
                requestFirstPage()
            }
            setOnLoadMoreListener {
                // With the shop tab on and its provider already created, paging is delegated to
                // the provider and its result drives the refresher; otherwise the next page is
                // requested with the current cursor fields.
                if (mShopTabEnabled &&
                    this@MallMainFragment::mMallMainCategoryTabItemProvider.isInitialized) {
                    mMallMainCategoryTabItemProvider.loadPage { moreData, countEnabled ->
                        mSrlRefresher.finishLoadState(moreData, false)
                    }
                } else {
                    requestPage()
                }
            }
        }
        rootView.findViewById<RecyclerView>(R.id.rv_fragment_mall_main_list)?.let {
            mRvMain = it
        }
        rootView.onClick(R.id.tv_layout_mall_main_surplus_bar_address) {
            Router.with(this@MallMainFragment).host("mall").path("MallAddressSelectionActivity").forward()
        }
        rootView.onClick(R.id.tv_layout_mall_main_surplus_bar_exchange_record) {
            Router.with(this@MallMainFragment).host("mall").path("ExchangeRecordActivity").forward()
        }

        // 请求商城说明地址
        requestMallInfoUrl()
        // 首次请求网络
        requestFirstPage()
    }

    /**
     * Reads per-layout switches from tags on the root view; a missing tag leaves the field at its
     * default, and boolean tags go through String.toBoolean, so only the text true in any letter
     * case turns a switch on.
     */
    private fun resolveUIParamsFromXML() {
        // The theme switch comes from the arguments rather than a tag and defaults to off.
        mTopBarThemeEnabled = arguments.boolean("MallMainFragment.topBarThemeEnabled", false)

        // This tag is only logged; it sets no field.
        getRootView().stringTag(R.id.tagMallMainBgImageImmersive) {
            LogUtils.i("\u662f\u5426\u81ea\u5b9a\u4e49\u80cc\u666f\u56fe\u7247\u5d4c\u5165\u72b6\u6001\u680f")
        }
        // 自定义背景图片控件及其图片资源
        getRootView().stringTag(R.id.tagMallMainBgImageViewId) {
            // The tag holds an id resource name resolved against the root view; the image view it
            // names then loads the drawable named by a second tag, and each step is skipped when
            // its resolved id is not a legal resource id.
            val viewId = getRootView().idResId(this)
            if (this@MallMainFragment.legalResourceId(viewId)) {
                getRootView().findViewById<ImageView>(viewId)?.also { imageView ->
                    imageView.rootView.stringTag(R.id.tagMallMainBgImageResName) {
                        val drawableId = imageView.rootView.drawableResId(this)
                        if (imageView.legalResourceId(drawableId)) {
                            imageView.load(drawableId)
                        }
                    }
                }
            }
        }

        getRootView().stringTag(R.id.tagMallMainTopOrder) {
            // Replaces the default banner-then-category order with the comma-separated tag values,
            // duplicates included; for example "category,banner" puts categories above the banner,
            // and a repeated banner key adds the banner section twice.
            split(",").also { values ->
                if (values.isNotEmpty()) {
                    mTopOrderList.clear()
                    values.forEach { value ->
                        mTopOrderList.add(value)
                    }
                }
            }
        }
        getRootView().stringTag(R.id.tagMallMainScrollSurplusEnabled) {
            mScrollSurplusBarEnabled = toBoolean()
        }
        getRootView().stringTag(R.id.tagMallMainShopTabEnabled) {
            mShopTabEnabled = toBoolean()
        }

        getRootView().stringTag(R.id.tagMallMainBannerPlaceholderEnabled) {
            mBannerPlaceholderEnabled = toBoolean()
        }
    }

    /**
     * Fetches the info-page address into mMallInfoUrl; a failed request leaves the previous value
     * untouched.
     */
    private fun requestMallInfoUrl() {
        lifecycleScope.launch {
            XHLNet
                .create(MallRequest::class.java)
                .getMallInfo(paramMap("appId" to Configs.appId))
                .onSuccessSimple {
                    mMallInfoUrl = it
                }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * Blank cursors ask the server for the first page; mFirstLoad is raised again so the first
     * page can add the tab category pack.
     */
    private fun requestFirstPage() {
        mShopId = ""
        mShopSortNo = ""
        mCategoryId = ""
        mCategoryType = ""
        mCategorySortNo = ""
        mFirstLoad = true
        requestPage(true)
    }

    /**
     * Fetches one page with the cursor fields; the first success builds the adapter, later ones
     * hand data to addTransformedData, which replaces the list for a first page and appends
     * otherwise.
     */
    private fun requestPage(firstPage: Boolean = false) {
        lifecycleScope.launch {
            // isWholeSortNo is sent as true only when the shop tab is on, tab position 0 is
            // selected and no shop id is selected; in every other case the parameter is null.
            XHLNet
                .create(MallRequest::class.java)
                .getMallMain(paramMap(
                    "appId" to Configs.appId,
                    "sessionId" to XHLUserUtil.sessionId,
                    "token" to XHLUserUtil.token,
                    "shopId" to mShopId,
                    "shopSortNo" to mShopSortNo,
                    "categoryId" to mCategoryId,
                    "categoryType" to mCategoryType,
                    "categorySortNo" to mCategorySortNo,
                    "isWholeSortNo" to if (mShopTabEnabled && mSelectedShopPosition == 0 && mSelectedShopId.isEmpty()) true else null,
                    "v" to 1,
                ))
                .onSuccessSimple { data ->
                    if (!this@MallMainFragment::mAdapter.isInitialized) {
                        // Providers are registered as surplus row (if enabled), category tab (if
                        // enabled), banner, category, shop; the adapter is filled before being
                        // stored in mAdapter and set on mRvMain.
                        mRvMain.adapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false).apply {
                            if (mScrollSurplusBarEnabled) {
                                addItemProvider(MallMainSurplusItemProvider())
                            }
                            if (mShopTabEnabled) {
                                // hostFragmentGetter hands the tab provider this fragment when it
                                // asks.
                                mMallMainCategoryTabItemProvider = MallMainCategoryTabItemProvider().apply {
                                    hostFragmentGetter = {
                                        this@MallMainFragment
                                    }
                                }.also {
                                    addItemProvider(it)
                                }
                            }
                            addItemProvider(MallBannerItemProvider())
                            addItemProvider(MallMainCategoryItemProvider())
                            addItemProvider(MallMainShopItemProvider())
                            addTransformedData(this, data, firstPage)

                            mAdapter = this
                        }
                    } else {
                        addTransformedData(mAdapter, data, firstPage)
                    }

                    // 列表数据请求完成之后，整理下参数用于向下请求
                    data.shopList?.also { shopList ->
                        if (shopList.isNotEmpty()) {
                            // Next-page cursors come from the last shop: its category id and the
                            // response's category type always, then from its last goods item
                            // either the shop's category sort number (multi-category response) or
                            // the goods id and sort number. An empty shop list leaves every cursor
                            // unchanged; an empty last goods list leaves only the sort and shop
                            // cursors unchanged.
                            shopList.last().also { shop ->
                                shop.apply {
                                    mCategoryId = configCommonTypeId ?: ""
                                }
                                data.apply {
                                    mCategoryType = categoryType ?: ""
                                }
                                shop.goodsList?.also { goodsList ->
                                    if (goodsList.isNotEmpty()) {
                                        goodsList.last().also { goods ->
                                            if (data.hasMultipleCategories) {
                                                mCategorySortNo = shop.categorySortNo ?: ""
                                            } else {
                                                mShopId = goods.goodsId ?: ""
                                                mShopSortNo = goods.sortNo ?: ""
                                                // On later pages the last shop's
                                                // configCommonTypeName is blanked; that object was
                                                // already placed in the list handed to the adapter.
                                                if (!firstPage) {
                                                    shop.configCommonTypeName = ""
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // 刷新控件状态
                    mSrlRefresher.finishLoadState(firstPage, !mShopTabEnabled &&
                        data.shopList.isNullOrEmpty()
                    )
                }
                .onError {
                    // On success the refresher gets true as the second flag only when the shop tab
                    // is off and the response has no shops; on failure it always gets false, with
                    // the same first-page flag in both cases.
                    mSrlRefresher.finishLoadState(firstPage, false)
                }
                .onFinal {
                    // After every request, successful or not, an existing tab provider refreshes
                    // its own page, and its result updates the refresher again.
                    if (mShopTabEnabled &&
                        this@MallMainFragment::mMallMainCategoryTabItemProvider.isInitialized) {
                        mMallMainCategoryTabItemProvider.refreshPage { moreData, countEnabled ->
                            mSrlRefresher.finishLoadState(moreData, false)
                        }
                    }
                }
        }
    }

    /**
     * Reloads the user's points; when the surplus row is enabled and the adapter exists, the row
     * is updated or created and written at position 0, and the surplus text is refreshed in every
     * case.
     */
    private fun requestSurplus() {
        XHLUserUtil.getUserIntegralAndLevel {
            if (mScrollSurplusBarEnabled && this@MallMainFragment::mAdapter.isInitialized) {
                // index stays -1 when no entity exists yet or the existing one is no longer in the
                // adapter data, which makes the row be inserted at 0 instead of replacing position
                // 0.
                var index = -1
                mSurplusEntity?.also { surplusEntity ->
                    index = mAdapter.data.indexOf(surplusEntity)
                    // Non-numeric points become 0; for example "120" stays "120" and "abc" becomes
                    // "0".
                    surplusEntity.surplus = it.currentPoint.toIntOrDefault(0).toString()
                } ?: MallSurplusEntity().apply {
                    surplus = it.currentPoint.toIntOrDefault(0).toString()
                    mSurplusEntity = this
                }
                if (index == -1) {
                    mAdapter.addData(0, mSurplusEntity!!)
                } else {
                    // Replaces position 0, where addTransformedData puts the surplus row on first
                    // pages.
                    mAdapter.setData(0, mSurplusEntity!!)
                }
            }

            setCurrentPoint(it.currentPoint)
        }
    }

    /**
     * Formats the points into the HTML string resource; mTvSurplus must already have been
     * assigned, since it is lateinit.
     */
    private fun setCurrentPoint(currentPoint: String?) {
        mTvSurplus.text = Html.fromHtml(
            getString(R.string.mall_surplus_bar_surplus, currentPoint.toIntOrDefault().toString())
        )
    }

    /**
     * Flattens one response into adapter items: the points text is updated on every page, only a
     * first page adds the surplus row and the top sections in mTopOrderList order, and every page
     * appends its shops.
     */
    private fun addTransformedData(
        adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        data: MallMainEntity,
        firstPage: Boolean = false,
    ) {
        val transformedList = arrayListOf<XHLMultiRcItemEntity>()
        data.currentPoint.also {
            setCurrentPoint(it)
        }
        if (firstPage) {
            if (mScrollSurplusBarEnabled) {
                MallSurplusEntity().apply {
                    mSurplusEntity = this
                    surplus = data.currentPoint.toIntOrDefault(0).toString()
                }.also {
                    transformedList.add(it)
                }
            }

            mTopOrderList.forEach { type ->
                if (BANNER == type) {
                    // Banner rules. Null or empty list with placeholder on gives a placeholder
                    // pack. Non-empty list gives a banner pack. Empty list with placeholder off
                    // gives an empty banner pack. Null list with placeholder off adds nothing.
                    data.recommendImgList.also { list ->
                        if (list.isNullOrEmpty() && mBannerPlaceholderEnabled) {
                            transformedList.add(
                                MallBannerPackEntity().apply {
                                    placeholderEnabled = mBannerPlaceholderEnabled
                                }
                            )
                        } else if (list != null) {
                            if (list.isNotEmpty() ||
                                (list.isEmpty() && !mBannerPlaceholderEnabled)) {
                                transformedList.add(
                                    MallBannerPackEntity().apply {
                                        // The banner items are copied into a new list owned by the
                                        // pack, so later changes to the response list do not touch
                                        // it.
                                        bannerDataList = arrayListOf<XHLMultiRcItemEntity>().apply {
                                            addAll(list)
                                        }
                                    }
                                )
                            }
                        }
                    }
                } else if (CATEGORY == type) {
                    data.typeList.also { categoryList ->
                        if (categoryList != null) {
                            // The tab pack gets a leading all-goods entry with an empty id before
                            // the server categories and is added once per refresh, since
                            // mFirstLoad is then cleared; with the tab off, a plain category pack
                            // is added on each first page, and a null type list adds neither.
                            if (mShopTabEnabled && mFirstLoad) {
                                transformedList.add(
                                    MallTabCategoryPackEntity().apply {
                                        categoryDataList = arrayListOf<XHLMultiRcItemEntity>().apply {
                                            add(CategoryEntity().apply {
                                                id = ""
                                                name = getString(R.string.mall_main_tab_goods_list_all)
                                            })
                                            addAll(categoryList)
                                        }
                                    }
                                ).also {
                                    mFirstLoad = false
                                }
                            } else if (!mShopTabEnabled) {
                                transformedList.add(
                                    MallCategoryPackEntity().apply {
                                        categoryDataList = arrayListOf<XHLMultiRcItemEntity>().apply {
                                            addAll(categoryList)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Each shop is marked multi-category only when the response says so and the page holds
        // more than one shop; for example the response flag true with one shop gives false.
        data.shopList?.run {
            forEach {
                it.hasMultipleCategories = data.hasMultipleCategories && size > 1
            }
            transformedList.addAll(this)
        }

        // First pages replace the whole adapter contents, later pages append after the existing
        // items.
        if (firstPage) {
            adapter.setNewInstance(transformedList)
        } else {
            adapter.addData(transformedList)
        }
    }

    private fun setRefresherState(firstPage: Boolean = false, emptyData: Boolean = false) {
        if (firstPage) {
            mSrlRefresher.finishRefresh()
        } else {
            if (emptyData)
                mSrlRefresher.finishLoadMore(0, true, true)
            else mSrlRefresher.finishLoadMore()
        }
    }
}
