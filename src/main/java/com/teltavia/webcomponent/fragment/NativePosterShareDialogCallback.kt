/*
 * Function object that passes every ShareDialogEntity it is invoked with directly to the
 * fragment's onShareDialogCallback.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.entity.component.ShareDialogEntity

internal class NativePosterShareDialogCallback(val fragment: XHLWebFragment) : (ShareDialogEntity) -> Unit {
    override fun invoke(shareDialogEntity: ShareDialogEntity) {
        fragment.onShareDialogCallback(shareDialogEntity)
    }
}
