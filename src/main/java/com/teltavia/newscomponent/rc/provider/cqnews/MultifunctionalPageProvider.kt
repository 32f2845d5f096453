/*
 * Binds a news item whose data is an array into a paged menu. It parses the item's ext JSON into
 * ExtJson for layout settings, sizes or hides the bottom divider, then turns newsData back into
 * JSON and reads it as a list of Multifunctional. That list fills whichever of a banner pager or a
 * recycler view the layout holds. The pager splits the first element's entries into pages of row ×
 * col. The recycler view shows the same entries in one horizontal line or in a grid of col
 * columns. A tap in either view converts the tapped entry through JSON into OpenData and passes it
 * to the inherited openData.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.ExtJson
import com.teltavia.basecomponent.entity.http.Multifunctional
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.dip2px
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MultifunctionalAdapter
import com.teltavia.newscomponent.adapter.MultifunctionalPageAdapter
import com.teltavia.newscomponent.entity.MultifunctionalListEntity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

/**
 * 多功能页面
 */
class MultifunctionalPageProvider<T> : BaseComponentProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_PAGE_STYLE

    override var customLayoutRes: Int = R.layout.news_component_rc_item_multifunctional_page

    override fun convert(helper: BaseViewHolder, item: T) {
        // The base provider binds its part before this provider fills its own views.
        super.convert(helper, item)
        // Other item types, or items whose data is not an array, keep only what the base convert
        // bound.
        if (item is NewsSupportEntity && item.dataIsArray()) {
            //装换格式
            val extJson = item.ext?.extJson.orEmpty()

            // Gson returns null for empty input, so extJsonBean can be null, and every later use
            // checks for that.
            val extJsonBean = Gson().fromJson<ExtJson>(extJson, object : TypeToken<ExtJson?>() {}.type)

            val bottomLine = helper.getViewOrNull<View>(R.id.bottom_line)
            if (bottomLine != null && extJsonBean != null) {
                // A null height leaves the divider as it was, which on a recycled view can be its
                // state from an earlier item.
                extJsonBean.com_bottomLineViewHeight?.let {
                    if (it <= 0) {
                        bottomLine.visibility = View.GONE
                    } else {
                        val layoutParams = bottomLine.layoutParams
                        // The height is in dp. For example, 1 becomes SizeUtils.dp2px(1f) pixels.
                        layoutParams.height = SizeUtils.dp2px(it.toFloat())
                        bottomLine.layoutParams = layoutParams
                        bottomLine.visibility = View.VISIBLE
                    }
                }
            }

            // newsData is serialized again so that Gson can map it to the typed Multifunctional
            // list.
            item.newsData?.toJson()?.let { newsDataJson ->

                val multifunctionalBean = Gson().fromJson<List<Multifunctional>>(newsDataJson, object : TypeToken<List<Multifunctional>>() {}.type)

                val showRow = extJsonBean?.showRow ?: ""
                val showCol = extJsonBean?.showCol ?: ""

                // An empty showRow means 1 row, and an empty or non-numeric showCol means 5
                // columns. Any other showRow must parse as an integer, or toInt throws.
                val row = if (showRow.isNullOrEmpty()) 1 else showRow.toInt()
                val col = showCol.toIntOrNull() ?: 5

                /**轮播图**/
                helper.getViewOrNull<View>(R.id.vpSubColumn)?.let { view ->
                    val vpSubColumn = view as? BannerViewPager<MultifunctionalListEntity>
                    if (vpSubColumn != null) {
                        val bannerIndicator = helper.getView<IndicatorView>(R.id.indicator_view)
                        val dataList = mutableListOf<MultifunctionalListEntity>()
                        // Only the first element's list is paged. An empty newsData array gives
                        // no pages.
                        val all = multifunctionalBean.firstOrNull()?.list ?: emptyList()

                        // For example, row 2 and col 4 give pages of 8, so 19 entries become pages
                        // of 8, 8 and 3. chunked needs a positive size, so a row × col of zero or
                        // less throws.
                        val chunked = all.chunked(row * col)
                        chunked.forEach {
                            val news = MultifunctionalListEntity(it.toMutableList())
                            dataList.add(news)
                        }

                        // The pager is set up without looping or autoplay and built with create()
                        // before refreshData supplies the pages.
                        vpSubColumn.setAutoPlay(false)
                            .stopLoopWhenDetachedFromWindow(true)
                            .setCanLoop(false)
                            .setAdapter(MultifunctionalPageAdapter(extJsonBean) {info->
                                val openData: Ext.ModuleConfig.OpenData? = info.toJson().toObject(Ext.ModuleConfig.OpenData::class.java)
                                openData(openData!!)
                            })
                            .setIndicatorView(bannerIndicator)
                            .setIndicatorStyle(0)
                            .setIndicatorSliderGap(8f.dip2px().toInt())
                            .setIndicatorSliderRadius(3f.dip2px().toInt())
                            .setIndicatorSlideMode(5)
                            .setIndicatorSliderColor(
                                ContextCompat.getColor(context, R.color.tab_normal),
                                ContextCompat.getColor(context, R.color.tab_selected)
                            ).create()
                        // Each page is a MultifunctionalListEntity that wraps one chunk.
                        vpSubColumn.refreshData(dataList)
                        //不满一屏，则不显示指示器
                        bannerIndicator.visibility = if (dataList.size > 1) View.VISIBLE else View.GONE
                    }
                }
                /**列表**/
                helper.getViewOrNull<View>(R.id.recyclerView)?.let {
                    val recyclerView = it as? RecyclerView
                    if (recyclerView != null) {
                        //多列
                        if (showCol.isNullOrEmpty() || col <= 1) {
                            // A horizontal line is used when showCol is empty or col is 1 or less.
                            // For example, showCol "1" lands here.
                            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        } else {
                            // A non-empty, non-numeric showCol such as "x" still reaches this
                            // branch, with col at its fallback of 5.
                            recyclerView.layoutManager = GridLayoutManager(context, col)
                        }
                        // convert runs again for every recycled view, so the check stops an extra
                        // 11 dp transparent spacing from being added each time.
                        if (recyclerView.itemDecorationCount == 0) {
                            val spacesItemDecoration = SpacesItemDecoration(context, 0)
                            spacesItemDecoration.setParam(com.teltavia.basecomponent.R.color.transparent, SizeUtils.dp2px(11f))
                            recyclerView.addItemDecoration(spacesItemDecoration)
                        }

                        // Returning false lets the RecyclerView still handle the touch itself.
                        // ACTION_UP also fires a click on the recycler view as a whole.
                        recyclerView.setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                v.performClick()
                            }
                            return@setOnTouchListener false
                        }

                        // The recycler view gets the whole first-element list without paging. An
                        // empty newsData array gives an empty list.
                        recyclerView.adapter = MultifunctionalAdapter(list = multifunctionalBean.firstOrNull()?.list ?: emptyList(), extJson = extJsonBean) { info ->
                            val openData: Ext.ModuleConfig.OpenData? = info.toJson().toObject(Ext.ModuleConfig.OpenData::class.java)
                            openData(openData!!)
                        }
                    }
                }
            }
        }
    }
}
