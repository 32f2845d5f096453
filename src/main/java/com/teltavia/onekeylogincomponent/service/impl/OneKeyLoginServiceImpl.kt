/*
 * Implements OneKeyLoginService by passing the given Context to OneKeyLoginConfig.initOneLogin and
 * doing nothing else.
 */
package com.teltavia.onekeylogincomponent.service.impl

import android.content.Context

import com.teltavia.basecomponent.service.onekeylogin.OneKeyLoginService
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig

class OneKeyLoginServiceImpl : OneKeyLoginService{
    override fun initOneKeyLogin(context: Context) {
        OneKeyLoginConfig.initOneLogin(context)
    }
}
