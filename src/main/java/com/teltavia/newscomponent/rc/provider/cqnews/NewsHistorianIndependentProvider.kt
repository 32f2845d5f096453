/*
 * Binds the single historian card. The item's object payload is parsed into HistorianHeadData, and
 * peopleObj.list fills a horizontal list through HistorianHeadRecommendAdapter. Three buttons open
 * peopleObj.joinUrl, followUrl and moreUrl as web pages through jump. A payload that is not an
 * object, or a null one, leaves the view unbound.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.historian.HistorianHeadData
import com.teltavia.newscomponent.historian.HistorianHeadRecommendAdapter
import com.teltavia.webcomponent.extension.startWebActivity

/**
 *功能介绍:重庆新闻历史人物单独provider
 */
class NewsHistorianIndependentProvider<T> : XHLBaseItemProvider<T>() {



    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_INDEPENDENT

    override var customLayoutRes: Int = R.layout.news_component_rc_item_historian_independent

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        val tempData = item as? NewsSupportEntity ?: return

        // Only object-shaped payloads are handled, since they are parsed into one
        // HistorianHeadData.
        if (!tempData.dataIsObject()) return

        val itemData = tempData.newsData

        // A String payload is treated as JSON text, and any other value is serialized first, so
        // both forms reach the same parser.
        val objData = itemData?.let {
            GsonUtils.fromJson(
                it.let {
                    if (it is String)
                        it
                    else
                        GsonUtils.toJson(it)
                }, HistorianHeadData::class.java)
        } ?: return

        helper.getViewOrNull<RecyclerView>(R.id.recyclerView)?.apply {
            // Each bind creates a new layout manager and adapter, replacing the ones left on a
            // recycled view.
            layoutManager = LinearLayoutManager(this@NewsHistorianIndependentProvider.context, RecyclerView.HORIZONTAL, false)
            adapter = HistorianHeadRecommendAdapter(data = objData.peopleObj.list)
        }

        helper.getViewOrNull<ImageView>(R.id.ivToApplicationHistorian)?.apply {
            setOnClickListener {
                // A tap with an empty URL does nothing. The same rule applies to the follow and
                // more buttons.
                if (TextUtils.isEmpty(objData.peopleObj.joinUrl)) return@setOnClickListener
                jump(objData.peopleObj.joinUrl)
            }
        }

        helper.getViewOrNull<ImageView>(R.id.ivUserHistorianAttention)?.apply {
            setOnClickListener {
                if (TextUtils.isEmpty(objData.peopleObj.followUrl)) return@setOnClickListener
                jump(objData.peopleObj.followUrl)
            }
        }

        helper.getViewOrNull<TextView>(R.id.tvMoreHistorian)?.apply {
            setOnClickListener {
                if (TextUtils.isEmpty(objData.peopleObj.moreUrl)) return@setOnClickListener
                jump(objData.peopleObj.moreUrl)
            }
        }
    }

    /**
     * Wraps the URL in a NewsEntity and opens the web page with the top bar and back button shown,
     * an empty title, and the share button and bottom bar hidden.
     */
    private fun jump(urlStr: String?) {
        context.startWebActivity(
            NewsEntity.of {
                url = urlStr
            },
            WebViewIntentParam.of {
                hideTopBar = false
                titleTop = ""
                hideBackButton = false
                hideTopShareButton = true
                hideBottomBar = true
            }
        )
    }
}
