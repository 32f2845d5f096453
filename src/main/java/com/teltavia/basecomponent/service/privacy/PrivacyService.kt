/*
 * Declares privacy-consent dialogs whose choice returns through a Boolean callback, plus a
 * synchronous check on the old policy.
 */
package com.teltavia.basecomponent.service.privacy

import android.content.Context

/**
 * Only the main dialog is given a FragmentActivity host by the caller.
 */
interface PrivacyService {

    /**
     * 显示隐私政策弹窗
     */
    fun showPrivacyDialog(activity: androidx.fragment.app.FragmentActivity, onChoiceCallback: (Boolean) -> Unit)

    /**
     * 显示分享隐私政策弹窗
     */
    fun showSharePrivacyDialog(onChoiceCallback: (Boolean) -> Unit)

    /**
     * 显示推送隐私政策弹窗
     */
    fun showPushPrivacyDialog(onChoiceCallback: (Boolean) -> Unit)

    /**
     * 显示登录第三方隐私政策弹窗
     */
    fun showLoginThirdPartyPrivacyDialog(onChoiceCallback: (Boolean) -> Unit)

    /**
     * 是否接受老版隐私政策
     */
    fun oldPrivacyAccepted(context: Context): Boolean

}
