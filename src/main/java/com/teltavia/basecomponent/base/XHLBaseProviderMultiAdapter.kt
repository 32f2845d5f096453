/*
 * Extends a provider-based multi-type adapter so each instance starts with a blank provider and a
 * no-data provider already registered, and records every registered view type once in addTypeList.
 * A row's view type comes from the rcItemType of XHLMultiRcItemEntity items. Passing a null or
 * empty list to setList or setNewData, or to setNewInstance while multiAdapterShowIsEmpty is true,
 * installs mEmptyLayout as the empty view before the base adapter handles the list. Attaching to a
 * RecyclerView installs a pre-load layout first. showEmptyProvider instead shows a NO_DATA entity
 * as a real row.
 */
package com.teltavia.basecomponent.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.rc_provider.BlankRcProvider
import com.teltavia.basecomponent.rc_provider.NoDataRcProvider
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.xiaojinzi.component.impl.Router

import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

abstract class XHLBaseProviderMultiAdapter<T> : BaseProviderMultiAdapter<T>(), LoadMoreModule {
    var customLayoutResList = mutableListOf<Pair<Int, Int>>()
    //当没有数据情况下 使用空白。。
    var multiAdapterShowIsEmpty = true

    /**
     * Declared before the init block so it already exists when init registers providers through
     * the addItemProvider override; after init it starts with the blank and no-data types.
     */
    val addTypeList = arrayListOf<Int>()

    var mEmptyLayout: Int = R.layout.empty_view_layout

    init {
        addItemProvider(BlankRcProvider())
        // The click handler opens the friendcircle publish page only when the clicked view is a
        // TextView whose text equals the fixed label; any other click does nothing.
        addItemProvider(NoDataRcProvider<T>().also {
            it.click = View.OnClickListener { v ->
                run {
                    if (v is TextView && (v).text == "点击发帖") {
                        Router.with(it.context)
                            .host("friendcircle")
                            .path("friend_circle_publish_tiezi_activity")
                            .forward()
                    }
                }
            }
        })
        loadMoreModule.preLoadNumber = 5
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    //添加类型的provide 自动添加type
    fun setItemProvider(provider: XHLBaseItemProvider<T>) {
        this.addItemProvider(provider)
    }

    /**
     * Results keep the order of typeArr; each type must be registered with an XHLBaseItemProvider,
     * or the cast fails.
     */
    open fun getItemProviderListByTypeArr(typeArr: IntArray): List<XHLBaseItemProvider<T>> {
        return typeArr.map { getItemProvider(it) as XHLBaseItemProvider<T> }
    }

    /**
     * An out-of-range position or an item that is not an XHLMultiRcItemEntity maps to type 0.
     */
    override fun getItemType(data: List<T>, position: Int): Int {
        if (data.size > position) {
            if (data[position] is XHLMultiRcItemEntity) {
                return (data[position] as XHLMultiRcItemEntity).rcItemType
            }
        }
        return 0
    }

    //通过反射读取父类私有的 mItemProviders
    fun getItemProviders(): SparseArray<BaseItemProvider<T>>? {
        // Scans only properties declared on BaseProviderMultiAdapter itself and returns null if
        // none is named mItemProviders.
        for (kProperty1 in BaseProviderMultiAdapter::class.declaredMemberProperties) {
            if (kProperty1.name == "mItemProviders") {
                kProperty1.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                return kProperty1.get(this) as SparseArray<BaseItemProvider<T>>
            }
        }
        return null
    }

    public override fun getItemProvider(viewType: Int): BaseItemProvider<T>? {
        // Release builds pass the base result through, which may be null; debug builds replace a
        // missing provider with a new BlankRcProvider each call.
        if (!AppUtils.isAppDebug()) {
            return super.getItemProvider(viewType)
        }
        val itemProvider = super.getItemProvider(viewType)
        return itemProvider ?: BlankRcProvider<T>()
    }

    override fun addItemProvider(provider: BaseItemProvider<T>) {
        super.addItemProvider(provider)
        // The contains check keeps addTypeList free of duplicates when a type is registered twice,
        // while the base still receives every registration.
        if (!this.addTypeList.contains(provider.itemViewType)) {
            this.addTypeList.add(provider.itemViewType)
        }
    }

    //空白占位
    open fun showEmptyProvider(isShowOrignalDatas: Boolean = false) {
        // With true, the placeholder is appended to the current data list; otherwise a fresh list
        // holds it alone. Either way the list passed to setList is non-empty, so no empty view is
        // set.
        val datas = if (isShowOrignalDatas) data else ArrayList<T>()
        val xhlMultiRcItemEntity = XHLMultiRcItemEntity().also {
            it.rcItemType = ProviderItemTypeConfigs.BaseComponent.NO_DATA
        }
        // T must be able to hold an XHLMultiRcItemEntity, since getItemType reads NO_DATA back
        // from this row.
        @Suppress("UNCHECKED_CAST")
        datas.add(xhlMultiRcItemEntity as T)
        this.setList(datas)
    }

    //每次 convert 后的额外回调
    var onConvertIndex: ((BaseViewHolder) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        super.convert(holder, item)
        // Runs after the provider's convert for every bound row, so the hook sees the holder
        // already filled.
        onConvertIndex?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // An XHLRecycleview gets the pre-load view only when isShowPreLayout is set; any other
        // RecyclerView always gets it.
        if (recyclerView is XHLRecycleview) {
            if (recyclerView.isShowPreLayout) {
                this.setEmptyView(R.layout.pre_load_layout)
            }
        } else {
            this.setEmptyView(R.layout.pre_load_layout)
        }
    }

    override fun setNewInstance(list: MutableList<T>?) {
        // Only this path checks multiAdapterShowIsEmpty; setList and setNewData set the empty view
        // for every null or empty list.
        if (null == list || list.isEmpty()) {
            if (multiAdapterShowIsEmpty) {
                this.setEmptyView(mEmptyLayout)
            }
        }
        super.setNewInstance(list)
    }

    override fun setList(list: Collection<T>?) {
        if (null == list || list.isEmpty()) {
            this.setEmptyView(mEmptyLayout)
        }
        super.setList(list)
    }

    override fun setNewData(data: MutableList<T>?) {
        if (null == data || data.isEmpty()) {
            this.setEmptyView(mEmptyLayout)
        }
        super.setNewData(data)
    }
}
