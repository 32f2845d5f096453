/*
 * Binds a row of recommended users plus two entry areas. The RecyclerView's adapter is cleared
 * first. Then, if the item is a NewsSupportEntity with array data, newsData goes through JSON and
 * Gson into UserRecommendInfo entries and is handed to a new BauhiniaUserRecommendAdapter.
 * Whatever the data, a click on the enter layout asks ServiceManager for a ZiJingService to open
 * the Bauhinia main activity. A click on the more layout routes to
 * news/BauhiniaServiceMoreActivity on host news.
 */
package com.teltavia.newscomponent.rc.provider.bauhinia

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaUserRecommendAdapter
import com.teltavia.newscomponent.entity.bauhinia.UserRecommendInfo
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class BauhiniaUserRecommendProvider<T> : XHLBaseItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH

    override var customLayoutRes: Int = R.layout.news_component_bauhinia_rc_item_user_recommend

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        val recyclerView = helper.getViewOrNull<View>(R.id.recyclerView)
        val recyclerView1 = if (recyclerView is RecyclerView) recyclerView else null
        // Clearing first stops a recycled view from showing the previous item's users when this
        // item has no usable list.
        recyclerView1?.adapter = null
        if (item is NewsSupportEntity) {
            if (item.dataIsArray()) {
                val newsData = item.newsData
                if (newsData != null) {
                    val json = newsData.toJson()
                    if (json != null) {
                        // The TypeToken carries the generic element type into Gson, so the entries
                        // come back as UserRecommendInfo objects.
                        val type = object : TypeToken<List<UserRecommendInfo>>() {}.type
                        val list = Gson().fromJson<List<UserRecommendInfo>>(json, type)
                        // An empty list or a missing view leaves the list without an adapter.
                        if (list.isNotEmpty() && recyclerView1 != null) {
                            // A new adapter is made on every bind, holding a mutable copy of the
                            // parsed list.
                            recyclerView1.adapter = BauhiniaUserRecommendAdapter(list = list.toMutableList())
                        }
                    }
                }
            }
        }
        val bauhiniaEnterLayout = helper.getViewOrNull<View>(R.id.bauhiniaEnterLayout)
        // The safe cast yields null when the view is missing or is not a ConstraintLayout, and
        // then no click listener is set.
        val clEnter = bauhiniaEnterLayout as? ConstraintLayout
        clEnter?.setOnClickListener {
            // If ServiceManager returns no ZiJingService, the click does nothing.
            ServiceManager.get(ZiJingService::class.java)?.gotoBauhiniaMainActivity()
        }
        val bauhiniaMoreLayout = helper.getViewOrNull<View>(R.id.bauhiniaMoreLayout)
        val clMore = bauhiniaMoreLayout as? ConstraintLayout
        clMore?.setOnClickListener {
            // The route is built anew on each click, starting from the provider's context.
            Router.with(context)
                .host("news")
                .path("news/BauhiniaServiceMoreActivity")
                .requestCodeRandom()
                .forward()
        }
    }
}
