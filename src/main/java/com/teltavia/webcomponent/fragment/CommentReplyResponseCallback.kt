/*
 * Handles the server response to a comment reply. A missing data payload is treated as failure.
 * Otherwise the saving dialog is dismissed, the comment dialog is told the commit succeeded, and a
 * toast or points prompt is shown before the page script is notified.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.entity.component.IntegralIncreaseEventEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.extension.callJSFunction
import org.greenrobot.eventbus.EventBus

class CommentReplyResponseCallback(
    private val dialog: BottomCommentDialogFragment,
    private val owner: XHLWebFragment
) : Function1<CustomResponse<IntegralEntity>, Unit> {
    override fun invoke(response: CustomResponse<IntegralEntity>) {
        val data = response.data
        // A response without data counts as failed even if it carries a message, and that message
        // goes to onCommitFailed.
        if (data == null) {
            owner.onCommitFailed(dialog, response.message)
            return
        }
        val mCommentSavingDialogFragment = owner.mCommentSavingDialogFragment
        mCommentSavingDialogFragment?.dismiss()
        dialog.onCommitSucceed()
        val point = data.point
        // With no point value only a toast appears. With a value, subscribers get an
        // IntegralIncreaseEventEntity and the prompt shows the message, using base_comment_succeed
        // as its alternative.
        if (point == null) {
            owner.toast(response.message.alternative(owner.getString(R.string.base_comment_succeed)))
        } else {
            EventBus.getDefault().post(IntegralIncreaseEventEntity())
            XHLUserUtil.showIntegralAcquiredPrompt(
                response.message.alternative(owner.getString(R.string.base_comment_succeed)),
                point
            )
        }
        // Reached in both point branches, so the page's cq_callBack_reply is called with 1 after
        // every successful reply.
        owner.mWebView.callJSFunction("cq_callBack_reply", 1)
    }
}
