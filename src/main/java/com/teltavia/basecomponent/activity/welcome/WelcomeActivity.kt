/*
 * Runs the launch screen: once the privacy dialog is accepted it reports the client to the
 * init-start endpoint and saves the returned session, upgrade, pop-up, advertisement and column
 * data in the local database. It then shows the saved splash images with a countdown and routes to
 * the main screen. One stored advertisement gives a single image. Several give a ViewPager2
 * carousel in which each page runs its own countdown and advances to the next page at zero. The
 * countdown is one coroutine held in mTimerJob: onPause cancels it, onResume restarts it from
 * mCurrentTime, and mMultipleSplashLoaded picks which path resumes. The countdown ending, the skip
 * tap and a missing advertisement all end in toMain.
 */
package com.teltavia.basecomponent.activity.welcome

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.InitStartEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.http.*
import com.teltavia.basecomponent.request.CQLivingApi
import com.teltavia.basecomponent.service.doublenet.DoubleNetService
import com.teltavia.basecomponent.service.onekeylogin.OneKeyLoginService
import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.basecomponent.service.push.PushService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLColumnInitializer
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.XHLUpdateUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView
import com.teltavia.dbcomponent.base.*
import com.teltavia.dbcomponent.entity.AdvertisementInfoEntity
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.*
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 启动页面
 *
 * 1.如果没有图片的话，闪一下默认闪屏，然后进入首页
 * 2.如果只有一张图片的话，显示图片，是否可以点击跳转
 * 3.如果有多张图片的话，显示轮播图，获取每个图片的时间
 */
class WelcomeActivity : BaseActivity() {

    /**
     * 默认的闪屏
     */
    private lateinit var mIvSingleSplashDefault: ImageView

    /**
     * 启动页，只显示一张大图
     */
    internal lateinit var mIvSingleSplash: ImageView

    /**
     * 跳过闪屏时间控制
     */
    private lateinit var mTvSkipTimer: TextView

    /**
     * 跳过闪屏可以点击区域
     */
    internal lateinit var mLayerSkipTimer: Layer

    /**
     * 多张图的时候，显示轮播图
     */
    internal lateinit var mVp2Splash: ViewPager2

    /**
     * 多张图的时候，显示轮播图的角标
     */
    private lateinit var mSivSplashIndicator: StrokeIndicatorView

    /**
     * 是否是显示全屏的闪屏
     */
    private var mSplashImageFull: Boolean = true

    /**
     * 倒计时job
     */
    private var mTimerJob: Job? = null

    /**
     * 多张图片的切换时间集合
     */
    internal lateinit var mTimeList: ArrayList<Int>

    /**
     * 当前倒计时的总时长
     */
    internal var mTotalTime: Int = 5

    /**
     * 当前倒计时
     */
    internal var mCurrentTime: Int = -1

    /**
     * 多张闪屏的时候，是否已经调用开始计时
     */
    private var mMultipleSplashLoaded = false

    /**
     * 从详细页返回时，是否继续倒计时
     */
    private var mResumeTimerAfterRedirection = false

    /**
     * 栏目初始化工具
     */
    private var mXHLColumnInitializer: XHLColumnInitializer? = null

    /**
     * 这里打开全屏的状态栏
     */
    override fun forceImmersiveBarEnabled(): Boolean = true

    /**
     * 状态栏位置参照
     */
    override fun customStatusBarMarginViewIds(): IntArray {
        return intArrayOf(R.id.tv_activity_welcome_skip_timer)
    }

    /**
     * 状态栏背景色参照
     */
    override fun customStatusBarBgViewIds(): IntArray {
        return intArrayOf(
            R.id.iv_activity_welcome_single_splash_default,
            R.id.iv_activity_welcome_single_splash,
        )
    }

