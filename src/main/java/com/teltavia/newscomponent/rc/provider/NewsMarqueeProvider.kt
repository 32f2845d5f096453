/*
 * Binds a scrolling-headline block whose rows are built from a response string passed to
 * afterCommonRequest. That method parses the JSON, groups the returned entities into rows by line
 * number and feeds them to a provider-owned MarqueeViewAdapter on an AutoMarqueeRecycleView.
 * convert inspects the row views already laid out and, if none is rolling, asks the list to run
 * its static flip animation. forceToRefresh is the shared switch: rows are only replaced when the
 * adapter is empty or the flag is set, and the flag is cleared after each replacement.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.reyclerview.AutoMarqueeRecycleView
import com.teltavia.basecomponent.view.reyclerview.MarqueeViewAdapter
import com.teltavia.basecomponent.view.universal.MarqueeView
import com.teltavia.newscomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 滚动新闻
 */
class NewsMarqueeProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING
    override var customLayoutRes: Int = R.layout.rc_item_running_news

    /**
     * 是否需要强制刷新
     */
    var forceToRefresh = false

    /**
     * Created on first use and owned by the provider, not the view holder, so every bind of this
     * item type shares the same adapter and its data.
     */
    val marqueeRcAdapter by lazy {
        MarqueeViewAdapter()
    }

    /**
     * 当前tv绘制完成时，需要修改全局状态图
     *
     * @param helper
     * @param data
     */
    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        // Walks the row views currently attached to the layout manager; each row must hold a
        // MarqueeView as its second child, otherwise the casts throw.
        helper.getView<AutoMarqueeRecycleView>(R.id.marqueeRc).also {

            (it?.layoutManager as? LinearLayoutManager)?.also { linearLayoutManager ->
                var isRoll = false
                for (index in 0 until linearLayoutManager.childCount) {
                    val subRc = (linearLayoutManager.getChildAt(index) as ViewGroup)
                    val marqueeView = (subRc.getChildAt(1) as MarqueeView)

                    //当有一个滚动的时候，不绘制静止动画
                    if (marqueeView.isRoll || isRoll) {
                        isRoll = true
                    }
                    //状态图修改
                    if (marqueeView.checkWidth()) {
                        // flipStatus is indexed by attached child position, so it tracks the rows
                        // laid out now; a row whose checkWidth() is true is marked 1.
                        it.flipStatus[index] = 1
                    }
                }

                //当都不滚动的时候，就绘制静止动画
                if (!isRoll) {
                    it.doAllFlip(true)
                }
            }
        }


    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)

        // TypeReference keeps the generic element types. Null or empty data counts as no items.
        val entity: CustomResponse<List<NewsListEntity<NewsEntity>>> = JSON.parseObject(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        // configToChild and getChildDict run on the first element of data only, and getChildDict
        // is skipped when rcScope is null.
        entity.data?.getOrNull(0)?.configToChild()
        rcScope?.let { entity.data?.getOrNull(0)?.getChildDict(it) }

        val oldViewData = entity.data?.getOrNull(0)?.`object`
        val marqueeListData = mutableListOf<List<NewsEntity>>()

        if (!oldViewData.isNullOrEmpty()) {
            // The last entity's lineNumber sets the row count, and toInt throws on a non-numeric
            // value. Example: lineNumbers "1", "1", "3" give a loop over 1..3; row 2 is empty and
            // skipped, so two rows result.
            val maxLineNumber = oldViewData.last().lineNumber

            if (!maxLineNumber.isNullOrBlank()) {

                val maxLineNumberInt = maxLineNumber.toInt()

                //按行号分组，每行按列号排序
                for (i in 1..maxLineNumberInt) {
                    // lineNumber is compared with the loop index as a string, so a value such as
                    // "01" does not match row 1.
                    val marqueeSingleList = oldViewData.filter { it.lineNumber == i.toString() }.sortedBy { it.columnNumber }.toMutableList()
                    if (!marqueeSingleList.isNullOrEmpty()) marqueeListData.add(marqueeSingleList)
                }
            }

        }
        helper.getView<AutoMarqueeRecycleView>(R.id.marqueeRc)?.also { marqueeRv ->
            if (marqueeRv.adapter == null) {
                // The adapter and its click handler are attached only once per RecyclerView; a
                // rebound holder whose list already has an adapter keeps it.
                marqueeRv.adapter = marqueeRcAdapter
                marqueeRcAdapter.itemClick = { item ->
                    NewsJumpUtils.jumpToTargePage(item).orFalse().also { jumpSuc ->
                        if (!jumpSuc) {
                            ServiceManager.get(WebService::class.java)
                                    ?.startWebActivity(context, item, item.getWebParamBySelf())
                        }
                    }
                }
            }

            // Rows are applied only when the adapter is still empty or forceToRefresh is set;
            // otherwise a later response is parsed but not shown. The record size comes from the
            // same row list as the data.
            if (marqueeRcAdapter.data.isNullOrEmpty() || forceToRefresh) {
                marqueeRv.setRecordListSize(marqueeListData.size)
                marqueeRcAdapter.isForceRefresh = forceToRefresh
                marqueeRcAdapter.setNewInstance(marqueeListData)
                // Clearing the flag here limits a forced refresh to a single response.
                forceToRefresh = false
            }
        }


    }

}
