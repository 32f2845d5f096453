/*
 * Drives the personal center screen. initViewInOnCreateView wires every entry view once, and
 * onResume runs refreshUser each time the fragment comes back to the front. refreshUser sets the
 * views from the local login state. Only when logged in, it then loads points and level,
 * achievement counts, reminder texts and the volunteer config, each request in its own
 * lifecycleScope coroutine. Most entries pass through loginThen and navigate through the component
 * Router under host user or through an explicit Intent. The top-level functions below fill or
 * clear a SettingBar's message text and red point.
 */
package com.teltavia.usercomponent.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseVBFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.databinding.UserFragmentUserCenterBinding
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.activity.AddGroupActivity
import com.teltavia.usercomponent.ui.activity.FeedbackActivity
import com.teltavia.usercomponent.ui.activity.InvitationCodeActivity
import com.teltavia.usercomponent.ui.activity.MeTieZiActivity
import com.teltavia.usercomponent.ui.activity.MyShopActivity
import com.teltavia.usercomponent.ui.activity.ShareAppActivity
import com.teltavia.usercomponent.ui.activity.UserFocusListActivity
import com.teltavia.usercomponent.ui.activity.UserInfoActivity
import com.teltavia.usercomponent.ui.activity.UserSettingActivity
import com.teltavia.usercomponent.ui.databean.UndoneTaskMessageEntity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 个人中心：用户信息、积分、签到、成就数量和各功能入口
 */
class UserCenterFragment : BaseVBFragment<UserFragmentUserCenterBinding>() {

    /** 当前积分 */
    var mUserCurrentPoints: String = ""

    /** 志愿者主页地址 */
    var mVolunteerUrl: String = ""

    /** 移动工作台地址 */
    var mMobileWorkbenchUrl: String = ""

    /** 任务中心、邀请码两栏是否显示提醒 */
    private val undoneTaskMsgEnabled = Ref.BooleanRef().apply { element = true }
    /**
     * Both flags start true. Each is handed to loadUndoneTaskNotification with its matching bar,
     * and the process functions below read it before showing text.
     */
    private val inviteCodeMsgEnabled = Ref.BooleanRef().apply { element = true }

    override fun getLayoutId(): Int = R.layout.user_fragment_user_center

