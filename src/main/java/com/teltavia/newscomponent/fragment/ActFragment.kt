/*
 * Shows a pull-to-refresh, pageable list of activities filtered by two dropdown selectors.
 * initViewInOnCreateView binds the views and starts the type request. loadData then triggers a
 * refresh, and onRefresh and onLoadMore set the cursor fields in requestActListBean before
 * requestList sends them with the filters. Both popups come from createPop over a mutable list;
 * picking an item writes rangeType or showType into the same bean, relabels a selector and
 * triggers a new refresh. dataList collects every loaded page and is handed to the adapter after
 * each response.
 */
package com.teltavia.newscomponent.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.showAsDropDownFromScreenBottom
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.universal.XHLSelectedView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ActAdapter
import com.teltavia.newscomponent.entity.ActEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

class ActFragment : BaseGenerateFragment() {

    /**
     * Collects all pages loaded since the last refresh; onRefresh clears it and onLoadMore reads
     * its last item as the paging cursor.
     */
    private val dataList by lazy { mutableListOf<ActEntity>() }
    private val request by lazy { XHLNet.create(NewsRequest::class.java) }
    /**
     * One mutable parameter holder shared by the list request, the paging handlers and the popup
     * row renderer, which highlights the row matching the current filter.
     */
    private val requestActListBean by lazy { RequestActListBean() }
    private val adapter by lazy { ActAdapter() }
    /**
     * Holds single-entry maps whose key is a showType value and whose value is its label; it is
     * filled in place rather than reassigned.
     */
    private var typeData = mutableListOf<Map<String, String>>()
    private val timeData by lazy {
        // Each pair holds a rangeType value and its label; the empty key matches the bean's empty
        // default, so that row is highlighted at first.
        mutableListOf("" to "全部活动", "0" to "已过期", "1" to "未过期")
    }
    private val popTime by lazy { createPop(timeData) }
    /**
     * The popup is built on first open and shows the typeData list, which is filled in place
     * when the type request returns.
     */
    private val popType by lazy { createPop(typeData) }
    /**
     * Assigned in initViewInOnCreateView and read by popup clicks and dismissal, so the popups
     * depend on those views being bound first.
     */
    private lateinit var selectLeft: XHLSelectedView
    private lateinit var selectRight: XHLSelectedView
    private lateinit var layer: View

    override var mCustomLayoutRes: Int = R.layout.fragment_act

    override fun loadData() {
        // Starts the refresh after a 200 ms delay, which reaches onRefresh through the listener
        // set in initViewInOnCreateView.
        mainSwp?.autoRefresh(200)
    }

    override fun initViewInOnCreateView(rootView: View) {
        mainRc?.adapter = adapter
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
        // Opening a selector focuses it, then shows its popup from the layer view; the dismiss
        // listener in createPop unfocuses it again.
        rootView.findViewById<XHLSelectedView>(R.id.act_selected_left)?.also { view ->
            selectLeft = view
            view.setOnClickListener {
                view.doFocusOrBlur(true)
                popTime.showAsDropDownFromScreenBottom(layer)
            }
        }
        rootView.findViewById<XHLSelectedView>(R.id.act_selected_right)?.also { view ->
            selectRight = view
            view.setOnClickListener {
                view.doFocusOrBlur(true)
                popType.showAsDropDownFromScreenBottom(layer)
            }
        }
        rootView.findViewById<View>(R.id.layer_top)?.also {
            layer = it
        }
        // Types load once per view creation, separately from the list refresh.
        requestType()
    }

    private fun requestType() {
        lifecycleScope.launch {
            request.getActType(Configs.appId)
                .onSuccessSimple {
                    // With no types returned, only the unfiltered entry is inserted at the head;
                    // otherwise the list is replaced and that entry put first, so two types give
                    // three rows.
                    if (it.dataList.isNullOrEmpty()) {
                        typeData.add(0, mapOf("" to "全部类型"))
                    } else {
                        typeData.clear()
                        typeData.addAll(it.dataList)
                        typeData.add(0, mapOf("" to "全部类型"))
                    }
                    (popType.contentView.findViewById<RecyclerView>(R.id.mainRc).adapter as? BaseRcAdapter<Map<String, String>, *>)?.setList(typeData)
                }
                .onError()
                .onFinal()
        }
    }

    private fun requestList() {
        lifecycleScope.launch {
            // Sends the current filters and cursors; after onRefresh the three cursor fields are
            // empty strings.
            request.getActList(
                paramMap(
                    "rangeType" to requestActListBean.rangeType,
                    "showType" to requestActListBean.showType,
                    "lastId" to requestActListBean.lastId,
                    "lastSortNo" to requestActListBean.lastSortNo,
                    "lastStartTimestamp" to requestActListBean.lastStartTimestamp
                )
            )
                .onSuccessSimple {
                    // New items are appended to earlier pages and the whole list is set again, so
                    // an empty page leaves the shown list unchanged.
                    if (!it.dataList.isNullOrEmpty()) {
                        dataList.addAll(it.dataList)
                    }
                    adapter.setList(dataList)
                }
                .onError {
                    // Both the error and final handlers end the loading states, so the indicator
                    // stops however the call ends.
                    responseEnd()
                }
                .onFinal {
                    responseEnd()
                }
        }
    }

