/*
 * On each invocation, this parses the item's jsonUrlData into an AppGlobalConfig, and the result
 * may be null.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.toObject

internal class JumpEventConfigProvider(
    private val item: NewsEntity
) : () -> AppGlobalConfig? {

    override fun invoke(): AppGlobalConfig? {
        return item.jsonUrlData.toObject(AppGlobalConfig::class.java)
    }
}
