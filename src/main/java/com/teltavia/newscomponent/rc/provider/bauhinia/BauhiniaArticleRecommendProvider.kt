/*
 * Shows a NewsSupportEntity whose data is an array as a list of recommended articles. Its newsData
 * is serialized with toJson and read back by Gson as a List<NewsSupportEntity>. That list feeds a
 * BauhiniaArticleRecommendAdapter on the row's RecyclerView. The adapter's baseConvert is pointed
 * at this provider's baseConvert, so the adapter's rows call back into this provider.
 */
package com.teltavia.newscomponent.rc.provider.bauhinia

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaArticleRecommendAdapter
import com.teltavia.newscomponent.rc.provider.cqnews.NewsBaseNormalProvider

class BauhiniaArticleRecommendProvider<T> : NewsBaseNormalProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH_NEWS

    override var customLayoutRes: Int = R.layout.news_component_bauhinia_rc_item_article_recommend

    override val hideView: Int = View.GONE

    /**
     * One adapter per provider instance.
     */
    private val recommendAdapter: BauhiniaArticleRecommendAdapter by lazy {
        BauhiniaArticleRecommendAdapter()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NewsSupportEntity) {
            if (item.dataIsArray()) {
                val newsData = item.newsData
                if (newsData != null) {
                    // The round trip through JSON turns newsData, whatever its runtime shape, into
                    // typed entities.
                    val json = newsData.toJson()
                    if (json != null) {
                        // The TypeToken keeps the List element type that erasure would drop, so
                        // Gson builds NewsSupportEntity objects rather than maps.
                        val type = object : TypeToken<List<NewsSupportEntity>>() {}.type
                        val list = Gson().fromJson<List<NewsSupportEntity>>(json, type)
                        val recyclerView = helper.getViewOrNull<View>(R.id.bauhiniaArticleRecommendRecyclerView) as? RecyclerView
                        // A recycled view keeps its existing adapter; a new one is made only when
                        // none is attached.
                        val rowAdapter = (recyclerView?.adapter as? BauhiniaArticleRecommendAdapter)
                            ?: BauhiniaArticleRecommendAdapter()
                        if (recyclerView != null) {
                            // With an empty list a fresh view gets no adapter, while a recycled
                            // view keeps its adapter, which still receives the empty list below.
                            if (list.isNotEmpty()) {
                                recyclerView.adapter = rowAdapter
                            }
                        }
                        rowAdapter.setNewInstance(list.toMutableList())
                        // Assigned on every bind, so the lambda always refers to this provider's
                        // baseConvert.
                        rowAdapter.baseConvert = { helper, item ->
                            baseConvert(helper, item)
                        }
                    }
                }
            }
        }
    }
}
