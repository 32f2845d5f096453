/*
 * Success branch for saving a comment. It closes the saving dialog if one exists and marks the
 * comment dialog as committed. It then toasts the server message, with base_comment_succeed as its
 * alternative, and calls the page's cq_callBack_reply with 1.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.webcomponent.extension.callJSFunction

class CommentSaveSuccessAction(
    private val owner: XHLWebFragment,
    private val dialog: BottomCommentDialogFragment,
    private val resp: CustomResponse<Any>
) : Function0<Unit> {
    override fun invoke() {
        val mCommentSavingDialogFragment = owner.mCommentSavingDialogFragment
        // The saving dialog may be null, and the success steps still run.
        mCommentSavingDialogFragment?.dismiss()
        dialog.onCommitSucceed()
        owner.toast(resp.message.alternative(owner.getString(R.string.base_comment_succeed)))
        owner.mWebView.callJSFunction("cq_callBack_reply", 1)
    }
}