    /**
     * The layout must be set before initView, because initView's findViewById calls and lateinit
     * fields depend on it. initPrivacy starts the network and splash flow only after the user
     * agrees.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        initView()
        initPrivacy()
        // Applies only when auto-skip is configured, the build is debuggable and a stored
        // preference records earlier privacy acceptance. It clicks the skip layer from code, so
        // skipTimer goes straight to the main screen without waiting for any splash.
        if ((Configs.appWelcomeAutoSkip) && AppUtils.isAppDebug() && XHLSPUtil.sp(this).getBoolean("PRIVACY_ACCEPTED", false)) {
            mLayerSkipTimer.callOnClick()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the countdown from reaching zero and navigating while another
        // page, such as the web page opened from a splash tap, is in front.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, but resumeTimer does nothing until a countdown has
        // been started once, because mTimerJob stays null until then.
        resumeTimer()
    }

    /**
     * 初始化状态
     */
    private fun initView() {
        // A missing tag, or a missing content view, leaves the splash in full-screen mode. Only a
        // true half-image tag switches it to half mode.
        mSplashImageFull = !(contentView?.booleanTagFromXML(R.id.tagWelcomeActivitySplashImageHalf) ?: false)
        findViewById<ImageView>(R.id.iv_activity_welcome_single_splash_default)?.let { ivSingleSplashDefault ->
            mIvSingleSplashDefault = ivSingleSplashDefault
            var loadDefaultSplash = true
            // With no tag the default splash loads. An empty tag string also counts as true; any
            // other text is parsed as a boolean, so "false" disables the default image.
            contentView?.stringTag(R.id.tagWelcomeActivityLoadDefaultSplash) {
                loadDefaultSplash = isEmpty() or toBoolean()
            }

            if (loadDefaultSplash) {
                mIvSingleSplashDefault.load(R.drawable.base_welcome_default) { noImageModeEnabled = true }
            }
        }

        mIvSingleSplash = findViewById(R.id.iv_activity_welcome_single_splash)
        mTvSkipTimer = findViewById(R.id.tv_activity_welcome_skip_timer)
        mLayerSkipTimer = findViewById(R.id.layer_activity_welcome_skip_timer_trigger)
        mVp2Splash = findViewById(R.id.vp2_activity_welcome_multiple_splash)
        mSivSplashIndicator = findViewById(R.id.siv_activity_welcome_multiple_splash_indicator)

        onClick(R.id.layer_activity_welcome_skip_timer_trigger) { skipTimer() }

        mIvSingleSplash.setOnClickListener {
            // A tap opens the stored load link only when the link is non-empty. Setting
            // mCurrentTime to 0 means resumeTimer on return restarts from 0: the flow emits 0 at
            // once and next() runs, so the screen moves on immediately.
            XHLDb.app().loadLinkUrl.ifNotEmpty { link ->
                ServiceManager.get(WebService::class.java)?.startWebActivity(
                    this, link, getString(R.string.base_welcome_redirection_page_title), true
                )
                mCurrentTime = 0
            }
        }

        if (!mSplashImageFull) {
            // In half mode the bottom-margin tag text is converted to pixels, and the single
            // splash image is pinned to the parent bottom with that margin.
            contentView?.stringTag(R.id.tagWelcomeActivitySplashImageMarginBottom) {
                val marginBottom = toAndroidDimensionPixelSize()
                contentView?.setConstraint {
                    bottomToParentBottom(this@WelcomeActivity.mIvSingleSplash.id, marginBottom)
                }
            }
        }

        // Dark status-bar icons are requested because the immersive bar draws over the splash
        // image.
        BarUtils.setStatusBarLightMode(this@WelcomeActivity, true)
    }

    /**
     * 跳转之前，初始化隐私协议
     */
    private fun initPrivacy() {
        // The web holder is initialised before the dialog, so it runs whatever the user answers.
        ServiceManager.get(WebService::class.java)?.doWebviewHolderInit()
        // Agreement runs initApp, which leads to the request, splash and navigation. Rejection
        // only hands the activity to the push service; no splash or navigation is started from
        // here.
        ServiceManager.get(PrivacyService::class.java)?.showPrivacyDialog(this) { userAgree ->
            if (userAgree) {
                initApp()
            } else {
                ServiceManager.get(PushService::class.java)?.onUserAgreementRejected(this@WelcomeActivity)
            }
        }
    }

