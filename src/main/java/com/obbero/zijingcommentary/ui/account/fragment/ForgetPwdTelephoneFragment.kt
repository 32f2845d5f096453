/*
 * Resets a forgotten password by phone: the user picks an area code from a popup, requests an SMS
 * code, types a new password twice and submits. The chosen area code is kept in codeInfo and put
 * before the typed number both when the SMS is sent and on submit, so both requests carry the same
 * full number. initViewInOnViewCreated registers the fragment as click listener, and onClick
 * routes each view's clicks to its handler. The view fields are looked up lazily from the root
 * view, so they must not be read before the view exists.
 */
package com.obbero.zijingcommentary.ui.account.fragment

import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.bean.AreaCodeInfo
import com.obbero.zijingcommentary.http.getUserRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.onekeylogincomponent.view.CountdownView
import kotlinx.coroutines.launch
import java.util.ArrayList

class ForgetPwdTelephoneFragment : BaseFragment() {
    /**
     * Built lazily because getString needs an attached fragment; the order matters, since index 0
     * (Hong Kong) becomes the default code.
     */
    private val codeList: ArrayList<AreaCodeInfo> by lazy {
        arrayListOf<AreaCodeInfo>().apply {
            add(AreaCodeInfo("+852", "HONGKONG", getString(R.string.country_code_hong_kong)))
            add(AreaCodeInfo("+86", "CHINA", getString(R.string.country_code_china)))
            add(AreaCodeInfo("+853", "MACAO", getString(R.string.country_code_macao)))
            add(AreaCodeInfo("+886", "TAIWAN", getString(R.string.country_code_tai_wan)))
        }
    }
    private var areaWindow: AreaPopupWindow? = null
    private var codeInfo: AreaCodeInfo? = null
    /**
     * Each flag is true while its password field shows plain text; it starts false (hidden) and is
     * flipped only after pwdShowControl has used the old value.
     */
    private var newPwdShowControl = false
    private var againPwdShowControl = false

    override fun getLayoutId(): Int = R.layout.fragment_account_forget_password_telephone

    private val tvArea: TextView by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_area)
    }
    private val etTelephone: EditText by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_number)
    }
    private val etCode: EditText by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_sms_code)
    }
    private val cvSendCode: CountdownView by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_send_sms_code)
    }
    private val etNewPwd: EditText by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_new_pwd)
    }
    private val ivNewPwdShow: ImageView by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_new_pwd_show)
    }
    private val etAgainPwd: EditText by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_again_pwd)
    }
    private val ivAgainPwdShow: ImageView by lazy {
        getRootView().findViewById(R.id.forget_password_telephone_again_pwd_show)
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // The first area code is the default, as on the login page.
        codeInfo = codeList[0]

        tvArea.setOnClickListener(this)
        cvSendCode.setOnClickListener(this)
        ivNewPwdShow.setOnClickListener(this)
        ivAgainPwdShow.setOnClickListener(this)
        rootView.findViewById<Button>(R.id.forget_password_telephone_submit)
            .setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.forget_password_telephone_area -> {
                // The popup is built on the first tap and reused afterwards, so its selection
                // listener and picker data are set up only once.
                if (areaWindow == null) {
                    areaWindow = AreaPopupWindow(requireActivity()).apply {
                        isFocusable = true
                        setOnOptionsSelectListener { list, optionPick1: Int, _, _ ->
                            codeInfo = list[optionPick1]
                            tvArea.text = codeInfo?.description ?: ""
                        }
                        setPicker(codeList, true)
                    }
                }
                // The title is cleared before each show.
                areaWindow?.setTvTitle("")
                areaWindow?.showAtLocation(v, Gravity.BOTTOM, 0, 0)
            }
            R.id.forget_password_telephone_send_sms_code -> {//发送验证码
                sendSms()
            }
            R.id.forget_password_telephone_new_pwd_show -> {
                // Passes the state before the flip: on the first tap the flag is false, so the
                // password is shown and the flag becomes true; the next tap hides it again.
                pwdShowControl(newPwdShowControl, ivNewPwdShow, etNewPwd)
                newPwdShowControl = !newPwdShowControl
            }
            R.id.forget_password_telephone_again_pwd_show -> {
                pwdShowControl(againPwdShowControl, ivAgainPwdShow, etAgainPwd)
                againPwdShowControl = !againPwdShowControl
            }
            R.id.forget_password_telephone_submit -> {
                confirm()
            }
        }
    }

    private fun sendSms() {
        val phone = etTelephone.text.toString().trim()
        if (phone.isEmpty()) {
            requireActivity().toast(getString(R.string.input_phone_number))
            return
        }
        // The code and the number are joined with no separator, e.g. "+852" and "91234567" give
        // "+85291234567".
        val phoneNumber = "${codeInfo?.code}$phone"
        // The "2" here is the same type value that confirm sends as "type".
        BauhiniaHelper.get().sendSmsCode(phoneNumber, "2", cvSendCode)
    }

    private fun pwdShowControl(isSHowCtrl: Boolean, ivPwdShow: ImageView, etPwd: EditText) {
        // isSHowCtrl true means the text is now visible, so this branch hides it again.
        if (isSHowCtrl) {//密码隐藏
            ivPwdShow.setImageResource(R.mipmap.ic_login_password_show)
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {//密码显示
            ivPwdShow.setImageResource(R.mipmap.ic_login_password_hide)
            // The visible-password variation replaces the masked text class, so the characters
            // show as typed.
            etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // The caret goes to the length of the trimmed text, which never exceeds the real text
        // length.
        etPwd.setSelection(etPwd.text.toString().trim().length)
    }

    /**
     * Fields are trimmed first, so a field holding only spaces counts as empty. Checks run in
     * order and stop at the first failure with a single toast.
     */
    private fun confirm() {
        val phone = etTelephone.text.toString().trim()
        val code = etCode.text.toString().trim()
        val newPwd = etNewPwd.text.toString().trim()
        val againPwd = etAgainPwd.text.toString().trim()
        if (phone.isEmpty()) {
            toast(getString(R.string.input_phone_number))
            return
        }
        if (code.isEmpty()) {
            toast(getString(R.string.input_verify_code))
            return
        }
        if (newPwd.isEmpty()) {
            toast(getString(R.string.input_new_password))
            return
        }
        if (againPwd.isEmpty()) {
            toast(getString(R.string.input_new_password_again))
            return
        }
        // Both passwords are compared after trimming, and only the trimmed new password is hashed
        // and sent.
        if (!TextUtils.equals(newPwd, againPwd)) {
            toast(getString(R.string.inconsistent_password))
            return
        }
        val phoneNumber = "${codeInfo?.code}$phone"
        // lifecycleScope ties the request to this fragment's lifecycle.
        lifecycleScope.launch {
            getUserRequest().findPwd(
                paramMap(
                    "appId" to "44",
                    "sessionId" to UserUtilLoacal.mUserInfo.sessionId,
                    "pwd" to newPwd.toMD5(),
                    "captcha" to code,
                    "phone" to phoneNumber,
                    "type" to "2"
                )
            ).onSuccess {
                // The success toast and the finishing of the host activity happen only when
                // checkReqSuccess accepts the response.
                it.checkReqSuccess {
                    requireActivity().toast(R.string.forget_password_execute_success)
                    requireActivity().finish()
                }
            }.onError().onFinal()
        }
    }
}
