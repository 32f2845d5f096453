/*
 * Builds the "mine" tab. Once the base class hands over the inflated root, the fragment registers
 * itself as click listener on the menu rows, and every resume redraws the header from the stored
 * user info. onClick routes taps by view id, and most rows open their own screen. The header's
 * logged-in state comes from the token in UserUtilLoacal.mUserInfo. The nickname row instead asks
 * XHLUserUtil.isLogin(), and the modify-info row goes through UserUtilLoacal's login check.
 */
package com.obbero.zijingcommentary.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.pay.GooglePlayHelper
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity
import com.obbero.zijingcommentary.ui.account.activity.UserInfoActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMyPayOrderActivity
import com.obbero.zijingcommentary.ui.mine.activity.CollectActivity
import com.obbero.zijingcommentary.ui.mine.activity.FollowActivity
import com.obbero.zijingcommentary.ui.mine.activity.HistoryRecordActivity
import com.obbero.zijingcommentary.ui.mine.activity.MessageNoticeActivity
import com.obbero.zijingcommentary.ui.mine.activity.SystemSettingActivity
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.image.CircleImageView

class MineFragment : BaseFragment() {

    /**
     * Looked up on first access and cached after that, so it must not be read before the root view
     * exists.
     */
    private val mineAvatar: CircleImageView by lazy {
        getRootView().findViewById<CircleImageView>(R.id.mine_avatar)
    }

    private val mineNickname: TextView by lazy {
        getRootView().findViewById<TextView>(R.id.mine_nickname)
    }

    /**
     * Declared nullable, and every use goes through a safe call, so a layout without this row
     * still works.
     */
    private val mineUserInfo: TextView? by lazy {
        getRootView().findViewById<TextView>(R.id.mine_modify_user_info)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_main_mine

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        (rootView.findViewById<View>(R.id.mine_history) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_message_notice) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_system_setting) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_bauhinia) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_nickname) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_collect) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_follow) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_collect) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        (rootView.findViewById<View>(R.id.mine_pay_order) as? TextView)?.apply {
            setOnClickListener(this@MineFragment)
        }
        // Handled here rather than in onClick. The launch runs only inside checkLoginWithLogin's
        // callback.
        mineUserInfo?.setOnClickListener {
            UserUtilLoacal.checkLoginWithLogin {
                UserInfoActivity.launch(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets the header change after coming back from the login or
        // user-info screens.
        getUserInfo()
    }

    /**
     * Shows the signed-in user's header, or the logged-out one (also called by the old main screen
     * after a login).
     */
    fun getUserInfo() {
        // A non-empty token means logged in here. onClick's nickname branch uses
        // XHLUserUtil.isLogin() instead, and nothing shown keeps the two checks in step.
        if (UserUtilLoacal.mUserInfo.token.isNotEmpty()) {
            mineUserInfo?.visibility = View.VISIBLE
            val userinfo = UserUtilLoacal.mUserInfo
            XHLImageUtil.load(
                mineAvatar,
                userinfo.avatar.alternative("")
            ) {
                placeholder = R.mipmap.ic_mine_default_avatar
            }
            mineNickname.text = userinfo.nickname.alternative("")
        } else {
            mineUserInfo?.visibility = View.GONE
            mineNickname.text = getString(R.string.login_or_register)
            // The avatar is reloaded in the logged-out case too, with the same placeholder, so it
            // does not keep an image loaded for a previous user.
            XHLImageUtil.load(
                mineAvatar,
                ""
            ) {
                placeholder = R.mipmap.ic_mine_default_avatar
            }
        }
    }

    /**
     * Ids not matched below fall through to the base class's onClick.
     */
    override fun onClick(v: View) {
        if (v == null) return
        when (v.id) {
            R.id.mine_history -> {
                HistoryRecordActivity.launch(requireContext())
            }

            R.id.mine_message_notice -> {
                MessageNoticeActivity.launch(requireContext())
            }

            R.id.mine_system_setting -> {
                SystemSettingActivity.launch(requireContext())
            }

            R.id.mine_bauhinia -> {
                BauhiniaMainActivity.launch(requireContext())
            }

            R.id.mine_collect -> {
                CollectActivity.launch(requireContext())
            }

            R.id.mine_follow -> {
                FollowActivity.launch(requireContext())
            }

            // The nickname opens user info when logged in and the login screen otherwise.
            R.id.mine_nickname -> {
                if (XHLUserUtil.isLogin()) {
                    UserInfoActivity.launch(requireContext())
                } else {
                    // The intent takes the nullable context, but it is started through
                    // requireActivity(), which throws if the fragment is detached.
                    val loginIntent = Intent(context, LoginActivity::class.java)
                    requireActivity().startActivity(loginIntent)
                }
            }

            R.id.mine_pay_order -> {
                MagazineMyPayOrderActivity.launch(requireContext())
            }

            else -> super.onClick(v)
        }
    }

    /**
     * Starts a purchase with a fixed product id. The order number is the current time in
     * milliseconds as text, for example 1700000000000 becomes "1700000000000". connectionPay()
     * comes last, after both values are set.
     */
    private fun gotoPay() {
        GooglePlayHelper.get()
            .setProductId("zj_wk_dy_test")
            .setOrderNumber(System.currentTimeMillis().toString())
            .connectionPay()
    }

}
