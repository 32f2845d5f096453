/*
 * Rewrites each router request to the news/search.with.flow path when the Configs flag is set,
 * otherwise forwards it unchanged.
 */
package com.teltavia.newscomponent.routerinterceptor

import com.teltavia.basecomponent.config.Configs
import com.xiaojinzi.component.impl.RouterInterceptor

/**
 * 介绍:路由分发到搜索Activity/Fragment
 */
class SearchRouterInterceptor : RouterInterceptor{

    override fun intercept(chain: RouterInterceptor.Chain) {
        var builder = chain.request().toBuilder()
        if (Configs.jumpNewsSearchWithFlowActivity) {
            builder = builder.path("news/search.with.flow")
        }
        // Only the path is replaced; the rest of the request is carried over by toBuilder.
        chain.proceed(builder.build())
    }
}
