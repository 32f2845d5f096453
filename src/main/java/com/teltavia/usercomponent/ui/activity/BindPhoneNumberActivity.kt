/*
 * Binds a phone number to the signed-in user in two steps: first an SMS code is requested, then
 * the number is submitted with that code. Tapping the countdown view opens a web verification
 * page. The string it returns under "VERIFICATION_CODE" goes to getCaptcha, which starts the
 * countdown when the server answers 0. Tapping the finish view sends the phone, the code and the
 * stored session to getBindMp. On 0 the local user record takes the new number and the activity
 * finishes with RESULT_OK. The hint dialog is built once in onCreate and shown only when the bind
 * call returns -101000113.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.widget.RegexEditText
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivityForResult
import kotlinx.coroutines.launch

class BindPhoneNumberActivity : BaseActivity(), View.OnClickListener {

    /**
     * Views are looked up lazily on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val userXhlTopBar: XHLTopBar by lazy { findViewById(R.id.userXhlTopBar) }
    val etLoginPhone: RegexEditText by lazy { findViewById(R.id.etLoginPhone) }
    private val etMessageCode: AppCompatEditText by lazy { findViewById(R.id.etMessageCode) }
    val countdownView: CountdownView by lazy { findViewById(R.id.countdownView) }
    private val tvBindPhoneFinish: XHLTextView by lazy { findViewById(R.id.tvBindPhoneFinish) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_bind_phone_number)
        countdownView.setOnClickListener(this)
        tvBindPhoneFinish.setOnClickListener(this)
        // Builds the dialog without showing it. This must run before any click so that the
        // lateinit field is already set if getBindMp later calls show().
        showBindingDialog()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countdownView -> {
                // Only the phone field is checked at this step. A blank or whitespace-only entry
                // stops the flow before the verification page opens.
                if (etLoginPhone.text.toString().trim().isEmpty()) {
                    toast("请输入手机号码")
                    return
                }
                // The callback receives the returned intent. If the extra is absent, no code is
                // requested and nothing else happens.
                startWebActivityForResult(
                    NewsEntity.fromUrl(Configs.picVerification),
                    WebViewIntentParam.of {
                        hideTopShareButton = true
                        hideBottomBar = true
                        titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        webTitleAllowed = false
                    }
                ) { data ->
                    data.getStringExtra("VERIFICATION_CODE")?.let {
                        // 获取验证码
                        getCaptcha(it)
                    }
                }
            }

            R.id.tvBindPhoneFinish -> {

                if (etLoginPhone.text.toString().trim().isEmpty()) {
                    toast("请输入手机号码")
                    return
                }

                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty and getBindMp is not called.
                if (etMessageCode.text.toString().trim().isEmpty()) {
                    toast("请输入验证码")
                    return
                }

                getBindMp()
            }

            else -> {}
        }
    }

    private fun getBindMp() {
        // A sorted map iterates its keys in name order, whatever order they are inserted in below.
        val map = sortedMapOf<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token

        if (etLoginPhone.text.toString().trim().isBlank()) {
            return
        }
        map["phone"] = etLoginPhone.text.toString().trim()
        map["captcha"] = etMessageCode.text.toString().trim()

        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getBindMp(map)
                .onSuccess(extraCodeList = listOf(0, -101000113)) {
                    when (it.code) {
                        0 -> {
                            // The submitted number is written to the local user record before the
                            // result is set. A caller that receives RESULT_OK therefore already
                            // sees the new telephone.
                            XHLDb.user().unique {
                                telephone = etLoginPhone.text.toString().trim()
                            }
                            setResult(RESULT_OK)
                            finish()
                        }

                        -101000113 -> {
                            // Shows the dialog prepared in onCreate, whose text says the number is
                            // already bound.
                            mHintBindingDialog.show()
                        }

                        else -> {}
                    }
                }.onError()
                .onFinal()
        }
    }

    lateinit var mHintBindingDialog: CustomDialog
    /**
     * Despite its name, this only builds and stores the dialog; nothing here displays it.
     */
    private fun showBindingDialog() {
        mHintBindingDialog = CustomDialog.build(object :
            OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvHintMessageContent =
                    v?.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                // The message is parsed as HTML so that the font tag colors part of it red and the
                // br tag breaks the line.
                tvHintMessageContent?.text = Html.fromHtml(
                    "此手机号 <font color=\"#FF0000\">已绑定</font><br>请更换手机号绑定",
                    Html.FROM_HTML_MODE_COMPACT
                )
                val tvSure = v?.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v?.findViewById<XHLTextView>(R.id.tvCancel)
                // Confirming clears both inputs and stops the countdown, so a different number can
                // be typed and a new code requested at once. Cancel only closes the dialog.
                tvSure?.setOnClickListener {
                    etLoginPhone.setText("")
                    etMessageCode.setText("")
                    countdownView.stop()
                    dialog?.dismiss()
                }
                tvCancel?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
        mHintBindingDialog.maskColor = color(R.color.user_center_dialog_bg)
    }

    private fun getCaptcha(captchaVerification: String) {
        val map = sortedMapOf<String, Any>()
        map["appId"] = Configs.appId
        map["sessionId"] = XHLUserUtil.getUserInfo().sessionId
        map["time"] = System.currentTimeMillis().timestamp()
        map["type"] = 6
        map["captchaVerification"] = captchaVerification
        // The phone is read when the verification page returns, so edits made while the page was
        // open are the ones sent.
        map["phone"] = etLoginPhone.text.toString().trim()

        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getCaptcha(map)
                .onSuccess(extraCodeList = listOf(0, 999992)) {
                    when (it.code) {
                        0 -> {
                            // The countdown starts only after the server accepts the send request,
                            // not when the view is tapped.
                            countdownView.start()
                            toast("验证码已发送，请注意查收")
                        }

                        999992 -> {
                            // For 999992 no code is sent; the user is taken to the login screen
                            // instead.
                            startLoginActivity()
                        }

                        else -> {}
                    }
                }.onError()
                .onFinal()
        }
    }
}
