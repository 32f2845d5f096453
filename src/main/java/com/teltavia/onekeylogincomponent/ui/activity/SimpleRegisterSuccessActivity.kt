/*
 * Shows the screen after a successful registration. onCreate sets the layout and makes this
 * activity the click listener for the two buttons. It fills two text views with HTML that colours
 * part of each sentence, then posts a register event on the default EventBus. onClick either
 * closes the screen or opens a web page.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.onekeylogincomponent.R
import com.teltavia.webcomponent.extension.startWebActivity
import org.greenrobot.eventbus.EventBus

class SimpleRegisterSuccessActivity : BaseActivity(), View.OnClickListener {

    /**
     * Views are looked up lazily on first access, so none may be touched before setContentView in
     * onCreate has run.
     */
    private val tvRegisterDetermine by lazy { findViewById<XHLTextView>(R.id.tvRegisterDetermine) }
    private val tvSeeDetails by lazy { findViewById<XHLTextView>(R.id.tvSeeDetails) }
    private val registerSuccessPass by lazy { findViewById<XHLTextView>(R.id.registerSuccessPass) }
    private val registerOtherOperation by lazy { findViewById<XHLTextView>(R.id.registerOtherOperation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_login_activity_register_success)
        tvRegisterDetermine.setOnClickListener(this)
        tvSeeDetails.setOnClickListener(this)

        // API 24 and up use the two-argument fromHtml with legacy mode, while older releases only
        // offer the one-argument form, which parses the same way.
        registerSuccessPass.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("您已成功注册<font color='#dd1718'>重庆客户端联盟通行证</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("您已成功注册<font color='#dd1718'>重庆客户端联盟通行证</font>")
        }
        registerOtherOperation.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "你还可以通过该通行证的注册手机号和密码直接登录<font color='#dd1718'>重庆客户端" +
                        "联盟</font>中的应用", Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "你还可以通过该通行证的注册手机号和密码直接登录<font color='#dd1718'>重庆客户端联盟" +
                        "</font>中的应用"
            )
        }
        // Posted from onCreate, so a recreated activity posts the event again.
        EventBus.getDefault().post(LoginEventEntity.registerEvent())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRegisterDetermine -> {
                finish()
            }
            R.id.tvSeeDetails -> {
                // The URL is the configured H5 base plus a fixed path, with this app's appId as a
                // query parameter; the second argument is a fixed string.
                startWebActivity(
                    Configs.baseH5Url + "app/getApps.html?appId=" + Configs.appId,
                    "区县联盟"
                )
            }
        }
    }
}
