/*
 * Completes a successful submit. It closes the loading dialog, posts an EventBusEntity holding an
 * empty string to the default EventBus, shows a success toast, sets RESULT_OK and finishes the
 * activity.
 */
package com.teltavia.governancecomponent.activity

import android.app.Activity
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLToastUtil
import org.greenrobot.eventbus.EventBus

internal class WzAskSuccessCallback(
        private val activity: PublishGovernanceActivity
) : (CustomResponse<Any>) -> Unit {

    override fun invoke(it: CustomResponse<Any>) {
        activity.dismissLoadingDialog()
        EventBus.getDefault().post(EventBusEntity(""))
        XHLToastUtil.toast("追问发布成功", true)
        // The result must be set before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
