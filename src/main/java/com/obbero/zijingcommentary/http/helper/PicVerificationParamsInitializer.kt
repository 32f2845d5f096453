/*
 * Fills the web view parameters for the man-machine verification page. It hides the share button
 * and bottom bar, sets a localized top title and sets webTitleAllowed to false.
 */
package com.obbero.zijingcommentary.http.helper

import android.app.Activity
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.entity.component.WebViewIntentParam

internal class PicVerificationParamsInitializer(private val activity: Activity) :
    (WebViewIntentParam) -> Unit {
    override fun invoke(params: WebViewIntentParam) {
        params.apply {
            this.hideTopShareButton = true
            this.hideBottomBar = true
            this.titleTop = activity.getString(R.string.man_machine_verification)
            this.webTitleAllowed = false
        }
    }
}
