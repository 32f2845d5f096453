/*
 * Shows DialogX success, error and loading dialogs from an Activity or Context, and schedules
 * timed dismissal of custom dialogs. Each Context overload casts the receiver to Activity and
 * delegates to the matching Activity overload, so it works only when the Context really is an
 * Activity. Tip helpers return a WaitDialog typed SUCCESS or ERROR through TipDialog.show.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Activity.showSuccessTipDialog(@StringRes messageId: Int): WaitDialog =
    TipDialog.show(this, messageId, WaitDialog.TYPE.SUCCESS)

fun Activity.showSuccessTipDialog(message: String): WaitDialog =
    TipDialog.show(this, message, WaitDialog.TYPE.SUCCESS)

fun Activity.showErrorTipDialog(@StringRes messageId: Int): WaitDialog =
    TipDialog.show(this, messageId, WaitDialog.TYPE.ERROR)

fun Activity.showErrorTipDialog(message: String): WaitDialog =
    TipDialog.show(this, message, WaitDialog.TYPE.ERROR)

/**
 * Throws ClassCastException if the receiver is, for example, an Application context rather than an
 * Activity.
 */
fun Context.showSuccessTipDialog(@StringRes messageId: Int): WaitDialog =
    (this as Activity).showSuccessTipDialog(messageId)

fun Context.showSuccessTipDialog(message: String): WaitDialog =
    (this as Activity).showSuccessTipDialog(message)

fun Context.showErrorTipDialog(@StringRes messageId: Int): WaitDialog =
    (this as Activity).showErrorTipDialog(messageId)

fun Context.showErrorTipDialog(message: String): WaitDialog =
    (this as Activity).showErrorTipDialog(message)

fun Activity.showLoadingDialog(message: String = ""): WaitDialog =
    WaitDialog.show(this, message)

fun Activity.showLoadingDialog(@StringRes messageId: Int): WaitDialog =
    WaitDialog.show(this, messageId)

fun Context.showLoadingDialog(message: String = ""): WaitDialog =
    (this as Activity).showLoadingDialog(message)

fun Context.showLoadingDialog(@StringRes messageId: Int): WaitDialog =
    (this as Activity).showLoadingDialog(messageId)

fun Activity.dismissLoadingDialog() = WaitDialog.dismiss(this)

/**
 * Returns the same dialog through apply, so it can chain after show; the delay runs in a coroutine
 * launched inside runInLifecycleScopeTop.
 */
fun CustomDialog.autoDismiss(timeInMillis: Long) =
    apply {
        runInLifecycleScopeTop {
            launch {
                delay(timeInMillis)
                dismiss()
            }
        }
    }

/**
 * Fixed presets: 2,000 ms here, 3,500 ms for showLong.
 */
fun CustomDialog.showShort() = autoDismiss(2_000)

fun CustomDialog.showLong() = autoDismiss(3_500)
