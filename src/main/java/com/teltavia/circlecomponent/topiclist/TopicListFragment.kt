/*
 * Shows a paged, filterable list of topics: a refresh layout and RecyclerView fed by a request
 * that sends the current search text, category id, sort key and paging cursor. One generic factory
 * builds two dropdown popups. One picks a category (single-entry maps of id to label, loaded by a
 * separate request) and the other a sort order (pairs of key to label). Picking an item updates
 * the shared filter fields, then clicks the search view, which clears the cursor and reloads from
 * the first page. Paging state lives in lastId and lastBusinessValue: refresh and search clear
 * them, load-more keeps them, and each non-empty response stores values from its last item.
 * onCreate reads the arguments before the view setup first touches the lazy adapter, which copies
 * type into its providers.
 */
package com.teltavia.circlecomponent.topiclist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.router.interceptor.LoginInterceptor
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLEditText
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleMutilAdapter
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.rcprovider.TopicListRcItemBaseProvider
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class TopicListFragment : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Nullable because the safe cast yields null when the layout has no such view or it is another
     * type; no click listener is then attached.
     */
    private var myZoneImg: XHLImageView? = null
    private lateinit var sort1ClickView: View
    private lateinit var sort2ClickView: View
    private lateinit var searchTv: XHLTextView
    private lateinit var searchIv: ImageView
    private lateinit var topicSortTv: XHLTextView
    private lateinit var topicCategoryTv: XHLTextView
    private lateinit var imageView4: XHLImageView
    private lateinit var imageView11: XHLImageView

    private lateinit var searchEt: XHLEditText
    internal lateinit var mainSwp: XHLSmartRefreshLayout
    private lateinit var mainRc: RecyclerView

    var isSearchUiShow = false
    /**
     * pop1IsShow tracks the category popup and pop2IsShow the sort popup; onClick reads them to
     * choose dismiss or show and to paint both arrows.
     */
    var pop1IsShow = false
    var pop2IsShow = false
    /**
     * Starts as "c", the key of the first sort entry; "n" and "h" also decide which field becomes
     * lastBusinessValue after each page.
     */
    var order = "c"//排序
    /**
     * Blank means the next response is a first page, so getTopicList replaces the list instead of
     * appending.
     */
    var lastId = ""//最后一条数据id
    var lastBusinessValue = ""//最后一条数据的排序值
    var topicCategoryList = mutableListOf<Map<String, String>>()//类目
    /**
     * Empty by default, which matches the "" key of the prepended all entry, so that row shows as
     * selected until another category is chosen.
     */
    var configCommonTypeId = ""//类目

    var type = "1"//话题类型
    var isShowPassedTopic = true//是否显示过期话题
    var categoryCode = ""//分类标识
    /**
     * Set in initViewInOnCreateView because one label needs a Context; popTopicSort reads it
     * lazily, so that popup must not be touched before.
     */
    private lateinit var topicSortList: List<Pair<String, String>>

    //类目筛选
    val popTopicCategory: PopupWindow by lazy {
        // The adapter is filled with the list held when the popup is first built, and is
        // refilled by getTopicCategory when the category request returns.
        createPop(topicCategoryList)
    }

    //排序筛选
    val popTopicSort: PopupWindow by lazy {
        createPop(topicSortList)
    }

    /**
     * T is expected to be Pair (sort) or Map (category); items of any other type are bound with no
     * text or color. The shadow background sends clicks to this fragment's onClick, where no
     * branch matches, so only the base class handling runs.
     */
    private fun <T> createPop(list: List<T>): PopupWindow {
        val popTopicCategory = PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val popView: View = LayoutInflater.from(context).inflate(
            com.teltavia.basecomponent.R.layout.base_component_pop_layout,
            null
        )
        popView.findViewById<View>(R.id.popShadowBg).setOnClickListener(this)
        val mPopAdapter = object : BaseRcAdapter<T, BaseViewHolder>(
            com.teltavia.basecomponent.R.layout.base_component_pop_item_layout
        ) {

            // Colors a row with the theme color when its key is the current selection, else grey;
            // e.g. with order "h" only the 最热 row is highlighted.
            override fun convert(holder: BaseViewHolder, item: T) {
                if (item is Pair<*, *>) {//排序
                    holder.setText(com.teltavia.basecomponent.R.id.itemTv, item.second.toString())
                    if (order == item.first) {
                        holder.setTextColor(
                            com.teltavia.basecomponent.R.id.itemTv,
                            ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color)
                        )
                    } else {
                        holder.setTextColor(
                            com.teltavia.basecomponent.R.id.itemTv, ColorUtils.getColor(R.color.color_999999)
                        )
                    }
                } else if (item is Map<*, *>) {//类目
                    // Each category map is expected to hold one entry; with several, the last
                    // entry's label and color would win.
                    item.forEach { c ->
                        holder.setText(com.teltavia.basecomponent.R.id.itemTv, c.value.toString())
                        if (configCommonTypeId == c.key) {
                            holder.setTextColor(
                                com.teltavia.basecomponent.R.id.itemTv,
                                ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color)
                            )
                        } else {
                            holder.setTextColor(
                                com.teltavia.basecomponent.R.id.itemTv, ColorUtils.getColor(R.color.color_999999)
                            )
                        }
                    }
                }
            }
        }
        mPopAdapter.setNewData(list.toMutableList())
        // The size check guards against a position that no longer exists in the adapter data.
        mPopAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                val item = adapter.data[position]
                if (item is Pair<*, *>) {//排序
                    order = item.first as String
                    // Clicking the sort trigger while its popup is open dismisses it and flips
                    // pop2IsShow back, so the arrow returns to grey.
                    sort2ClickView.callOnClick()
                    topicSortTv.text = item.second as CharSequence?
                } else if (item is Map<*, *>) {
                    //类目
                    item.forEach { c ->
                        configCommonTypeId = c.key as String
                        topicCategoryTv.text = c.value as CharSequence?
                    }
                    sort1ClickView.callOnClick()
                }
                // Rebinding all rows moves the highlight to the newly chosen item, since convert
                // compares against order and configCommonTypeId.
                adapter.notifyDataSetChanged()
                // Goes through onClick's search branch, which clears the cursor and reloads with
                // isNeedEmpty true.
                searchTv.callOnClick()
            }
        }
        // This mainRc is inside the popup view, not the fragment's list; getTopicCategory finds
        // the adapter again through contentView.
        popView.findViewById<RecyclerView>(R.id.mainRc).adapter = mPopAdapter
        //设置弹窗的View
        popTopicCategory.contentView = popView
        //设置弹窗可点击
        popTopicCategory.isOutsideTouchable = true
        popTopicCategory.isTouchable = true
        return popTopicCategory
    }


    /**
     * Binds views, wires listeners, then starts the first topic page and the category request.
     */
    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        // Only the default label comes from a resource; the keys must match what convert and
        // getTopicList compare against order.
        topicSortList = mutableListOf(
            "c" to requireContext().getString(R.string.topic_list_sort_default),
            "h" to "最热",
            "n" to "最新"
        )
        myZoneImg = rootView.findViewById<View>(R.id.myZoneImg) as? XHLImageView

        sort1ClickView = rootView.findViewById<View>(R.id.sort1ClickView)
        sort2ClickView = rootView.findViewById<View>(R.id.sort2ClickView)
        searchTv = rootView.findViewById(R.id.searchTv)
        searchIv = rootView.findViewById(R.id.searchImg)
        topicSortTv = rootView.findViewById(R.id.topicSortTv)
        topicCategoryTv = rootView.findViewById(R.id.topicCategoryTv)
        imageView4 = rootView.findViewById(R.id.imageView4)//类目
        imageView11 = rootView.findViewById(R.id.imageView11)//排序

        searchEt = rootView.findViewById(R.id.searchEt)
        mainSwp = rootView.findViewById(R.id.mainSwp)
        mainRc = rootView.findViewById(R.id.mainRc)

        sort1ClickView.setOnClickListener(this@TopicListFragment)
        sort2ClickView.setOnClickListener(this@TopicListFragment)
        myZoneImg?.setOnClickListener(this@TopicListFragment)
        searchTv.setOnClickListener(this@TopicListFragment)
        rootView.findViewById<LinearLayout?>(R.id.ll_search)?.let { llSearch = it }
        mainSwp.setOnRefreshListener(this)
        // First access to the lazy adapter happens here, so type must already hold the argument
        // value read in onCreate.
        mainRc.adapter = mAdapter
        // The search toggle and the clear-to-reload watcher are wired only when this string
        // resource is non-empty.
        if (requireContext().getString(R.string.topic_list_click_search).isNotEmpty()) {
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only an empty field reloads; typing does not search until searchTv is tapped.
                override fun afterTextChanged(p0: Editable?) {
                    if (searchEt.text.toString().isEmpty()) {
                        searchTv.callOnClick()
                    }
                }
            })
            val searchClickView = rootView.findViewById<View>(R.id.searchClickView)
            // isSearch starts true, so the first tap shows the search row with the delete icon;
            // the next tap hides it and clears the text, which through the watcher reloads the
            // unfiltered list.
            searchClickView?.setOnClickListener {
                if (isSearch) {
                    searchIv.load(R.drawable.icon_topic_list_search_del)
                    llSearch?.visibility = View.VISIBLE
                } else {
                    searchIv.load(R.drawable.icon_topic_list_search)
                    searchEt.setText("")
                    llSearch?.visibility = View.GONE
                }
                isSearch = !isSearch
            }
        }

        getTopicList()
        getTopicCategory()

    }

    private var llSearch: LinearLayout? = null
    private var isSearch = true
    /**
     * Missing keys keep the current defaults; a null categoryCode becomes "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.let {
            type = it.getString("topicListType", type)
            isShowPassedTopic = it.getBoolean("isShowPassedTopic", isShowPassedTopic)
            categoryCode = it.getString("categoryCode") ?: ""
        }

    }

    /**
     * Providers of TopicListRcItemBaseProvider get the current type when the adapter is built, and
     * load-more requests come back to this fragment.
     */
    val mAdapter by lazy {
        FriendCircleMutilAdapter<MomentsTopicDataClass.MomentsTopicDataListInfo>().apply {
            val itemProviderListByTypeArr = getItemProviderListByTypeArr(
                ProviderItemTypeConfigs.FriendCircleComponent.FRIEND_CIRCLE_TOPIC_LIST_ARR
            )
            itemProviderListByTypeArr?.forEach {
                if (it is TopicListRcItemBaseProvider) {
                    it.type = type
                }
            }

            loadMoreModule.setOnLoadMoreListener(this@TopicListFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.topic_list_fragment_layout
    }

    /**
     * Opening one popup clears the other's flag, then both arrows are repainted; e.g. sort open,
     * tap category gives pop1IsShow true and pop2IsShow false, so only the category arrow is
     * rotated and themed.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        //类目
        //排序
        if (v == sort1ClickView) {
            if (pop1IsShow) {
                popTopicCategory.dismiss()
            } else {
                popTopicCategory.showAsDropDownFromScreenBottom(v)
                pop2IsShow = false
            }
            pop1IsShow = !pop1IsShow
            changePopTextChange(topicCategoryTv, imageView4, pop1IsShow)
            changePopTextChange(topicSortTv, imageView11, pop2IsShow)
            return
        }
        if (v == sort2ClickView) {
            if (pop2IsShow) {
                popTopicSort.dismiss()
            } else {
                popTopicSort.showAsDropDownFromScreenBottom(v)
                pop1IsShow = false
            }
            pop2IsShow = !pop2IsShow
            changePopTextChange(topicCategoryTv, imageView4, pop1IsShow)
            changePopTextChange(topicSortTv, imageView11, pop2IsShow)
            return
        }
        // Clearing both cursor values makes the next response a first page that replaces the list.
        if (v == searchTv) {
            lastBusinessValue = ""
            lastId = ""
            getTopicList(true)
            return
        }
        // Opens the current user's space with the same categoryCode; LoginInterceptor is attached
        // to the route.
        if (v == myZoneImg) {
            Router.with(requireContext())
                .host("friendcircle")
                .path("津友圈我的空间")
                .putString("zoneparams", XHLUserUtil.getUserInfo().userId)
                .putString("categoryCode", categoryCode)
                .interceptors(LoginInterceptor::class.java)
                .putBoolean("isShowSubscribeImg", false)
                .forward()
            return
        }
    }

    /**
     * An open popup shows its label and arrow in the theme color with the arrow turned 180
     * degrees; closed resets to grey and 0.
     */
    private fun changePopTextChange(tv: TextView, iv: ImageView, isShow: Boolean) {
        if (isShow) {
            tv.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
            iv.setColorFilter(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
            iv.rotation = 180f
        } else {
            tv.setTextColor(ColorUtils.getColor(R.color.color_999999))
            iv.setColorFilter(ColorUtils.getColor(R.color.color_999999))
            iv.rotation = 0f
        }
    }

    /**
     * categoryCode is sent only when TOPIC_LIST_CATEGORY_NEED_CATEGORY is set, otherwise as "".
     */
    private fun getTopicCategory() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getTopicCategory(hashMapOf<String, Any>().apply {
                put("appId", Configs.appId)
                put("categoryCode",
                    if (FriendCircleConstans.TOPIC_LIST_CATEGORY_NEED_CATEGORY) categoryCode else "" )
            }).onSuccessSimple {
                // The response replaces the list, and the all entry with key "" goes first;
                // touching popTopicCategory here builds the popup if it was not built yet.
                topicCategoryList = it.dataList.toMutableList()
                topicCategoryList.add(0, mapOf("" to "全部"))
                // The safe cast means a popup adapter of another type is left unchanged.
                @Suppress("UNCHECKED_CAST")
                (popTopicCategory.contentView.findViewById<RecyclerView>(R.id.mainRc).adapter
                        as? BaseRcAdapter<Map<String, String>, BaseViewHolder>)
                    ?.setNewData(topicCategoryList.toMutableList())
            }.onError {

            }.onFinal()
        }
    }

    /**
     * @param isNeedEmpty Boolean 是否需要清空以前的数据
     */
    private fun getTopicList(isNeedEmpty: Boolean = false) {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getTopicData(
                hashMapOf<String, Any>().apply {
                    put("configCommonTypeId", configCommonTypeId)
                    put("name", searchEt.text.toString())
                    put("order", order)
                    put("lastId", lastId)
                    put("lastBusinessValue", lastBusinessValue)
                    put("useType", "0")
                    put("categoryCode", categoryCode)
                }).onSuccessSimple {
                // Non-empty pages are shown and advance the cursor; empty ones only may clear the
                // list.
                if (!it.dataList.isNullOrEmpty()) {
                    var mData = it.dataList?.toList()
                    // When expired topics are hidden, only items with isExpire "0" are kept.
                    if (!isShowPassedTopic) {
                        mData =
                            mData?.filter { info -> info.isExpire == "0" }//isExpire 0-未过期
                    }
                    if (lastId.isBlank()) {
                        mAdapter.setList(mData)
                    } else {
                        // Skips appending when the page's last id equals the cursor already held,
                        // e.g. lastId "42" and a page ending in id "42" again.
                        if (lastId != mData?.lastOrNull()?.id && mData != null) {
                            mAdapter.addData(mData)
                        }
                    }
                    // Cursor values come from the unfiltered page, so paging still moves on when
                    // filtering removed items.
                    lastId = it.dataList?.lastOrNull()?.id ?: ""
                    // The paging value follows the sort: creation time for "n", moments count for
                    // "h", sort number otherwise.
                    lastBusinessValue = if (order == "n") {//最新
                        it.dataList?.lastOrNull()?.createTime ?: ""
                    } else if (order == "h") {//最热
                        it.dataList?.lastOrNull()?.momentsInfoCount ?: ""
                    } else {//默认
                        it.dataList?.lastOrNull()?.sortNo ?: ""
                    }
                } else {
                    // An empty page clears the list on a first page or forced reset; on load-more
                    // the loaded items stay.
                    if (lastId.isBlank() || isNeedEmpty) {
                        mAdapter.setList(null)
                    }
                }
            }.onError {

            }.onFinal {
                // Stops both the pull-to-refresh and load-more indicators after the request.
                mainSwp.finishRefresh()
                mainSwp.finishLoadMore()
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

    }

    /**
     * Pull-to-refresh restarts paging from the first page and forces a reset.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastBusinessValue = ""
        lastId = ""
        getTopicList(true)
    }

    /**
     * Keeps the cursor, so the request continues after the last loaded item.
     */
    override fun onLoadMore() {
        getTopicList()
    }

}
