/*
 * Shows a DialogX custom dialog, built from the wait-loading layout with a fixed message and a
 * cancel button, and keeps its reference so disMiss can close it later. Because getInstance hands
 * out one shared object, all callers share that stored reference.
 */
package com.teltavia.webcomponent.view

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.webcomponent.R

class FileLoadingDialog {

    /**
     * showDialog replaces this on each call, so disMiss closes only the dialog from the latest
     * call.
     */
    private var dialog: CustomDialog? = null
    
    fun showDialog(cancelDownLoad: () -> Unit = {}) {
        synchronized(FileLoadingDialog::class.java) {
            dialog = CustomDialog.build(object: OnBindView<CustomDialog>(R.layout.dialog_file_wait_loading){
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    v?.findViewById<XHLTextView>(R.id.textToast)?.setText("文件下载中")
                    v?.findViewById<XHLTextView>(R.id.textView)?.apply {
                        setText("取消下载")
                        // Closes the bound dialog first, then runs the caller's cancel callback.
                        setOnClickListener {
                            dialog?.dismiss()
                            cancelDownLoad()
                        }
                    }

                }
            }).show()
        }
    }

    fun disMiss(){
        dialog?.dismiss()
    }
    
    companion object {
        
        private var instance: FileLoadingDialog? = null
        fun getInstance(): FileLoadingDialog {
            if (instance == null) {
                instance = FileLoadingDialog()
            }
            return instance!!
        }
    }
}
