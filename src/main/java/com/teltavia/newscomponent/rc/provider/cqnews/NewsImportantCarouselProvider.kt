/*
 * Binds an announcement ticker built from a list of ComponentData groups into an
 * AutoMarqueeRecycleView, one marquee row per group. Before rebinding, it checks which visible
 * rows are still scrolling and restarts flipping for all rows when none are. With no extJson the
 * ticker gets a plain MarqueeViewAdapter; otherwise a MarqueeAllRoll config can add a left icon.
 * Clicks in either case go to a NewsOnePicProvider so they share its jump handling.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.MarqueeAllRoll
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.ComponentData
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.reyclerview.AutoMarqueeRecycleView
import com.teltavia.basecomponent.view.reyclerview.MarqueeViewAdapter
import com.teltavia.basecomponent.view.universal.MarqueeView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsOnePicProvider

/**
 * 描述：重要信息播报 jsonlist方式
 * */
class NewsImportantCarouselProvider<T> : XHLBaseItemProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.MARQUEE_FINISH_ALLLINE_ROLL
    override var customLayoutRes: Int = R.layout.news_component_rc_item_important_carousel
    // 是否强制刷新
    private var forceToRefresh: Boolean = false

    /**
     * This provider is used only to route marquee clicks through its jumpEvent, with position -1.
     */
    private val provider: NewsOnePicProvider<NewsEntity> by lazy { NewsOnePicProvider<NewsEntity>() }

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Only NewsSupportEntity items whose data is an array are bound.
        if (item is NewsSupportEntity) {
            if (item.dataIsArray()) {
                //没有条目在滚动时重新开始全部翻动
                (helper.getViewOrNull<View>(R.id.rc_item_important_carousel_marquee_rc) as? AutoMarqueeRecycleView)?.let {
                    val layoutManager = it.layoutManager as? LinearLayoutManager
                    layoutManager?.let { linearLayoutManager ->
                        val linearLayoutManagerChildrenCount = linearLayoutManager.childCount
                        // An empty flipStatus means no flip state has been recorded yet, so the
                        // restart check is skipped.
                        val status = it.flipStatus.isNotEmpty()
                        var isRoll = false
                        if (status) {
                            for (i in 0 until linearLayoutManagerChildrenCount) {
                                // Each visible row must be a ViewGroup holding its MarqueeView at
                                // child index 1, or these casts throw.
                                val titlePlayContainer = linearLayoutManager.getChildAt(i) as ViewGroup
                                val marqueeView = titlePlayContainer.getChildAt(1) as MarqueeView
                                isRoll = isRoll or marqueeView.isRoll
                                if (marqueeView.checkWidth()) {
                                    // flipStatus is indexed by visible child position, so i must
                                    // stay in range of what the view recorded.
                                    it.flipStatus[i] = 1
                                }
                            }
                            // isRoll is the OR over all visible rows. Flipping restarts only when
                            // every row has finished scrolling, so a row that is still scrolling
                            // is never cut off.
                            if (!isRoll) it.doAllFlip(true)
                        }
                    }
                }
                (helper.getViewOrNull<View>(R.id.rc_item_important_carousel_marquee_rc) as? AutoMarqueeRecycleView)?.let { recycleView ->
                    item.newsData?.let { newsData ->
                        val type = object : TypeToken<List<ComponentData>>() {}.type
                        // newsData is reparsed through JSON into ComponentData because its runtime
                        // type is not fixed.
                        val componentDataList = Gson().fromJson<List<ComponentData>>(newsData.toJson(), type)
                        // Without extJson the default adapter is used, and the early return skips
                        // the config branch below.
                        if (TextUtils.isEmpty(item.ext?.extJson)) {
                            val adapter = MarqueeViewAdapter().also {
                                recycleView.adapter = it
                                it.itemClick = { item ->
                                    item.hlxNews = "1"
                                    provider.jumpEvent(-1, item)
                                }
                            }

                            val list = arrayListOf<List<NewsEntity>>()
                            // Each ComponentData adds its whole news list as one entry, so 3
                            // groups give 3 marquee rows whatever their sizes.
                            componentDataList.forEach { an ->
                                list.add(an.news)
                            }
                            // The recycle view is told the row count so its flip bookkeeping
                            // matches the adapter data.
                            recycleView.setRecordListSize(list.size)
                            adapter.isForceRefresh = forceToRefresh
                            val dataList = list
                            adapter.setNewInstance(dataList)
                            if (forceToRefresh) forceToRefresh = false // 重置强制刷新标记
                            // An empty ticker is hidden rather than left as a blank row.
                            recycleView.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                            return
                        }

                        val titleLeftIconConfig = item.ext?.extJson?.toObject(MarqueeAllRoll::class.java)
                        titleLeftIconConfig?.let {
                            // An empty leftIcon keeps the default adapter, and a non-empty one is
                            // passed to the adapter to show beside each row.
                            val adapter = if (TextUtils.isEmpty(it.leftIcon)) {
                                MarqueeViewAdapter()
                            } else {
                                MarqueeViewAdapter(leftIcon = it.leftIcon)
                            }.also {
                                recycleView.adapter = it
                                it.itemClick = { item ->
                                    item.hlxNews = "1"
                                    provider.jumpEvent(-1, item)
                                }
                            }

                            val list = arrayListOf<List<NewsEntity>>()
                            componentDataList.forEach { an ->
                                list.add(an.news)
                            }
                            // The steps from here on repeat the no-config path: same grouping,
                            // size record, one-shot refresh flag and hide-when-empty.
                            recycleView.setRecordListSize(list.size)
                            adapter.isForceRefresh = forceToRefresh
                            val dataList = list
                            adapter.setNewInstance(dataList)
                            if (forceToRefresh) forceToRefresh = false // 重置强制刷新标记
                            recycleView.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                        }

                    }
                }
            }
        }
    }
}
