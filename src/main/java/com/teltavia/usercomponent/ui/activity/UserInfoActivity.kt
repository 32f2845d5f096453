/*
 * Runs the screen where the signed-in user views and edits their profile: avatar, nickname,
 * gender, email and real-name verification, plus links to the profile and account screens. On
 * creation it fills the rows from the locally stored user record, registers result launchers for
 * the nickname, email and verification editors, and asks the server for the verification status.
 * All taps go through one onClick. Avatar and gender changes go through a bottom choice dialog and
 * then a network request; on success that request updates the local user record and the row label.
 * mIsAuthentication is written by both the status request and the verification result, and is read
 * on tap to choose which verification screen opens.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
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
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import java.util.TreeMap

class UserInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * True when the verification status is 0, 3 or 7 (pending, verified or rejected). False for
     * any other status or when the status request fails. onClick reads it to choose between
     * NameAuthenticatedActivity and the verification form.
     */
    internal var mIsAuthentication: Boolean = false

    /**
     * Each view is looked up on first access, so none may be touched before setContentView. The
     * bars are nullable and every use goes through ?., so a row missing from the layout is
     * skipped.
     */
    private val userAvatarLayout by lazy { findViewById<ConstraintLayout>(R.id.userAvatarLayout) }
    internal val ivUserAvatar by lazy { findViewById<CircleImageView>(R.id.ivUserAvatar) }
    private val barUserNickname: SettingBar? by lazy { findViewById<SettingBar>(R.id.barUserNickname) }
    private val barUserProfile: SettingBar? by lazy { findViewById<SettingBar>(R.id.barUserProfile) }
    internal val barUserGender: SettingBar? by lazy { findViewById<SettingBar>(R.id.barUserGender) }
    private val barUserEmail: SettingBar? by lazy { findViewById<SettingBar>(R.id.barUserEmail) }
    internal val barRealNameAuthentication: SettingBar? by lazy { findViewById<SettingBar>(R.id.barRealNameAuthentication) }
    private val barAccountManager: SettingBar? by lazy { findViewById<SettingBar>(R.id.barAccountManager) }

    /**
     * Order matters because the dialog reports the tapped index. chooseAvatar treats 0 as take a
     * photo and 1 as pick from the album.
     */
    private var userAvatar = arrayOf("拍照", "相册")
    /**
     * Index 0 is male, 1 is female and 2 is private; chooseGender maps these to the server values
     * 1, 2 and 0.
     */
    private var userGender = arrayOf("男", "女", "保密")

    /**
     * Assigned in onCreate; launching one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startActivityForUserNickname: ActivityResultLauncher<Intent>
    private lateinit var startActivityForUserEmail: ActivityResultLauncher<Intent>
    private lateinit var startActivityForUserAuthentication: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the listener lines, because the first access to each lazy view runs
        // findViewById against this layout.
        setContentView(R.layout.user_activity_user_info)
        userAvatarLayout.setOnClickListener(this)
        barUserNickname?.setOnClickListener(this)
        barUserProfile?.setOnClickListener(this)
        barUserGender?.setOnClickListener(this)
        barUserEmail?.setOnClickListener(this)
        barRealNameAuthentication?.setOnClickListener(this)
        barAccountManager?.setOnClickListener(this)

        // Fills the rows from the cached record before any network reply arrives.
        initLocationData()

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why all three launchers are registered here. On RESULT_OK the label is re-read from
        // XHLUserUtil.userInfo, not from the returned Intent.
        startActivityForUserNickname =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val userInfo = XHLUserUtil.userInfo
                    barUserNickname?.setMessageText(userInfo.nickname)
                }
            }

        startActivityForUserEmail =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val userInfo = XHLUserUtil.userInfo
                    barUserEmail?.setMessageText(userInfo.email)
                }
            }

        // Uses the same status-to-label mapping as getAuthStatus. For example, authStatus 3 sets
        // the flag and shows "已认证", while 5 clears it and shows "未认证".
        startActivityForUserAuthentication =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val userInfo = XHLUserUtil.userInfo
                    barRealNameAuthentication?.setMessageText(
                        when (userInfo.authStatus) {
                            0 -> {
                                mIsAuthentication = true
                                "待审核"
                            }
                            3 -> {
                                mIsAuthentication = true
                                "已认证"
                            }
                            7 -> {
                                mIsAuthentication = true
                                "已拒绝"
                            }
                            else -> {
                                mIsAuthentication = false
                                "未认证"
                            }
                        }
                    )
                }
            }

        // Runs after the launchers exist. This request and a later verification result both write
        // the flag and the label, and whichever arrives last wins.
        getAuthStatus()

        // The profile row is shown only when the user is media-authenticated and the feature is
        // enabled in Configs; otherwise it is GONE and takes no space.
        barUserProfile?.setVisibility(if (XHLUserUtil.getMediaAuthenticated() && Configs.userMediaEnabled) View.VISIBLE else View.GONE)
    }

    /**
     * Reads the stored user record through unique; inside the block, avatar, nickname, gender and
     * email are the record's own properties. A null gender leaves the gender label as laid out,
     * and an unknown value blanks it.
     */
    private fun initLocationData() {
        XHLDb.user().unique {
            XHLImageUtil.load(ivUserAvatar, avatar) {
                placeholder = R.drawable.user_icon_default_head
            }
            barUserNickname?.setMessageText(nickname)
            gender?.let { sex ->
                barUserGender?.setMessageText(
                    when (sex.value) {
                        0 -> "保密"
                        1 -> "男"
                        2 -> "女"
                        else -> ""
                    }
                )
            }
            barUserEmail?.setMessageText(email)
        }
    }

    override fun onClick(v: View?) {
        // v?.id is null for a null view, so it matches no branch and the tap is ignored.
        when (v?.id) {
            R.id.userAvatarLayout -> {
                chooseAvatar()
            }
            R.id.barUserNickname -> {
                val intent = Intent(this, ChangeUserNicknameActivity::class.java)
                startActivityForUserNickname.launch(intent)
            }
            // Opened through the router by host and path rather than by a class reference.
            R.id.barUserProfile -> {
                Router.with(this)
                    .host("shell")
                    .path("UserProfileActivity")
                    .forward()
            }
            R.id.barUserGender -> {
                chooseGender()
            }
            R.id.barUserEmail -> {
                val intent = Intent(this, ChangeUserEmailActivity::class.java)
                startActivityForUserEmail.launch(intent)
            }
            R.id.barRealNameAuthentication -> {
                // Any submitted status opens the status screen with plain startActivity, so no
                // result comes back. Only the unsubmitted case uses the launcher and refreshes the
                // label afterwards.
                if (mIsAuthentication) {//已提交实名认证
                    startActivity(Intent(this, NameAuthenticatedActivity::class.java))
                } else {
                    val intent = Intent(this, NameAuthenticationActivity::class.java)
                    startActivityForUserAuthentication.launch(intent)
                }
            }
            R.id.barAccountManager -> {
                startActivity(Intent(this, AccountManagementActivity::class.java))
            }
        }
    }

    /**
     * navigate() builds the dialog with the choice list. If it returns null or a different type,
     * nothing is shown.
     */
    private fun chooseAvatar() {
        PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", userAvatar)
            .navigate()?.let {
                (it as? BottomChoiceDialogFragment)?.let { bottomChoiceDialogFragment ->
                    bottomChoiceDialogFragment.show(
                        supportFragmentManager,
                        "BottomChoiceDialogFragment"
                    )
                    // The callback receives the tapped index first and ignores the second
                    // argument. Index 0 takes a photo, 1 picks from the album, and any other index
                    // does nothing.
                    bottomChoiceDialogFragment.fullChoiceCallback = { number, _ ->
                        if (number == 0) {
                            // An empty path skips the upload.
                            XHLPhotoUtil.takePhoto { filePath ->
                                if (filePath.isNotEmpty()) {
                                    // Only the success case is handled. The uploaded URL is shown
                                    // at once and then passed to uploadAvatar to be saved on the
                                    // profile.
                                    XHLUploadFileUtil.uploadFile(filePath,
                                        object : XHLUploadFileUtil.UploadListener {
                                            override fun onSuccess(fileUrl: String) {
                                                XHLImageUtil.load(ivUserAvatar, fileUrl) {
                                                    placeholder = R.drawable.user_icon_default_head
                                                }
                                                uploadAvatar(fileUrl)
                                            }
                                        })
                                }
                            }
                        } else if (number == 1) {
                            // Only the first returned path is uploaded; an empty list does
                            // nothing.
                            XHLPhotoUtil.pickImage(1) { paths ->
                                if (paths.isNotEmpty()) {
                                    XHLUploadFileUtil.uploadFile(paths[0],
                                        object : XHLUploadFileUtil.UploadListener {
                                            override fun onSuccess(fileUrl: String) {
                                                XHLImageUtil.load(ivUserAvatar, fileUrl) {
                                                    placeholder = R.drawable.user_icon_default_head
                                                }
                                                uploadAvatar(fileUrl)
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun chooseGender() {
        PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", userGender).navigate()?.let {
                (it as? BottomChoiceDialogFragment)?.let { bottomChoiceDialogFragment ->
                    bottomChoiceDialogFragment.show(
                        supportFragmentManager,
                        "BottomChoiceDialogFragment"
                    )
                    // Maps the dialog index to the server gender value: 0 ("男") becomes 1, 1 ("女")
                    // becomes 2 and 2 ("保密") becomes 0. These are the same values initLocationData
                    // decodes.
                    bottomChoiceDialogFragment.fullChoiceCallback = { number, _ ->
                        if (number == 0) {
                            changeGender(1)
                        } else if (number == 1) {
                            changeGender(2)
                        } else if (number == 2) {
                            changeGender(0)
                        }
                    }
                }
            }
    }

    /**
     * Saves an already-uploaded image URL as the user's avatar. The loading dialog shown first is
     * dismissed in onFinal whatever the outcome.
     */
    internal fun uploadAvatar(
        netAvatar: String
    ) {
        showLoadingDialog("加载中……")
        // A TreeMap keeps its keys sorted, so the parameters are ordered appId, head, token.
        val param = TreeMap<String, String>()
        val userInfo = XHLUserUtil.userInfo
        param["appId"] = Configs.appId
        param["token"] = userInfo.token
        param["head"] = netAvatar
        // lifecycleScope cancels the request if the activity is destroyed.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .uploadAvatar(param)
                .onSuccess(listOf(0, 999992)) {
                    when (it.code) {
                        0 -> {//修改成功
                            XHLDb.user().unique {
                                avatar = netAvatar
                                XHLImageUtil.load(ivUserAvatar, netAvatar) {
                                    placeholder = R.drawable.user_icon_default_head
                                }
                            }
                            toast("头像修改成功,请等待审核")
                        }
                        999992 -> {//修改失败
                            startLoginActivity()
                        }
                    }
                }
                .onError()
                .onFinal {
                    dismissLoadingDialog()
                }
        }
    }

    /**
     * gender is the server value (0, 1 or 2). On code 0 the local record and the label update:
     * gender 2 stores Gender.fromInt(2) and shows "女", and any value other than 1 or 2 shows "保密".
     */
    private fun changeGender(
        gender: Int
    ) {
        showLoadingDialog("加载中……")
        val param = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.userInfo
        param["appId"] = Configs.appId
        param["token"] = userInfo.token
        param["gender"] = gender
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .changeGender(param)
                .onSuccess(listOf(0, 999992)) {
                    when (it.code) {
                        0 -> {//修改成功
                            XHLDb.user().unique {
                                // this. is needed because the parameter gender shadows the
                                // record's gender property inside the block.
                                this.gender = Gender.fromInt(gender)
                                barUserGender?.setMessageText(
                                    when (gender) {
                                        1 -> "男"
                                        2 -> "女"
                                        else -> "保密"
                                    }
                                )
                            }
                        }
                        999992 -> {//修改失败
                            startLoginActivity()
                        }
                    }
                }
                .onError()
                .onFinal {
                    dismissLoadingDialog()
                }
        }
    }

    /**
     * No loading dialog is shown here, so onFinal is called without a block.
     */
    private fun getAuthStatus() {
        val param = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.userInfo
        param["appId"] = Configs.appId
        param["token"] = userInfo.token
        param["sessionId"] = userInfo.sessionId
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getAuthStatus(param)
                .onSuccess {
                    // it.data carries the status code. Codes 0, 3 and 7 each set the flag to true
                    // with their own label; any other value clears it and shows "未认证".
                    when (it.data) {
                        0 -> {//未审核
                            mIsAuthentication = true
                            barRealNameAuthentication?.setMessageText("待审核")
                        }
                        3 -> {//审核通过
                            mIsAuthentication = true
                            barRealNameAuthentication?.setMessageText("已认证")
                        }
                        7 -> {//审核不通过
                            mIsAuthentication = true
                            barRealNameAuthentication?.setMessageText("已拒绝")
                        }
                        else -> {
                            mIsAuthentication = false
                            barRealNameAuthentication?.setMessageText("未认证")
                        }
                    }
                }
                .onError(false) {
                    // On failure the row falls back to unverified, so tapping it opens the
                    // verification form.
                    mIsAuthentication = false
                    barRealNameAuthentication?.setMessageText("未认证")
                }
                .onFinal()
        }
    }
}
