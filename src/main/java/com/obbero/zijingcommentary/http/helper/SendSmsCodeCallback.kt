/*
 * Takes a captcha verification result and uses it to request an SMS verification code for the
 * stored phone number. It puts the app id, top activity's IP, phone, SMS type, session id, captcha
 * result and a timestamp into a sorted map. It then adds an MD5 hash of those fields and encrypts
 * and signs the map through VerificationUtils. The ciphertext and signature go to
 * RSAInterfaceUtilLocal, whose success listener receives the countdown view and message.
 */
package com.obbero.zijingcommentary.http.helper

import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.util.getIPAddress
import com.obbero.zijingcommentary.util.rsa.RSAInterfaceUtilLocal
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.http.combineForEncryption
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.utils.VerificationUtils
import com.teltavia.onekeylogincomponent.view.CountdownView
import java.security.MessageDigest
import java.util.TreeMap

//发送验证码
internal class SendSmsCodeCallback(
    private val telephone: String,
    private val smsType: String,
    private val helper: BauhiniaHelper,
    private val countView: CountdownView,
    private val msg: String
) : (String) -> Unit {

    override fun invoke(captchaVerification: String) {

        // TreeMap keeps keys in alphabetical order, so the string built from it at 105 always
        // lists fields in a fixed order.
        val smsCodeMap = TreeMap<String, Any>()
        smsCodeMap["appId"] = Configs.appId
        val ipAddress = ActivityUtils.getTopActivity().getIPAddress()
        smsCodeMap.put("ip", ipAddress)
        smsCodeMap["phone"] = telephone
        smsCodeMap["type"] = smsType
        smsCodeMap["sessionId"] = XHLUserUtil.getUserInfo().sessionId
        smsCodeMap["captchaVerification"] = captchaVerification
        smsCodeMap["time"] = System.currentTimeMillis().timestamp()

        // The hash is computed before hashSign is added, so the signature covers every other field
        // but not itself.
        val hashInput = smsCodeMap.combineForEncryption()
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(hashInput.toByteArray())
        val digest = md5.digest()
        // helper.getString converts the raw 16-byte MD5 digest into the stored string.
        smsCodeMap["hashSign"] = helper.getString(digest)

        val encryptedRequest = VerificationUtils.encryptAndSign(smsCodeMap)
        // Both casts throw if the key is missing or its value is not a String.
        val xhlRequestCiphertext = encryptedRequest["xhlRequestCiphertext"] as String
        val xhlRequestSign = encryptedRequest["xhlRequestSign"] as String

        RSAInterfaceUtilLocal(ActivityUtils.getTopActivity()).run {
            initRSAInterface("5", xhlRequestCiphertext, xhlRequestSign, telephone)
            setRsaSuccess(SmsCodeSentListener(countView, msg))

        }

    }
}
