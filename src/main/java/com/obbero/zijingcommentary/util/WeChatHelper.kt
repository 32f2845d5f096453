/*
 * Wraps the WeChat open SDK for login and image sharing behind one process-wide instance. Callers
 * set a context with with(), optionally a callback, then call login(), share() or
 * sharePosterImage(). Results arrive through onResp, so the handler from getHandler() has to be
 * given to the SDK's intent handling. A successful auth response whose state matches the pending
 * one starts two HTTP steps: code to access token, then token to user info, which goes to the
 * callback. A successful share calls the callback with null.
 */
package com.obbero.zijingcommentary.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.obbero.zijingcommentary.entity.WechatUserInfoEntity
import com.obbero.zijingcommentary.http.WeChatApi
import com.obbero.zijingcommentary.share.helper.WeChatShareHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeChatHelper private constructor() : IWXAPIEventHandler {

    /**
     * Held weakly so the singleton does not keep a screen alive; once it is collected, getToken
     * and getUserInfo do nothing.
     */
    private var weakRef: WeakReference<Context>? = null
    /**
     * Null until with() runs, and until then login, share and sharePosterImage silently do
     * nothing.
     */
    private var api: IWXAPI? = null
    /**
     * One shared slot: each callback() call replaces the previous listener for both login and
     * share results.
     */
    private var callback: ((user: WechatUserInfoEntity?) -> Unit)? = null

    /**
     * A Kotlin object is initialised on first access, so the instance is created lazily and only
     * once.
     */
    private object SingleLoader {
        val single = WeChatHelper()
    }

    private val request by lazy { getXHLNetWithBaseUrl("https://api.weixin.qq.com").create(WeChatApi::class.java) }

    private var isShare = false

    /**
     * The state of the outstanding login request, or null when none is pending.
     */
    private var authState: String? = null

    private val secureRandom = SecureRandom()

    companion object {
        fun get(): WeChatHelper = SingleLoader.single
    }

    /**
     * Each call builds a new IWXAPI and replaces the stored context.
     */
    fun with(context: Context): WeChatHelper {
        weakRef = WeakReference(context)
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        return this
    }

    fun callback(callback: ((user: WechatUserInfoEntity?) -> Unit)): WeChatHelper {
        this.callback = callback
        return this
    }

    fun getHandler(): IWXAPIEventHandler {
        return this
    }

    fun login() {
        isShare = false
        api?.let {
            it.registerApp("YOUR_WECHAT_APP_ID")
            it.sendReq(getUserInfoParams())
        }
    }

    fun share(req: SendMessageToWX.Req) {
        isShare = true
        api?.let {
            it.registerApp("YOUR_WECHAT_APP_ID")
            it.sendReq(req)
        }
    }

    private fun getUserInfoParams(): SendAuth.Req {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Stored so onResp can reject an auth response that does not belong to this request.
        val state = newAuthState()
        authState = state
        req.state = state
        return req
    }

    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        // Each byte becomes two lowercase hex digits, so 16 bytes give 32 characters; for example,
        // byte -1 formats as "ff".
        return bytes.joinToString("") { b -> "%02x".format(b) }
    }

    override fun onReq(baseReq: BaseReq?) {
        LogUtils.e("wechat", baseReq?.toJson().toString())
    }

    override fun onResp(baseResp: BaseResp?) {
        LogUtils.e("wechat", baseResp?.toJson().toString())
        baseResp?.let {
            when (it.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    when (it.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // The cast holds because the type was COMMAND_SENDAUTH.
                            val resp = it as SendAuth.Resp
                            val expected = authState
                            // Cleared before comparing, so the state is used up even on a
                            // mismatch, and a repeated response cannot match again.
                            authState = null
                            // A mismatch, a missing state or any non-OK errCode ends here without
                            // calling the callback.
                            if (expected != null && expected == resp.state) {
                                getToken(resp.code)
                            }
                        }
                    }
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    when (it.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // Share success passes null, while login passes the fetched user.
                            callback?.run {
                                invoke(null)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getToken(code: String) {
        weakRef?.get()?.runInLifecycleScope { scope ->
            scope.launch {
                // A failed token request is only printed, so getUserInfo and the callback are
                // never reached.
                flow { emit(request.getAccessToken(code)) }
                    .flowOn(Dispatchers.IO)
                    .catch { it.printStackTrace() }
                    .collect { getUserInfo(it.openid, it.access_token) }
            }
        }
    }

    private fun getUserInfo(openid: String, accessToken: String) {
        weakRef?.get()?.runInLifecycleScope { scope ->
            scope.launch {
                // Uses the openid and access_token returned by the token step.
                flow { emit(request.getUserInfo(openid, accessToken)) }
                    .flowOn(Dispatchers.IO)
                    .catch { it.printStackTrace() }
                    .collect {
                        callback?.run {
                            invoke(it)
                        }
                        LogUtils.e(it.toJson().toString())
                    }
            }
        }
    }


    fun sharePosterImage(bitmap: Bitmap, scene: Int) {
        api?.let {
            it.registerApp("YOUR_WECHAT_APP_ID")
            // The limit is in kilobytes.
            val compressBitmap = compressBitmap(bitmap, 50)
            val imgObj = WXImageObject(compressBitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The thumbnail is built from the original bitmap, not the compressed one.
            msg.thumbData = WeChatShareHelper.get().getWXThumb(bitmap)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = scene
            it.sendReq(req)
        }
    }

    private fun buildTransaction(type: String?): String? {
        // Gives, for example, "img" followed by the current time in milliseconds.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun compressBitmap(image: Bitmap, sizeLimit: Long): Bitmap? {
        var baos = ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        LogUtils.e(baos.toByteArray().size)
        // Sizes use integer division, so 60000 bytes is 58 KB and the loop continues, while 52000
        // bytes is 50 KB and it stops. Qualities tried are 100 (again), 95, 90 and so on down to
        // 0, after which the loop exits even if the data is still over the limit.
        while (baos.toByteArray().size / 1024 > sizeLimit && options >= 0) {
            LogUtils.e(baos.toByteArray().size, sizeLimit)
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 5
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // Decodes the JPEG back into a Bitmap with lower quality, and this can be null if decoding
        // fails.
        return BitmapFactory.decodeStream(isBm, null, null)
    }
}
