/*
 * Share dialog callback that ignores the returned entity and does nothing.
 */
package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.entity.component.ShareDialogEntity

/** 分享对话框完成回调：无额外操作 */
internal object ShareEntityNoOpAction : (ShareDialogEntity) -> Unit {
    override fun invoke(shareEntity: ShareDialogEntity) {}
}
