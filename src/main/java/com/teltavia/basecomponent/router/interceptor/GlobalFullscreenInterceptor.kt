/*
 * Adds an immersive status bar flag to every routed request's bundle when the global config
 * enables it, then always continues the route.
 */
package com.teltavia.basecomponent.router.interceptor

import com.teltavia.basecomponent.config.Configs
import com.xiaojinzi.component.impl.RouterInterceptor

class GlobalFullscreenInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        if (Configs.globalImmersiveStatusBarEnabled) {
            // When the config flag is off, the key is left unset rather than written as false.
            request.bundle.putBoolean("immersiveStatusBarEnabled", true)
        }
        chain.proceed(request)
    }
}
