package com.teltavia.circlecomponent.circlesimilar

import android.view.View
import android.widget.ImageView
import com.teltavia.basecomponent.http.CustomResponse

internal class FocusUserSuccess(
    private val imageView: ImageView,
    private val imageView1: ImageView,
) : (CustomResponse<Any>) -> Unit {
    override fun invoke(response: CustomResponse<Any>) {
        // Non-negative codes count as success, and only then do the two views swap.
        if (response.code >= 0) {
            imageView.visibility = View.VISIBLE
            imageView1.visibility = View.GONE
        }
    }
}
