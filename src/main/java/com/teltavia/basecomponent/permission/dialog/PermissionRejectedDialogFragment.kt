/*
 * Tells the user a permission was denied and offers two ways out. Cancel closes the dialog and
 * then runs onDeniedCallback; confirm closes it and opens this app's system settings page via
 * PermissionUtils. newInstance puts the permission name into the arguments bundle and then applies
 * the init block, which is where onDeniedCallback is set before the dialog is shown.
 */
package com.teltavia.basecomponent.permission.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.onClick

class PermissionRejectedDialogFragment : BaseDialogFragment() {

    private var mPermissionName: String = ""

    var onDeniedCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_permission_rejected_dialog

    override fun initViewInOnCreateView(rootView: View) {
        mPermissionName = arguments.string(EXTRA_PERMISSION_NAME)
        // The message formats the app name and the permission name into one string resource,
        // resolved through the top activity rather than this fragment's context.
        rootView.findViewById<TextView>(R.id.tv_dialog_permission_content)?.text = ActivityUtils.getTopActivity().getString(R.string.base_permission_denied_dialog_content, AppUtils.getAppName(), mPermissionName)

        rootView.onClick(R.id.tv_cancel) {
            dismissAllowingStateLoss()
            onDeniedCallback?.invoke()
        }

        rootView.onClick(R.id.tv_confirm) {
            dismissAllowingStateLoss()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    companion object {
        private const val EXTRA_PERMISSION_NAME = "EXTRA_PERMISSION_NAME"
        /**
         * The init block runs after the arguments are attached, so it sees a fully set-up
         * fragment.
         */
        fun newInstance(permissionName: String, init: PermissionRejectedDialogFragment.() -> Unit): PermissionRejectedDialogFragment {
            val fragment = PermissionRejectedDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_PERMISSION_NAME, permissionName)
            fragment.arguments = bundle
            fragment.init()
            return fragment
        }
    }
}