    private fun responseEnd() {
        // Both states are ended regardless of whether a refresh or a load-more started the
        // request.
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cursors are cleared and the list emptied before the request, so the response becomes the
        // first page.
        requestActListBean.lastId = ""
        requestActListBean.lastSortNo = ""
        requestActListBean.lastStartTimestamp = ""
        dataList.clear()
        requestList()
    }

    /**
     * The paging cursor comes from the last loaded item. When nothing is loaded, lastId stays
     * empty, no request is sent and loading ends.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestActListBean.run {
            if (dataList.isNotEmpty()) {
                // With 20 items loaded, the id, sortNo and startTime of item 20 become the cursor
                // for the next page.
                lastId = dataList.last().id
                lastSortNo = dataList.last().sortNo
                lastStartTimestamp = dataList.last().startTime
            }
            if (!lastId.isNullOrEmpty()) {
                requestList()
            } else {
                responseEnd()
            }
        }
    }

    override fun themeConfigEnabled(): Boolean = true

    /**
     * 生成弹窗
     */
    private fun <T> createPop(list: MutableList<T>): PopupWindow {
        // A full-screen popup; tapping the shadow background dismisses it.
        val popupWindow = PopupWindow(MATCH_PARENT, MATCH_PARENT)
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_act_select_pop, null)
        contentView.findViewById<View>(R.id.popShadowBg).setOnClickListener {
            popupWindow.dismiss()
        }
        val pop = object : BaseRcAdapter<T, BaseViewHolder>(
            R.layout.item_rc_act_pop
        ) {
            override fun convert(holder: BaseViewHolder, item: T) {
                // The item type picks the filter: pairs are time ranges compared with rangeType,
                // maps are types compared with showType, and a matching row gets the theme color.
                when (item) {
                    is Pair<*, *> -> {
                        holder.setText(R.id.itemTv, item.second.toString())
                        if (requestActListBean.rangeType == item.first) {
                            holder.setTextColor(
                                R.id.itemTv, ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color)
                            )
                        } else {
                            holder.setTextColor(R.id.itemTv, Color.parseColor("#666666"))
                        }
                    }

                    is Map<*, *> -> {
                        // If one map held several entries, each would overwrite the text and
                        // color, leaving the last entry shown.
                        item.forEach {
                            holder.setText(R.id.itemTv, it.value.toString())
                            if (requestActListBean.showType == it.key) {
                                holder.setTextColor(
                                    R.id.itemTv, ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color)
                                )
                            } else {
                                holder.setTextColor(R.id.itemTv, Color.parseColor("#666666"))
                            }
                        }
                    }
                }
            }
        }
        pop.setList(list)
        pop.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                if (list[position] is Pair<*, *>) {
                    requestActListBean.rangeType = (list[position] as Pair<String, String>).first
                    selectLeft.setName((list[position] as Pair<String, String>).second)
                } else if (list[position] is Map<*, *>) {
                    (list[position] as Map<String, String>).forEach {
                        requestActListBean.showType = it.key
                        selectRight.setName(it.value)
                    }
                }
                // Redrawing moves the highlight to the new choice, and the refresh reloads with
                // it: choosing key "0" sets rangeType to "0", then onRefresh clears the cursors
                // and the list.
                pop.notifyDataSetChanged()
                popupWindow.dismiss()
                mainSwp?.autoRefresh(200)
            }
        }
        contentView.findViewById<RecyclerView>(R.id.mainRc).adapter = pop
        popupWindow.contentView = contentView
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true //事件能否被POPUP内所有控件接收后不被后面的控件接收
        popupWindow.isFocusable = true // 获取焦点
        // Both selectors are unfocused because this listener does not know which one opened the
        // popup.
        popupWindow.setOnDismissListener {
            selectLeft.doFocusOrBlur(false)
            selectRight.doFocusOrBlur(false)
        }
        return popupWindow
    }

    /**
     * 列表接口参数
     * rangeType
     * 分类类型 空 全部活动
     * 1 未过期
     * 0 已过期
     * showType 展示类型
     * lastId 最后一条id
     * lastSortNo 最后一条排序
     * lastStartTimestamp   最后一条开始时间
     */
    class RequestActListBean(
        var rangeType: String? = "",
        var showType: String? = "",
        var lastId: String? = "",
        var lastSortNo: String? = "",
        var lastStartTimestamp: String? = "",
    )
}
