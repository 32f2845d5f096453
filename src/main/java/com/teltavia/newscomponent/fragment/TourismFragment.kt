/*
 * Shows a paged list of tourism entries that can be filtered by sort order, region, category and a
 * name search. Every filter change or search ends in an auto-refresh, and onRefresh clears the
 * list and the paging cursor before calling getDatas. onLoadMore copies cursor values from the
 * last loaded entry into the request, so each page continues from the previous one. Each of the
 * three drop-down menus is built lazily by createPop. recordPosition, set just before a menu
 * opens, decides which filter field that menu's item click writes.
 */
package com.teltavia.newscomponent.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.TourismEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TourismFragment : BaseGenerateFragment() {

    private var llSearch: LinearLayout? = null
    private var searchEditText: EditText? = null
    private var searchImg: XHLImageView? = null

    /**
     * Starts as "i", the key of the first popAll entry, which matches createPop highlighting row 0
     * when the label's tag is still null.
     */
    private var order = "i"
    /**
     * An empty regionCode or type is sent as is, and equals the key of the first ("全部") entry in
     * the region and category menus.
     */
    private var regionCode = ""
    private var type = ""
    private var shopName = ""
    /**
     * The four last* fields form the paging cursor taken from the final loaded entry; onRefresh
     * resets them all to empty so the request starts from the top.
     */
    private var lastBusinessValue = ""
    private var lastShopId = ""
    private var lastSortNo = ""
    private var lastUpdateTime = ""

    /**
     * Holds every page loaded since the last refresh; each success appends to it and hands the
     * whole list to the adapter again.
     */
    val mTourismListData = mutableListOf<TourismEntity>()

    val mAdapter by lazy {
        AllProviderMultiRcAdapter<TourismEntity>(
            false,
            specifics = arrayOf(
                ProviderItemTypeConfigs.NewsComponent.TOURISM_ITEM
            )
        )
    }

    val request: NewsRequest by lazy {
        XHLNet.create(NewsRequest::class.java)
    }

    override var mCustomLayoutRes = R.layout.fragment_tourism

    /**
     * 1, 2 or 3 selects whether a menu click writes order, regionCode or type; -1 means no menu
     * has been opened, so a click changes no filter.
     */
    private var recordPosition = -1

    private val sortAllTv: TextView by lazy {
        getRootView().findViewById(R.id.sortAllTv)
    }

    private val sortAllImg: ImageView by lazy {
        getRootView().findViewById(R.id.sortAllImg)
    }

    private val sortAreaTv: TextView by lazy {
        getRootView().findViewById(R.id.sortAreaTv)
    }

    private val sortAreaImg: ImageView by lazy {
        getRootView().findViewById(R.id.sortAreaImg)
    }

    private val sortCategoryTv: TextView by lazy {
        getRootView().findViewById(R.id.sortCategoryTv)
    }

    private val sortCategoryImg: ImageView by lazy {
        getRootView().findViewById(R.id.sortCategoryImg)
    }

    /**
     * Replaced, not mutated, by getConfigs, so a menu built from an earlier list keeps that
     * earlier list.
     */
    var areaList: MutableList<Pair<String, String>> = mutableListOf()

    private val popAll by lazy {
        createPop(mutableListOf(Pair("i", "智能排序"), Pair("d", "离我最近")), sortAllTv, sortAllImg)
    }

    /**
     * Built on first show from whatever areaList holds then; onClick opens it only once areaList
     * is non-empty.
     */
    private val popArea by lazy {
        createPop(areaList, sortAreaTv, sortAreaImg)
    }

    private val popCategory by lazy {
        createPop(
            mutableListOf(
                Pair("", "全部"),
                Pair("1", "景点"),
                Pair("2", "专题")
            ), sortCategoryTv, sortCategoryImg
        )
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // The fragment itself receives load-more and refresh callbacks, which end in onLoadMore
        // and onRefresh below.
        mainSwp?.setOnLoadMoreListener(this)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.adapter = mAdapter
        // Triggers onRefresh after a 200 ms delay, which performs the first page load.
        mainSwp?.autoRefresh(200)
        rootView.onClick(R.id.sortAllLl, this)
        rootView.onClick(R.id.sortAreaLl, this)
        rootView.onClick(R.id.sortCategoryLl, this)
        rootView.onClick(R.id.searchLl, this)

        llSearch = rootView.findViewById(R.id.llSearch)
        searchImg = rootView.findViewById(R.id.searchImg)
        searchEditText = rootView.findViewById(R.id.searchEditText)

        // Only the search, go and done actions are consumed; any other action returns false so the
        // default handling still runs.
        searchEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(
                        v.applicationWindowToken,
                        0
                    )
                }
                // Trims every character up to and including space, so "  lake " becomes "lake".
                shopName = searchEditText?.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(shopName)) {
                    // A refresh reads shopName as tourismName; blank input only shows a toast and
                    // keeps the current list.
                    mainSwp?.autoRefresh(200)
                } else {
                    ToastUtils.showShort("请输入搜索内容")
                }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        // Area options are requested once at startup so the region menu can open without waiting.
        getConfigs()
    }

    /**
     * On success, each returned map becomes a pair, and an empty-keyed entry is put at index 0 so
     * the region menu can clear the region filter; failures are ignored.
     */
    private fun getConfigs() {
        lifecycleScope.launch(Dispatchers.Main) {
            request.getTourismArea(appId = Configs.appId)
                .onSuccessSimple(operation = {
                    areaList = (it.dataList as ArrayList<LinkedTreeMap<String, String>>).toPair()
                    areaList.add(0, Pair("", "全部"))
                }).onErrorFull(operation = { _, _, _ ->

                })
                .onFinal()
        }
    }

    /**
     * Sends all current filters and cursor fields as one parameter map; missing coordinates fall
     * back to fixed values.
     */
    private fun getDatas() {
        lifecycleScope.launch(Dispatchers.Main) {
            request.getTourismInfoList(
                map = paramMap(
                    "appId" to Configs.appId,
                    "order" to order,
                    // fallback coordinates when no location is known
                    "lat" to Configs.lat.ifEmpty { 29.568295 },
                    "lng" to Configs.lng.ifEmpty { 106.559123 },
                    "regionCode" to regionCode,
                    "lastSortNo" to lastSortNo,
                    "lastUpdateTime" to lastUpdateTime,
                    "type" to type,
                    "tourismName" to shopName,
                    "lastBusinessValue" to lastBusinessValue,
                    "lastId" to lastShopId,
                    "v" to 1
                )
            ).onSuccessSimple(
                operation = {
                    val transformArray = it.dataList?.let { listData ->
                        listData.map { entity ->
                            entity.let { bean ->
                                bean.rcItemType = ProviderItemTypeConfigs.NewsComponent.TOURISM_ITEM
                                // Each entity is tagged with the item type the adapter was built
                                // for, so the multi-type adapter can find its provider.
                                bean.typeFromCode = false
                                bean
                            }
                        }
                    }
                    mTourismListData.addAll(transformArray.orEmpty())
                    mAdapter.setList(mTourismListData)
                }
            ).onErrorFull(false, operation = { _, _, _ ->
                mAdapter.setList(mTourismListData)
                LogUtils.i("mesage: ")
            }).onFinal {
                // Runs after both success and error, so the refresh and load-more indicators
                // always stop.
                responseEnd()
            }
        }
    }

    /**
     * Stops both indicators, since the same request serves refresh and load more.
     */
    fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)

        // With no entries there is no cursor to continue from, so the load-more indicator is just
        // stopped.
        if (mTourismListData.isNotEmpty()) {
            mTourismListData.last()?.also {
                // A null distance is sent as an empty string, while the other fields go through
                // string templates, so a null id becomes the text "null".
                lastBusinessValue = it.distance ?: ""
                lastShopId = "${it.id}"
                lastSortNo = "${it.sortNo}"
                lastUpdateTime = "${it.updateTime}"
            }
            getDatas()
        } else {
            responseEnd()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Clearing the list and cursor before getDatas makes the response replace, rather than
        // extend, the shown data.
        mTourismListData.clear()
        lastShopId = ""
        lastSortNo = ""
        lastUpdateTime = ""
        lastBusinessValue = ""
        // A name typed into the search box survives a refresh started by a menu; closing the
        // search panel empties the box, so shopName is cleared here.
        if (searchEditText?.text.toString().isEmpty()) {
            shopName = ""
        }
        getDatas()
    }

    /**
     * Every menu shares this popup, which fills the screen, uses the data pairs' second value as
     * row text, and keeps the selected row index in textView.tag.
     */
    private fun <T> createPop(
        data: MutableList<T>,
        textView: TextView,
        imageView: ImageView
    ): PopupWindow {

        val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val contentView = LayoutInflater.from(context).inflate(com.teltavia.basecomponent.R.layout.base_component_pop_layout, null)
        // Tapping the shaded backdrop outside the list closes the menu.
        contentView.findViewById<View>(R.id.popShadowBg).setOnClickListener {
            popupWindow.dismiss()
        }

        val popAdapter =
            object : BaseRcAdapter<Any?, BaseViewHolder>(com.teltavia.basecomponent.R.layout.base_component_pop_item_layout) {
                override fun convert(holder: BaseViewHolder, item: Any?) {
                    if (item is Pair<*, *>) {
                        holder.setText(R.id.itemTv, "${item.second}")

                        // the text view's tag holds the selected item position
                        if (textView.tag == null) {
                            textView.tag = 0
                        }
                        // The tag holds a boxed Int, and == compares by value, so the row whose
                        // position equals the tag gets the theme colour.
                        if (textView.tag == holder.layoutPosition) {
                            holder.setTextColor(R.id.itemTv, ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
                        } else {
                            holder.setTextColor(R.id.itemTv, ColorUtils.getColor(com.teltavia.basecomponent.R.color.black))
                        }
                    }
                }
            }

        popAdapter.setList(data)
        // The pair's first value becomes the filter, according to recordPosition. For example,
        // choosing row 1 of the category menu with recordPosition 3 sets type to "1".
        popAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position && data[position] is Pair<*, *>) {
                when (recordPosition) {
                    1 -> {
                        order = "${(data[position] as Pair<*, *>).first}"
                    }

                    2 -> {
                        regionCode = "${(data[position] as Pair<*, *>).first}"
                    }

                    3 -> {
                        type = "${(data[position] as Pair<*, *>).first}"
                    }
                }

                // Storing the position before notifyDataSetChanged lets convert redraw the
                // highlight on the new row.
                textView.tag = position
                popAdapter.notifyDataSetChanged()
                textView.text = "${(data[position] as Pair<*, *>).second}"
                popupWindow.dismiss()
                // Every selection, even of the row already chosen, reloads the list from the first
                // page.
                mainSwp?.autoRefresh(200)
            }
        }
        contentView.findViewById<RecyclerView>(R.id.mainRc).adapter = popAdapter

        popupWindow.setContentView(contentView)
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // A focusable popup takes key and outside-touch events, so back or an outside tap
        // dismisses it and runs the dismiss listener.
        popupWindow.isFocusable = true
        // Closing in any way returns the label to black and the arrow to its down icon, undoing
        // restoreState.
        popupWindow.setOnDismissListener {
            textView.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
            imageView.setBackgroundResource(R.drawable.icon_droup_down)
        }

        return popupWindow
    }


    override fun onClick(view: View) {
        super.onClick(view)
        when (view?.id) {
            R.id.searchLl -> {
                // The search row toggles: hiding it clears the box and refreshes so the name
                // filter is dropped, and showing it switches the icon to close.
                llSearch?.let { llSearch ->
                    if (llSearch.visibility == View.VISIBLE) {
                        llSearch.visibility = View.GONE
                        searchImg?.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.search_new))
                        searchEditText?.setText("")
                        mainSwp?.autoRefresh(200)
                    } else {
                        llSearch.visibility = View.VISIBLE
                        searchImg?.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_close))
                    }
                }
            }

            R.id.sortAllLl -> {
                recordPosition = 1
                clearSelectState()
                restoreState(sortAllTv, sortAllImg)
                popAll.showAsDropDownFromScreenBottom(view)
            }

            R.id.sortAreaLl -> {
                if (areaList.isEmpty()) {
                    // The area list has not arrived yet, so it is requested again instead of
                    // building the menu from an empty list.
                    getConfigs()
                    return
                }
                // Only reached with area data present, so popArea is never first built from an
                // empty list.
                recordPosition = 2
                clearSelectState()
                restoreState(sortAreaTv, sortAreaImg)
                popArea.showAsDropDownFromScreenBottom(view)
            }

            R.id.sortCategoryLl -> {
                recordPosition = 3
                clearSelectState()
                restoreState(sortCategoryTv, sortCategoryImg)
                popCategory.showAsDropDownFromScreenBottom(view)
            }

            else -> {}
        }
    }

    /**
     * Each map is read for its first key and first value only; Gson's LinkedTreeMap keeps
     * insertion order, so this is the first pair in the response. A map {"500103": "X"} yields
     * Pair("500103", "X").
     */
    fun ArrayList<LinkedTreeMap<String, String>>.toPair(): MutableList<Pair<String, String>> {
        val list = arrayListOf<Pair<String, String>>()
        forEach { map ->
            val first = map.keys.first()
            val second = map.values.first()
            list.add(Pair(first, second))
        }
        return list
    }

    /**
     * Marks the tapped tab as open with the theme colour and an up arrow; the popup's dismiss
     * listener reverses it.
     */
    private fun restoreState(textView: TextView?, imageView: ImageView?) {
        textView?.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.app_theme_color))
        imageView?.setBackgroundResource(R.drawable.icon_droup_up)
    }

    /**
     * Only the label colours are reset; each arrow icon is reset by its own popup's dismiss
     * listener.
     */
    private fun clearSelectState() {
        sortAllTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
        sortAreaTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
        sortCategoryTv.setTextColor(ContextCompat.getColor(requireActivity(), com.teltavia.basecomponent.R.color.black))
    }
}