    /**
     * 首次初始化时，需要执行代码，置于此处统一管理
     */
    private fun initApp() {
        // One-key login starts only when enabled. The location key is set only when the configured
        // key is non-blank, and the location setting is turned on in either case.
        if (Configs.oneLoginEnable) ServiceManager.get(OneKeyLoginService::class.java)?.initOneKeyLogin(this)
        if (! (Configs.BD_KEY.isNullOrBlank())) {
            LocationClient.setKey(Configs.BD_KEY)
        }
        XHLDb.setting().locateOn = true

        // The theme config request is issued before the init-start request that ends in splash
        // display.
        XHLThemeConfigUtil.requestThemeConfig()
        requestInitStart()
    }

    /**
     * 获取启动页图片
     */
    private fun requestInitStart() {
        // After an app update, "0" is sent instead of the cached column version; otherwise the
        // cached value passes through alternative with "0" as the fallback.
        val columnVersion = if (XHLUpdateUtil.appUpdate()) "0" else XHLDb.app().columnVersion alternative "0"
        if (XHLUpdateUtil.appUpdate()) XHLUpdateUtil.saveSpVersionCode()
        // "version" is 1 only when Configs.appId is exactly "1", and 0 for every other app id.
        val body = paramMap(
            "appId" to Configs.appId,
            "appVersion" to AppUtils.getAppVersionCode(),
            "clientType" to "ANDROID",
            "sessionId" to XHLUserUtil.sessionId,
            "token" to XHLUserUtil.token,
            "columnsVersion" to columnVersion,
            "version" to if (Configs.appId == "1") 1 else 0,
        ).mapToBody()
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            CqLivingNet.create(CQLivingApi::class.java).initStart(body)
                .onSuccessSimple { data ->
                    if (!data.isTokenFail) {
                        XHLUserUtil.clearUserInfo()
                    }
                    // 服务端没有返回sessionId时，本地生成一个
                    if (data.sessionId.isNullOrEmpty()) {
                        XHLDb.user().sessionId = UUID.randomUUID().toString()
                    } else {
                        XHLDb.user().sessionId = data.sessionId.toString()
                    }
                    // The returned column version is saved so that the next launch can send it as
                    // columnsVersion; a null value is saved as an empty string.
                    XHLDb.app().unique { this.columnVersion = data.colVersionNo.orEmpty() }
                    // The upgrade record is rewritten only when the response carries app info;
                    // otherwise the previous record stays as it is.
                    data.app?.let { upgrade ->
                        XHLDb.upgradeInfo().unique {
                            minVersion = upgrade.minVersion alternative ""
                            name = upgrade.name alternative ""
                            publishTime = upgrade.publishTime alternative ""
                            updateContext = upgrade.updateContext alternative ""
                            url = upgrade.url alternative ""
                            versionType = upgrade.versionType alternative ""
                            vesionNo = upgrade.vesionNo alternative ""
                            viewVersion = upgrade.viewVersion alternative ""
                        }
                    }
                    data.popData?.let { popData ->
                        XHLDb.popDataInfo().unique {
                            isAllowShare = popData.isAllowShare alternative ""
                            popImgUrl = popData.popImgUrl
                            popLinkUrl = popData.popLinkUrl
                            popShareImageUrl = popData.popShareImageUrl
                            popShareSynopsis = popData.popShareSynopsis
                            popShareTitle = popData.popShareTitle
                            popShareUrl = popData.popShareUrl
                            popSlide = popData.popSlide
                        }
                    }
                    // The advertisement config is rewritten whenever advertisImage is present.
                    data.advertisImage?.let { advertisImage ->
                        XHLDb.advertisementConfig().unique {
                            imgVersion = advertisImage.imgVersion alternative ""
                            isExpired = advertisImage.isExpired alternative ""
                            isShowAdver = advertisImage.isShowAdver alternative ""
                        }
                        // The cached ad list is cleared and refilled only for a non-empty new
                        // list. A null or empty list keeps the ads from earlier launches, and
                        // those still drive the splash.
                        if (!advertisImage.loadingImgList.isNullOrEmpty()) {
                            XHLDb.advertisementInfo().removeAll()
                            advertisImage.loadingImgList?.forEach { info ->
                                XHLDb.advertisementInfo().add(AdvertisementInfoEntity.of {
                                    fullImageUrl = info.fullImageUrl
                                    halfImageUrl = info.halfImageUrl
                                    imageUrl = info.imageUrl
                                    isAllowShare = info.isAllowShare
                                    linkUrl = info.linkUrl
                                    shareDescription = info.shareDescription
                                    shareImgUrl = info.shareImgUrl
                                    shareTitle = info.shareTitle
                                    shareUrlQQ = info.shareUrlQQ
                                    shareUrlQzone = info.shareUrlQzone
                                    shareUrlWeibo = info.shareUrlWeibo
                                    shareUrlWx = info.shareUrlWx
                                    shareUrlWxMoments = info.shareUrlWxMoments
                                    showTime = info.showTime
                                    sourceId = info.sourceId
                                })
                            }
                        }
                    }
                    val columnsList = data.columnsList
                    // Columns follow the same rule: the table is replaced only when the response
                    // carries at least one column, otherwise the cached columns stay.
                    if (!columnsList.isNullOrEmpty()) {
                        XHLDb.columnInfo().removeAll()
                        columnsList.forEach { info ->
                            XHLDb.columnInfo().add(ColumnInfoEntity.of {
                                id = info.id.toString()
                                configJson = info.configJson
                                gifUrl = info.gifUrl
                                gifUrl3x = info.gifUrl3x
                                imageUrl2 = info.imageUrl2
                                imageUrl20 = info.imageUrl20
                                imageUrl3 = info.imageUrl3
                                imageUrl30 = info.imageUrl30
                                name = info.name
                                offlineTime = info.offlineTime
                                openType = info.openType
                                outLink = info.outLink
                                parentId = info.parentId
                                publishTime = info.publishTime
                                relateColumnId = info.relateColumnId
                                relateColumnName = info.relateColumnName
                                targetColumnId = info.targetColumnId
                                templateCode = info.templateCode
                                sortNo = info.sortNo
                            })
                        }
                    }
                }
                .onError()
                .onFinal {
                    // The splash is built from whatever the database holds after the success
                    // handler, which includes data cached by earlier launches.
                    initSplashImage()
                }
        }
    }

    /**
     * 更新栏目版本信息
     */
    private fun updateColumnVersion(data: InitStartEntity) {
        XHLDb.app().unique {
            imageVersion = data.imgVersion.orEmpty()
            columnVersion = data.colVersionNo.orEmpty()
        }
    }

    /**
     * 更新App版本信息
     */
    private fun updateAppInfo(data: InitStartEntity.AppInfo) {
        XHLDb.app().unique {
            versionCode = data.vesionNo.orEmpty()
            versionName = AppUtils.getAppVersionName()
            minVersionCode = data.minVersion.orEmpty()
            updateContext = data.updateContext.orEmpty()
            updateTitle = data.name.orEmpty()
            apkUrl = data.url.orEmpty()
        }
    }

    /**
     * 更新默认闪屏信息
     */
    private fun updateLoadingInfo(data: InitStartEntity.LoadingImage) {
        XHLDb.app().unique {
            val splashImageUrl = if (mSplashImageFull) data.fullImageUrl else data.halfImageUrl
            loadImageUrl = splashImageUrl alternative data.imageUrl
            loadLinkUrl = data.linkUrl.orEmpty()
            loadTime = data.showTime.toIntOrDefault(3)
            loadImageUrlList = data.imageUrls
            loadLinkUrlList = data.linkUrls
            loadTimeList = data.showTimes
        }
        XHLDb.setting().unique {
            when (webFontSize?.value) {
                3 -> Configs.TEXT_SIZE = Configs.TEXT_SIZE_BIG
                2 -> Configs.TEXT_SIZE = Configs.TEXT_SIZE_NORMAL
                1 -> Configs.TEXT_SIZE = Configs.TEXT_SIZE_SMALL
            }
        }
    }

    /**
     * 初始化完成
     */
    internal fun initSplashImage() {
        // Exactly one stored ad takes the single-image path. Zero or several take the carousel
        // path, which itself falls back to the single path when the list is empty.
        if (XHLDb.advertisementInfo().all.size == 1) loadSingleSplashImage()
        else loadMultipleSplashImage()
    }

    /**
     * 显示轮播图Splash
     */
    private fun loadMultipleSplashImage() {
        val infoList = XHLDb.advertisementInfo().all
        if (infoList.isEmpty()) {
            loadSingleSplashImage()
            return
        }
        val fragments = mutableListOf<WelcomeSplashFragment>()
        // mTimeList is rebuilt in the same order as the ads, so a pager position indexes its own
        // display time.
        mTimeList = arrayListOf()
        infoList.forEach { info ->
            mTimeList.add(info.showTime)
            // Each ad is turned into a fragment through navigate, carrying its image and link. Any
            // result that is not a WelcomeSplashFragment is dropped.
            PrivacyReplaceMethodUtils.with("WelcomeSplashFragment")
                .putString("WelcomeSplashFragment.imageUrl", info.imageUrl)
                .putString("WelcomeSplashFragment.linkUrl", info.linkUrl)
                .navigate().let {
                    if (it is WelcomeSplashFragment) {
                        fragments.add(it)
                    }
                }
        }
        // When no fragment could be built, the single path runs and decides alone between showing
        // an image and going straight to main.
        if (fragments.isEmpty()) {
            loadSingleSplashImage()
            return
        }
        mVp2Splash.show()
        mVp2Splash.adapter = SimpleFragmentPagerAdapter(this, fragments)
        // Every page change cancels the running countdown and starts the new page's own countdown,
        // so at most one page is timing at a time.
        mVp2Splash.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                stopTimer()
                loadTimerForMultipleSplash(position)
            }
        })
        mSivSplashIndicator.show()
        mSivSplashIndicator.setupWithViewPager2(mVp2Splash)
    }

    /**
     * 根据[position]的不同，加载各自的时间
     */
    private fun loadTimerForMultipleSplash(position: Int = 0) {
        // Marks the carousel as active so that resumeTimer restarts through this method instead of
        // the single-image countdown.
        mMultipleSplashLoaded = true
        // After a return, the saved second is reused only if it fits the current page's time. For
        // example, with mTimeList [5, 3] on page 1: mCurrentTime 2 lies in 0..3, so the countdown
        // resumes at 2 and the flag clears. mCurrentTime 4 is out of range, so the countdown
        // restarts at 3 and the flag stays set.
        val time = if (mResumeTimerAfterRedirection) {
            val fromTime = mTimeList[position]
            if (mCurrentTime in 0.. fromTime) {
                mResumeTimerAfterRedirection = false
                mCurrentTime
            } else {
                fromTime
            }
        } else {
            mTimeList[position]
        }

        mTotalTime = time

        setShowingTime(time)

        // At zero the last page opens main. Any other page advances the pager, which fires
        // onPageSelected and so starts the next page's countdown.
        startTimer(0L) {
            if (position == mTimeList.size - 1) toMain()
            else mVp2Splash.currentItem = position + 1
        }
    }

    /**
     * 显示单张大图Splash
     */
    private fun loadSingleSplashImage() {
        mMultipleSplashLoaded = false
        val info = XHLDb.advertisementInfo().all.firstOrNull()
        // With no stored ad there is nothing to show, so navigation happens at once.
        if (info == null) {
            toMain()
            return
        }
        // An empty image URL leaves the default splash visible for the countdown.
        if (!info.imageUrl.isNullOrEmpty()) {
            mIvSingleSplash.load(info.imageUrl) { noImageModeEnabled = true }
        }
        val timer = info.showTime
        // A positive showTime counts down after a 200 ms delay. Zero or a negative value skips the
        // countdown and goes straight to main.
        if (timer > 0) {
            mTotalTime = timer
            setShowingTime(timer)
            startTimer(200L) { toMain() }
        } else {
            toMain()
        }
    }

    /**
     * 显示剩余的[time]秒
     */
    internal fun setShowingTime(time: Int) {
        // The string resource is formatted with the remaining seconds as its argument.
        mTvSkipTimer.text = getString(R.string.base_welcome_skip_timer, time)
    }

    /**
     * 开始倒计时
     */
    private fun startTimer(startDelayInMillis: Long = 0L, next: () -> Unit = {}) {
        // mTotalTime is read inside the coroutine after the optional delay, not when startTimer is
        // called.
        mTimerJob = lifecycleScope.launch {
            if (startDelayInMillis > 0L) {
                delay(startDelayInMillis)
            }
            (mTotalTime downTo 0)
                .asFlow()
                .cancellable()
                .onEach {
                    // The first value is emitted at once and each later one after a one-second
                    // wait. With mTotalTime 3 the display shows 3, 2, 1 and 0 at 0, 1, 2 and 3
                    // seconds, and next() then runs.
                    if (it != mTotalTime) delay(1000L)
                }
                .collect { time ->
                    mCurrentTime = time
                    // The skip area appears only once the first tick arrives, not while the
                    // request or the start delay is pending.
                    if (!mLayerSkipTimer.isShown) mLayerSkipTimer.show()
                    if (time >= 0) setShowingTime(time)
                    // Only the final value 0 reaches next(), so the continuation runs once per
                    // full countdown.
                    if (time <= 0) next()
                }
        }
    }

    /**
     * 暂停倒计时
     */
    private fun stopTimer() {
        if (mTimerJob != null) {
            // Cancellation runs in a separate coroutine, so stopTimer returns before the job has
            // stopped. mTimerJob is not cleared, so a later resumeTimer still sees a job.
            lifecycleScope.launch {
                mTimerJob!!.cancelAndJoin()
            }
        }
    }

    /**
     * 重启倒计时
     */
    private fun resumeTimer() {
        if (mTimerJob == null) return
        mResumeTimerAfterRedirection = true
        // The countdown resumes from the last shown second; for example, paused at 2, it restarts
        // at 2. A value of -1 means no tick has happened yet, so the total is left unchanged.
        if (mCurrentTime >= 0) mTotalTime = mCurrentTime
        setShowingTime(mTotalTime)
        if (mMultipleSplashLoaded) {
            // The carousel path sees the flag set just above and checks mCurrentTime against the
            // current page's own time.
            loadTimerForMultipleSplash(mVp2Splash.currentItem)
        } else {
            startTimer(0L) { toMain() }
        }
    }

    /**
     * 跳过闪屏
     */
    private fun skipTimer() {
        // The countdown is cancelled first, so a tick still in progress is less likely to call
        // toMain a second time after the skip.
        stopTimer()
        setShowingTime(0)
        toMain()
    }

    /**
     * 打开首页
     */
    internal fun toMain() {
        // With the double network enabled, the service decides what happens. Its first callback
        // hands off to getAppAwakeData when columns were not updated and the launch intent carries
        // data, and otherwise lets the service show a page for the user type. Its second callback
        // falls back to toMainExecution.
        if (Configs.isOpenDoubleNet) {
            ServiceManager.get(DoubleNetService::class.java)?.getUserGridStatus(this, { userType: Boolean ->
                if (!XHLColumnInitializer.getInstance().getColumnUpdate() && intent != null && intent.data != null) {
                    getAppAwakeData()
                } else {
                    ServiceManager.get(DoubleNetService::class.java)?.showPageFromUserType(this, userType)
                }
            }, {
                toMainExecution()
            }, "WELCOME")
        } else {
            toMainExecution()
        }

    }

    private fun toMainExecution() {
        // A launch with intent data goes to getAppAwakeData instead of the main screen, unless the
        // column initializer reports a column update.
        if (!XHLColumnInitializer.getInstance().getColumnUpdate() && intent != null && intent.data != null) {
            getAppAwakeData()
            return
        }
        //  打开主页面
        Router.with(this)
            .host("shell")
            .path("MainActivity")
            .afterStartAction { finish() }
            .forward()
    }
}
