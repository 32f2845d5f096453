package com.teltavia.webcomponent.core.js

import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.setResultAndReturn

/**
 * Finishes the top activity with a result asking the previous page to refresh.
 */
internal object AnswerGoBackAction : () -> Unit {
    override fun invoke() {
        // Targets whichever activity is on top; the page reading this result must use the same
        // extra key.
        ActivityUtils.getTopActivity().setResultAndReturn(intent {
            putExtra(
                "XHLWebActivity.refreshPage", true
            )
        })
    }
}
