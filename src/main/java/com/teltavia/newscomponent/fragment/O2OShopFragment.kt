/*
 * Shows a paged list of shops for the column in mColumnsInfo, with a sort tab, area and category
 * filter tabs, a search box and an add button. getConfigs runs on every resume and fetches the
 * shop config, area list and category list. getDatas fetches shop pages, sending the current
 * filters plus a cursor made of lastShopId and lastBusinessValue, and either replaces or appends
 * adapter rows. Refresh, search and popup choices clear that cursor before loading, while
 * load-more keeps it. The three filter popups share one builder and one row handler, which reads
 * recordPosition (set by onClick just before a popup is shown) to decide which filter field a
 * chosen row writes.
 */
package com.teltavia.newscomponent.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.O2OShopEntity
import com.teltavia.newscomponent.entity.ShopConfigEntity
import com.teltavia.newscomponent.request.NewsRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class O2OShopFragment : BaseGenerateFragment() {
    /**
     * Filled by getConfigs; allowAdd decides whether the add button shows, and defaultId is passed
     * on when the add button opens the publish screen.
     */
    internal var shopConfig: ShopConfigEntity? = null
    /**
     * Sort key sent as "order"; starts at "s", the key of the first row in popAll, and also picks
     * which entity field becomes lastBusinessValue.
     */
    internal var order: String = "s"
    private var regionCode: String = ""
    private var shopCategoryId: String = ""
    private var shopName: String = ""
    /**
     * Cursor value paired with lastShopId; both empty means the next getDatas asks for a first
     * page.
     */
    internal var lastBusinessValue: String = ""
    internal var lastShopId: String = ""
    /**
     * 1 for the sort popup, 2 for area, 3 for category, set in onClick before a popup opens; any
     * other value makes a row click change no filter field while still reloading.
     */
    private var recordPosition = -1

    /**
     * Pairs of (filter code, label) rebuilt by getConfigs, with a leading entry whose code is
     * empty so that choosing it sends no filter.
     */
    internal var areaList = mutableListOf<Pair<String, String>>()
    internal var categoryList = mutableListOf<Pair<String, String>>()

    /**
     * Holds O2OShopEntity rows; getDatas tags each entity with O2O_SHOP_ITEM so it matches the
     * single item type listed in specifics.
     */
    internal val mAdapter by lazy {
        AllProviderMultiRcAdapter<O2OShopEntity>(
            false,
            specifics = arrayOf(ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM)
        )
    }

    /**
     * Built on first use and shared by getConfigs and getDatas.
     */
    val request by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    override var mCustomLayoutRes: Int = R.layout.fragment_o2o_shop



    /**
     * Wires the refresh layout and list, registers the tab and button clicks routed to onClick,
     * and sets up the search field.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // The fragment is registered as both listener types before autoRefresh, so the delayed
        // refresh reaches onRefresh.
        mainSwp?.setOnLoadMoreListener(this)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = mAdapter
        // Starts a refresh after a 200 ms delay, which goes through onRefresh and so loads a first
        // page.
        mainSwp?.autoRefresh(200)

        rootView.onClick(R.id.sortAllLl, this)
        rootView.onClick(R.id.sortAreaLl, this)
        rootView.onClick(R.id.sortCategoryLl, this)
        rootView.onClick(R.id.searchLl, this)
        rootView.onClick(R.id.addImg, this)
        llSearch = rootView.findViewById(R.id.llSearch)
        searchImg = rootView.findViewById(R.id.searchImg)
        searchEditText =
            rootView.findViewById<EditText>(R.id.searchEditText)?.also {
                // Reacts only to the three listed editor action ids; any other action returns
                // false so the default handling continues.
                it.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == 6 || actionId == 3 || actionId == 2) {
                        // A new search must not continue the previous query's cursor, so both
                        // cursor parts are cleared before shopName changes.
                        lastBusinessValue = ""
                        lastShopId = ""
                        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                        }
                        // The trim drops leading and trailing characters at or below a space, so
                        // input made only of spaces counts as empty.
                        shopName = searchEditText?.text.toString().trim { it <= ' ' }
                        // An empty search shows a toast and consumes the action without loading,
                        // leaving the current list and the previous shopName in place.
                        if (TextUtils.isEmpty(shopName)) {
                            ToastUtils.showShort("请输入搜索内容")
                            return@setOnEditorActionListener true
                        }
                        getDatas()
                        return@setOnEditorActionListener true
                    }
                    false
                }
            }
    }

    /**
     * Each resume reloads the configs and runs a refresh, so returning from the publish screen or
     * from login shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        getConfigs()
        mainSwp?.let {
            onRefresh(it)
        }
    }

    private fun getConfigs() {
        // The three requests are issued one after another in a single coroutine on the main
        // thread, so their callbacks can touch views and lists directly.
        lifecycleScope.launch(Dispatchers.Main) {
            // A null relateColumnId is sent as an empty string here, while getArea and getCategory
            // below receive it as it is.
            request.getO2OShopConfig(mColumnsInfo?.relateColumnId.orEmpty())
                .onSuccessSimple(
                    operation = {
                        shopConfig = it
                        if (it?.allowAdd == "1") {
                            // The add button is shown only when allowAdd is exactly "1"; any other
                            // value or a null config hides it.
                            F<View>(R.id.addImg)?.show()
                        } else {
                            F<View>(R.id.addImg)?.disappear()
                        }
                    }
                ).onErrorFull(operation = { code, errorCode, message -> LogUtils.i(": ") }).onFinal()
            // On success areaList is cleared and refilled in place, so popArea, which holds this
            // list, sees the new rows the next time it is shown.
            request.getArea(mColumnsInfo?.relateColumnId)
                .onSuccessSimple(operation = {
                    areaList.clear()
                    areaList.addAll((it.dataList as ArrayList<LinkedTreeMap<String, String>>).toPair().also { pairs ->
                        pairs.add(0, "" to "全部")
                    })
                })
                .onErrorFull(operation = { code, errorCode, message -> }).onFinal()
            // Rebuilds categoryList in the same way as areaList, including the leading entry whose
            // code is empty.
            request.getCategory(mColumnsInfo?.relateColumnId)
                .onSuccessSimple(operation = {
                    categoryList.clear()
                    categoryList.addAll((it.dataList as ArrayList<LinkedTreeMap<String, String>>).toPair().also { pairs ->
                        pairs.add(0, "" to "全部")
                    })

                })
                .onErrorFull(operation = { code, errorCode, message -> }).onFinal()

        }
    }

    /**
     * isLoad is true only from onLoadMore; it decides whether an empty page clears the list, while
     * replace or append for a non-empty page depends on the cursor.
     */
    private fun getDatas(isLoad: Boolean = false) {
        // Whether this is a first page is fixed when it is asked for, as the cursor it sends: the
        // start's two loads (onResume and the refresher) can be in flight together.
        val firstPage = lastShopId.isEmpty()
        // Every current filter is sent with each request, so a load-more page keeps the same
        // order, region, category and name as the page before it.
        lifecycleScope.launch(Dispatchers.Main) {
            request.getO2OShops(
                paramMap(
                    "appColumnsId" to mColumnsInfo?.relateColumnId,
                    "order" to order,
                    "regionCode" to regionCode,
                    "lat" to (Configs.lat.ifEmpty { 29.568295 }),
                    "lng" to (Configs.lng.ifEmpty { 106.559123 }),
                    "shopCategoryId" to shopCategoryId,
                    "shopName" to shopName,
                    "lastBusinessValue" to lastBusinessValue,
                    "lastShopId" to lastShopId
                )
            )
                .onSuccessSimple {
                    // Empty or missing results leave both cursor parts unchanged; on a refresh or
                    // filter load the list is cleared, while on a load-more it stays as it was.
                    if (it.dataList.isNullOrEmpty()) {
                        // Mapping a null list gives null, and the safe cast then falls back to an
                        // empty list, so setNewInstance always receives a list.
                        val datas = it.dataList?.map { entity ->
                            entity.rcItemType = ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM
                            entity.typeFromCode = false
                            entity
                        } as? MutableList<O2OShopEntity> ?: mutableListOf()
                        if (!isLoad) mAdapter.setNewInstance(datas)
                    } else {
                        val datas = it.dataList?.map { entity ->
                            entity.rcItemType = ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM
                            entity.typeFromCode = false
                            entity
                        } as MutableList<O2OShopEntity>
                        // A load asked for with an empty lastShopId is a first page, so the list
                        // is replaced; otherwise the page is appended. Every filter, search or
                        // refresh change clears lastShopId and lastBusinessValue first, so a new
                        // query never continues an old cursor.
                        if (firstPage) {
                            mAdapter.setNewInstance(datas)
                        } else {
                            mAdapter.addData(datas)
                        }
                        // The next cursor comes from the last row of this page; for example, with
                        // order "d" and a last row whose id is "88" and distance "1.2", the next
                        // request sends lastShopId "88" and lastBusinessValue "1.2".
                        val lastEntity = datas.last()
                        lastShopId = lastEntity.id ?: ""
                        // lastBusinessValue takes the field matching the current sort key; if
                        // order holds a key not listed here, it keeps its previous value.
                        when (order) {
                            "s" -> lastBusinessValue = lastEntity.sortNo ?: ""
                            "d" -> lastBusinessValue = lastEntity.distance ?: ""
                            "c" -> lastBusinessValue = lastEntity.collectCount ?: ""
                            "r" -> lastBusinessValue = lastEntity.replyCount ?: ""
                        }
                    }
                }
                .onErrorFull(operation = { code, errorCode, message -> LogUtils.i("mesage: ") })
                .onFinal { responseEnd() }

        }
    }

    /**
     * Called from onFinal, so both the refresh and the load-more indicators stop whichever way the
     * request ended.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * Keeps the cursor, so the request continues after the last row already shown.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getDatas(true)
    }

    /**
     * Clears the cursor so the load starts from a first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        lastBusinessValue = ""
        lastShopId = ""
        // A search text still in the box survives a pull-to-refresh; shopName is reset only when
        // the box is empty.
        if(TextUtils.isEmpty(searchEditText?.text.toString())) shopName  = ""
        getDatas()
    }

    /**
     * Builds a full-screen popup listing data; textView.tag holds the index of the selected row,
     * and textView and imageView are the tab views restyled on dismiss.
     */
    private fun <T> createPop(
        data: List<T>,
        textView: TextView?,
        imageView: ImageView?
    ): PopupWindow {
        // The popup fills the screen so that its shadow background can catch taps outside the
        // list.
        return PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply {
                val contentView = LayoutInflater.from(context)
                    .inflate(com.teltavia.basecomponent.R.layout.base_component_pop_layout, null)
                // A tap on the shadow area closes the popup and runs the dismiss listener below.
                contentView.findViewById<View>(R.id.popShadowBg).setOnClickListener {
                    dismiss()
                }
                // Rows are drawn only for Pair items, showing the pair's second element as the
                // label.
                val adapter = object : BaseRcAdapter<Any?, BaseViewHolder>(com.teltavia.basecomponent.R.layout.base_component_pop_item_layout) {
                    override fun convert(holder: BaseViewHolder, item: Any?) {
                        if (item is Pair<*, *>) { //固定类型
                            holder.setText(R.id.itemTv, item?.second.toString())
                            // With no tag yet, row 0 counts as selected, so the first option is
                            // highlighted before any choice is made.
                            if (textView?.tag == null) textView?.tag = 0
                            // The row whose position equals the tab's stored tag is drawn in the
                            // theme color, and every other row in black.
                            if (textView?.tag == holder.layoutPosition) {
                                holder.setTextColor(
                                    R.id.itemTv,
                                    ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color)
                                )
                            } else {
                                holder.setTextColor(
                                    R.id.itemTv,
                                    ColorUtils.getColor(com.teltavia.basecomponent.R.color.black)
                                )
                            }
                        }
                    }
                }.also {
                    it.setList(data)
                    // One handler serves all three popups; recordPosition decides whether a chosen
                    // pair's first element becomes order, regionCode or shopCategoryId.
                    it.setOnItemClickListener { adapter1, view, position ->
                        if (adapter1.data.size <= position) return@setOnItemClickListener
                        if (data[position] is Pair<*, *>) {
                            //固定类型
                            when (recordPosition) {
                                1 -> order = (data[position] as Pair<*, *>).first.toString()
                                2 -> regionCode =
                                    (data[position] as Pair<*, *>).first.toString()
                                3 -> shopCategoryId =
                                    (data[position] as Pair<*, *>).first.toString()
                            }
                            // A changed filter starts a new query, so the cursor is cleared before
                            // getDatas.
                            lastBusinessValue = ""
                            lastShopId = ""
                            // Storing the position in the tag and then notifying the adapter moves
                            // the highlight to the chosen row.
                            textView?.tag = position
                            it.notifyDataSetChanged()
                            textView?.text = (data[position] as Pair<*, *>).second.toString()
                            dismiss()
                            // Reloads after dismiss with the cursor empty, so the new first page
                            // replaces the list.
                            getDatas()
                        }

                    }
                }
                contentView.findViewById<RecyclerView>(R.id.mainRc).also {
                    it.adapter = adapter
                }
                setContentView(contentView)
                isOutsideTouchable = true
                isTouchable = true
                isFocusable = true

                // Closing the popup in any way turns the tab text back to black and its arrow back
                // to the down icon.
                setOnDismissListener {
                    textView?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.teltavia.basecomponent.R.color.black
                        )
                    )
                    imageView?.setBackgroundResource(R.drawable.icon_droup_down)
                }
            }
    }

    /**
     * The tab views are looked up lazily from the root view, on their first use in onClick or
     * clearSelectState.
     */
    private val sortAllTv by lazy {
        getRootView().findViewById<TextView>(R.id.sortAllTv)
    }
    private val sortAllImg by lazy {
        getRootView().findViewById<ImageView>(R.id.sortAllImg)
    }
    private val sortAreaTv by lazy {
        getRootView().findViewById<TextView>(R.id.sortAreaTv)
    }
    private val sortAreaImg by lazy {
        getRootView().findViewById<ImageView>(R.id.sortAreaImg)
    }
    private val sortCategoryTv by lazy {
        getRootView().findViewById<TextView>(R.id.sortCategoryTv)
    }
    private val sortCategoryImg by lazy {
        getRootView().findViewById<ImageView>(R.id.sortCategoryImg)
    }

    /**
     * The pair keys here are the sort codes that getDatas matches when it picks lastBusinessValue.
     */
    private val popAll by lazy {
        createPop(
            mutableListOf(
                "s" to "综合",
                "d" to "离我最近",
                "c" to "人气最高",
                "r" to getString(R.string.o2o_evaluate_best)
            ),
            sortAllTv,
            sortAllImg
        )
    }
    private val popArea by lazy {
        // The popup keeps the areaList instance. getConfigs refills that list in place, and the
        // popup's rows are refreshed from it before each show.
        createPop(
            areaList,
            sortAreaTv,
            sortAreaImg
        )
    }
    /**
     * Like popArea, holds categoryList itself, and onClick reloads the rows from that list before
     * each show.
     */
    private val popCategory by lazy {
        createPop(
            categoryList,
            sortCategoryTv,
            sortCategoryImg
        )
    }

    private var llSearch: LinearLayout? = null
    private var searchImg: XHLImageView? = null
    private var searchEditText: EditText? = null
    /**
     * Handles the search toggle, the three filter tabs and the add button registered in
     * initViewInOnViewCreated.
     */
    override fun onClick(p0: View) {
        super.onClick(p0)
        when (p0?.id) {
            R.id.searchLl -> {
                llSearch?.let {
                    // Visibility decides the action: a visible panel is closed and the search is
                    // reset, while a hidden panel is only opened, with no reload.
                    if (it.visibility == View.VISIBLE) {
                        //关闭
                        it.visibility = View.GONE
                        searchImg?.setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.search_new
                            )
                        )
                        // Closing the search drops the name filter and the cursor, then reloads an
                        // unfiltered first page.
                        lastBusinessValue = ""
                        lastShopId = ""
                        searchEditText?.setText("")
                        shopName = ""
                        getDatas()
                    } else {
                        //打开
                        it.visibility = View.VISIBLE
                        searchImg?.setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.icon_close
                            )
                        )
                    }
                }
            }

            R.id.sortAllLl -> {
                // recordPosition must be set before the popup opens, because its row handler reads
                // it when a row is chosen.
                recordPosition = 1
                clearSelectState()
                restoreState(sortAllTv, sortAllImg)
                popAll.showAsDropDownFromScreenBottom(p0)
            }
            R.id.sortAreaLl -> {
                recordPosition = 2
                clearSelectState()
                restoreState(sortAreaTv, sortAreaImg)
                (popArea.contentView.findViewById<RecyclerView>(R.id.mainRc).adapter as? BaseRcAdapter<Any?, BaseViewHolder>)?.setList(areaList)
                // The rows were reset from areaList on the line above, so area choices loaded by
                // getConfigs after the popup was first built are shown too.
                popArea.showAsDropDownFromScreenBottom(p0)
            }
            R.id.sortCategoryLl -> {
                recordPosition = 3
                clearSelectState()
                restoreState(sortCategoryTv, sortCategoryImg)
                (popCategory.contentView.findViewById<RecyclerView>(R.id.mainRc).adapter as? BaseRcAdapter<Any?, BaseViewHolder>)?.setList(categoryList)
                popCategory.showAsDropDownFromScreenBottom(p0)
            }
            // Without a login, opens login with a callback that clicks this button again; with a
            // login, opens the publish screen.
            R.id.addImg -> {
                if(!XHLUserUtil.isLogin()){
                    startLogin{
                        p0?.callOnClick()
                    }

                }else{
                    // Opens a generated-fragment activity with a column whose template code is
                    // fixed here, so the publish screen is chosen by that code.
                    GeneratorFragmentActivity.start(
                        requireContext(),
                        ColumnInfoEntity.of {
                            templateCode = "FRAGMENT_SHOP_O2O_PUBLISH"
                            name = "店铺发布"
                        }) {
                        // defaultId comes from shopConfig, so it is null when the config request
                        // has not yet succeeded.
                        it.putExtra("sourceType", shopConfig?.defaultId)
                    }
                }

            }
        }
    }

    /**
     * Marks a tab as open: theme-colored text and the up arrow. The popup's dismiss listener
     * undoes both.
     */
    private fun restoreState(textView: TextView?, imageView: ImageView?) {
        textView?.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.app_theme_color))
        imageView?.setBackgroundResource(R.drawable.icon_droup_up)
    }

    /**
     * Resets only the text color of all three tabs; the arrows are reset by each popup's dismiss
     * listener.
     */
    private fun clearSelectState() {
        sortAllTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
        sortAreaTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
        sortCategoryTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
    }

    /**
     * Turns each map into one pair from its first key and first value, so any further entries in a
     * map are ignored; an empty map would make first() throw.
     */
    internal fun ArrayList<LinkedTreeMap<String, String>>.toPair(): MutableList<Pair<String, String>> {
        val l = arrayListOf<Pair<String, String>>()
        this.forEach {
            l.add(it.keys.first() to it.values.first())
        }
        return l

    }
}
