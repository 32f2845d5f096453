/*
 * A process-wide singleton that starts the app's Bauhinia service requests. Most public methods
 * take a Context, which defaults to the top activity. They hand a runner object or a coroutine to
 * runInLifecycleScope, so each request is tied to that context's lifecycle, and results return
 * through optional callbacks. Sending an SMS code is chained: a web-based picture check runs
 * first, and only its result reaches the send step. Follow actions check the login state first and
 * route through LoginActivity when the user is logged out.
 */
package com.obbero.zijingcommentary.http.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.entity.FileUploadResultEntity
import com.obbero.zijingcommentary.entity.SiteEntity
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import com.obbero.zijingcommentary.util.rsa.RSAInterfaceUtilLocal
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.teltavia.onekeylogincomponent.utils.VerificationUtils
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivityForResult
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 * The private constructor means the only instance is the one get() returns from SingleLoader.
 */
class BauhiniaHelper private constructor() {
     /**
      * Read once, when the singleton is constructed, so later changes to Configs.codeList are seen
      * only if it is the same list object.
      */
     val resultCode = Configs.codeList
    val mTag = "mgl---->"
    companion object {
        /**
         * The nested SingleLoader object is initialized on its first access, so the single
         * instance is created lazily, and JVM class initialization creates it exactly once.
         */
        fun get(): BauhiniaHelper = SingleLoader.single
    }

    /**获取配置信息*/
    fun getSiteConfig(context: Context, callback: ((SiteEntity) -> Unit)? = null) {
        // The shared loading dialog is shown before the runner is launched, so it is already
        // visible while the configuration request runs.
        LoadingDialog.get().showDialog()
        (context)
            .runInLifecycleScope(SiteConfigRunner(callback))
    }

    /**获取用户的信息*/
    fun getBauhiniaDetail(
        selfMainColumnId: String,
        context:Context =  ActivityUtils.getTopActivity(),
        callback: ((BauhiniaMyInformation) -> Unit)? = null
    ) {
        (context)
            .runInLifecycleScope(GetBauhiniaDetailLaunch(selfMainColumnId, this, callback))
    }

    /**上传文件*/
    fun uploadFile(
        context:Context,
        filePath: String,
        callback: ((FileUploadResultEntity) -> Unit)? = null
    ) {
        (context).runInLifecycleScope(UploadFileLauncher(filePath, callback))
    }

    /**
     * Unlike getBauhiniaDetail, this passes the context into the launcher as well as the helper,
     * so the deletion step can use it.
     */
    fun deleteBauhiniaArticleById(
        articleId: String,
        context: Context = ActivityUtils.getTopActivity(),
        callback: (() -> Unit)? = null
    ) {
        (context)
            .runInLifecycleScope(DeleteBauhiniaArticleLaunch(articleId, this, callback,context))
    }

    /**发送验证码*/
    fun sendSmsCode(
        telephone: String,
        smsType: String = "",
        countView:CountdownView,
        msg:String = ""
    ) {
        // No SMS request is made here. The picture verification runs first, and
        // SendSmsCodeCallback receives the string it produces, together with the phone, type,
        // countdown view and message.
        picVerification(telephone,SendSmsCodeCallback(telephone, smsType, this,countView,msg))
    }

    /**验证码图片验证*/
    private fun picVerification(phone:String,callback: (String) -> Unit){
        // The top activity is used rather than a caller-supplied context, and the keyboard is
        // hidden before the verification page opens over it.
        val topActivity = ActivityUtils.getTopActivity()
        KeyboardUtils.hideSoftInput(topActivity)

        // Opens the picture-verification URL in the web component. PicVerificationResultHandler
        // gets the activity result and passes the resulting string to callback.
        topActivity.startWebActivityForResult(
            NewsEntity.fromUrl(com.teltavia.basecomponent.config.Configs.picVerification),
            WebViewIntentParam.of(PicVerificationParamsInitializer(topActivity)),
            PicVerificationResultHandler(callback)
        )

    }

    /**判断用户是否登录，如果登录的话返回用户信息，否则的话，返回null*/
    fun loginBauhiniaDetail(
        context:Context= ActivityUtils.getTopActivity(),
        callback: ((BauhiniaAccountEntity?) -> Unit)? = null
    ) {
        // When logged out, the callback gets null at once on the calling thread, and no coroutine
        // is launched.
        if (!XHLUserUtil.isLogin()){
            callback?.invoke(null)
            return
        }
        (context)
            .runInLifecycleScope { scope ->
            scope.launch {
                // This runs only for a logged-in user, inside the context's lifecycle scope.
                loginBauhiniaDetailCoroutine(callback)
            }
        }
    }

    // 柏享号服务-邀请码校验
    fun  checkInvitationCode(code: String,context:Context=ActivityUtils.getTopActivity(), callback: (()-> Unit)? = null){
        // The loading dialog appears before the invitation code check is launched.
        LoadingDialog.get().showDialog()
        (context)
            .runInLifecycleScope(CheckInvitationCodeLaunch(code, this, callback, context))
    }

