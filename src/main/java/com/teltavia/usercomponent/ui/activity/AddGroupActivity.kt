/*
 * Screen for joining a group by entering an administrator's phone number. Tapping the submit image
 * hides the keyboard and checks the number against a simple mobile pattern. It then posts the
 * number with the user's token and app id, and shows the server's reply as a toast. The request
 * runs in lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.launch

/**
 * 加入我的群组
 */
class AddGroupActivity : BaseActivity() {

    /**
     * This is set in initView, and submitInfo dereferences it with !!. So initView must run before
     * any click.
     */
    private var etGroupNum: EditText?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_group)
        initView()
    }

    private fun initView() {
        etGroupNum = findViewById(R.id.etGroupNum)
        findViewById<View>(R.id.ivSubmit).setOnClickListener(View.OnClickListener { submitInfo() })
    }

    /**
     * 提交信息
     */
    private fun submitInfo() {
        // The keyboard is hidden before validation, so it closes even when the number is rejected.
        KeyboardUtils.hideSoftInput(this);
        val params = HashMap<String, Any>()
        //添加用户token
        params["token"] = XHLUserUtil.getToken()
        //应用id
        params["appId"] = Configs.appId
        // Token and appId are already in params here. On a bad number the map is dropped and no
        // request is sent.
        if (!RegexUtils.isMobileSimple(etGroupNum!!.text.toString().trim())){
            ToastUtils.showShort("请输入正确的手机号码")
            return
        }
        //添加手机号码
        params["adminPhone"] = etGroupNum!!.text.toString().trim()
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .submitInfo(params)
                .onSuccess {
                    // Any non-negative code counts as success, for example 0 or 1. An empty
                    // message then falls back to the default success text. A negative code shows
                    // the server message as it is.
                    if (it.code >= 0) {
                        ToastUtils.showShort(
                            if (TextUtils.isEmpty(it.message)) "添加成功"
                            else it.message
                        )
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
                .onError {
                }.onFinal()
        }
    }
}
