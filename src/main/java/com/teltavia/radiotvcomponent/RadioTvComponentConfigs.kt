/*
 * Module-wide holder that builds the RadioTvRequest API through XHLNet, caches the NewsService
 * lookup and keeps a mutable pager-scroll flag.
 */
package com.teltavia.radiotvcomponent

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.service.news.NewsService
import com.xiaojinzi.component.impl.service.ServiceManager

object RadioTvComponentConfigs {

    /**
     * 获取广播电视接口
     */
    fun getRequest(): RadioTvRequest = XHLNet.create(RadioTvRequest::class.java)

    private var service: NewsService? = null

    fun getNewsService(): NewsService? {
        // Only a non-null result stays cached; a null lookup is retried on the next call.
        if (service == null) {
            service = ServiceManager.get(NewsService::class.java)
        }
        return service
    }

    var RADIO_VIEWPAGER_CAN_SCROLL = true
}
