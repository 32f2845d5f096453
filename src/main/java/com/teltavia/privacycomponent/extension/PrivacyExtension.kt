/*
 * Builds localized texts for two consent dialogs, putting the app name into each body, and passes
 * them to PermissionRequestDialogFragment.show, which reports the user's choice back through the
 * given callback.
 */
package com.teltavia.privacycomponent.extension

import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.privacycomponent.R
import com.teltavia.privacycomponent.fragment.PermissionRequestDialogFragment

/**
 * The default callback ignores the choice. This dialog labels its buttons with the on/off strings
 * rather than accept/reject.
 */
fun showUmengPermissionRequestDialog(onChoiceCallback: (Boolean) -> Unit = {}) {
    runWithContext {
        PermissionRequestDialogFragment.show(
            getString(R.string.privacy_dialog_title_umeng),
            getString(R.string.privacy_dialog_content_umeng, AppUtils.getAppName()),
            getString(R.string.privacy_dialog_btn_on),
            getString(R.string.privacy_dialog_btn_off),
            onChoiceCallback
        )
    }
}

/**
 * Uses the accept/reject labels, which are the same strings the fragment falls back to when a
 * label is empty.
 */
fun showPushPermissionRequestDialog(onChoiceCallback: (Boolean) -> Unit = {}) {
    runWithContext {
        PermissionRequestDialogFragment.show(
            getString(R.string.privacy_dialog_title_push),
            getString(R.string.privacy_dialog_content_push, AppUtils.getAppName()),
            getString(R.string.privacy_dialog_btn_accept),
            getString(R.string.privacy_dialog_btn_reject),
            onChoiceCallback
        )
    }
}
