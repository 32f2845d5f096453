/*
 * On success, shows the response message as a short toast and finishes the hosting activity.
 */
package com.teltavia.newscomponent.fragment

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.http.CustomResponse

class PublishSuccessCallback(
    private val fragment: O2OShopPublishFragment
) : Function1<CustomResponse<Any>, Unit> {
    override fun invoke(data: CustomResponse<Any>) {
        ToastUtils.showShort(data.message ?: "")
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the response arrives.
        fragment.requireActivity().finish()
    }
}
