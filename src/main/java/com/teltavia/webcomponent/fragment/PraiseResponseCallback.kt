/*
 * Handles the response to a praise request. Missing data is reported through onPraiseFailed.
 * Otherwise a toast or points prompt is shown, the bottom bar plays its praise animation, and the
 * page's cq_callBack_praise is called with 1 and 1.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.component.IntegralIncreaseEventEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.extension.callJSFunction
import org.greenrobot.eventbus.EventBus

class PraiseResponseCallback(private val owner: XHLWebFragment) :
    Function1<CustomResponse<IntegralEntity>, Unit> {
    override fun invoke(response: CustomResponse<IntegralEntity>) {
        val data = response.data
        // Returning early here skips the animation and the script call.
        if (data == null) {
            owner.onPraiseFailed(response.message)
            return
        }
        val point = data.point
        if (point == null) {
            owner.toast(response.message.alternative(owner.getString(R.string.base_praise_succeed)))
        } else {
            EventBus.getDefault().post(IntegralIncreaseEventEntity())
            // Unlike the toast branch, this prompt always uses the fixed base_praise_succeed text
            // rather than the server message.
            XHLUserUtil.showIntegralAcquiredPrompt(
                owner.getString(R.string.base_praise_succeed),
                point
            )
        }
        val mBottomBar = owner.mBottomBar
        // Runs in both point branches whenever data is present.
        mBottomBar.showPraiseAnimation()
        owner.mWebView.callJSFunction("cq_callBack_praise", 1, 1)
    }
}
