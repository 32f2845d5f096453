/*
 * Deferred failure branch for a saved comment: when run, it hands the stored response's message
 * and the comment dialog to the fragment's onCommitFailed.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.http.CustomResponse

class CommentSaveFailureAction(
    private val dialog: BottomCommentDialogFragment,
    private val resp: CustomResponse<Any>,
    private val owner: XHLWebFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.onCommitFailed(dialog, resp.message)
    }
}
