/*
 * Shows a non-cancelable privacy consent dialog and records the user's choice. The companion
 * show() picks one of three paths. If PRIVACY_ACCEPTED is already set in the XHLSPUtil
 * preferences, it reports true at once. If the stored setting has standardModeOn, it routes to
 * StandardMainActivity and reports false. Otherwise it gets the dialog from
 * PrivacyReplaceMethodUtils, shows it and attaches the callback. In the dialog, accept succeeds
 * only when the checkbox image is selected; it then stores the flag and turns standard mode off.
 * Reject reports false, opens StandardMainActivity, then turns standard mode on and finishes the
 * host activity.
 */
package com.teltavia.privacycomponent.fragment

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.clickable
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.privacycomponent.R
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class PrivacyDialogFragment : BaseDialogFragment() {

    /**
     * Its selected flag is the consent checkbox state; the click handlers read it, so
     * R.id.ivAccept must be present in the layout before they run, since reading a lateinit
     * property before assignment throws.
     */
    private lateinit var mIvAccept: ImageView

    /**
     * Set by show() after the dialog is shown; invoked with true once accept has stored consent,
     * or with false before reject navigates away; while null, choices notify no one.
     */
    var onChoiceCallback: ((accepted: Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_privacy_dialog

    override fun getWindowLayoutSize(): Pair<Int, Int> {
        return -1 to -2
    }

    override fun applyMoreWindowParams(window: Window) {
        super.applyMoreWindowParams(window)
        // Back-press and outside-touch cancelling are both disabled, so the accept and reject
        // buttons are the only ways to leave, and each reports through onChoiceCallback.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViewInOnCreateView(rootView: View) {
        rootView.findViewById<ImageView>(R.id.ivAccept)?.let {
            mIvAccept = it
        }
        rootView.findViewById<TextView>(R.id.tvContent)?.setText(R.string.privacy_dialog_agreement_content)
        rootView.findViewById<TextView>(R.id.tvPrivacyAndAgreement)?.apply {
            val privacyText = getString(R.string.privacy_dialog_h5_privacy_policy)
            val agreementText = getString(R.string.privacy_dialog_h5_user_agreement)
            val andText = getString(R.string.privacy_dialog_and)
            // Both links are spans over one concatenated string, located by character offsets, so
            // the order privacy, and, agreement must match the offsets used below.
            text = "$privacyText$andText$agreementText".spannableString {
                it.clickable(0, privacyText.length, this@apply.color(R.color.privacy_dialog_h5_link_text), false) {
                    // 如果是自京版本，则跳转自京定义的页面
                    if (checkZj()) {
                        // The privacy link passes 0 and the agreement link passes 1 to
                        // gotoProtocolActivity; if the service lookup returns null, the tap does
                        // nothing.
                        ServiceManager.get(ZiJingService::class.java)?.gotoProtocolActivity(0)
                    } else {
                        activity?.run {
                            // Opens the URL from PrivacyConfig in a web page; skipped when the
                            // fragment has no activity.
                            startWebActivity(PrivacyConfig.getPrivacyUrl(), getString(R.string.privacy_standard_setting_privacy_policy))
                        }
                    }
                }
                // Example: with privacy, and, agreement lengths 4, 1 and 4, the privacy span is 0
                // to 4 and the agreement span starts at 5 and ends at 9.
                val agreementBegin = privacyText.length + andText.length
                it.clickable(agreementBegin, agreementBegin + agreementText.length, this@apply.color(R.color.privacy_dialog_h5_link_text), false) {
                    // 如果是自京版本，则跳转自京定义的页面
                    if (checkZj()) {
                        ServiceManager.get(ZiJingService::class.java)?.gotoProtocolActivity(1)
                    } else {
                        activity?.run {
                            startWebActivity("https://portal.example/online/agreement/index.html", getString(R.string.privacy_standard_setting_user_agreement))
                        }
                    }
                }
            }
            // LinkMovementMethod lets the clickable spans receive taps; the transparent highlight
            // removes the pressed background on link text.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        // The expanded trigger view only toggles the selection of mIvAccept, which onAcceptClicked
        // reads as consent.
        rootView.onClick(R.id.vCheckBoxExpandedTrigger) {
            mIvAccept.isSelected = !mIvAccept.isSelected
        }
        rootView.onClick(R.id.btnReject) {
            onRejectClicked()
        }
        rootView.onClick(R.id.btnAccept) {
            onAcceptClicked()
        }
    }

    private fun onRejectClicked() {
        // Rejection is reported first; standard mode is stored as on and the host activity
        // finished only after StandardMainActivity has started.
        onChoiceCallback?.invoke(false)
        Router.with(requireActivity())
            .host("privacy")
            .path("StandardMainActivity")
            .afterStartAction {
                Configs.setStandardOn(true)
                requireActivity().finish()
            }
            .forward()
    }

    private fun onAcceptClicked() {
        // Without the checkbox selected, a hint toast appears and the dialog stays open.
        if (!mIvAccept.isSelected) {
            toast(R.string.privacy_dialog_tip_agreement)
        } else {
            // Standard mode is cleared and the flag written before the callback, so code run in
            // the callback and later calls to show() see consent as given.
            Configs.setStandardOn(false)
            val sp = XHLSPUtil.sp(requireActivity())
            sp.edit {
                putBoolean("PRIVACY_ACCEPTED", true)
            }
            // dismissAllowingStateLoss does not fail when the activity state has already been
            // saved.
            dismissAllowingStateLoss()
            onChoiceCallback?.invoke(true)
        }
    }

    companion object {

        /**
         * 展示隐私阻断弹窗
         *
         * @param activity 当前界面的activity
         * @param onChoiceCallback 隐私阻断弹窗操作（用户同意隐私、用户取消隐私）回调，对于用户同意隐私才执取下一步动作的情况，可以在回调中执行回调
         */
        fun show(activity: FragmentActivity, onChoiceCallback: ((accepted: Boolean) -> Unit)) {
            // 已接受隐私
            if (XHLSPUtil.sp(activity).getBoolean("PRIVACY_ACCEPTED", false)) {
                // Consent already stored, so no dialog is shown and the callback runs
                // synchronously inside show().
                onChoiceCallback(true)
            // 已为范例版本
            } else if (XHLDb.setting().standardModeOn) {
                // 跳转到范例版本主页
                Router.with(activity)
                    .host("privacy")
                    .path("StandardMainActivity")
                    .afterStartAction {
                        // With standard mode already on, the callback and the finish wait until
                        // StandardMainActivity has started.
                        onChoiceCallback(false)
                        activity.finish()
                    }
                    .forward()
            // 未接受隐私，且不为范例版本
            } else {
                // 弹出隐私弹框
                PrivacyReplaceMethodUtils.with("PrivacyDialogFragment")
                    .let {
                        val fragmentManager = activity.supportFragmentManager
                        it.navigate().let {
                            // If navigate() returns anything other than a PrivacyDialogFragment,
                            // the cast gives null, so nothing is shown and the callback is never
                            // attached.
                            val dialog = (it as? PrivacyDialogFragment)
                            dialog?.show(fragmentManager, "PrivacyDialogFragment")
                            dialog
                        }
                    }
                    ?.onChoiceCallback = onChoiceCallback
            }

        }

    }

}
