/*
 * Failure callback for saving a comment that drops the exception text and throwable and forwards
 * only the error message, with the comment dialog, to the fragment's onCommitFailed.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment

class CommentSaveErrorCallback(
    private val dialog: BottomCommentDialogFragment,
    private val owner: XHLWebFragment
) : Function3<@kotlin.ParameterName("exception") String?, @kotlin.ParameterName("errorMsg") String?, @kotlin.ParameterName(
    "throwable"
) Throwable?, Unit> {
    override fun invoke(exception: String?, errorMsg: String?, throwable: Throwable?) {
        owner.onCommitFailed(dialog, errorMsg)
    }
}
