/*
 * Follow-request success callback that shows ivAttentioned and hides ivAttention.
 */
package com.teltavia.circlecomponent.circlesimilar

import android.view.View
import android.widget.ImageView
import com.teltavia.basecomponent.http.CustomResponse

internal class FocusUserSuccess(
    private val ivAttentioned: ImageView,
    private val ivAttention: ImageView,
) : (CustomResponse<Any>) -> Unit {
    override fun invoke(response: CustomResponse<Any>) {
        // Any code of zero or more counts as success; a negative code leaves both icons unchanged.
        if (response.code >= 0) {
            ivAttentioned.visibility = View.VISIBLE
            ivAttention.visibility = View.GONE
        }
    }
}
