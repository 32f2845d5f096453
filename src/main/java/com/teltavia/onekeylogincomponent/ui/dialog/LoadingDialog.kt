/*
 * Shows one shared loading dialog built from a layout with DialogX's CustomDialog; callers reach
 * it through get(), which creates the instance on first use. showDialog and disMiss coordinate
 * through the isShowing flag. A second showDialog before disMiss returns at once and does not
 * stack another dialog, and disMiss clears the flag before it dismisses.
 */
package com.teltavia.onekeylogincomponent.ui.dialog

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.onekeylogincomponent.R

/**
 * @Description: 加载中弹窗
 */
open class LoadingDialog {
    lateinit var dialog: CustomDialog

    //添加一个变量来记录Dialog的显示状态
    var isShowing = false

    fun showDialog() {
        // This locks on LoadingDialog's class, and WaitingDialog.showDialog locks on the same
        // object, so the two dialogs' show calls are serialized against each other.
        synchronized(LoadingDialog::class.java) {
            if (isShowing) return
            ActivityUtils.getTopActivity()
            val layout = R.layout.one_key_login_layout_dialog_loading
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

    fun disMiss() {
        isShowing = false  // 在关闭对话框时更新显示状态为false
        // If showDialog has never run, the lateinit dialog is unset, and this check makes disMiss
        // do nothing instead of throwing.
        if (::dialog.isInitialized) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                // 异常发生时记录一下日志，不需要进行更多处理
                Log.e("lk", "操作太频繁")
            }
        }
    }

    companion object {
        private var instance: LoadingDialog? = null
            get() {
                // The instance is created on first read, and get() is @Synchronized so that two
                // threads cannot each create one.
                if (field == null) {
                    field = LoadingDialog()
                }
                return field
            }

        @Synchronized
        fun get(): LoadingDialog {
            return instance!!
        }
    }
}