    // 获取用户信息
    fun getUserBauhiniaDetail(
        context: Context = ActivityUtils.getTopActivity(),
        isShowLoading: Boolean = true,
        callback: ((BauhiniaAccountEntity) -> Unit)? = null,
    ) {
        // The same flag is passed into the coroutine, so any dialog handling there can match
        // whether the dialog was shown here.
        if (isShowLoading) {
            LoadingDialog.get().showDialog()
        }
        (context).runInLifecycleScope { scope ->
            scope.launch {
                getUserBauhiniaDetailCoroutine(context, callback, isShowLoading)
            }
        }
    }

    /**
     * A variant whose callback receives a nullable account and a Boolean, instead of only a
     * non-null account.
     */
    fun getUserBauhiniaDetailWithStatus(
        context: Context = ActivityUtils.getTopActivity(),
        isShowLoading: Boolean = true,
        callback: ((BauhiniaAccountEntity?, Boolean) -> Unit)? = null
    ) {
        if (isShowLoading) {
            LoadingDialog.get().showDialog()
        }
        (context).runInLifecycleScope { scope ->
            scope.launch {
                getUserBauhiniaDetailWithStatusCoroutine(context, callback, isShowLoading)
            }
        }
    }

    // 柏享号服务-关注/取消关注
    fun addBauhiniaServiceFollow(
        context: Context = ActivityUtils.getTopActivity(),
        userId: String,
        callback: (() -> Unit)? = null
    ) {
        // When logged out, no follow request is sent. A not-logged-in dialog is shown, and its
        // click leads to login.
        if (!XHLUserUtil.isLogin()) {
            PublicityDialog(context)
                .setContent(context.getString(R.string.not_login_in))
                .setClickListener {
                    if (context is BaseAppActivity) {
                        // For a BaseAppActivity, login is started for a result. On RESULT_OK the
                        // same follow call runs again with the same arguments, so the follow
                        // finishes after a successful login. Other contexts only open
                        // LoginActivity, and the follow is not retried.
                        context.launchActivityResult(object : ResultCallback() {
                            override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                                if (result.resultCode == Activity.RESULT_OK) {
                                    addBauhiniaServiceFollow(context, userId, callback)
                                }
                            }
                        }, Intent(context, LoginActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                .show()
            // Stops here so the request below runs only when logged in.
            return
        }

        context.runInLifecycleScope(AddFollowLaunchBlock(userId, context, callback))
    }

    // 柏享号服务-关注/取消关注
    fun cancelBauhiniaServiceFollow(
        context: Context = ActivityUtils.getTopActivity(),
        userId: String,
        callback: (() -> Unit)? = null
    ) {
        if (!XHLUserUtil.isLogin()) {
            PublicityDialog(context)
                .setContent(context.getString(R.string.not_login_in))
                .setClickListener(CancelFollowLoginLauncher(context))
                .show()
            return
        }

        context.runInLifecycleScope(CancelFollowLaunchBlock(userId, context, callback))
    }

    // 柏享号服务列表
    fun getBauhiniaServiceList(
        context: Context = ActivityUtils.getTopActivity(),
        keyword: String = "",
        currentIndex: Int = 1,
        adapter: BauhiniaServiceMoreAdapter? = null,
        callback: ((List<BauhiniaServiceEntity>) -> Unit)? = null
    ) {
        // currentIndex defaults to 1. The runner gets the optional adapter and this helper along
        // with the keyword and the context.
        LoadingDialog.get().showDialog()
        (context).runInLifecycleScope(
            ServiceListRunner(
                keyword, currentIndex, this,adapter,context, callback
            )
        )
    }

    /**请求RSA接口*/
    fun gateWay(
        treeMap: TreeMap<String, Any>,
        type: String,
        callback: (String) -> Unit =GateWayNoop
    ) {
        // encryptAndSign turns the parameters into a map. A TreeMap passes them in sorted key
        // order.
        val encryptedRequest = VerificationUtils.encryptAndSign(treeMap)
        // The as String cast throws if the entry is missing or is not a String.
        val xhlRequestCiphertext = encryptedRequest["xhlRequestCiphertext"] as String
        val xhlRequestSign = encryptedRequest["xhlRequestSign"] as String
        // The success handler is set inside apply, before initRSAInterface starts the call.
        // GateWaySuccess receives the callback, which defaults to GateWayNoop.
        RSAInterfaceUtilLocal(ActivityUtils.getTopActivity()).apply {
            setRsaSuccess(GateWaySuccess(callback,this@BauhiniaHelper))
        }.initRSAInterface(type, xhlRequestCiphertext, xhlRequestSign)

    }

    /**
     * Converts bytes to lowercase hex with two characters per byte. For example, bytes 10 and -1
     * become "0aff", and an empty array gives "".
     */
    fun getString(b: ByteArray): String {
        val buffer = StringBuffer()
        for (b2 in b) {
            // The "and 255" removes sign extension, so -1 maps to 255 ("ff") instead of
            // "ffffffff". A single digit such as "a" gets a leading zero.
            if (Integer.toHexString(b2.toInt() and 255).length == 1) {
                buffer.append("0").append(Integer.toHexString(b2.toInt() and 255))
            } else {
                buffer.append(Integer.toHexString(b2.toInt() and 255))
            }
        }
        return buffer.toString()
    }

    /**
     * A holder object whose initialization creates the only BauhiniaHelper.
     */
    private object SingleLoader {
        val single = BauhiniaHelper()
    }

}
