/*
 * Shows the share dialog for one entity and picks the item set and grid width by whether a poster
 * is being shared.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.service.share.ShareService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class ShareDialogAction(private val shareDialogEntity: ShareDialogEntity) : (Boolean) -> Unit {
    override fun invoke(isPoster: Boolean) {
        // With no ShareService registered, the safe call skips the dialog silently. Posters use
        // the poster list in 6 columns, and other shares use the social list in 5.
        ServiceManager[ShareService::class.java]?.showShareDialogFragment(
                shareDialogEntity = shareDialogEntity,
                typeArrayList = if (isPoster) ShareItemType.posterShareList() else ShareItemType.socializeList(),
                spanCount = if (isPoster) 6 else 5)
    }
}
