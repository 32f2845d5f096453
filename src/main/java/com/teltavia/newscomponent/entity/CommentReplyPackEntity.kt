/*
 * Groups a bottom comment dialog with its comment content and three reply strings, each defaulting
 * to empty.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment

data class CommentReplyPackEntity(
    var commentPack: BottomCommentDialogFragment.CommentContent,
    var dialog: BottomCommentDialogFragment,
    var replyId: String = "",
    var passiveReplyName: String = "",
    var passiveReplyId: String = ""
)
