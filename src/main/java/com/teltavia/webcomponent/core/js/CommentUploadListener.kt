/*
 * Carries the comment, the dialog and the JS callback name through an image upload, so the comment
 * callback can be sent once the upload returns.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.util.XHLUploadFileUtil

internal class CommentUploadListener(
    private val commentContent: BottomCommentDialogFragment.CommentContent,
    private val showDialogFragment: BottomCommentDialogFragment,
    private val callBack: String,
    private val util: XHLJavascriptInterfaceUtil,
) : XHLUploadFileUtil.UploadListener {

    /**
     * Only success is handled here. The uploaded value becomes the last argument of
     * setCommentViewCallBackData.
     */
    override fun onSuccess(value: String) {
        util.setCommentViewCallBackData(util, commentContent, showDialogFragment, callBack, value)
    }

}
