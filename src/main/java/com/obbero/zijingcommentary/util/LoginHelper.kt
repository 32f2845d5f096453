/*
 * Gates an action behind the user's login state. If the user is already logged in, the optional
 * callback runs at once. Otherwise a dialog shows the not-logged-in message, and its click opens
 * LoginActivity. The callback runs after login only when the context is a FragmentActivity, whose
 * result fragment reports whether the login screen finished with RESULT_OK.
 */
package com.obbero.zijingcommentary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.fragment.ActivityResultFragment
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.util.XHLUserUtil

class LoginHelper {

    /**
     * Holder object behind get(): its single instance is created on first access. The constructor
     * stays public, so other instances can still be made.
     */
    private object SingleLoader {
        val single = LoginHelper()
    }

    companion object {
        fun get() = SingleLoader.single
    }

    /**
     * The default context is the activity on top when the call is made. The callback runs at most
     * once per call: immediately if logged in, otherwise only after a successful login result.
     */
    fun isLogin(context: Context = ActivityUtils.getTopActivity(), callback: (() -> Unit)? = null) {
        if (!XHLUserUtil.isLogin()) {
            PublicityDialog(context)
                .setContent(context.getString(R.string.not_login_in))
                .setClickListener {
                    // Only a FragmentActivity has the fragment manager needed to receive the login
                    // result. Plain contexts just start the screen and never invoke the callback.
                    if (context is FragmentActivity) {
                        val mResultFragment = ActivityResultFragment()
                        mResultFragment.launchActivityResult(
                            context.supportFragmentManager,
                            object : ResultCallback() {
                                override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                                    // Any other result code, such as a cancelled login, drops the
                                    // callback silently.
                                    if (result.resultCode == Activity.RESULT_OK) {
                                        callback?.invoke()
                                    }
                                }
                            },
                            Intent(context, LoginActivity::class.java)
                        )
                    } else {
                        val intent = Intent(context, LoginActivity::class.java)
                        context.startActivity(intent)
                    }

                }
                .show()
        } else {
            callback?.invoke()
        }
    }

}