    override fun initViewInOnCreateView(rootView: View) {
        super.initViewInOnCreateView(rootView)
        with(binding) {
            // 头像、昵称：未登录时去登录，已登录时编辑资料
            listOf(userAvatarImage, tvUserName, tvHintLogin, tvEditUserInfo).forEach {
                // Four views share one handler, so tapping the avatar, name or hints all go
                // through the same login step.
                it.setOnClickListener { loginThen { open(UserInfoActivity::class.java) } }
            }
            userCollect.setOnClickListener { loginThen { route("user.mycollectactivity") } }
            userComment.setOnClickListener { loginThen { route("user.mycommentactivity") } }
            userLikesReceived.setOnClickListener { loginThen { route("user.mypraiseactivity") } }
            themeMeFootStepImg.setOnClickListener { loginThen { route("history_page") } }
            listOf(themeMeMsgImg, ivTopMessage, rlNewMessage).forEach {
                it.setOnClickListener { loginThen { route("user/MessageBoxActivity") } }
            }
            listOf(themeMeBaoLiaoImg, barBaoLiao).forEach {
                it.setOnClickListener { loginThen { route("WriteBreakNewsActivity") } }
            }
            // Unlike most entries, my files, settings, feedback, share app, scan and sign-in are
            // not wrapped in loginThen.
            sbMyFile.setOnClickListener { route("MyFileActivity") }
            hintBindPhone.setOnClickListener { loginThen { route("BindPhoneActivity") } }
            placeholderTiezi.setOnClickListener { loginThen { open(MeTieZiActivity::class.java) } }
            listOf(placeholderGuanzhu, placeholderFans, themeMeFocusImg).forEach {
                it.setOnClickListener { loginThen { open(UserFocusListActivity::class.java) } }
            }
            themeMeInviteImg.setOnClickListener { loginThen { open(InvitationCodeActivity::class.java) } }
            themeMeSettingImg.setOnClickListener { open(UserSettingActivity::class.java) }
            themeMeFeedbackImg.setOnClickListener { open(FeedbackActivity::class.java) }
            themeMeShareApp.setOnClickListener { open(ShareAppActivity::class.java) }
            ivAddGroup.setOnClickListener { loginThen { open(AddGroupActivity::class.java) } }
            sbMyShop.setOnClickListener { loginThen { open(MyShopActivity::class.java) } }
            listOf(themeMeScanImg, ivTopQrCode).forEach { it.setOnClickListener { scan() } }
            listOf(ivUserSignIn.root, themeMeSignImg).forEach {
                // refreshSign runs in the sign callback, so the button state follows the status
                // reported afterwards.
                it.setOnClickListener { XHLUserUtil.sign { refreshSign() } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume brings the screen up to date after returning from any page
        // opened here.
        refreshUser()
    }

    /** 按登录状态刷新用户信息、积分、签到、成就数量和提醒 */
    private fun refreshUser() {
        val login = XHLUserUtil.isLogin()
        with(binding) {
            tvHintLogin.visibility = if (login) View.GONE else View.VISIBLE
            tvUserName.visibility = if (login) View.VISIBLE else View.GONE
            userPoints.visibility = if (login) View.VISIBLE else View.GONE
            val user = XHLUserUtil.getUserInfo()
            // When logged out, the avatar is loaded with an empty url instead of the stored one.
            XHLImageUtil.load(userAvatarImage, if (login) user.avatar else "", UserAvatarLoadOptions)
            tvUserName.text = if (login) user.nickname else ""
            // The bind-phone hint shows only for a logged-in user whose telephone is empty.
            hintBindPhone.visibility = if (login && user.telephone.isEmpty()) View.VISIBLE else View.GONE
            // Counts and points are reset only when logged out. When logged in, they keep their
            // old values until the requests below replace them.
            if (!login) {
                mUserCurrentPoints = ""
                tvNumTiezi.text = "0"
                tvNumFans.text = "0"
                tvNumFollow.text = "0"
            }
        }
        // Runs before the early return, so the sign state also refreshes for logged-out users.
        refreshSign()
        // No network requests are made while logged out.
        if (!login) return

        XHLUserUtil.getUserIntegralAndLevel {
            // For example, currentPoint 120 gives the text 当前积分 120, and null gives just the
            // prefix.
            mUserCurrentPoints = it.currentPoint.orEmpty()
            // The prefix is kept separate because it is joined into the text and also passed to
            // buildIntegralHighlighter.
            val surplusPartA = "当前积分 "
            binding.tvSurplusIntegral.text =
                (surplusPartA + mUserCurrentPoints).spannableString(buildIntegralHighlighter(surplusPartA, this))
            // Level 3 shows as Lv3.
            binding.tvUserLevel.text = "Lv${it.level}"
        }
        // Achievement counts, reminders and volunteer config each load in their own coroutine, so
        // they run independently and can finish in any order.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getAchieveCount(paramMap("userId" to XHLUserUtil.getUserId(), "appId" to Configs.appId))
                .onSuccessSimple {
                    binding.tvNumTiezi.text = it.forumCount
                    binding.tvNumFans.text = it.fansCount
                    binding.tvNumFollow.text = it.followCount
                }.onError(false).onFinal()
        }
        lifecycleScope.launch {
            loadUndoneTaskNotification(
                binding.themeMeTaskCenterImg, undoneTaskMsgEnabled,
                binding.themeMeInviteImg, inviteCodeMsgEnabled
            )
        }
        // The result goes to a VolunteerConfigHandler bound to this fragment instead of an inline
        // lambda.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getVolunteerConfig(paramMap("appId" to Configs.appId))
                .onSuccessSimple(operation = VolunteerConfigHandler(this@UserCenterFragment))
                .onError(false).onFinal()
        }
    }

    /** 已签到显示 vUserSigned，否则显示签到按钮 */
    private fun refreshSign() {
        // The status arrives in a callback that may come after the view is gone, and the view
        // check keeps binding from being touched then.
        XHLUserUtil.getSignStatus { signed ->
            if (view == null) return@getSignStatus
            // Exactly one of the sign button and the signed view ends up visible.
            binding.ivUserSignIn.root.visibility = if (signed) View.GONE else View.VISIBLE
            binding.vUserSigned.root.visibility = if (signed) View.VISIBLE else View.GONE
        }
    }

    /** 只显示可见设置栏的分隔线，最后一栏不显示 */
    fun settingBarLineProcess() {
        val bars = mutableListOf<SettingBar>()
        // centerWidget is scanned before bottomWidget, and children that are not SettingBar or not
        // VISIBLE are skipped, so both groups form one ordered list.
        for (group in listOf(binding.centerWidget, binding.bottomWidget)) {
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? SettingBar)?.takeIf { it.visibility == View.VISIBLE }?.let { bars.add(it) }
            }
        }
        // With four visible bars, indices 0 to 2 get a divider and index 3 does not. With no
        // visible bars, nothing happens.
        bars.forEachIndexed { index, bar -> bar.setDividerVisible(index != bars.lastIndex) }
    }

    private fun scan() {
        // The scanner opens only from the permission callback, and each launch gets a random
        // request code.
        XHLPermissionManager.request(PermissionType.Camera) {
            Router.with(requireContext()).host("qr").path("CaptureActivity")
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                    override fun onSuccess(result: RouterResult, intent: Intent) {
                        // A new handler is built for each result and applied to the returned
                        // intent.
                        buildQrCodeResultHandler(this@UserCenterFragment)(intent)
                    }
                })
        }
    }

    private fun loginThen(next: () -> Unit) {
        // next runs only from the callback that XHLUserUtil.login invokes for the fragment's
        // context.
        XHLUserUtil.login(requireContext()) { next() }
    }

    private fun route(path: String) {
        // Every path here is resolved under host user.
        Router.with(requireContext()).host("user").path(path).forward()
    }

    private fun open(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }
}

/**
 * 去掉设置栏上一次的提醒文字（开关关闭时不再显示）
 */
internal fun hideConvertBlur(bar: SettingBar, enabled: Ref.BooleanRef) {
    // Clears both the message text and the red point of bar.
    bar.setMessageText("")
    bar.setShowRedPoint(false)
}

/**
 * 任务中心：显示未完成的任务数量
 */
internal fun processUndoneTaskNotification(bar: SettingBar, enabled: Ref.BooleanRef, entity: UndoneTaskMessageEntity) {
    val message = entity.taskMessageShow.orEmpty()
    // Needs both the flag and a non-empty message. A null taskMessageShow becomes empty and leaves
    // the bar as it was.
    if (enabled.element && message.isNotEmpty()) {
        bar.setMessageText(message)
        bar.setShowRedPoint(true)
    }
}

/**
 * 邀请码：显示填写的邀请码信息
 */
internal fun processInviteCodeNotification(bar: SettingBar, enabled: Ref.BooleanRef, entity: UndoneTaskMessageEntity) {
    val message = entity.inviteMessage.orEmpty()
    // The same rule applies to inviteMessage: if enabled is false or the message is empty, the bar
    // keeps its current text and red point.
    if (enabled.element && message.isNotEmpty()) {
        bar.setMessageText(message)
        bar.setShowRedPoint(true)
    }
}
