/*
 * Declares one entry point that sets up one-key login from a Context.
 */
package com.teltavia.basecomponent.service.onekeylogin

import android.content.Context

interface OneKeyLoginService {
    /**
     * 初始化一键登录
     * @param context Context
     */
    fun initOneKeyLogin(context: Context)
}
