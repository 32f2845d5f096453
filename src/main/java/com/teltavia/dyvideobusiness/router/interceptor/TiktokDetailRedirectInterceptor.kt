/*
 * When Configs.tiktokDetailRedirectEnabled is set, rewrites the route's host and path to
 * shell/TiktokDetailLocalActivity. The builder from toBuilder keeps the rest of the request. When
 * the flag is off, the request passes through unchanged.
 */
package com.teltavia.dyvideobusiness.router.interceptor

import com.teltavia.basecomponent.config.Configs
import com.xiaojinzi.component.impl.RouterInterceptor

class TiktokDetailRedirectInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        if (Configs.tiktokDetailRedirectEnabled) {
            chain.proceed(
                chain.request().let {
                    it.toBuilder().let { builder ->
                        builder.hostAndPath("shell/TiktokDetailLocalActivity")
                        builder.build()
                    }
                }
            )
        } else {
            chain.proceed(chain.request())
        }
    }
}
