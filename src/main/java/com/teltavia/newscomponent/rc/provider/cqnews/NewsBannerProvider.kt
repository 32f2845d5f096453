/*
 * Binds a carousel item whose newsData is an array of entries. The array is serialized to JSON and
 * parsed as a list of NewsSupportEntity. Each object-typed entry's data becomes a NormalNewsEntity
 * slide for the banner view. A tapped slide is turned into a NewsEntity through a JSON round-trip
 * and passed to jumpEvent together with the holder's position. Here the base convert runs before
 * the banner binding.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.banner.progress.BannerItemOnClickListener
import com.teltavia.basecomponent.view.banner.progress.ProgressBarBannerNewView
import com.teltavia.newscomponent.R

class NewsBannerProvider<T : Any> : NewsBaseNormalProvider<T>() {
    override val hideView: Int = View.GONE

    override var customLayoutRes = R.layout.news_component_rc_item_banner

    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.CAROUSEL

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsSupportEntity) {
            if (item.dataIsArray()) {
                item.newsData?.apply {
                    // A null JSON result skips the whole binding, leaving the banner's visibility
                    // unchanged.
                    val toJson = toJson() ?: return@apply
                    val listType = object : TypeToken<List<NewsSupportEntity>>() {}.type
                    val listEntity: List<NewsSupportEntity> = Gson().fromJson(toJson, listType)
                    val normalNews = mutableListOf<NormalNewsEntity>()
                    listEntity.forEach {
                        // Entries whose data is not an object are dropped, e.g. five entries with
                        // two arrays give three slides.
                        if (it.dataIsObject()) {
                            normalNews.add(
                                GsonUtils.fromJson(
                                    it.newsData.let {
                                        if (it is String) it else GsonUtils.toJson(it)
                                    },
                                    NormalNewsEntity::class.java
                                )
                            )
                        }
                    }
                    helper.getViewOrNull<ProgressBarBannerNewView>(R.id.rc_item_important_carousel_banner_view)?.apply {
                        // If no entry was usable, the banner is hidden instead of showing an empty
                        // carousel.
                        if (normalNews.isNotEmpty()) {
                            visibility = View.VISIBLE
                            setBannerAdapter(normalNews, true, object : BannerItemOnClickListener {
                                override fun onItemClick(newsEntity: NormalNewsEntity) {
                                    // The position is looked up when the slide is tapped, not when
                                    // the item is bound.
                                    jumpEvent(helper.getXHLPosition(this@NewsBannerProvider), newsEntity.toJson().toObject(NewsEntity::class.java))
                                }
                            })
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
