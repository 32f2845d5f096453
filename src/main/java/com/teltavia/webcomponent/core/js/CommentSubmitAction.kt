/*
 * Handles a comment submitted from the bottom comment dialog. Non-empty text is passed to the
 * JavaScript interface util, either directly or after its image is uploaded. Empty text marks the
 * commit as failed and shows a warning tip.
 */
package com.teltavia.webcomponent.core.js

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.util.XHLUploadFileUtil

internal class CommentSubmitAction(
    private val showDialogFragment: BottomCommentDialogFragment,
    private val callBack: String,
    private val util: XHLJavascriptInterfaceUtil,
) : (BottomCommentDialogFragment.CommentContent) -> Unit {

    override fun invoke(commentContent: BottomCommentDialogFragment.CommentContent) {
        if (commentContent.content.isNotEmpty()) {
            // Without an image, the callback data is built right away with a null upload value.
            if (commentContent.imageFilePath.isNullOrEmpty()) {
                util.setCommentViewCallBackData(util, commentContent, showDialogFragment, callBack, null)
            } else {
                // With an image, CommentUploadListener sends the same arguments plus the upload
                // result once the upload succeeds.
                XHLUploadFileUtil.uploadFile(
                    commentContent.imageFilePath.orEmpty(),
                    CommentUploadListener(commentContent, showDialogFragment, callBack, util)
                )
            }
        } else {
            // The dialog is told that the commit failed before the warning tip appears.
            showDialogFragment.onCommitFailed()
            TipDialog.show(R.string.base_comment_cannot_be_empty, WaitDialog.TYPE.WARNING)
        }
    }
}
