/*
 * Handles a successful save response by giving feedback and then finishing the activity with
 * RESULT_OK. When the data carries a point, a custom dialog shows the message together with that
 * point. When there is no data or no point, only a toast shows the message. Both fall back to a
 * default success text when the message has no usable value.
 */
package com.teltavia.governancecomponent.activity

import android.app.Activity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.governancecomponent.entity.WzSaveDataClass

internal class WzSaveResponseCallback(

        private val activity: PublishGovernanceActivity

) : (CustomResponse<WzSaveDataClass>) -> Unit {

    override fun invoke(response: CustomResponse<WzSaveDataClass>) {
        activity.dismissLoadingDialog()
        if (response.data != null) {
            response.data?.point
                    ?.let {
                        activity.createCustomDialog(
                                activity.layoutInflater,
                                activity,
                                response.message alternative "发布成功",
                                it
                        )
                    } ?: activity.toast(response.message alternative "发布成功")
        } else
            activity.toast(response.message alternative "发布成功")
        activity.dismissLoadingDialog()
        // The activity's own launch intent is handed back as the result data.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
