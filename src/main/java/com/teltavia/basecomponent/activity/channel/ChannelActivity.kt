package com.teltavia.basecomponent.activity.channel

import android.app.Activity
import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

/**
 * 栏目编辑页面 (route base/channelactivity).
 *
 * The editor itself is the shell's, registered at news/channelActivity: this page hands it the
 * same extras ("parentCode", "index") and passes its result back to the caller, RESULT_OK when
 * the columns were changed.
 */
class ChannelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation opens the editor; a re-created page keeps waiting for it.
        if (savedInstanceState != null) return
        Router.with(this)
            .hostAndPath("news/channelActivity")
            .putString("parentCode", intent.getStringExtra("parentCode"))
            .putInt("index", intent.getIntExtra("index", 8))
            .requestCodeRandom()
            .forwardForResultCodeMatch(object : CallbackAdapter() {
                override fun onSuccess(result: RouterResult) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onError(errorResult: RouterErrorResult) {
                    finish()
                }

                override fun onCancel(originalRequest: RouterRequest) {
                    finish()
                }
            })
    }
}
