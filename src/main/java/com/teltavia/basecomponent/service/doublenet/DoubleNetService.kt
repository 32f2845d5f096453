/*
 * Declares a user grid-status check with an optional Boolean callBack and a no-op default onError.
 */
package com.teltavia.basecomponent.service.doublenet

import android.content.Context

interface DoubleNetService {
    fun getUserGridStatus(
        context: Context, callBack: ((Boolean) -> Unit)? = null, onError: () -> Unit = {}, actionScope: String = ""
    )

    //根据用户类型显示页面
    fun showPageFromUserType(mContext: Context, isFromUserType: Boolean)
}
