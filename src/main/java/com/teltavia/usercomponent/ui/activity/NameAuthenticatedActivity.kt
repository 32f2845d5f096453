/*
 * Shows the signed-in user's real-name authentication details and lets them either leave the page
 * or start authentication again. onCreate sets the layout, wires the bottom button, then calls
 * getAuthDetailsInfo. That method builds a sorted parameter map from Configs and the stored user,
 * sends the request in lifecycleScope and fills the text and image views on success. The button
 * and the response share state through the button's text: a returned authStatus of 7 sets the
 * re-authentication label, and the click handler reads that text to choose between routing to
 * NameAuthenticationActivity and simply finishing.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.settingPhone
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.xiaojinzi.component.impl.Router
import java.util.TreeMap
import kotlinx.coroutines.launch

class NameAuthenticatedActivity : BaseActivity() {

    /**
     * Each view is found lazily on first access, so none may be touched before setContentView runs
     * in onCreate.
     */
    private val tvUserName by lazy { findViewById<XHLTextView>(R.id.tvUserName) }
    private val tvUserGender by lazy { findViewById<XHLTextView>(R.id.tvUserGender) }
    private val tvUserNationality by lazy { findViewById<XHLTextView>(R.id.tvUserNationality) }
    private val tvUserIDCardNumber by lazy { findViewById<XHLTextView>(R.id.tvUserIDCardNumber) }
    private val tvUserPhone by lazy { findViewById<XHLTextView>(R.id.tvUserPhone) }
    private val tvHintInformation by lazy { findViewById<XHLTextView>(R.id.tvHintInformation) }
    private val ivIDCardFront by lazy { findViewById<XHLImageView>(R.id.ivIDCardFront) }
    private val ivIDCardReverse by lazy { findViewById<XHLImageView>(R.id.ivIDCardReverse) }
    private val btnLoginOut by lazy { findViewById<AppCompatButton>(R.id.btnLoginOut) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_name_authenticated)

        btnLoginOut.setOnClickListener {
            // Only the authStatus 7 response sets this label, so the literal compared here and the
            // one assigned there must stay identical.
            if ("重新认证" == btnLoginOut.text.toString()) {
                Router.with(this@NameAuthenticatedActivity)
                    .host("user")
                    .path("NameAuthenticationActivity")
                    .afterStartAction {
                        this@NameAuthenticatedActivity.finish()
                    }.forward()
            } else {
                this@NameAuthenticatedActivity.finish()
            }
        }

        getAuthDetailsInfo()
    }

    /**
     * 查询实名认证信息
     */
    private fun getAuthDetailsInfo() {
        // TreeMap keeps keys in sorted order (appId, sessionId, token) whatever order they are put
        // in.
        val params = TreeMap<String, Any>()
        val userInfo: UserEntity = XHLUserUtil.getUserInfo()
        params["appId"] = Configs.appId
        params["token"] = userInfo.token
        params["sessionId"] = userInfo.sessionId

        // The request runs in lifecycleScope, so it is cancelled if this activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getAuthDetailsInfo(params)
                .onSuccess {
                    var user = it.data

                    // Nothing is shown when data is null. A null field inside the user still
                    // renders as the text "null" in its label.
                    user?.let {
                        tvUserName.text = "姓名：${user?.name}"

                        // Any sex value other than 1, including null, is shown as female.
                        tvUserGender.text = if (user?.sex == 1) "性别：男" else "性别：女"

                        tvUserNationality.text = "民族：${user?.nationName}"

                        tvUserIDCardNumber.text = "身份证号：${user?.idCard}"

                        tvUserPhone.text = "手机号：${user?.phone?.settingPhone()}"

                        XHLImageUtil.load(ivIDCardFront, user?.idCardFront)

                        XHLImageUtil.load(ivIDCardReverse, user?.idCardBack)

                        // Only statuses 0 and 7 change the hint. For any other value, the hint
                        // keeps its layout text and the button keeps its original label.
                        if (user?.authStatus == 0) {
                            tvHintInformation.text = "您的认证信息已提交，请耐心等待审核"
                        } else if (user?.authStatus == 7) {
                            if (!user?.authDescr.isNullOrEmpty()) {
                                // 带两个参数的 fromHtml 需要 SDK 24 及以上
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // The br tag puts the red reason on its own line. HTML parsing
                                    // treats the trailing newline as whitespace.
                                    tvHintInformation.text = Html.fromHtml("您的认证信息未通过 <br /><font color=\"#FF0000\">${user?.authDescr}</font>\n", Html.FROM_HTML_MODE_COMPACT)
                                } else {
                                    tvHintInformation.text = Html.fromHtml("您的认证信息未通过 <br /><font color=\"#FF0000\">${user?.authDescr}</font>\n")
                                }
                            } else {
                                tvHintInformation.text = "您的认证信息未通过"
                            }
                            // Changing the label here switches the click handler to the
                            // re-authentication route.
                            btnLoginOut.text = "重新认证"
                        }
                    }
                }
                .onError()
                .onFinal()
        }
    }
}
