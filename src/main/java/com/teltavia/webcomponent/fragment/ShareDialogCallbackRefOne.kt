/*
 * Function reference to XHLWebFragment.onShareDialogCallback, bound to the receiver passed in, so
 * it can be handed out wherever a one-argument callback taking a ShareDialogEntity is expected.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import kotlin.jvm.internal.FunctionReferenceImpl

class ShareDialogCallbackRefOne(p: Any?) : FunctionReferenceImpl(
    1,
    p,
    XHLWebFragment::class.java,
    "onShareDialogCallback",
    "onShareDialogCallback(Lcom/teltavia/basecomponent/entity/component/ShareDialogEntity;)V",
    0
), Function1<ShareDialogEntity, Any?> {
    /**
     * The receiver must be an XHLWebFragment, or the cast throws.
     */
    override fun invoke(p1: ShareDialogEntity) {
        (this.receiver as XHLWebFragment).onShareDialogCallback(p1)
    }
}
