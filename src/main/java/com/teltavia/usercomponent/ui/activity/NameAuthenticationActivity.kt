/*
 * Collects a user's real-name identity details, checks them on the device and sends them to the
 * server. Every click goes through onClick, which opens a web verification page and then requests
 * a phone captcha, shows a gender bottom sheet, launches a nation picker through an
 * activity-result launcher, or picks and uploads an ID card photo. Each result is stored in a
 * mutable field: gender state, nation code, or one of the two uploaded image URLs. checkSubmit
 * validates the form in a fixed order, then submitUserInfo adds session data to these values and
 * posts them. On success it sets the stored user's authStatus to 0 and finishes with RESULT_OK.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.widget.InputBar
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivityForResult
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 * 个人身份实名认证
 */
class NameAuthenticationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED; launching before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var startActivityForNation: ActivityResultLauncher<Intent>

    /**
     * Each view is looked up on first access, so none of these may be read before setContentView
     * runs in onCreate.
     */
    private val ibName by lazy { findViewById<InputBar>(R.id.ibName) }
    private val ibIDCard by lazy { findViewById<InputBar>(R.id.ibIdCard) }
    private val ibPhone by lazy { findViewById<InputBar>(R.id.ibPhone) }
    private val ibCode by lazy { findViewById<InputBar>(R.id.ibCode) }
    private val sbUserGender by lazy { findViewById<SettingBar>(R.id.sbUserGender) }
    private val sbUserNationality by lazy { findViewById<SettingBar>(R.id.sbUserNationality) }
    private val countdownView by lazy { findViewById<CountdownView>(R.id.countdownView) }
    private val ivIDCardFront by lazy { findViewById<XHLImageView>(R.id.ivIDCardFront) }
    private val ivIDCardReverse by lazy { findViewById<XHLImageView>(R.id.ivIDCardReverse) }
    private val btnSubmit by lazy { findViewById<AppCompatButton>(R.id.btnSubmit) }

    /**
     * Holds the URL returned by the upload, not a local path; an empty string means no upload has
     * succeeded yet, and checkSubmit rejects that.
     */
    private var ivIDCardFrontPic: String = ""
    private var ivIDCardReversePic: String = ""
    /**
     * Filled from the nation picker's "nationCode" result extra, while the visible name goes to
     * sbUserNationality.
     */
    private var mNationCode: String? = ""
    /**
     * Starts at -1 and becomes 1 or 2 when a gender is chosen; this value, not the displayed text,
     * is sent as "sex".
     */
    private var mGenderState: Int = -1
    /**
     * The order matters: chooseGender maps index 0 to state 1 and index 1 to state 2.
     */
    private val userGender =
        arrayOf(
            "男",
            "女"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_name_authentication)

        // One listener serves all six views, and onClick dispatches on the view id.
        countdownView.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        sbUserGender.setOnClickListener(this)
        sbUserNationality.setOnClickListener(this)
        ivIDCardFront.setOnClickListener(this)
        ivIDCardReverse.setOnClickListener(this)

        startActivityForNation = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return updates the fields, so backing out of the picker keeps
                // the earlier selection.
                sbUserNationality.setMessageText((it.data?.getStringExtra("nation")).orEmpty())
                mNationCode = it.data?.getStringExtra("nationCode")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.countdownView -> {
                // The phone number is checked before the verification page opens, but getCaptcha
                // reads the field again afterwards, so whatever the field holds at send time is
                // the number used.
                if (ibPhone.inputContent.trim().toString().isEmpty() ||
                    !RegexUtils.isMobileSimple(ibPhone.inputContent.trim().toString())
                ) {
                    toast("请输入正确的手机号")
                    return
                }

                // The verification page opens with its share button, bottom bar and web title
                // suppressed; only a result carrying a "VERIFICATION_CODE" extra triggers
                // getCaptcha, and any other return does nothing.
                startWebActivityForResult(
                    NewsEntity.fromUrl(Configs.picVerification),
                    WebViewIntentParam.of {
                        hideTopShareButton = true
                        hideBottomBar = true
                        titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        webTitleAllowed = false
                    }
                )
                {
                    (it.getStringExtra("VERIFICATION_CODE"))?.let { certifyId -> getCaptcha(certifyId) }
                }
            }
            R.id.sbUserGender -> chooseGender()

            R.id.sbUserNationality -> {
                val intent = Intent(this, ChoiceNationActivity::class.java)
                startActivityForNation.launch(intent)
            }

            R.id.ivIDCardFront -> choosePhoto(1)

            R.id.ivIDCardReverse -> choosePhoto(2)

            R.id.btnSubmit -> checkSubmit()
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure with its own toast, so only one
     * message shows at a time and submitUserInfo runs only when every check passes.
     */
    private fun checkSubmit() {
        if (ibName.inputContent.trim().toString().isEmpty()) {
            toast("请输入真实姓名")
            return
        }

        if (ibIDCard.inputContent.trim().toString().isEmpty() ||
            !RegexUtils.isIDCard18(ibIDCard.inputContent.trim().toString())
        ) {
            toast("请输入正确的身份证号")
            return
        }

        // Gender and nation are checked by their displayed text: the form is rejected while the
        // bar still reads "请选择".
        if (sbUserGender.getMessageText() == "请选择") {
            toast("请选择性别")
            return
        }

        if (sbUserNationality.getMessageText() == "请选择") {
            toast("请选择民族")
            return
        }

        if (ibPhone.inputContent.trim().toString().isEmpty() ||
            !RegexUtils.isMobileSimple(ibPhone.inputContent.trim().toString())
        ) {
            toast("请输入正确的手机号")
            return
        }

        if (ibCode.inputContent.trim().toString().isEmpty()) {
            toast("请输入验证码")
            return
        }

        if (ivIDCardFrontPic.isEmpty()) {
            toast("请上传身份证正面照")
            return
        }

        if (ivIDCardReversePic.isEmpty()) {
            toast("请上传身份证反面照")
            return
        }
        submitUserInfo()
    }

    /**
     * 选择性别
     */
    private fun chooseGender() {
        // The dialog is created by name through PrivacyReplaceMethodUtils; if navigate returns
        // null or something that is not a BottomChoiceDialogFragment, no dialog appears.
        PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", userGender)
            .navigate()?.let {
                (it as? BottomChoiceDialogFragment)
            }?.let {
                it.show(supportFragmentManager, "BottomChoiceDialogFragment")
                it.fullChoiceCallback = { position, _ ->
                    if (position == 0) {
                        mGenderState = 1
                        changeGender(1)
                    } else if (position == 1) {
                        mGenderState = 2
                        changeGender(2)
                    }
                }
            }
    }

    /**
     * 修改性别
     */
    private fun changeGender(gender: Int) {
        sbUserGender.setMessageText(when (gender) {
            1 -> {
                "男"
            }
            2 -> {
                "女"
            }
            else -> {
                "保密"
            }
        })
    }

    /**
     * 选择照片
     */
    private fun choosePhoto(type: Int) {
        // Allows one image; an empty selection does nothing. The loading dialog shown before the
        // upload is dismissed on both success and failure.
        XHLPhotoUtil.pickImage(1) {
            if (it.isNotEmpty()) {
                showLoadingDialog("加载中……")
                XHLUploadFileUtil.uploadFile(it[0], object : XHLUploadFileUtil.UploadListener {
                    override fun onSuccess(imgUrl: String) {
                        // type 1 fills the front slot and type 2 the reverse; for any other type
                        // the upload still happens, but nothing is stored.
                        if (type == 1) {
                            XHLImageUtil.load(ivIDCardFront, imgUrl)
                            ivIDCardFrontPic = imgUrl
                        } else if (type == 2) {
                            XHLImageUtil.load(ivIDCardReverse, imgUrl)
                            ivIDCardReversePic = imgUrl
                        }
                        dismissLoadingDialog()

                    }

                    // A failed upload leaves the earlier URL for that side unchanged.
                    override fun onFailure(error: Throwable) {
                        super.onFailure(error)
                        dismissLoadingDialog()
                    }
                })
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun getCaptcha(captchaVerification: String) {
        // A TreeMap iterates its keys in sorted order, so the request parameters always go out
        // alphabetically regardless of the order in which they are put.
        val param = TreeMap<String, Any>()
        param["appId"] = Configs.appId
        param["sessionId"] = XHLUserUtil.getUserInfo().sessionId
        param["time"] = System.currentTimeMillis().timestamp()
        param["type"] = 5
        param["captchaVerification"] = captchaVerification
        param["phone"] = ibPhone.inputContent.trim().toString()

        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getCaptcha(param)
                .onSuccess(
                    listOf(
                        0,
                        999992
                    )
                ) {
                    // onSuccess receives only the listed codes 0 and 999992. Code 0 starts the
                    // resend countdown and confirms the send, and 999992 opens the login screen.
                    when (it.code) {

                        0 -> {
                            countdownView.start()
                            toast("验证码已发送，请注意查收")
                        }
                        999992 -> startLoginActivity()

                    }
                }
                .onError()
                .onFinal()
        }
    }

    private fun submitUserInfo() {
        // Uses the same sorted-map pattern as getCaptcha, but also adds the user's token and every
        // validated form value.
        val param = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        param["appId"] = Configs.appId
        param["sessionId"] = userInfo.sessionId
        param["token"] = userInfo.token
        param["name"] = ibName.inputContent.trim().toString()
        param["idCard"] = ibIDCard.inputContent.trim().toString()
        // Sends 1 or 2 according to chooseGender's mapping, and -1 if no choice was ever made.
        param["sex"] = mGenderState
        param["nation"] = mNationCode!!
        param["phone"] = ibPhone.inputContent.trim().toString()
        param["captcha"] = ibCode.inputContent.trim().toString()
        param["idCardFront"] = ivIDCardFrontPic
        param["idCardBack"] = ivIDCardReversePic

        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .uploadAuthDetailsInfo(param)
                .onSuccess {
                    // The local user record is updated before the RESULT_OK result and finish, so
                    // the launching screen sees authStatus 0 when it resumes.
                    XHLDb.user().unique { authStatus = 0 }
                    toast("提交完成")
                    setResult(RESULT_OK)
                    finish()
                }
                .onError()
                .onFinal()
        }
    }
}
