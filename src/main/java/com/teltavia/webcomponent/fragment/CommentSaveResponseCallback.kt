/*
 * Handles the response to saving a comment by passing it to checkReqSuccessWithElse together with
 * two actions: CommentSaveSuccessAction and CommentSaveFailureAction.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.checkReqSuccessWithElse
import com.teltavia.basecomponent.http.CustomResponse

class CommentSaveResponseCallback(
    private val owner: XHLWebFragment,
    private val dialog: BottomCommentDialogFragment
) : Function1<CustomResponse<Any>, Unit> {
    override fun invoke(response: CustomResponse<Any>) {
        // Both actions capture the same response, so either branch can read its message.
        response.checkReqSuccessWithElse(
            CommentSaveSuccessAction(owner, dialog, response),
            CommentSaveFailureAction(dialog, response, owner)
        )
    }
}
