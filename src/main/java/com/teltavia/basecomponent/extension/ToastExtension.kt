/*
 * Shows short or long toasts through ToastUtils from a Context or a Fragment. Every call first
 * runs the Huawei keyboard check, then picks showLong or showShort from isLong. Overloads cover a
 * resource id, plain text, and a resource or format string with arguments. The Fragment versions
 * forward to the hosting activity.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 华为设备上，焦点在密码输入框时先隐藏软键盘
 * */
fun Context.resolveHuaweiKeyboardIssue(){
    // Non-Activity contexts and other ROMs do nothing here.
    if (RomUtils.isHuawei()) {
        if(this is Activity){
            val decorView = window.decorView
            val focus = decorView.findFocus()
            if (focus is EditText) {
                // This is an equality test, not a mask test, so a password field with any extra
                // flag, such as multi-line, does not match.
                if (focus.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) { // 假如是输入密码时
                    KeyboardUtils.hideSoftInput(focus)
                }
            }
        }
    }
}

fun Context.toast(resId: Int, isLong: Boolean = false) {
    resolveHuaweiKeyboardIssue()
    if(isLong){
        ToastUtils.showLong(resId)
    }
    else{
        ToastUtils.showShort(resId)
    }
}

fun Context.toast(text: CharSequence, isLong: Boolean = false) {
    resolveHuaweiKeyboardIssue()
    if(isLong){
        ToastUtils.showLong(text)
    }
    else{
        ToastUtils.showShort(text)
    }
}

/**
 * A call without args binds to the two-parameter overload, because Kotlin prefers the non-vararg
 * candidate.
 */
fun Context.toast(resId: Int, isLong: Boolean = false, vararg args:Any) {
    resolveHuaweiKeyboardIssue()
    if(isLong){
        ToastUtils.showLong(resId,*args)
    }
    else{
        ToastUtils.showShort(resId,*args)
    }
}

fun Context.toast(format: String, isLong: Boolean = false, vararg  args:Any) {
    resolveHuaweiKeyboardIssue()
    if(isLong){
        ToastUtils.showLong(format, *args)
    }
    else{
        ToastUtils.showShort(format, *args)
    }
}


/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.toast(resId:Int,isLong: Boolean= false){
    requireActivity().toast(resId, isLong)
}

fun Fragment.toast(text:CharSequence,isLong: Boolean= false){
    requireActivity().toast(text, isLong)
}


fun Fragment.toast(resId:Int,isLong: Boolean = false,vararg args:Any){
    requireActivity().toast(resId, isLong, *args)
}

fun Fragment.toast(format: String, isLong: Boolean = false,vararg args:Any){
    requireActivity().toast(format, isLong, *args)
}
