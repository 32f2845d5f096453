/*
 * Opens the bottom comment dialog for a page request. It first builds a navigator that carries the
 * entity's UI params as a Serializable. If the context resolves to a FragmentActivity, it shows
 * the resulting fragment and wires the fragment's commit callback to CommentSubmitAction.
 */
package com.teltavia.webcomponent.core.js

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.webcomponent.entity.OpenAppCommentViewEntity
import java.io.Serializable

internal class OpenCommentDialogAction(
    private val paramEntity: OpenAppCommentViewEntity,
    private val callBack: String,
    private val util: XHLJavascriptInterfaceUtil,
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val navigator =
            PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
                .putSerializable(
                    "BottomCommentDialogFragment.uiParams",
                    paramEntity.toCommentDialogUiParams() as Serializable
                )

        val implActivity = context.getImplActivity()
        // Other activity types cannot host the fragment, so nothing is shown.
        if (implActivity is FragmentActivity) {
            val supportFragmentManager = implActivity.supportFragmentManager
            // A navigate result that is not a BottomCommentDialogFragment is dropped without any
            // error.
            val showDialogFragment = navigator.navigate() as? BottomCommentDialogFragment

            showDialogFragment?.let {
                it.show(supportFragmentManager, "BottomCommentDialogFragment")
                it.commitCallback = CommentSubmitAction(it, callBack, util)
            }
        }
    }

}
