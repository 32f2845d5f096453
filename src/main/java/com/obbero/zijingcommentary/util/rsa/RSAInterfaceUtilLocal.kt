/*
 * Sends RSA-encrypted gateway requests and third-party login requests from a coroutine launched
 * through runInLifecycleScope on mContext, and hands the results back only through two optional
 * listener interfaces. Callers register the listeners with the setters before making a request. A
 * gateway reply with code 0 has its content decrypted with the client private key and its
 * signature checked, and only then reaches the success listener. thirdLogin picks its base URL
 * from Configs.netState and passes the reply to the same success listener as JSON. Both success
 * paths and the gateway error path close the shared LoadingDialog if it is showing.
 */
package com.obbero.zijingcommentary.util.rsa

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.userNet
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.teltavia.onekeylogincomponent.utils.FunTools
import com.teltavia.onekeylogincomponent.utils.SingleClick
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.TreeMap

class RSAInterfaceUtilLocal(var mContext: Context) {

    /**
     * Stays null until setRSAFailed is called, and the safe call then drops error results.
     */
    private var rsaFailed: RSAFailed? = null
    private var rsaSuccess: RSASuccess? = null

    fun setRsaSuccess(rsaSuccess: RSASuccess?) {
        this.rsaSuccess = rsaSuccess
    }

    fun setRSAFailed(rsaFailed: RSAFailed?) {
        this.rsaFailed = rsaFailed
    }

    /**
     * Posts ciphertext, operationType and sign as form fields through userNet and returns at once;
     * results come later through the registered listeners.
     */
    @SingleClick
    fun initRSAInterface(
        interfaceType: String,
        RSAContent: String,
        sign: String
    ) {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["operationType"] = interfaceType
        paramsMap["ciphertext"] = RSAContent
        paramsMap["sign"] = sign

        mContext.runInLifecycleScope { scope ->
            scope.launch {
                userNet.create(RSARequest::class.java)
                    .requestGateWay(RSAContent,interfaceType,sign)
                    .onSuccess {
                        if (LoadingDialog.get().isShowing) {
                            LoadingDialog.get().disMiss()
                        }
                        // Only code 0 is handled here; for any other code, neither listener is
                        // called and only the dialog is closed.
                        if (it.code == 0) {
                            if (!TextUtils.isEmpty(it.data?.content)) {
                                // The content is decrypted first, and its signature is checked
                                // against the sign field of the reply after that.
                                var content = RSAEncrypt.decrypt(
                                    it.data?.content,
                                    OneKeyLoginConfig.RSA_CLIENT_PRIVATE_KEY
                                )
                                if (FunTools.verifySign(
                                        content,
                                        it.data?.sign
                                    )
                                ) {
                                    rsaSuccess?.successResult(content)
                                } else {
                                    // When the signature check fails, the caller gets no callback,
                                    // only a warning toast.
                                    ToastUtils.showShort(R.string.one_key_login_something_warming)
                                }
                            } else {
                                // Empty or null content still counts as success and is reported as
                                // an empty string.
                                rsaSuccess?.successResult("")
                            }
                        }
                    }
                    .onErrorFull { code, code2, error ->
                        rsaFailed?.failedResult(code2)
                        // The error path also closes the loading dialog, after the failed listener
                        // has received code2.
                        if (LoadingDialog.get().isShowing) {
                            LoadingDialog.get().disMiss()
                        }
                    }
                    .onFinal()
            }
        }
    }

    /**
     * Sends the same request as the three-argument overload; phone is accepted but not sent.
     */
    @SingleClick
    fun initRSAInterface(
        interfaceType: String,
        RSAContent: String,
        sign: String,
        phone: String
    ) {
        initRSAInterface(interfaceType, RSAContent, sign)
    }


    /**
     * Posts the map to the thirdLogin endpoint of the base URL chosen from Configs.netState and
     * passes the reply, serialized with toJson, to rsaSuccess.
     */
    @SingleClick
    fun thirdLogin(map:TreeMap<String,Any>) {
        mContext.runInLifecycleScope { scope ->
            scope.launch {
                // netState selects the backend: 1 = test, 2 = pre-release, otherwise production
                (if (Configs.netState == 1) {
                    getXHLNetWithBaseUrl("https://gatewayapitest.service.example/boot-sso/").create(Request::class.java).thirdLogin(
                        map
                    )
                } else {
                    if (Configs.netState == 2) {
                        getXHLNetWithBaseUrl("https://gatewayapiready.service.example/boot-sso/").create(Request::class.java).thirdLogin(map)
                    } else {
                        getXHLNetWithBaseUrl("https://gatewayapi.service.example/boot-sso/").create(Request::class.java).thirdLogin(map)
                    }
                }).onSuccessSimple {
                    if (LoadingDialog.get().isShowing) {
                        LoadingDialog.get().disMiss()
                    }
                    var result= it.toJson()
                    // rsaSuccess must be set before this call because it is dereferenced with !!;
                    // errors go only to onError, never to rsaFailed.
                    rsaSuccess!!.successResult(result)
                }.onError().onFinal()
            }
        }
    }

    /**
     * Receives decrypted gateway content, an empty string, or the JSON from thirdLogin.
     */
    interface RSASuccess {
        fun successResult(result: String?)
    }

    interface RSAFailed {
        fun failedResult(result: String?)
    }


}
