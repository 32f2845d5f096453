/*
 * Renders each banner page from a NewsSupportEntity by filling the page's rvContent list according
 * to listViewCode: a horizontal menu of Multifunctional entries, or a vertical list of at most
 * three news titles. In both branches newsData is turned into JSON and parsed back with Gson into
 * the needed typed list. A tap on a menu entry goes to itemClickFun, a tap on a title opens the
 * page through NewsJumpUtils, and a tap on tvItemMore goes to itemMoreClickFun. Both callbacks are
 * read when the tap happens, so they can be set after pages are bound. Any other listViewCode
 * leaves the list's layout manager and adapter as they were.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.Multifunctional
import com.teltavia.basecomponent.entity.http.MultifunctionalInfo
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.dip2px
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.shangyou.NewsTabPagerItemPagerAdapter
import com.teltavia.newscomponent.adapter.shangyou.NewsTabPagerItemTitleAdapter
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Every view type uses layoutResId. The bound page view is searched for rvContent and tvItemMore
 * by id, and the safe casts skip either one if it is absent or of another type.
 */
class NewsTabPagerAdapter(val layoutResId: Int = R.layout.adapter_item_news_tab_pager) :
    BaseBannerAdapter<NewsSupportEntity>() {

    /**
     * Receives the tapped entry from the menu branch.
     */
    var itemClickFun: ((item: MultifunctionalInfo) -> Unit)? = null
    /**
     * Receives data.ext?.moduleConfig?.openData, which is null when any link of that chain is
     * null.
     */
    var itemMoreClickFun: ((data: Ext.ModuleConfig.OpenData?) -> Unit)? = null

    override fun getLayoutId(viewType: Int) = layoutResId

    /**
     * bindData only fills holders of this type.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<NewsSupportEntity> = ViewBindingViewHolder(itemView!!)

    override fun bindData(
        holder: BaseViewHolder<NewsSupportEntity>?,
        data: NewsSupportEntity?,
        position: Int,
        pageSize: Int
    ) {
        // Nothing is bound when the holder is of another type or data is null.
        if (holder is ViewBindingViewHolder) {
            if (data != null) {
                with(holder.itemView) {
                    (findViewById<View>(R.id.rvContent) as? RecyclerView)?.let {
                        when (data.listViewCode) {
                            "SIMPLE_MULTIFUNCTIONAL_MENU" -> {
                                // Round-tripping through JSON turns newsData, whatever its
                                // declared type, into List<Multifunctional>. The TypeToken carries
                                // the generic element type that Gson cannot read from an erased
                                // class.
                                data.newsData?.toJson()
                                    ?.let { json ->
                                        val multifunctional =
                                            object : TypeToken<List<Multifunctional>>() {}.type
                                        val provideShopListInfo =
                                            Gson().fromJson<List<Multifunctional>>(
                                                json,
                                                multifunctional
                                            )
                                        // The padding is 13dp on the left, top and right and 0 at
                                        // the bottom.
                                        it.setPadding(
                                            13F.dip2px().toInt(),
                                            13F.dip2px().toInt(),
                                            13F.dip2px().toInt(),
                                            0F.dip2px().toInt()
                                        )
                                        it.layoutManager =
                                            LinearLayoutManager(
                                                holder.itemView.context,
                                                RecyclerView.HORIZONTAL,
                                                false
                                            )

                                        // A new inner adapter is created and attached on every
                                        // bind, replacing the previous one on a recycled view.
                                        val tabPagerItemPagerAdapter =
                                            NewsTabPagerItemPagerAdapter()
                                        it.adapter = tabPagerItemPagerAdapter
                                        // Only the first group's list is shown. An empty parsed
                                        // list shows nothing.
                                        tabPagerItemPagerAdapter.setNewInstance(
                                            provideShopListInfo.firstOrNull()?.list
                                        )
                                        // The wrapper reads the outer itemClickFun on each tap, so
                                        // the value current at tap time is used.
                                        tabPagerItemPagerAdapter.itemClickFun = { item ->
                                            itemClickFun?.invoke(item)
                                        }
                                    }
                            }
                            "SIMPLE_VERTICAL_NEWS" -> {
                                // The same JSON round trip is used here, parsed into a list of
                                // NewsSupportEntity.
                                data.newsData?.toJson()
                                    ?.let { json ->
                                        val listType =
                                            object : TypeToken<List<NewsSupportEntity?>?>() {}.type
                                        val gson = Gson()
                                        val newsList: MutableList<NewsSupportEntity?> =
                                            gson.fromJson(json, listType)
                                        it.layoutManager =
                                            LinearLayoutManager(
                                                holder.itemView.context,
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                        it.setPadding(
                                            13F.dip2px().toInt(),
                                            13F.dip2px().toInt(),
                                            13F.dip2px().toInt(),
                                            0
                                        )
                                        // The list is cut to the first three items. For example, 5
                                        // parsed items give items 0 to 2, and 2 items give both.
                                        // toMutableList copies the slice, so the adapter does not
                                        // share storage with newsList.
                                        val newList = if (newsList.size > 3) {
                                            val subList = newsList.subList(0, 3)
                                            subList.toMutableList()
                                        } else {
                                            newsList.toMutableList()
                                        }
                                        NewsTabPagerItemTitleAdapter(list = newList as MutableList<NewsSupportEntity>).apply {
                                            it.adapter = this
                                            // The tapped item's newsData is converted to a
                                            // NewsEntity through JSON, and hlxNews is set to "1"
                                            // on it before it is passed to jumpToTargePage.
                                            setOnItemClickListener { _, _, position ->
                                                NewsJumpUtils.jumpToTargePage(
                                                    newList[position].newsData?.toJson()
                                                        .toObject(NewsEntity::class.java)
                                                        .apply {
                                                            this.hlxNews = "1"
                                                        }
                                                )
                                            }
                                        }
                                    }
                            }
                        }
                    }

                    (findViewById<View>(R.id.tvItemMore) as? TextView)?.let {
                        // The listener reads itemMoreClickFun and data.ext when tapped, not when
                        // bound.
                        it.setOnClickListener {
                            itemMoreClickFun?.invoke(data.ext?.moduleConfig?.openData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds nothing to the base holder. Its type only marks holders created by this adapter.
     */
    class ViewBindingViewHolder(itemView: View) : BaseViewHolder<NewsSupportEntity>(itemView)
}
