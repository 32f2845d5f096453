/*
 * Declares push hooks for the main push privacy dialog and a rejected user agreement.
 */
package com.teltavia.basecomponent.service.push

import android.content.Context

interface PushService {

    fun showPushPrivacyDialogMain(activity: androidx.fragment.app.FragmentActivity)

    fun onUserAgreementRejected(context: Context)
}
