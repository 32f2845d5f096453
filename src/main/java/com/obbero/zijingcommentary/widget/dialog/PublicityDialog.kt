/*
 * Confirm/cancel dialog whose settings are plain properties and chainable setters. They are read
 * only in onCreate, so they must be set before the dialog is first shown. onCreate inflates the
 * layout, applies isCancel to outside taps, shows or hides each button, and fills the message; an
 * empty or null content keeps the layout's own text, trimmed. Both buttons dismiss the dialog
 * through onClick, and only the confirm button then runs onClickConfirm.
 */
package com.obbero.zijingcommentary.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.obbero.zijingcommentary.R

/**
 * 默认弹窗
 */
class PublicityDialog(context: Context) : Dialog(context, R.style.CustomDialogStyle), View.OnClickListener {

    private var content: String?= null
    var isCancel = false
    var onClickConfirm: (() -> Unit)? = null
    var isShowConfirm = true
    var isShowCancel = true


    fun setContent(str: String): PublicityDialog {
        content = str
        return this
    }

    fun setClickListener(onClickConfirm: () -> Unit): PublicityDialog {
        this.onClickConfirm = onClickConfirm
        return this
    }

    /**
     * Wraps the listener in a lambda, replacing any callback set earlier.
     */
    fun setListener(listener: PublicityDialogListener): PublicityDialog = setClickListener { listener.onClickConfirm() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_dialog_publicity)
        setCanceledOnTouchOutside(isCancel)
        val contentTv = findViewById<View>(R.id.dialog_publicity_content) as TextView
        val cancelTv = findViewById<View>(R.id.dialog_publicity_cancel) as TextView
        val confirmTv = findViewById<View>(R.id.dialog_publicity_confirm) as TextView
        cancelTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        //处理默认内容
        contentTv.text = if (TextUtils.isEmpty(content)) contentTv.text.toString().trim { it <= ' ' } else content
        //取消
        cancelTv.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        //确定
        confirmTv.visibility = if (isShowConfirm) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        dismiss()
        if (v.id == R.id.dialog_publicity_confirm) {
            onClickConfirm?.invoke()
        }
    }

    override fun onBackPressed() {
        // Back closes the dialog only when isCancel is true; otherwise the press is swallowed.
        if (isCancel) {
            super.onBackPressed()
        }
    }

}
