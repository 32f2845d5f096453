/*
 * Shows the signed-in user's profile and lets them edit it or link and unlink social accounts.
 * Every onResume fetches the user again through UpdateUserUtil, stores it in userEntity and fills
 * the views. Click listeners set in initWidget read userEntity to choose between binding and
 * unbinding, or they open other screens, the gender popup or the image picker. A new avatar goes
 * through afterChoicePic, then uploadFile, then updateUserAvatarUrl. Facebook results come into
 * onActivityResult, pass to callbackManager and reach the callback registered in initWidget; the
 * bind and unbind callbacks keep userEntity in step with the labels.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.bean.AreaCodeInfo
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow
import com.obbero.zijingcommentary.bean.MineCenterUserInfoEntity
import com.obbero.zijingcommentary.http.helper.SSOHelper
import com.obbero.zijingcommentary.http.getFileRequest
import com.obbero.zijingcommentary.http.getUserRequest
import com.obbero.zijingcommentary.ui.mine.activity.ModifyNicknameActivity
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.obbero.zijingcommentary.util.UpdateUserUtil
import com.obbero.zijingcommentary.util.WeChatHelper
import com.obbero.zijingcommentary.util.filePathToBody
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

/**
 * 个人信息界面
 */
class UserInfoActivity : BaseAppActivity() {

    /**
     * Returned by getLayoutId, which the base activity uses to inflate the screen.
     */
    private val layoutId = R.layout.activity_account_user_info

    /**
     * Views are looked up lazily on first use, so they must not be touched before the layout has
     * been set.
     */
    private val avatar by lazy { findViewById<ImageView>(R.id.modify_user_info_avatar) }
    val gender by lazy { findViewById<TextView>(R.id.modify_user_info_gender) }
    val nickName by lazy { findViewById<TextView>(R.id.modify_user_info_nickname) }
    private val tvEmail by lazy { findViewById<TextView>(R.id.modify_user_info_bind_email) }

    /**
     * The label to the left of the email row; it reads either as bind email or as modify email,
     * depending on whether an email is on file.
     */
    private val tvEmailLeft by lazy { findViewById<TextView>(R.id.tv_email_left) }

    /*密码相关布局控件*/
    private val tvModifyPwdTitle by lazy { findViewById<TextView>(R.id.modify_user_info_modify_password_title) }
    private val tvModifyPwdNow by lazy { findViewById<TextView>(R.id.modify_user_info_modify_password) }
    val tvPhone by lazy { findViewById<TextView>(R.id.modify_user_info_modify_telephone) }
    val tvWeChat by lazy { findViewById<TextView>(R.id.modify_user_info_bind_wechat) }
    private val tvFaceBook by lazy { findViewById<TextView>(R.id.modify_user_info_bind_facebook) }
    /**
     * Mode of the password row, written by onResume: 1 means no password is set yet (open the set
     * screen), 2 means one exists (open the modify screen).
     */
    private var modifyPwdType = 1

    /**
     * Stays unset until the first fetch in onResume succeeds; the WeChat and Facebook click
     * handlers check isInitialized and do nothing before then.
     */
    lateinit var userEntity: MineCenterUserInfoEntity

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Reloads the data every time the screen comes back into view, so edits made in the nickname,
     * phone, email or password screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        //每次回到此页面，从服务器重新获取一遍数据

