/*
 * Applies the memory-cache and disk-cache flags from LoadOptions to the request options, then
 * hands the result down the handler chain.
 */
package com.teltavia.basecomponent.util.image

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 处理缓存
 */
class CacheStrategyHandler : LoadOptionHandler() {
    override fun handleOption(
        loadOptions: LoadOptions,
        requestOptions: RequestOptions?
    ) = requestOptions.from {
        skipMemoryCache(loadOptions.skipMemoryCache)
    }.from {
        // A disabled disk cache maps to NONE; otherwise Glide chooses with AUTOMATIC.
        diskCacheStrategy(if (loadOptions.diskCacheDisabled) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
    }.let {
        nextHandler?.handleOption(loadOptions, it) ?: it
    }
}
