/*
 * Supplier that parses the news item's jsonUrlData into an AppGlobalConfig through toObject, doing
 * the parse again on every call.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.toObject

class JumpEventConfigProvider(private val item: NewsEntity) : () -> AppGlobalConfig {

	override fun invoke(): AppGlobalConfig = item.jsonUrlData.toObject(AppGlobalConfig::class.java)

}
