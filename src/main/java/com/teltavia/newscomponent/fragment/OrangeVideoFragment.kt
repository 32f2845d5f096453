/*
 * Shows a video list built on HLCoreNewsListFragment and adds a video card provider whose click
 * opens a detail screen over the clicked list. Load-more does not fetch anything. It records the
 * last item's id in lastSedId and appends one GRID_CARD_VIDEO item that copies the current last
 * id. After two seconds it calls responseEnd, which completes the adapter's load-more state.
 */
package com.teltavia.newscomponent.fragment

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment
import com.teltavia.newscomponent.rc.provider.NewsCardVideoRcProvider
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 橙视频列表
 */
open class OrangeVideoFragment: HLCoreNewsListFragment() {

    var lastSedId = ""

    /**
     * Each read takes the parent adapter and registers a new NewsCardVideoRcProvider on it before
     * returning it.
     */
    override val adapter: AllProviderMultiRcAdapter<NewsSupportEntity>
        get() {
        val adapter = super.adapter
        val newsCardVideoRcProvider = NewsCardVideoRcProvider<NewsSupportEntity>()
        newsCardVideoRcProvider.itemClick = { data, position ->
            if (data is MutableList<*> && data.size > position) {
                ServiceManager.get(
                    DouYinComponentService::class.java
                )?.gotoDYDetailActivity2WithListData(data as MutableList<NewsEntity>,4,position, true, mColumnsInfo?.relateColumnId.orEmpty())
            }
        }
        adapter.addItemProvider(newsCardVideoRcProvider)
        return adapter
    }

    override fun responseEnd() {
        super.responseEnd()
        adapter.loadMoreModule.loadMoreComplete()
    }

    @SuppressLint("CheckResult")
    override fun onLoadMore() {
        try {
            // Goes to mainRc's first child, then that child's first child as a RecyclerView, then
            // the last item of its adapter. Any null or failed cast throws, the catch swallows it,
            // and lastSedId keeps its previous value.
            var lastItemEntity =
                (((mainRc?.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView).adapter as BaseQuickAdapter<*, *>).data.lastOrNull() as NewsEntity

            lastSedId = lastItemEntity.id ?: ""
        } catch (ex: Exception) {
        }

        // The adapter list must not be empty here, because last() throws on an empty list.
        adapter.addData(NewsSupportEntity().apply { id = adapter.data.last().id; listViewCode = "GRID_CARD_VIDEO"; rcItemType = ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO })

        // 延迟加载
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            responseEnd()
        }
    }

}
