/*
 * Handles a successful news deletion. It shows a succeeded toast with the delete label, then
 * removes the adapter row at the stored index, ignoring the response body.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLToastUtil

internal class DeleteNewsSuccessAction(
    private val provider: NewsBaseProvider<*>,
    private val index: Int
) : (CustomResponse<*>) -> Unit {
    override fun invoke(it: CustomResponse<*>) {
        XHLToastUtil.toast(
            provider.context.string(
                R.string.base_template_operation_succeed, R.string.base_delete
            )
        )
        // Nothing is removed when getAdapter returns null.
        provider.getAdapter()?.removeAt(index)
    }
}
