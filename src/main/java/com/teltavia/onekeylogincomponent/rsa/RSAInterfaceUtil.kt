/*
 * Sends encrypted requests to a login gateway and hands the results back through two listener
 * interfaces that the caller registers beforehand. initRSAInterface posts an encrypted content and
 * sign pair, decrypts the reply with the client private key and checks its signature before
 * reporting it. thirdLogin posts a sorted parameter map to a base URL chosen by Configs.netState
 * and reports the whole response as JSON. Both requests close the shared LoadingDialog on success
 * or error, and errors go to the failure listener.
 */
package com.teltavia.onekeylogincomponent.rsa

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.ui.data.RSAInterfaceDataClass
import com.teltavia.onekeylogincomponent.ui.data.ThirdLoginDataClass
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.teltavia.onekeylogincomponent.utils.FunTools
import com.teltavia.onekeylogincomponent.utils.SingleClick
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.TreeMap

class RSAInterfaceUtil(var mContext: Context) {

    /**
     * Listeners are plain fields, so a callback only fires if it is set before the response
     * arrives; a null listener silently drops the result.
     */
    private var rsaSuccess: RSASuccess? = null
    private var rsaFailed: RSAFailed? = null

    fun setRsaSuccess(rsaSuccess: RSASuccess?) {
        this.rsaSuccess = rsaSuccess
    }

    fun setRSAFailed(rsaFailed: RSAFailed?) {
        this.rsaFailed = rsaFailed
    }

    @SingleClick
    fun initRSAInterface(interfaceType: String, RSAContent: String, sign: String) {
        // The gateway body always carries exactly these three keys, passed through unchanged from
        // the arguments.
        val map = HashMap<String, String>()
        map["trcode"] = interfaceType
        map["content"] = RSAContent
        map["sign"] = sign

        mContext.runInLifecycleScope {
            it.launch {
                XHLNet.create(Request::class.java).requestGateWay(map)
                    .onSuccess {
                        // The dialog is closed before the code check, so a reply with a non-zero
                        // code closes it but reaches neither listener.
                        if (LoadingDialog.get().isShowing) {
                            LoadingDialog.get().disMiss()
                        }
                        if (it.code == 0) {
                            val data = it.data
                            // Null or empty content is not an error: the success listener receives
                            // an empty string instead.
                            if (!TextUtils.isEmpty(data?.content)) {
                                // The decrypted text is delivered only if FunTools.verifySign
                                // accepts it against the sign from the same reply.
                                val duplicatePhoneNumber =
                                    RSAEncrypt.decrypt(
                                        data?.content,
                                        OneKeyLoginConfig.RSA_CLIENT_PRIVATE_KEY
                                    )
                                if (FunTools.verifySign(
                                        duplicatePhoneNumber, data?.sign
                                    )
                                ) {
                                    rsaSuccess?.successResult(duplicatePhoneNumber)
                                } else {//Sign Error
                                    // A failed signature check only shows a toast; neither
                                    // listener is called, so the caller gets no result.
                                    ToastUtils.showShort(R.string.one_key_login_something_warming)
                                }
                            } else {
                                rsaSuccess?.successResult("")
                            }
                        }
                    }.onErrorFull { _, msg, _ -> requestFailed(msg) }.onFinal()
            }
        }
    }

    @SingleClick
    fun initRSAInterface(interfaceType: String, RSAContent: String, sign: String, phone: String?) {
        initRSAInterface(interfaceType, RSAContent, sign)
    }

    @SingleClick
    fun thirdLogin(map: TreeMap<String, Any>) {
        mContext.runInLifecycleScope {
            it.launch {
                // The three branches make the same thirdLogin call with the same handlers and
                // differ only in base URL: netState 2 picks the first, 1 the second, and any other
                // value the third.
                if (Configs.netState == 2) {//预发布地址
                    getXHLNetWithBaseUrl("https://gateway-ready.example/boot-sso/").create(
                        Request::class.java
                    ).thirdLogin(map).onSuccessSimple {
                        if (LoadingDialog.get().isShowing) {
                            LoadingDialog.get().disMiss()
                        }
                        // The whole response object is serialized, so the listener gets a JSON
                        // string rather than a decrypted value.
                        val toJson = it.toJson()
                        rsaSuccess!!.successResult(toJson)
                    }.onErrorFull { _, msg, _ -> requestFailed(msg) }.onFinal()
                } else {
                    if (Configs.netState == 1) {//测试环境
                        getXHLNetWithBaseUrl("https://gateway-test.example/boot-sso/").create(
                            Request::class.java
                        ).thirdLogin(map).onSuccessSimple {
                            if (LoadingDialog.get().isShowing) {
                                LoadingDialog.get().disMiss()
                            }
                            val toJson = it.toJson()
                            rsaSuccess!!.successResult(toJson)
                        }.onErrorFull { _, msg, _ -> requestFailed(msg) }.onFinal()
                    } else {//正式环境
                        getXHLNetWithBaseUrl("https://gateway.example/boot-sso/").create(
                            Request::class.java
                        ).thirdLogin(map).onSuccessSimple {
                            if (LoadingDialog.get().isShowing) {
                                LoadingDialog.get().disMiss()
                            }
                            val toJson = it.toJson()
                            rsaSuccess!!.successResult(toJson)
                        }.onErrorFull { _, msg, _ -> requestFailed(msg) }.onFinal()
                    }
                }
            }
        }
    }

    /**
     * A failed request reports its message to the failure callback and closes the loading dialog.
     */
    private fun requestFailed(msg: String?) {
        // Both error paths of both request methods end here, so the failure listener sees the
        // error message even when the dialog was already closed.
        rsaFailed?.failedResult(msg)
        if (LoadingDialog.get().isShowing) {
            LoadingDialog.get().disMiss()
        }
    }

    /**
     * Implemented by the caller; the string is either decrypted text, an empty string or a JSON
     * response, depending on which request succeeded.
     */
    interface RSASuccess {
        fun successResult(rsaYouWantStr: String)
    }

    interface RSAFailed {
        fun failedResult(errorMessage: String?)
    }
}