        UpdateUserUtil.getUserInfo(lifecycleScope) {

            // Keeps the latest server copy, which the bind and unbind handlers read and patch
            // later.
            userEntity = it
            // A non-empty open id shows the unbind label, and an empty or null one shows the
            // bind-now label.
            tvWeChat.text = getBindStateStr(it.wechatOpenId)
            tvFaceBook.text = getBindStateStr(it.facebookOpenId)

            it.userInfoDO?.apply {
                // An empty image URL still goes to the loader, which then shows the default avatar
                // placeholder.
                XHLImageUtil.load(this@UserInfoActivity.avatar, this.imgUrl.alternative("")) {
                    placeholder = R.mipmap.ic_mine_default_avatar
                }

                this.name.ifNotEmpty {
                    nickName.text = it
                }

                // The server sends sex as a code string, and changeSex turns it into a label; an
                // empty value leaves the current text unchanged.
                this.sex.ifNotEmpty {
                    gender.text = changeSex(it)
                }
            }

            it.userAccountDO?.apply {

                //根据是否绑定了邮箱，相应的显示 修改开始/ 修改邮箱
                if (!TextUtils.isEmpty(this.email)) {
                    // With an email stored, the row shows the address itself and the label offers
                    // modification.
                    tvEmail.text = this.email
                    tvEmailLeft.text = getString(R.string.mine_bind_email_modify)
                } else {
                    tvEmail.text = getString(R.string.immediately_bind)
                    tvEmailLeft.text = getString(R.string.mine_bind_email)
                }

                // 根据用户信息，相应的显示 设置密码 / 修改密码
                if (TextUtils.isEmpty(this.password) || "1" == this.password) {
                    // A password that is empty or exactly "1" is treated as not set. For example,
                    // "1" gives mode 1 and the set-password texts, while "abc" gives mode 2 and
                    // the modify texts.
                    modifyPwdType = 1
                    tvModifyPwdTitle.text = getString(R.string.setting_password)
                    tvModifyPwdNow.text = getString(R.string.immediately_setting)
                } else if ((this.password?.length ?: 0) > 0) {
                    modifyPwdType = 2
                    tvModifyPwdTitle.text = getString(R.string.modify_password)
                    tvModifyPwdNow.text = getString(R.string.immediately_modify)
                }

                this.telephone.ifNotEmpty {
                    // encryptPhone is not defined in this class, so it must come from a base class
                    // or an import.
                    tvPhone.text = encryptPhone(it)
                }
            }
        }
    }

    override fun init() {
        // The gender popup reuses AreaCodeInfo: the second field holds the sex code sent to the
        // server ("0" secret, "1" male, "2" female), and the third holds the shown label. init
        // adds these three every time it runs.
        genderInfoList.add(AreaCodeInfo("", "0", getString(R.string.gender_secret)))
        genderInfoList.add(AreaCodeInfo("", "1", getString(R.string.gender_male)))
        genderInfoList.add(AreaCodeInfo("", "2", getString(R.string.gender_female)))
    }

    override fun initWidget() {

        tvWeChat.setOnClickListener {
            // A tap made before the first fetch finishes is ignored, because bind state is not
            // known yet.
            if (this::userEntity.isInitialized) {
                if (TextUtils.isEmpty(userEntity.wechatOpenId)) {
                    bindWechat()
                } else {
                    unbindWechat()
                }
            }
        }

        tvFaceBook.setOnClickListener {
            if (this::userEntity.isInitialized) {
                if (TextUtils.isEmpty(userEntity.facebookOpenId)) {
                    // Clearing the flag lets the next successful Facebook login go on to
                    // bindFaceBook.
                    facebookBinging = false
                    // The login result does not come back here; it comes through onActivityResult
                    // into callbackManager.
                    LoginManager.getInstance().logInWithReadPermissions(this@UserInfoActivity, listOf("public_profile"))
                } else {
                    unbindFaceBook()
                }
            }
        }


        nickName.setOnClickListener {
            ModifyNicknameActivity.launch(getTopAct())
        }

        tvPhone.setOnClickListener {

            // The check uses the texts on screen: the tip is shown only when the phone row is
            // blank while the email row has text. Otherwise the change-phone flow is opened.
            if (tvPhone.text.toString().trim().isEmpty() && tvEmail.text.toString().trim().isNotEmpty()) {
                toast(getString(R.string.bind_phone_tips))
            } else {
                // Registers the current top activity under the "change_phone_num" group before the
                // validate screen opens, so that ActivityManagerUtil can act on the screens of
                // this flow as a group.
                ActivityManagerUtil.get().addToActionGroup("change_phone_num", getTopAct())

                ModifyTelephoneValidateActivity.launch(getTopAct())
            }
        }

        /**
         * 1 设置密码 / 2 修改密码
         */
        tvModifyPwdNow.setOnClickListener {

            // Reads the mode that onResume last wrote; before any fetch it is still 1, so the
            // set-password screen opens.
            if (modifyPwdType == 2) {
                ModifyPasswordActivity.launch(getTopAct())
            } else {
                SetAccountPasswordActivity.launch(getTopAct())
            }
        }

        //点击绑定邮箱
        tvEmail.setOnClickListener {
            BindEmailActivity.launch(this@UserInfoActivity)
        }


        // Storage permission is requested first if it is missing, and the picker opens only after
        // it is granted; a denial just shows a toast.
        avatar.setOnClickListener {

            if (!PermissionUtils.isGranted("STORAGE")) {
                PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        openMatisse()
                    }

                    override fun onDenied() {
                        this@UserInfoActivity.toast(getString(R.string.request_permission_denied))
                    }
                }).request()
            } else {
                openMatisse()
            }
        }

        gender.setOnClickListener {
            // The select listener is set again on every tap, so it always refers to this
            // activity's gender view.
            genderWindow.isFocusable = true
            genderWindow.setOnOptionsSelectListener { options, option1, option2, v ->
                var genderInfo = options[option1]
                // Sends the chosen code, for example "2" for female; the type argument 3 and the
                // two empty strings are passed as they are. The label changes only inside the
                // success callback.
                UpdateUserUtil.updateUser(lifecycleScope,3,"","", genderInfo.countryCode) {
                    gender.text = genderInfo.description
                }
            }

            // Passes the three entries built in init.
            genderWindow.setPicker(genderInfoList, true)
            genderWindow.setTvTitle(getString(R.string.select_gender))
            genderWindow.showAtLocation(it, Gravity.BOTTOM, 0, 0)
        }

        // Registered once in initWidget; onActivityResult forwards results to callbackManager so
        // that this callback can run.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                LogUtils.e("facebook", "onCancel")
            }

            override fun onError(error: FacebookException) {
                LogUtils.e("facebook", error.toJson())
            }

            override fun onSuccess(result: LoginResult) {
                // When the flag is already true, a bind for this login has started, so any later
                // success callback is ignored until the next tap clears it.
                if (facebookBinging) return
                AccessToken.getCurrentAccessToken()?.apply {
                    Profile.getCurrentProfile()?.let { profile ->
                        var imgUrl = ""
                        // The bind goes ahead only if there is a current token that has not
                        // expired and a current profile; otherwise the callback only logs.
                        if (!this.isExpired) {
                            imgUrl = profile.getProfilePictureUri(150, 150).toString()
                            LogUtils.e("facebook", "昵称" + profile.name)
                            LogUtils.e("facebook", "头像" + imgUrl)
                            LogUtils.e("facebook", "UserId" + userId)

                            // Set before the bind request so that a repeated success callback
                            // cannot start a second bind.
                            facebookBinging = true

                            with(this@UserInfoActivity) {
                                bindFaceBook(this@apply.userId)
                            }


                        }
                    }
                }

                LogUtils.e("facebook", "onSuccess")

            }
        })
    }

    /**
     * Maps a sex code to a label: "1" gives male, "2" gives female, and anything else, such as
     * "0", gives the secret label.
     */
    fun changeSex(type: String): String {
        if (type == "1") {
            return getString(R.string.gender_male)
        } else if (type == "2") {
            return getString(R.string.gender_female)
        }

        return getString(R.string.gender_secret)
    }

    /**
     * Created from the top activity the first time the gender row is tapped.
     */
    private val genderWindow by lazy { AreaPopupWindow(ActivityUtils.getTopActivity()) }
    private val genderInfoList = arrayListOf<AreaCodeInfo>()

    /**
     * Guards the Facebook success callback against binding twice; it is cleared on each Facebook
     * tap and set just before bindFaceBook.
     */
    private var facebookBinging = false


    fun openMatisse() {

        // Builds a single-image gallery selection with no camera, with compression and free-form
        // cropping under a circular dim layer.
        PictureSelector.create(getTopAct())
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .isDragFrame(true)
        // The picker activity is opened through launchActivityResult, and its result Intent goes
        // to afterChoicePic.
        launchActivityResult(Intent(getTopAct(), PictureSelectorActivity::class.java)) {
            afterChoicePic(it)
        }
    }

    /**
     * 选择照片完成后进行的操作
     */
    private fun afterChoicePic(result: Intent?) {
        // A null result, such as after a cancel, gives a null list, and the method returns at
        // once.
        var tempList = result?.let { PictureSelector.obtainMultipleResult(result) }
        if (tempList.isNullOrEmpty()) {
            return
        }
        var photo = tempList[0]
        // The cropped file is used when the crop produced a path; otherwise the original path is
        // used, and nothing is uploaded if that is empty too.
        if (photo.isCut && photo.cutPath.isNotEmpty()) {
            uploadFile(photo.cutPath)
        } else {
            photo.path.ifNotEmpty {
                uploadFile(photo.path)
            }
        }
    }


    /**
     * Shows the loading dialog, uploads the file as a request body and, when the upload reports
     * code 200, sends the returned URL on to updateUserAvatarUrl.
     */
    private fun uploadFile(filePath: String) {
        // onFinal dismisses this dialog whether the upload succeeded or failed.
        LoadingDialog.get().showDialog()

        lifecycleScope.launch {
            getFileRequest().uploadFile(null, filePath.filePathToBody())
                    .onSuccessSimple(mutableListOf(200)) {
                        //如果上传成功了，则要把这个图片链接传送给后端，让他保存起来
                        updateUserAvatarUrl(it.url)
                    }
                    .onError(true) {}
                    .onFinal { LoadingDialog.get().disMiss() }
        }

    }

    private fun getBindStateStr(openId: String?): String {

        return if (!TextUtils.isEmpty(openId)) getString(R.string.unbind) else getString(R.string.immediately_bind)
    }

    private fun bindWechat() {
        WeChatHelper.get().with(this@UserInfoActivity).callback {
            it?.run {
                // The WeChat login returns a user object, and its unionid is sent to bind the
                // account. The callback gets the open id, or an empty value on failure.
                SSOHelper.get().activity(this@UserInfoActivity).bindWeChat(it.unionid) {

                    // The local copy and the label are updated only when userEntity has been
                    // loaded.
                    if (this@UserInfoActivity::userEntity.isInitialized) {
                        if (!TextUtils.isEmpty(it)) {
                            userEntity.wechatOpenId = it
                            this@UserInfoActivity.toast(R.string.bind_success)

                            tvWeChat.text = getString(R.string.unbind)
                        } else {
                            // An empty result counts as a failed bind, so the stored id is cleared
                            // and the row offers binding again.
                            userEntity.wechatOpenId = null
                            this@UserInfoActivity.toast(R.string.bind_error)

                            tvWeChat.text = getString(R.string.immediately_bind)
                        }
                    }
                }
            }


        }.login()
    }

    /**
     * Works like the WeChat bind but with the Facebook user id from the access token; it is called
     * from the Facebook login success callback.
     */
    private fun bindFaceBook(userId: String) {
        SSOHelper.get().activity(this@UserInfoActivity).bindFaceBook(userId) {
            if (this@UserInfoActivity::userEntity.isInitialized) {
                if (!TextUtils.isEmpty(it)) {
                    userEntity.facebookOpenId = it
                    this@UserInfoActivity.toast(R.string.bind_success)

                    tvFaceBook.text = getString(R.string.unbind)
                } else {
                    userEntity.facebookOpenId = null
                    this@UserInfoActivity.toast(R.string.bind_error)
                    tvFaceBook.text = getString(R.string.immediately_bind)
                }
            }
        }
    }

    private fun unbindWechat() {
        // Reached only after the click handler has checked that userEntity is loaded. On success
        // the id is cleared so that the next tap binds instead of unbinding.
        SSOHelper.get().activity(this).unbindWeChat {
            if (it) {
                userEntity.wechatOpenId = null
                tvWeChat.text = getString(R.string.immediately_bind)
                toast(R.string.unbind_success)
            } else {
                toast(R.string.unbind_error)
            }
        }
    }

    private fun unbindFaceBook() {
        SSOHelper.get().activity(this).unbindFaceBook {
            if (it) {
                userEntity.facebookOpenId = null
                tvFaceBook.text = getString(R.string.immediately_bind)
                toast(R.string.unbind_success)
            } else {
                toast(R.string.unbind_error)
            }
        }
    }

    /**
     * The same manager is used to register the login callback and to receive activity results, so
     * the Facebook SDK can route the login result.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the Facebook manager; the image picker result is handled by
        // launchActivityResult.
        callbackManager.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * 修改用户头像 URL
     */
    fun updateUserAvatarUrl(imgUrl: String) {
        // The update call carries the user id, the token and the new URL; other profile fields are
        // not sent.
        val param = HashMap<String, Any>()

        param["id"] = XHLUserUtil.getUserId()
        param["token"] = XHLUserUtil.getToken()
        param["imgUrl"] = imgUrl

        lifecycleScope.launch {
            getUserRequest().updateUser(param)
                    .onSuccess(mutableListOf(0, 200)) {
                        it.checkReqSuccess {
                            this@UserInfoActivity.toast(getString(R.string.nickname_changed))

                        }
                    }
                    .onError {}
                    .onFinal {}
        }
    }


    companion object {

        /**
         * Starts this screen from any Context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }

    }

}
