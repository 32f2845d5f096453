/*
 * Shows a user's personal zone: a header with cover, nickname, avatar, IP line, verification badge
 * and subscribe button, above a tab bar and a ViewPager2 that holds a moments list fragment and,
 * when the router returns one, a card video fragment. onCreate reads the target user from the
 * intent, builds the tabs, binds the header views and then starts coroutine requests for user info
 * and cover, whose results write straight into those views. Whether userId equals the logged-in
 * user's id decides most branches: the owner can change the cover and open the verification
 * screens, while a visitor gets follow state refreshed in onResume and can follow or unfollow.
 * followStatus and isAuthentication are the shared state that the click handler reads and the
 * network callbacks update.
 */
package com.teltavia.circlecomponent.myzone

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.setClickListeners
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basetopcomponent.utils.SafeScanUtils
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.circlehome.FriendCircleFragment
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 个人空间主页owner
 */
class MyZoneActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on first access, which is the assignment in initVpTab after both fragments have been
     * added to newsFragments.
     */
    private val mVPAdapter by lazy {
        object : FragmentStateAdapter(this) {
            /**
             * Page count is the smaller of fragments and titles, e.g. one fragment and two titles
             * gives one page, so a missing fragment never indexes past the list.
             */
            override fun getItemCount(): Int = newsFragments.size.coerceAtMost(titleArr.size)
            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance for the position rather than building a new fragment
                // each time.
                return newsFragments[position]
            }
        }
    } // 供viewpager使用的adapter

    private val container by lazy { findViewById<ConstraintLayout>(R.id.container) }
    private lateinit var myZoneHeader: View
    internal lateinit var ivZonePic: XHLImageView
    internal lateinit var tvUserName: XHLTextView
    private var ivNoAuthentication: XHLImageView? = null // 未认证的标志
    private var ivIsAuthentication: XHLImageView? = null // 已认证的标志
    internal val topBar by lazy { findViewById<XHLTopBar>(R.id.topBar) }
    internal var subscribeImg: XHLImageView? = null // 订阅按钮
    /**
     * Filled from the "zoneparams" extra; compared with XHLUserUtil.getUserId() throughout to tell
     * the owner's zone from a visitor's view.
     */
    internal var userId: String? = "" // 当前主页用户Id
    /**
     * Only "0" or "1" is ever assigned in this class, which keeps followStatus.toInt() in onClick
     * from failing.
     */
    private var followStatus = "0" // 订阅状态  0=未订阅 1=已订阅
    private var popView: View? = null
    private val mainVp by lazy { findViewById<ViewPager2>(R.id.mainVp) }
    private var currentItemPosition = 0
    /**
     * Replaced with "2" or "3" in onCreate before initVpTab passes it on as videoSourceType.
     */
    private var type = "1"
    /**
     * Set at the end of onCreate so onResume only requests follow state once the header views
     * exist.
     */
    private var mViewInitialized = false

    //列表每条数据
    private var mMomentsParamsDataLisInfo: MomentsParamsDataLisInfo? = null
    /**
     * Order must match titleArr: index 0 is the moments list, index 1 the video page.
     */
    internal val newsFragments = mutableListOf<Fragment>() // 主页切换tab下装载的fragment

    internal val titleArr by lazy { stringArray(R.array.my_zone_tab_titles).toMutableList() } // 主页切换tab下显示的title

    private val authSet = ConstraintSet()

    internal var isAuthentication = false     // 初始状态未认证
    private var checkmyself = false     //是否是 自己的个人空间


    // 接收从主页相关页面传递的参数
    private var customLayouRes = R.layout.my_zone_activity_layout // 默认布局
    private var categoryCode = "" //存放列表的id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout extra has to be read before setContentView; any custom layout must still
        // contain every id looked up below.
        intent?.let {
            customLayouRes = it.getIntExtra("custom_layout", customLayouRes)
            categoryCode = it.getStringExtra("categoryCode").orEmpty()
        }
        setContentView(customLayouRes)

        // Without "zoneparams" userId stays "" and type becomes "2"; with it, userId takes the
        // extra and type becomes "3".
        if (ObjectUtils.isEmpty(intent.getStringExtra("zoneparams"))) {
            type = "2"
        } else {
            userId = intent.getStringExtra("zoneparams")
            type = "3"
        }

        // 初始显示的tab位置
        currentItemPosition = intent.getIntExtra("currentVpItemIndex", 0)

        // Order matters: initVpTab needs userId and type from the intent, and getCoverData's
        // callback writes to ivZonePic, which initView assigns.
        initVpTab()
        initView()
        getCoverData() //获取封面图
        mViewInitialized = true
    }

    override fun onResume() {
        super.onResume()
        // 只有在初始化完成后且不是自己主页时才执行请求
        if (mViewInitialized && userId != XHLUserUtil.getUserId() && XHLUserUtil.isLogin()) {
            // Skipped for the owner, whose subscribe button is hidden; running on every resume
            // picks up follow changes made on other screens.
            isMyFollowRequest()
        }
    }

    // 获取此人是否已关注
    private fun isMyFollowRequest() {
        // Guards the userId!! below; with no "zoneparams" this logs and the button keeps its
        // current state.
        if (userId.isNullOrEmpty()) {
            LogUtils.e("尝试请求关注状态时获取到的userId为空")
            return
        }
        // If userService is null nothing is requested; a failed request falls back to "0", showing
        // the unsubscribed image.
        FriendCircleConstans.userService?.isMyFollow(
            userId!!,
            successCallback = {
                followStatus = if (it == true) "1" else "0"
                setFollowStatus()
            },
            errorCallback = {
                followStatus = "0"
                setFollowStatus()
            }
        )
    }

    /**
     * 获取认证状态
     */
    private fun getAuthStatus() {
        // Only the logged-in owner's own status is requested, using their id from XHLUserUtil.
        if (XHLUserUtil.isLogin() && userId == XHLUserUtil.getUserId()) {
            lifecycleScope.launch {
                FriendCircleConstans.FCRequest.isAuthenticatedV2(XHLUserUtil.getUserId())
                    .onSuccess {
                        setAuthStatueByCode(it.code)
                    }
                    .onError {
                        isAuthentication = false
                        showAuthViewStatus(isAuthentication)
                    }
                    .onFinal()
            }
        }
    }

    private fun getNewAuthStatus() {
        if (XHLUserUtil.isLogin() && userId == XHLUserUtil.getUserId()) {

        }
    }

    /**
     * 设置认证状态，code 0=审核中 3=已认证
     */
    private fun setAuthStatueByCode(code: Int) {
        // Code 0 shows the under-review badge, 3 the verified badge; 1, 7 and any other code, e.g.
        // 5, fall to the unverified badge and clear isAuthentication.
        when (code) {
            0 -> showAuthViewsIng()
            1, 7 -> {
                isAuthentication = false
                showAuthViewStatus(isAuthentication)
            }

            3 -> {
                isAuthentication = true
                showAuthViewStatus(isAuthentication)
            }

            else -> {
                isAuthentication = false
                showAuthViewStatus(isAuthentication)
            }
        }
    }

    private fun setNewAuthStatueByCode(code: Int) {
        // Unlike setAuthStatueByCode, an unlisted code here leaves both the views and
        // isAuthentication untouched.
        when (code) {
            0 -> showAuthViewsIng()
            1, 7 -> {
                isAuthentication = false
                showAuthViewStatus(isAuthentication)
            }

            3 -> {
                isAuthentication = true
                showAuthViewStatus(isAuthentication)
            }

            else -> {}
        }
    }

    /**
     * 获取主页封面
     */
    private fun getCoverData() {
        lifecycleScope.launch {
            // A null userId is sent as ""; on success the returned image replaces the default
            // background placeholder, and errors are ignored.
            FriendCircleConstans.FCRequest.getZoneCoverImg(userId ?: "")
                .onSuccessSimple {
                    ivZonePic.load(it) {
                        placeholder = R.drawable.my_zone_bg
                    }
                }
                .onError { }
                .onFinal()
        }
    }

    private fun initView() {
        myZoneHeader = findViewById(R.id.myZoneHeader)
        // Header views are looked up inside myZoneHeader; the nullable ones are handled with ?.
        // everywhere below.
        subscribeImg = myZoneHeader.findViewById(R.id.subscribeImg)
        ivNoAuthentication = myZoneHeader.findViewById(R.id.tvNoAuthentication)
        ivIsAuthentication = myZoneHeader.findViewById(R.id.tvIsAuthentication)
        ivZonePic = myZoneHeader.findViewById(R.id.ivZonePic)
        tvUserName = myZoneHeader.findViewById(R.id.tvUserName)

        setClickListeners(
            this@MyZoneActivity,
            R.id.tvNoAuthentication,
            R.id.subscribeImg,
            R.id.ivZonePic
        )

        // Starts the async user-info request, then saves the container's current constraints into
        // authSet and draws the initial unsubscribed button.
        getUserZoneInfo()

        // 保存容器的约束
        authSet.clone(container)

        // 初始化订阅按钮状态
        setFollowStatus()
    }

    /**
     * 订阅相关UI状态设置，根据配置决定是否显示
     */
    private fun setFollowStatus() {
        // orTrue treats a missing builder or flag as enabled, so the button is hidden only when
        // isNeedSubscribeUi is explicitly false.
        if (!FriendCircleBuilder.instance?.isNeedSubscribeUi.orTrue()) {
            subscribeImg?.disappear()
            return
        }
        // "0" shows the subscribe image, "1" the subscribed image; both make the button visible
        // first.
        when (followStatus) {
            "0" -> { // 未订阅
                subscribeImg?.visibility = View.VISIBLE
                subscribeImg?.load(R.drawable.subscribe)
            }

            "1" -> { //已关注
                subscribeImg?.visibility = View.VISIBLE
                subscribeImg?.load(R.drawable.subscribed)
            }

            else -> { // 不显示关注按钮
                subscribeImg?.visibility = View.GONE
            }
        }
    }

    // 获取主页用户信息并展示
    private fun getUserZoneInfo() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getUserInfo(userId ?: "")
                .onSuccessSimple { userInfo ->
                    // 相关视图的展示
                    tvUserName.text = userInfo.nickName
                    // Uses the nickname just written to tvUserName as the top bar title.
                    topBar.titleText = "${tvUserName.text}的空间"

                    val userData = XHLUserUtil.getUserInfo()
                    // For the owner the avatar comes from the locally stored user info instead of
                    // the response.
                    if (XHLUserUtil.getUserId() == userId) {
                        (myZoneHeader.findViewById<View>(R.id.ivZoneHeadPicHaveV) as? ImageView)
                            ?.load(userData.avatar) {
                                placeholder = com.teltavia.basecomponent.R.drawable.base_user_avatar_default
                            }
                    } else {
                        (myZoneHeader.findViewById<View>(R.id.ivZoneHeadPicHaveV) as? ImageView)
                            ?.load(userInfo.avatar) {
                                placeholder = com.teltavia.basecomponent.R.drawable.base_user_avatar_default
                            }
                    }

                    // Applies the response's authStatus for any zone, owner or visitor.
                    setAuthStatueByCode(userInfo.authStatus)

                    val textView = myZoneHeader.findViewById<TextView>(R.id.ipTv)
                    textView.isShowIpView(userInfo.ipLocal)
                    // 查看自己的空间 自己肯定是自己订阅自己 此处统一隐藏
                    if (XHLUserUtil.getUserId() == userId) {
                        // Runs after initView's setFollowStatus and overrides it for the owner;
                        // onResume never re-shows it because it skips the owner.
                        subscribeImg?.visibility = View.GONE
                    }
                }.onError { }.onFinal()
        }

    }


    /**
     * 初始化主页下的tab页面
     */
    private fun initVpTab() {

        // The list fragment gets "u" for the owner and "o" otherwise; categoryCode is forwarded
        // only when Configs.isNeedCircleTemplateCode is set.
        newsFragments.add(
            FriendCircleFragment.newInstance(
                userId = userId,
                listType = if (userId == XHLUserUtil.getUserId()) "u" else "o",
                friendCircleItemLayoutRes = FriendCircleBuilder.instance!!.myZoneRcItemLayoutResArr[0],
                categoryCode = if (Configs.isNeedCircleTemplateCode) categoryCode else ""
            )
        )
        //小视频视频  卡片视频页
        val videoPageFragment = PrivacyReplaceMethodUtils.with("video/卡片视频页面")
            .putInt("type", 1)
            .putInt("itemLayoutRes", R.layout.my_card_video_layout)
            .putString("videoSourceType", type)
            .putString("userId", userId)
            .putBoolean("isShowPublish", false)
            .putBoolean("isShowMyZone", false)
            .navigate()
        // navigate() can return null; then only the list page exists and the adapter shows one
        // page.
        videoPageFragment?.let { newsFragments.add(it) }

        mainVp.adapter = mVPAdapter
        // With swiping off, pages change only through the tab layout.
        mainVp.isUserInputEnabled = false // 禁止Viewpager滑动
        val mainTab = findViewById<XHLTabLayout>(R.id.mainTab)
        mainTab.setupWithViewPager2OnTitleList(mainVp, titleArr)
        // Opens on the tab index from the "currentVpItemIndex" extra, 0 by default.
        mainVp.setCurrentItem(currentItemPosition)
    }

    override fun onClick(v: View) {
        // Matches by view identity against the references stored in initView.
        if (v == ivZonePic) {
            showPicPop()
        } else if (v == subscribeImg) {
            // Sends "1" to follow when followStatus is "0", otherwise "2" to unfollow; e.g. "0" →
            // "1", and success then sets followStatus to "1".
            doFollowOrNot(if (followStatus.toInt() == 0) "1" else "2")
        } else if (v == ivNoAuthentication) {
            // Acts only on the owner's zone and only when SafeScanUtils.NEW_CERTIFICATION is 0;
            // otherwise the click does nothing.
            if (XHLUserUtil.getUserId() != userId) return
            if (SafeScanUtils.NEW_CERTIFICATION == 0) {
                if (!isAuthentication) { // 没认证
                    // 执行提交认证操作
                    Router.with(this@MyZoneActivity)
                        .host("user")
                        .path("NameAuthenticationActivity") // 提交认证界面
                        .forward()
                } else { // 已认证 执行查看认证信息操作
                    Router.with(this@MyZoneActivity)
                        .host("user")
                        .path("NameAuthenticatedActivity") //查看已认证界面
                        .forward()
                }
            }
        }
    }

    //关注或取消关注
    private fun doFollowOrNot(type: String) {
        // A logged-out user or a missing userId is sent to login instead of making the request.
        if (!XHLUserUtil.isLogin() || userId.isNullOrBlank()) {
            startLogin()
            return
        }
        FriendCircleConstans.userService?.doFollowOrNot(
            userId!!,
            type = type,
            successCallback = {

                followStatus = if (type == "1") {
                    // On success the image and followStatus are updated locally without
                    // re-querying: type "1" gives "1", anything else "0".
                    subscribeImg?.load(R.drawable.subscribed)
                    "1" //关注
                } else {
                    subscribeImg?.load(R.drawable.subscribe)
                    "0" //取消关注
                }

                if (type == "1") {
                    // After the toast a plain string event is posted on the default EventBus, so
                    // subscribers must match that exact text.
                    ToastUtils.showShort("关注成功")
                } else if (type == "2") {
                    ToastUtils.showShort("取消关注成功")
                }
                EventBus.getDefault().post("refrshFriendCircleList")
            },
            errorCallback = {}
        )
    }

    //选择照片
    private fun gotoChoosePic() {
        // Only the first picked URL is uploaded, and only the first uploaded URL is passed on to
        // become the cover.
        XHLPhotoUtil.pickImage(1) { urls: ArrayList<String> ->
            if (urls.size > 0) {
                if (urls.size > 0) {
                    val imgs = arrayListOf(urls[0])
                    XHLUploadFileUtil.uploadMultipleFiles(
                        fileList = imgs,
                        onSucceed = {
                            if (it.isNotEmpty()) {
                                uploadImgBatch(it[0])
                            }
                        }
                    )
                }
            }
        }
    }

    // 上传图片并设置为主页封面
    internal fun uploadImgBatch(imgAlyUrl: String) {
        // The loading dialog is closed in onFinal, not in either branch, so it closes after
        // success and after failure.
        showLoadingDialog("正在保存封面...")
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.uploadZoneCover(imgAlyUrl)
                .onSuccessSimple {
                    // Shows the URL returned by the server, not the local file.
                    ivZonePic.load(it) {
                        placeholder = R.drawable.my_zone_bg
                    }
                    toast("设置成功")
                }
                .onError {
                    ToastUtils.showLong("设置封面失败")
                }
                .onFinal {
                    dismissLoadingDialog()
                }
        }
    }

    /**
     * 弹窗选择改变封面
     */
    private fun showPicPop() {
        // Visitors cannot change another user's cover; the click is ignored.
        if (userId != XHLUserUtil.getUserId()) {
            return
        }
        val popLayoutRes = R.layout.my_zone_change_bg_pic_pop_layout
        CustomDialog.show(object : OnBindView<CustomDialog>(popLayoutRes) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // Each option dismisses the dialog before acting, so the picker opens with the
                // dialog already gone.
                v?.findViewById<View>(R.id.choosePicView)?.setOnClickListener {
                    dialog?.dismiss()
                    gotoChoosePic()
                }
                v?.findViewById<View>(R.id.cancelView)?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
    }


    /**
     * 显示用户认证状态为审核中
     */
    private fun showAuthViewsIng() {
        // Same feature switch as showAuthViewStatus: a missing builder counts as enabled, and when
        // disabled both badges are hidden.
        if (!FriendCircleBuilder.instance?.myZoneAuthenticationEnabled.orTrue()) {
            ivIsAuthentication?.visibility = View.GONE
            ivNoAuthentication?.visibility = View.GONE
            return
        }
        ivIsAuthentication?.visibility = View.VISIBLE
        ivNoAuthentication?.visibility = View.GONE
        // The review state reuses the verified badge view with a different image and makes it open
        // the verified-info screen.
        ivIsAuthentication?.setImageResource(R.drawable.icon_zone_under_review)
        ivIsAuthentication?.setOnClickListener {
            Router.with(this@MyZoneActivity)
                .host("user")
                .path("NameAuthenticatedActivity")
                .forward()
        }
    }


    /**
     * 显示用户认证状态
     */
    internal fun showAuthViewStatus(isAuthed: Boolean) {
        // Called from the code mapping and from the request error path; the flag check runs before
        // either badge is shown.
        if (!FriendCircleBuilder.instance?.myZoneAuthenticationEnabled.orTrue()) {
            ivIsAuthentication?.visibility = View.GONE
            ivNoAuthentication?.visibility = View.GONE
            return
        }
        // Exactly one of the two badges is visible: the verified one when isAuthed, the unverified
        // one otherwise.
        if (isAuthed) {
            ivIsAuthentication?.visibility = View.VISIBLE
            ivNoAuthentication?.visibility = View.GONE
        } else {
            ivIsAuthentication?.visibility = View.GONE
            ivNoAuthentication?.visibility = View.VISIBLE
        }
    }
}
