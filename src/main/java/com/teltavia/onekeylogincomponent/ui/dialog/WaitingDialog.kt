/*
 * Shows one shared waiting dialog with a progress layout and follows the same single-instance,
 * isShowing-flag pattern as LoadingDialog. Dismissal is posted to the given activity's UI thread.
 * showDialog ignores its activity argument.
 */
package com.teltavia.onekeylogincomponent.ui.dialog

import android.app.Activity
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.onekeylogincomponent.R

/**
 * @Description: 等待弹窗
 */
class WaitingDialog {
    lateinit var dialog: CustomDialog

    //添加一个变量来记录Dialog的显示状态
    var isShowing = false

    fun showDialog(activity: Activity) {
        synchronized(LoadingDialog::class.java) {
            val layout = R.layout.one_key_login_loading_progress_layout
            if (isShowing) return
            dialog = CustomDialog.build(object : OnBindView<CustomDialog>(layout) {
                override fun onBind(dialog: CustomDialog?, v: View?) {}
            })
            // 只有在Dialog未显示时才调用show()
            if (!isShowing) {
                dialog.show()
            }
            // 更新Dialog的显示状态
            isShowing = true
        }
    }

    fun disMissDialog(activity: Activity) {
        isShowing = false  // 在关闭对话框时更新显示状态为false
        if (::dialog.isInitialized) {
            // When the activity is finishing, nothing is dismissed, but isShowing is already
            // false. The next showDialog therefore builds and shows a fresh dialog.
            if (!activity.isFinishing) {
                activity.runOnUiThread {
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The instance is created on first read; get() is synchronized and never returns null.
         */
        private var instance: WaitingDialog? = null
            get() {
                if (field == null) {
                    field = WaitingDialog()
                }
                return field
            }

        @Synchronized
        fun get(): WaitingDialog {
            return instance!!
        }
    }
}
