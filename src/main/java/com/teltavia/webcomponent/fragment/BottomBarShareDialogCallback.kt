/*
 * Function object that hands each ShareDialogEntity it is invoked with straight to the fragment's
 * onShareDialogCallback.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.entity.component.ShareDialogEntity

internal class BottomBarShareDialogCallback(val fragment: XHLWebFragment) : (ShareDialogEntity) -> Unit {
    override fun invoke(shareDialogEntity: ShareDialogEntity) {
        fragment.onShareDialogCallback(shareDialogEntity)
    }
}
