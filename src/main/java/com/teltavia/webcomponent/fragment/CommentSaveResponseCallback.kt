package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.checkReqSuccessWithElse
import com.teltavia.basecomponent.http.CustomResponse

class CommentSaveResponseCallback(
    private val owner: XHLWebFragment,
    private val dialog: BottomCommentDialogFragment
) : Function1<CustomResponse<Any>, Unit> {
    override fun invoke(p1: CustomResponse<Any>) {
        // Each response gets its own success and failure actions, so the message shown always
        // comes from this response.
        p1.checkReqSuccessWithElse(
            CommentSaveSuccessAction(owner, dialog, p1),
            CommentSaveFailureAction(dialog, p1, owner)
        )
    }
}
