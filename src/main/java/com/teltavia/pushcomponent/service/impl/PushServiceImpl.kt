/*
 * Implements the push service with the JPush SDK. Rejecting the user agreement turns off JPush
 * data collection. The main privacy dialog is shown on the given activity.
 */
package com.teltavia.pushcomponent.service.impl

import android.content.Context

import androidx.fragment.app.FragmentActivity

import cn.jiguang.api.utils.JCollectionAuth

import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.service.push.PushService
import com.teltavia.pushcomponent.extension.showJPushPrivacyDialog

class PushServiceImpl : PushService {
    /**
     * 用户不授权时JCollectionAuth.setAuth(context,false)
     * 后，JPush SDK 将不会采集相关数据。
     */
    override fun onUserAgreementRejected(context: Context) {
        JCollectionAuth.setAuth(context, false)
    }

    override fun showPushPrivacyDialogMain(activity: FragmentActivity) {
        // Passes whether the running app is a debug build on to the dialog extension.
        activity.showJPushPrivacyDialog(AppUtils.isAppDebug())
    }

}
