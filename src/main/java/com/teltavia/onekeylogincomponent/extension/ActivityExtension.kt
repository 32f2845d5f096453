/*
 * Opens the login screen. It picks the one-key login activity or the simple login activity based
 * on the OneKeyLoginConfig flag.
 */
package com.teltavia.onekeylogincomponent.extension

import android.content.Context
import android.content.Intent
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity
import com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity

/**
 * @Package：        com.teltavia.onekeylogincomponent.extension
 **/

fun Context.startLoginActivity(){
    // The flag is read on every call, so changing it affects the next launch.
    if (OneKeyLoginConfig.NEED_ONE_KEY_LOGIN){
        startActivity(Intent(this, XHLOneKeyLoginActivity::class.java))
    } else {
        startActivity(Intent(this, SimpleLoginActivity::class.java))
    }

}
