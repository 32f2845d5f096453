/*
 * Opens LoginActivity when cancelling a follow needs a login. From a BaseAppActivity it launches
 * the screen for a result, which goes to CancelFollowResultCallback. From any other context it
 * starts the screen plainly, and no result comes back.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import android.content.Intent
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity

/**
 * 取消关注需要登录
 */
internal class CancelFollowLoginLauncher(private val context: Context) : Function0<Unit> {

    override fun invoke() {
        if (context is BaseAppActivity) {
            context.launchActivityResult(CancelFollowResultCallback(), Intent(context, LoginActivity::class.java))
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
