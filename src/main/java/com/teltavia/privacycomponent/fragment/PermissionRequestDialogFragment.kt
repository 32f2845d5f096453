/*
 * Shows a full-width consent dialog and reports the choice as true for accept or false for reject.
 * The companion show packs the texts under fixed keys, obtains the fragment through
 * PrivacyReplaceMethodUtils.navigate, shows it in the top activity and then attaches the callback.
 * initViewInOnCreateView reads the same keys back to fill the views. Either button reports the
 * choice, then closes the dialog.
 */
package com.teltavia.privacycomponent.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.privacycomponent.R

/**
 * 权限申请弹窗
 *
 */
class PermissionRequestDialogFragment : BaseDialogFragment() {

    private var mTitle = ""
    private var mContent = ""
    private var mBtnTextAccept = ""
    private var mBtnTextReject = ""

    /**
     * Read only at click time. The invoke is null-safe, so without a callback a click just closes
     * the dialog.
     */
    var onChoiceCallback: ((Boolean) -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_permission_request_dialog

    override fun getWindowLayoutSize() = Pair(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun initViewInOnCreateView(rootView: View) {
        // The default labels are loaded first so that an empty label argument, such as the ""
        // default of show, falls back to them through ifEmpty. Title and content have no such
        // fallback.
        mBtnTextAccept = getString(R.string.privacy_dialog_btn_accept)
        mBtnTextReject = getString(R.string.privacy_dialog_btn_reject)
        mTitle = arguments.string("PermissionRequestDialogFragment.title")
        mContent = arguments.string("PermissionRequestDialogFragment.content")
        mBtnTextAccept = arguments.string("PermissionRequestDialogFragment.btnAccept").ifEmpty { mBtnTextAccept }
        mBtnTextReject = arguments.string("PermissionRequestDialogFragment.btnReject").ifEmpty { mBtnTextReject }
        // The safe calls skip any id that the layout does not contain.
        rootView.findViewById<TextView>(R.id.tvTitle)?.text = mTitle
        rootView.findViewById<TextView>(R.id.tvContent)?.text = mContent
        rootView.findViewById<TextView>(R.id.btnAccept)?.text = mBtnTextAccept
        rootView.findViewById<TextView>(R.id.btnReject)?.text = mBtnTextReject
        rootView.onClick(R.id.btnReject) {
            onRejectClicked()
        }
        rootView.onClick(R.id.btnAccept) {
            onAcceptClicked()
        }
    }

    private fun onRejectClicked() {
        // The callback runs before dismissal. dismissAllowingStateLoss lets the click close the
        // dialog even after the host has saved its state.
        onChoiceCallback?.invoke(false)
        dismissAllowingStateLoss()
    }

    private fun onAcceptClicked() {
        onChoiceCallback?.invoke(true)
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(
            title: String = "",
            content: String = "",
            btnAccept: String = "",
            btnReject: String = "",
            onChoiceCallback: (Boolean) -> Unit = {}
        ) {
            // The as? cast yields null when navigate returns anything other than this fragment
            // type. In that case nothing is shown and the callback is never attached.
            val dialog = PrivacyReplaceMethodUtils.with("PermissionRequestDialogFragment")
                .putString("PermissionRequestDialogFragment.title", title)
                .putString("PermissionRequestDialogFragment.content", content)
                .putString("PermissionRequestDialogFragment.btnAccept", btnAccept)
                .putString("PermissionRequestDialogFragment.btnReject", btnReject)
                .navigate() as? PermissionRequestDialogFragment
            dialog?.showInTopActivity("PermissionRequestDialogFragment")
            // Attached after showing, since it is read only when a button is clicked.
            dialog?.onChoiceCallback = onChoiceCallback
        }
    }
}
