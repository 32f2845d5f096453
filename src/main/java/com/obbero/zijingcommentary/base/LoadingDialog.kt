/*
 * A spinner dialog that can be made only through create(), because the constructor is private.
 */
package com.obbero.zijingcommentary.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A plain, non-cancelable loading spinner.
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        // A transparent window background leaves only the spinner visible, without the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun create(context: Context) = LoadingDialog(context)
    }
}
