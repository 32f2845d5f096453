/*
 * Implements PrivacyService by forwarding each request to a dialog helper. The main privacy choice
 * goes to PrivacyDialogFragment.show with the hosting activity. The third-party login, share and
 * push prompts call extension functions that take no activity. Each dialog reports the user's
 * decision through the Boolean callback passed in, and nothing is stored here.
 */
package com.teltavia.privacycomponent.service.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.privacycomponent.extension.showPushPermissionRequestDialog
import com.teltavia.privacycomponent.extension.showUmengPermissionRequestDialog
import com.teltavia.privacycomponent.fragment.PrivacyDialogFragment

class PrivacyServiceImpl : PrivacyService {

    override fun showPrivacyDialog(activity: FragmentActivity, onChoiceCallback: (Boolean) -> Unit) {
        PrivacyDialogFragment.show(activity, onChoiceCallback)
    }

    /**
     * Returns true when either of the two stored keys holds true; a missing key counts as false.
     */
    override fun oldPrivacyAccepted(context: Context): Boolean {
        // 兼容判断，查看旧版本的设置
        return XHLSPUtil.sp(context).getBoolean("KET_AGREE_PRIVACY1", false) || XHLSPUtil.sp(context).getBoolean(
            "PrivacyPolicyComp.StandardEditionEnabled", false
        )
    }

    /**
     * Login and share both show the same showUmengPermissionRequestDialog, so their choices come
     * from one identical prompt.
     */
    override fun showLoginThirdPartyPrivacyDialog(onChoiceCallback: (Boolean) -> Unit) {
        showUmengPermissionRequestDialog(onChoiceCallback)
    }

    override fun showSharePrivacyDialog(onChoiceCallback: (Boolean) -> Unit) {
        showUmengPermissionRequestDialog(onChoiceCallback)
    }

    override fun showPushPrivacyDialog(onChoiceCallback: (Boolean) -> Unit) {
        showPushPermissionRequestDialog(onChoiceCallback)
    }
}
