/*
 * Binds the historian recommendation row. The array payload is parsed into ShiJiaResponseEntity
 * entries. Only the first entry's peopleList is mapped to NewsEntity items, which are shown in a
 * ShiJiaRcAdapter kept on the RecyclerView. A touch listener passes the lift of a finger on to
 * performClick.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.shijia.ShiJiaRcAdapter
import com.teltavia.newscomponent.shijia.ShiJiaResponseEntity

class NewsHistorianRecommendProvider<T> : XHLBaseItemProvider<T>() {



    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_RECOMMEND

    override var customLayoutRes: Int = R.layout.news_component_rc_item_historian_recommend

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        val tempData = item as? NewsSupportEntity ?: return

        if (!tempData.dataIsArray()) return

        val itemData = tempData.newsData  ?: return

        val newsJson = itemData.toJson() ?: return

        val twoTypeToken = object : TypeToken<List<ShiJiaResponseEntity>>() {}.type

        val entitys = Gson().fromJson<List<ShiJiaResponseEntity>>(newsJson, twoTypeToken)

        helper.getViewOrNull<RecyclerView>(R.id.recyclerView)?.run {
            // The adapter is created only the first time this RecyclerView is bound; later binds
            // swap its list through setNewInstance.
            if (adapter == null) {
                adapter = ShiJiaRcAdapter<NewsEntity>(mutableListOf())
            }

            val listData = arrayListOf<NewsEntity>()

            // Only the first entry is read. An empty result or a null or empty peopleList gives an
            // empty list, which clears rows left from an earlier bind.
            if (entitys.isNotEmpty() && !entitys[0].peopleList.isNullOrEmpty()) {
                entitys[0].peopleList?.forEach {
                    listData.add( NewsEntity.of {
                        id = it.id
                        imgUrl = it.imgUrl
                        name = it.name
                        // The person's label is stored as labelStr on the news entity.
                        labelStr = it.label
                        content = it.content
                        isFollow = it.isFollow
                        url = it.url
                    } )
                }
            }

            (adapter as ShiJiaRcAdapter<NewsEntity>).setNewInstance(listData)

            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls,
            // while ACTION_UP also triggers performClick.
            setOnTouchListener { view, event ->

                when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        view!!.performClick()
                    }
                }

                return@setOnTouchListener false
            }
        }


    }
}
