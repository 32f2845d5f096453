/*
 * Builds a share dialog bean for the item in the provider's scope, then fetches the social share
 * list.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.http.NewsEntity

internal suspend fun NewsBaseProvider<*>.doShareAction(
    item: NewsEntity
) {
    item.toShareDialogBean(rcScope)
    ShareItemType.socializeList()
}
