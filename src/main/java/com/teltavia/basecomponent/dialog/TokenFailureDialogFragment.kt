/*
 * Shows a dialog for an expired login token whose only control is a login trigger, which opens one
 * of two login flows. The layout id, the view wiring and the window hook are all overrides of
 * BaseDialogFragment. The root view swallows taps, and the dialog is set non-cancelable.
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import android.view.Window
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * token 失效dialog
 */

class TokenFailureDialogFragment : BaseDialogFragment() {

    override fun initViewInOnCreateView(rootView: View) {
        // 拦截根布局点击，避免穿透
        rootView.setOnClickListener { }

        // When checkZj() is true, login goes through the ZiJingService from ServiceManager. The
        // safe call means the tap does nothing if no such service is returned. Otherwise
        // startLogin is used. Both callbacks are empty.
        rootView.onClick(R.id.layerLoginTrigger) {
            if (checkZj()) {
                ServiceManager.get(ZiJingService::class.java)?.gotoLoginActivity {  }
            } else {
                startLogin { }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_token_failure_dialog
    }

    override fun applyMoreWindowParams(window: Window) {
        super.applyMoreWindowParams(window)
        // Both flags are cleared so that back presses and taps outside cannot close the dialog.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
