/*
 * Converts three string switches for a comment view into BottomCommentDialogFragment.UiParams,
 * reading each through one shared rule.
 */
package com.teltavia.webcomponent.entity

import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment

class OpenAppCommentViewEntity(
    var isShowAnonymousView: String? = null,
    var isShowLocation: String? = null,
    var isShowPhoto: String? = null
) {
    // Missing or empty values count as enabled; only "0" disables a control
    private fun getBooleanControlValue(value: String?): Boolean {
        // Example: null, "" and "1" yield true; "0" yields false.
        return value.isNullOrEmpty() || value != "0"
    }

    fun toCommentDialogUiParams(): BottomCommentDialogFragment.UiParams {
        // Arguments go positionally: anonymous, location, photo, in that order.
        return BottomCommentDialogFragment.UiParams(
            getBooleanControlValue(isShowAnonymousView),
            getBooleanControlValue(isShowLocation),
            getBooleanControlValue(isShowPhoto)
        )
    }
}
