/*
 * Suspending share step that builds share-dialog data from the entity in the provider's rcScope,
 * then asks ShareItemType for its socialize list.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.http.NewsEntity

class DoShareAction(private val entity: NewsEntity, private val provider: NewsBaseNormalProvider<*>) {

	suspend operator fun invoke() {
		val shareDialog = entity.toShareDialogBean(provider.rcScope)
		ShareItemType.socializeList()
	}

}
