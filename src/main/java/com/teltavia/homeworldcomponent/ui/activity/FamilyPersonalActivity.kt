/*
 * Shows the family section's personal page: the family title, the user's login state, avatar,
 * level and points, and entries to the user's collections, comments, likes and points tasks.
 * onCreate inflates the layout and initView binds views and listeners once. onResume then calls
 * initData each time the page comes to the foreground, so the header is read again from the local
 * user store. initData relies on initView having run first, because it dereferences the bound
 * views with !!.
 */
package com.teltavia.homeworldcomponent.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.extension.user
import com.teltavia.homeworldcomponent.R
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

/**
 * 我的页面
 *
 */
class FamilyPersonalActivity : BaseActivity(), View.OnClickListener {
    private var mIvBack //返回
        : ImageView? = null
    private var mLinearHead //用户信息
        : FrameLayout? = null
    private var mIvHeadPic //头像
        : CircleImageView? = null
    private var mTvName //昵称
        : TextView? = null
    private var mTvRegister //注册
        : TextView? = null
    private var mRlNameAndLevel
        : RelativeLayout? = null
    private var mTvUserName //用户名
        : TextView? = null
    private var mIvLevelIcon //等级图标
        : ImageView? = null
    private var mTvLevelCount //等级 Lv.1
        : TextView? = null
    private var mLlIntegralCount //积分信息
        : LinearLayout? = null
    private var mTvIntegralCount //积分
        : TextView? = null
    private var mTvBindMobileForSign //绑定手机
        : TextView? = null
    private var settingBarCollect //我的收藏
        : SettingBar? = null
    private var settingBarComment //我的评论
        : SettingBar? = null
    private var settingBarPraise //我的点赞
        : SettingBar? = null
    private var settingBarTask //积分中心
        : SettingBar? = null
    private var familyName: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_personal)
        initView()
    }

    /**
     * Refreshing here rather than in onCreate means a login or logout made on another screen shows
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Registers this activity as the click listener only for the back button and the four setting
     * bars; the other bound views get no listener here.
     */
    private fun initView() {
        mIvBack = findViewById(R.id.iv_back)
        mIvBack?.setOnClickListener(this)
        mLinearHead = findViewById(R.id.linear_head)
        mIvHeadPic = findViewById(R.id.iv_headPic)
        mTvName = findViewById(R.id.tv_name)
        mTvRegister = findViewById(R.id.tv_register)
        mRlNameAndLevel = findViewById(R.id.rl_name_and_level)
        mTvUserName = findViewById(R.id.tv_user_name)
        mIvLevelIcon = findViewById(R.id.iv_level_icon)
        mTvLevelCount = findViewById(R.id.tv_level_count)
        mLlIntegralCount = findViewById(R.id.ll_integral_count)
        mTvIntegralCount = findViewById(R.id.tv_integral_count)
        mTvBindMobileForSign = findViewById(R.id.tv_bind_mobile_for_sign)
        settingBarCollect = findViewById(R.id.settingBarCollect)
        settingBarComment = findViewById(R.id.settingBarComment)
        settingBarPraise = findViewById(R.id.settingBarPraise)
        settingBarTask = findViewById(R.id.settingBarTask)
        familyName = findViewById(R.id.family_personal_family_name)
        // An empty homeName shows the plain family title; a homeName X shows X followed by the
        // suffix string.
        familyName?.text = if (TextUtils.isEmpty(Configs.homeName))
            getString(R.string.family_main_name)
        else
            Configs.homeName + getString(R.string.family_main_name_suffix)
        settingBarCollect?.setOnClickListener(this)
        settingBarComment?.setOnClickListener(this)
        settingBarPraise?.setOnClickListener(this)
        settingBarTask?.setOnClickListener(this)
    }

    /**
     * Reads the cached user record and login flag from XHLDb and fills the header; level and
     * points are filled later, inside a callback.
     */
    private fun initData() {
        val uniqueEntity: UserEntity = XHLDb.user().uniqueEntity
        // Logged out shows the "登录" prompt and the register link and hides the user name; logged
        // in does the reverse and shows the stored nickname.
        if (!XHLDb.user().login) {
            mTvName!!.text = "登录"
            mTvName!!.visibility = View.VISIBLE
            mTvRegister!!.visibility = View.VISIBLE
            mTvUserName!!.visibility = View.GONE
        } else {
            mTvName!!.text = ""
            mTvName!!.visibility = View.GONE
            mTvUserName?.setText(uniqueEntity.nickname)
            mTvUserName!!.visibility = View.VISIBLE
            mTvRegister!!.visibility = View.GONE
        }
        // When token and avatar are both non-empty, the avatar URL is loaded; an empty token shows
        // a white placeholder. A token with an empty avatar, for example token "t1" and avatar "",
        // falls through to the default avatar drawable.
        if ("" != uniqueEntity.token && "" != uniqueEntity.avatar) {
            mIvHeadPic?.load(uniqueEntity.avatar)
        } else if (TextUtils.isEmpty(uniqueEntity.token)) {
            mIvHeadPic!!.setImageResource(R.drawable.icon_white_bg)
        } else {
            mIvHeadPic!!.setImageResource(com.teltavia.basecomponent.R.drawable.base_user_avatar_default)
        }
        // The level icon, the "Lv." label and the remaining points are set only in this callback,
        // and the points row is made visible only when it delivers.
        XHLUserUtil.getUserIntegralAndLevel { result ->
            mIvLevelIcon?.load(result.iconSmall)
            mTvLevelCount?.setText("Lv.${result.level}")
            // The current point string is converted with toIntOrDefault, with 0 as the default,
            // before it is formatted into the surplus text.
            mTvIntegralCount?.text = getString(R.string.home_world_center_surplus, result.currentPoint.toIntOrDefault(0).toString())
            mLlIntegralCount?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Back finishes the page; the collection, comment and like entries route to host "user"
        // with their own path and a random request code; ids without a branch do nothing.
        when (v?.id) {
            R.id.iv_back -> finish()
            /*我的收藏*/
            R.id.settingBarCollect -> Router.with(this)
                .host("user")
                .path("user.mycollectactivity")
                .requestCodeRandom()
                .forward()
            /*我的评论*/
            R.id.settingBarComment -> Router.with(this)
                .host("user")
                .path("user.mycommentactivity")
                .requestCodeRandom()
                .forward()
            /*我的点赞*/
            R.id.settingBarPraise -> Router.with(this)
                .host("user")
                .path("user.mypraiseactivity")
                .requestCodeRandom()
                .forward()
            /*积分任务*/
            R.id.settingBarTask -> startWebActivity(
                NewsEntity.fromUrl(Configs.pointsCenterUrl),
                WebViewIntentParam.of {
                    // The points task web page hides the bottom bar and the share button but keeps
                    // the top bar, so the "积分任务" title shows.
                    this.hideBottomBar = true
                    this.hideTopBar = false
                    this.hideTopShareButton = true
                    this.titleTop = "积分任务"
                }
            )

            else -> {}
        }
    }
}
