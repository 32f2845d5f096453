/*
 * Initializer that copies the open request's URL onto a news entity and leaves its other fields
 * alone.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.NewsEntity

class OpenDataNewsInit(private val openData: Ext.ModuleConfig.OpenData) : (NewsEntity) -> Unit {

	override fun invoke(entity: NewsEntity) {
		entity.url = openData.url
	}

}
