/*
 * Reports a failed news deletion: invoking it shows a toast whose text fills the operation-failed
 * template with the delete label.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.util.XHLToastUtil

internal class DeleteNewsFailureAction(
    private val provider: NewsBaseProvider<*>
) : () -> Unit {
    override fun invoke() {
        XHLToastUtil.toast(
            provider.context.string(
                R.string.base_template_operation_failed, R.string.base_delete
            )
        )
    }
}
