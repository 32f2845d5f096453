/*
 * Runs the save step for a comment from the bottom comment dialog, uploading an attached image
 * first when one is set. Without an image it calls onRequestCommentSave directly. With an image,
 * the save runs only from the upload's success callback and receives the returned file URL, so the
 * save always follows a finished upload.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.webcomponent.entity.ShowNativeViewEntity

internal class CommentUploadAndSaveAction(
    val pack: BottomCommentDialogFragment.CommentContent,
    val fragment: XHLWebFragment,
    val dialog: BottomCommentDialogFragment,
    val data: ShowNativeViewEntity
) : () -> Unit {
    override fun invoke() {
        val imageFilePath = pack.imageFilePath
        // A null path and an empty path both count as no image, so the save overload without
        // fileUrl is used.
        if (imageFilePath.isNullOrEmpty()) fragment.onRequestCommentSave(pack, dialog, data)
        else XHLUploadFileUtil.uploadFile(
            imageFilePath,
            object : XHLUploadFileUtil.UploadListener {
                override fun onSuccess(fileUrl: String) {
                    fragment.onRequestCommentSave(pack, dialog, data, fileUrl)
                }

                // On upload failure nothing is saved: the dialog is told the commit failed and a
                // toast is shown.
                override fun onFailure(error: Throwable) {
                    dialog.onCommitFailed()
                    fragment.toast(
                        R.string.base_uploading_image_failed
                    )
                }
            })
    }
}
