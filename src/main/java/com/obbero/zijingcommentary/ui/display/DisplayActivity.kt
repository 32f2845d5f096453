/*
 * Runs the launch screen: once the privacy dialog is accepted it sets up login, location and
 * settings, then posts an init-start request whose response is cached in XHLDb. It then shows the
 * stored advertisement images with a countdown before routing to MainActivity. Control flows
 * onCreate → initPrivacy → initApp → requestInitStart, whose final block handles a pending push
 * click and calls initSplashImage. That method picks the single-image path when exactly one
 * advertisement is stored, or the ViewPager2 carousel otherwise. Both paths share one countdown in
 * startTimer, whose state lives in mTimerJob, mTotalTime and mCurrentTime; onPause cancels it and
 * onResume restarts it from the last recorded tick.
 */
package com.obbero.zijingcommentary.ui.display

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.baidu.location.LocationClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.ColumnApi
import com.obbero.zijingcommentary.http.helper.AdvertisementHelper
import com.obbero.zijingcommentary.push.PushExtInfo
import com.obbero.zijingcommentary.push.PushInfo
import com.obbero.zijingcommentary.util.PushHelper
import com.tencent.android.tpush.XGPushManager
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.InitStartEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.booleanTagFromXML
import com.teltavia.basecomponent.extension.getAppAwakeData
import com.teltavia.basecomponent.extension.getContentView
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.setConstraint
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.toAndroidDimensionPixelSize
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.onekeylogin.OneKeyLoginService
import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.basecomponent.service.push.PushService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLColumnInitializer
import com.teltavia.basecomponent.util.XHLUpdateUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.AdvertisementInfoEntity
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.advertisementConfig
import com.teltavia.dbcomponent.extension.advertisementInfo
import com.teltavia.dbcomponent.extension.app
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.dbcomponent.extension.popDataInfo
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.dbcomponent.extension.upgradeInfo
import com.teltavia.dbcomponent.extension.user
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 闪屏/欢迎界面页面
 */
class DisplayActivity : BaseActivity() {

    /**
     * 栏目初始化工具
     */
    private var mXHLColumnInitializer: XHLColumnInitializer? = null

    /**
     * 单闪屏页-默认图（基准图）
     */
    private var mIvSingleSplashDefault: ImageView? = null

    /**
     * 单闪屏页-图片
     */
    lateinit var mIvSingleSplash: ImageView

    /**
     * 单闪屏页-图片是否全屏全面？
     */
    private var mSplashImageFull: Boolean = true

    /**
     * '跳转'计时器
     */
    private var mTimerJob: Job? = null

    /**
     * '跳转'计时器触发区域
     */
    private lateinit var mLayerSkipTimer: Layer

    /**
     * '跳转'计时器
     */
    private lateinit var mTvSkipTimer: TextView

    /**
     * 多闪屏页-VP2
     */
    lateinit var mVp2Splash: ViewPager2

    /**
     * 多闪屏页-状态指示器
     */
    private lateinit var mSivSplashIndicator: StrokeIndicatorView

    /**
     * 多闪屏各页的停留时间为集合
     */
    lateinit var mTimeList: ArrayList<Int>

    /**
     * 总停留时间，默认为5秒
     */
    var mTotalTime: Int = 5

    /**
     * 当前停留时间，默认为-1
     */
    var mCurrentTime: Int = -1

    /**
     * 多闪屏页-是否已加载
     */
    private var mMultipleSplashLoaded: Boolean = false

    /**
     * 页面跳转之后，Resume时是否还原【断掉的计时器】？
     */
    private var mResumeTimerAfterRedirection: Boolean = false

    /**
     * View ids handed to BaseActivity's status-bar hooks; both background ids are the
     * single-splash image views, and the skip-timer label gets the margin treatment.
     */
    override fun customStatusBarBgViewIds() = intArrayOf(R.id.iv_activity_welcome_single_splash_default, R.id.iv_activity_welcome_single_splash)

    override fun customStatusBarMarginViewIds() = intArrayOf(R.id.tv_activity_welcome_skip_timer)

    override fun forceImmersiveBarEnabled() = true

    /**
     * Views are bound first because initApp, and everything after it, runs only from the privacy
     * dialog's callback and later uses the lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        initView()

        this.initPrivacy()


    }

    override fun onPause() {
        super.onPause()

        // Cancels the running countdown so it cannot fire next() while another screen, such as the
        // advertisement web page, is in front; mTimerJob keeps its reference, which is what
        // resumeTimer checks.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()

        // On the first resume no countdown exists yet, because timers start only after the init
        // request completes, so resumeTimer does nothing; later resumes restart the countdown from
        // the last tick.
        resumeTimer()
    }

    private fun initView() {
        with(this as Activity) {
            // The content view carries a boolean tag from XML; when it is set the splash image is
            // not full-screen, and a missing tag (null) counts as false, leaving mSplashImageFull
            // true.
            mSplashImageFull = !(getContentView()?.booleanTagFromXML(2131364638) ?: false)
            mIvSingleSplash = findViewById(R.id.iv_activity_welcome_single_splash)
            mTvSkipTimer = findViewById(R.id.tv_activity_welcome_skip_timer)
            mLayerSkipTimer = findViewById(R.id.layer_activity_welcome_skip_timer_trigger)
            mVp2Splash = findViewById(R.id.vp2_activity_welcome_multiple_splash)
            mSivSplashIndicator = findViewById(R.id.siv_activity_welcome_multiple_splash_indicator)
            onClick(R.id.layer_activity_welcome_skip_timer_trigger) {
                skipTimer()
            }
            // Tapping the single splash image opens the first stored advertisement's link, if it
            // has one, and sets mCurrentTime to 0; on return, resumeTimer starts a countdown of
            // length 0, which emits 0 at once and calls toMainExecution.
            mIvSingleSplash.setOnClickListener {
                XHLDb.advertisementInfo().all.firstOrNull()?.linkUrl?.ifNotEmpty {
                    ServiceManager.get<WebService>()?.startWebActivity(this@with, it, getString(R.string.base_welcome_redirection_page_title), true)
                    mCurrentTime = 0
                }
            }
            if (!mSplashImageFull) { // 闪屏图不是全屏全面的时候，按配置的尺寸设置单闪屏图的底部间距
                getContentView()?.stringTag(R.dimen.base_welcome_skip_timer_margin_bottom_when_separated_from_system_navigation_bar_layer_alias_id) {
                    val size = toAndroidDimensionPixelSize()
                    getContentView()?.setConstraint {
                        bottomToParentBottom(mIvSingleSplash.id, margin = size)
                    }
                }
            }

            // 设置状态栏为浅色模式
            BarUtils.setStatusBarLightMode(this, true)
        }
    }

    private fun initPrivacy(){
        // The web view holder is initialised before the dialog is shown, whatever the user
        // answers.
        ServiceManager.get<WebService>()?.doWebviewHolderInit()
        ServiceManager.get<PrivacyService>()?.showPrivacyDialog(this@DisplayActivity){
            // Accepting continues to initApp and the whole splash flow; rejecting only notifies
            // the push service, so no request, splash or timer is started and nothing in this
            // class leaves the screen.
            if (it) {
                initApp()
            } else {
                // 用户没有同意用户协议时，通知推送服务
                ServiceManager.get<PushService>()?.onUserAgreementRejected(this@DisplayActivity)
            }
        }
    }

    /**
     * 初始化App
     */
    private fun initApp() {
        // Each setup step is gated on Configs: one-key login only when oneLoginEnable is set, and
        // the Baidu location key only when BD_KEY is neither null nor blank.
        if (Configs.oneLoginEnable){
            // 初始化一键登录
            ServiceManager.get<OneKeyLoginService>()?.initOneKeyLogin(this)
        }

        if (!Configs.BD_KEY.isNullOrBlank()) {
            // 设置百度定位SDK的Key
            LocationClient.setKey(Configs.BD_KEY)
        }

        // 默认开启定位
        XHLDb.setting().locateOn = true

        // The init request is the last step; everything visible on the splash screen depends on
        // its completion.
        requestInitStart()
    }

    /**
     * 启动栏目信息初始化操作
     */
    private fun requestInitStart() {
        // Right after an app update the request sends column version "0" instead of the stored
        // one; otherwise the stored columnVersion is passed through alternative with "0". Both
        // appUpdate() checks run before saveSpVersionCode() is called.
        val columnVersion = if (XHLUpdateUtil.appUpdate()) "0" else XHLDb.app().columnVersion.alternative("0")
        if (XHLUpdateUtil.appUpdate()) {
            XHLUpdateUtil.saveSpVersionCode()
        }
        // mapToBody turns the parameter map into the request body; "version" is 1 only when appId
        // is "1", and 0 for any other appId.
        val params = (
            paramMap(
                "appId" to Configs.appId,
                "appVersion" to AppUtils.getAppVersionCode(),
                "clientType" to "ANDROID",
                "sessionId" to XHLUserUtil.getSessionId(),
                "token" to XHLUserUtil.getToken(),
                "columnsVersion" to columnVersion,//栏目版本号
                "version" to if (Configs.appId == "1") 1 else 0
            )
        ).mapToBody()
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed; its
        // success handler rewrites the cached tables and its final block starts push handling and
        // the splash.
        lifecycleScope.launch {
            CqLivingNet.create(ColumnApi::class.java).initStart(params)
                .onSuccessSimple {
                    // 根据Token状态清除本地用户信息
                    if (!it.isTokenFail) {
                        XHLUserUtil.clearUserInfo()
                    }
                    // 保存SessionId
                    if (it.sessionId.isNullOrEmpty()) {
                        // A null or empty sessionId in the response is replaced by a random UUID
                        // string, so this handler never stores an empty sessionId.
                        XHLDb.user().sessionId = UUID.randomUUID().toString()// 若为空，则使用随机码来充当SessionId
                    } else {
                        XHLDb.user().sessionId = it.sessionId.toString()
                    }
                    // 更新本地缓存数据
                    XHLDb.app().unique {
                        this.columnVersion = it.colVersionNo.orEmpty()//栏目版本号
                    }
                    // The app, popData and advertisImage sections are each cached only when
                    // non-null; a missing section leaves the previously stored record untouched.
                    it.app?.let { app ->
                        XHLDb.upgradeInfo().unique {
                            minVersion = app.minVersion.alternative("")
                            name = app.name.alternative("")
                            publishTime = app.publishTime.alternative("")
                            updateContext = app.updateContext.alternative("")
                            url = app.url.alternative("")
                            versionType = app.versionType.alternative("")
                            vesionNo = app.vesionNo.alternative("")
                            viewVersion = app.viewVersion.alternative("")
                        }
                    }
                    it.popData?.let { popData ->
                        XHLDb.popDataInfo().unique {
                            isAllowShare = popData.isAllowShare.alternative("")
                            popImgUrl = popData.popImgUrl
                            popLinkUrl = popData.popLinkUrl
                            popShareImageUrl = popData.popShareImageUrl
                            popShareSynopsis = popData.popShareSynopsis
                            popShareTitle = popData.popShareTitle
                            popShareUrl = popData.popShareUrl
                            popSlide = popData.popSlide
                        }
                    }
                    it.advertisImage?.let { advertisImage ->
                        XHLDb.advertisementConfig().unique {
                            imgVersion = advertisImage.imgVersion.alternative("")
                            isExpired = advertisImage.isExpired.alternative("")
                            isShowAdver = advertisImage.isShowAdver.alternative("")// 是否展示广告页面
                        }

                        advertisImage.loadingImgList?.let { loadingImgList ->
                            val infoList = loadingImgList.takeIf { it.isNotEmpty() } ?: return@let
                            XHLDb.advertisementInfo().removeAll()
                            infoList.forEach {
                                XHLDb.advertisementInfo().add(AdvertisementInfoEntity.of {
                                    fullImageUrl = it.fullImageUrl
                                    halfImageUrl = it.halfImageUrl
                                    imageUrl = it.imageUrl
                                    isAllowShare = it.isAllowShare
                                    linkUrl = it.linkUrl
                                    shareDescription = it.shareDescription
                                    shareImgUrl = it.shareImgUrl
                                    shareTitle = it.shareTitle
                                    shareUrlQQ = it.shareUrlQQ
                                    shareUrlQzone = it.shareUrlQzone
                                    shareUrlWeibo = it.shareUrlWeibo
                                    shareUrlWx = it.shareUrlWx
                                    shareUrlWxMoments = it.shareUrlWxMoments
                                    showTime = it.showTime
                                    sourceId = it.sourceId
                                })
                            }
                        }
                    }


                    it.columnsList?.let { columnsList ->
                        val list = columnsList.takeIf { it.isNotEmpty() } ?: return@let
                        XHLDb.columnInfo().removeAll()
                        list.forEach {
                            XHLDb.columnInfo().add(ColumnInfoEntity.of {
                                id = it.id.toString()
                                configJson = it.configJson
                                gifUrl = it.gifUrl
                                gifUrl3x = it.gifUrl3x
                                imageUrl2 = it.imageUrl2
                                imageUrl20 = it.imageUrl20
                                imageUrl3 = it.imageUrl3
                                imageUrl30 = it.imageUrl30
                                name = it.name
                                offlineTime = it.offlineTime
                                openType = it.openType
                                outLink = it.outLink
                                parentId = it.parentId
                                publishTime = it.publishTime
                                relateColumnId = it.relateColumnId
                                relateColumnName = it.relateColumnName
                                targetColumnId = it.targetColumnId
                                templateCode = it.templateCode
                                sortNo = it.sortNo
                            })
                        }
                    }
                }
                .onError()
                .onFinal {
                    // A pending push click is passed to PushHelper before the splash loads; the
                    // splash countdown still follows it.
                    openXGPushMessageDetail()

                    // 初始化闪屏页
                    initSplashImage()
                }
        }
    }

    /**
     * Writes the image and column version numbers to the app record, turning nulls into empty
     * strings via orEmpty.
     */
    private fun updateColumnVersion(data: InitStartEntity) {
        XHLDb.app().unique {
            imageVersion = data.imgVersion.orEmpty()// 图片版本号
            columnVersion = data.colVersionNo.orEmpty()// 栏目版本号
        }
    }

    /**
     * Copies the server's update info into the app record; versionName comes from the installed
     * app, not from the response.
     */
    private fun updateAppInfo(data: InitStartEntity.AppInfo) {
        XHLDb.app().unique {
            // 应用信息
            versionCode = data.vesionNo.orEmpty()
            versionName = AppUtils.getAppVersionName()
            minVersionCode = data.minVersion.orEmpty()
            updateContext = data.updateContext.orEmpty()
            updateTitle = data.name.orEmpty()
            apkUrl = data.url.orEmpty()
        }
    }

    private fun updateLoadingInfo(data: InitStartEntity.LoadingImage) {
        XHLDb.app().unique {
            // 闪屏数据
            loadImageUrl = (if (mSplashImageFull) data.fullImageUrl else data.halfImageUrl).alternative(data.imageUrl)
            loadLinkUrl = data.linkUrl.orEmpty()
            loadTime = data.showTime.toIntOrDefault(3)
            loadImageUrlList = data.imageUrls
            loadLinkUrlList = data.linkUrls
            loadTimeList = data.showTimes
        }
        XHLDb.setting().unique {
            // A stored web font size of 3, 2 or 1 maps to the big, normal or small
            // Configs.TEXT_SIZE; any other value, or null, leaves Configs.TEXT_SIZE unchanged.
            when (webFontSize?.value) {
                3 -> {
                    Configs.TEXT_SIZE = Configs.TEXT_SIZE_BIG
                }
                2 -> {
                    Configs.TEXT_SIZE = Configs.TEXT_SIZE_NORMAL
                }
                1 -> {
                    Configs.TEXT_SIZE = Configs.TEXT_SIZE_SMALL
                }
            }
        }
    }

    /**
     * 初始化闪屏页数据
     */
    fun initSplashImage() {
        // When the helper's list is non-empty it replaces every stored advertisement row; when it
        // is empty the rows cached from the init response stay, and the branch below reads
        // whatever is stored.
        AdvertisementHelper.get().getAdvertisementList(this) {
            if (it.isNotEmpty()) {
                XHLDb.advertisementInfo().removeAll()
                it.forEach { info ->
                    XHLDb.advertisementInfo().add(AdvertisementInfoEntity.of {
                        fullImageUrl = info.imageUrl
                        halfImageUrl = info.imageUrl
                        imageUrl = info.imageUrl
                        title = info.title
                        linkUrl = info.linkUrl
                        showTime = info.showTime
                        sourceId = info.sourceId
                    })
                }
            }

            XHLDb.advertisementInfo().all.also {
                // Exactly one row takes the single-image path; zero or two-plus rows go to the
                // carousel. For example, 0 rows runs loadMultipleSplashImage →
                // loadSingleSplashImage → toMainExecution.
                when (it.size) {
                    1 -> { // 只有一户启动图
                        this@DisplayActivity.loadSingleSplashImage()
                    }
                    else -> { // 多户启动图（轮播）
                        this@DisplayActivity.loadMultipleSplashImage()
                    }
                }
            }
        }
    }

    /**
     * 多闪屏页赋值操作
     */
    private fun loadMultipleSplashImage() {
        val infos = XHLDb.advertisementInfo().all
        if (infos.isEmpty()) return loadSingleSplashImage()
        // Pages and their show times are built in the same order, so mTimeList[i] is the countdown
        // length of page i.
        val fList = ArrayList<AdvertisementFragment>()
        this@DisplayActivity.mTimeList = ArrayList()
        infos.forEach {
            mTimeList.add(it.showTime)
            fList.add(AdvertisementFragment(it))
        }
        if (fList.isEmpty()) {
            return loadSingleSplashImage()
        }
        mVp2Splash.show()
        mVp2Splash.adapter = SimpleFragmentPagerAdapter(this@DisplayActivity, fList)
        // No timer is started here; each page selection stops the previous countdown and starts
        // one for the selected page.
        mVp2Splash.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // 停止上一个页面的计时器
                stopTimer()

                loadTimerForMultipleSplash(position)
            }
        })
        mSivSplashIndicator.show()
        mSivSplashIndicator.setupWithViewPager2(mVp2Splash)
    }

    /**
     * 多闪屏页用于跳转的计时器加载及动作
     *
     * @param position 为Fragment所在的VP2.items的位置，默认为0
     */
    private fun loadTimerForMultipleSplash(position: Int = 0) {
        // 标识该页面是多闪屏页
        this@DisplayActivity.mMultipleSplashLoaded = true

        // 根据轮播各页的停留时间来执行
        val timerTime = mTimeList[position]
        // 寻找“真实时的停留时间”
        val realTime = if (mResumeTimerAfterRedirection) { // 页面跳转之后的首次计时，要将“停留时间”赋为“剩余时间”
            // After a return from another screen, the last recorded tick becomes the countdown
            // length if it lies within 0..timerTime, and the flag is cleared; e.g. page time 5
            // paused at 3 resumes at 3. Otherwise, such as when mCurrentTime is still -1, the full
            // page time is used and the flag stays set.
            if (mCurrentTime >= 0 && mCurrentTime <= timerTime) {
                mCurrentTime.also {
                    // 恢复开关，以便在下一次Timer计时结束之前，不再映射“停留时间”为“剩余时间”
                    this@DisplayActivity.mResumeTimerAfterRedirection = false
                }
            } else {
                timerTime
            }
        } else { // 默认将“真实时的停留时间”赋为timerTime
            timerTime
        }
        // mTotalTime must be set before startTimer, because the countdown flow starts from its
        // value.
        this@DisplayActivity.mTotalTime = realTime
        setShowingTime(realTime)
        startTimer {
            // When the last page's countdown ends the app moves on; otherwise setting currentItem
            // triggers onPageSelected, which starts the next page's countdown.
            if (position == mTimeList.size - 1) { // 最后一页停留时间结束
                toMainExecution()
            } else { // 闪屏轮播的各页
                mVp2Splash.currentItem = position + 1
            }
        }
    }

    /**
     * 只有一组闪屏数据的情况下的赋值操作
     */
    private fun loadSingleSplashImage() {
        // 标识该页面不是多闪屏页
        this@DisplayActivity.mMultipleSplashLoaded = false

        // 单闪屏页操作
        XHLDb.advertisementInfo().all.also {
            // Only the first stored row is shown even if more exist; with no rows the activity
            // goes straight to toMainExecution.
            if (it.isEmpty()) return toMainExecution()
            // 闪屏页
            val imageUrl = it[0].imageUrl
            // A null or empty imageUrl loads nothing new into the view, while the countdown below
            // still runs.
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                mIvSingleSplash.load(it[0].imageUrl) {
                    noImageModeEnabled = true
                }
            }

            // 停留时间
            val time = it[0].showTime
            // A showTime of 0 or less skips the countdown; otherwise it starts after a 200 ms
            // delay, e.g. showTime 3 shows 3 at about 0.2 s and reaches 0 and toMainExecution at
            // about 3.2 s.
            if (time > 0) { // 显示“停留时间”，并倒进行计时...
                this@DisplayActivity.mTotalTime = time
                setShowingTime(time)
                startTimer(
                    startDelayInMillis = 200,
                    next = {
                        // 跳转
                        toMainExecution()
                    }
                )
            } else { // 显示时间不大于零，则跳过闪屏页
                toMainExecution()
            }
        }
    }

    /**
     * 根据传入的已经整理好的停留时间对停留时间相关控件进行设置
     */
    private fun setShowingTime(time: Int) {
        // The string resource is formatted with the number of seconds left.
        mTvSkipTimer.text = getString(R.string.base_welcome_skip_timer, time)
    }

    /**
     * 执行计时操作
     */
    private fun startTimer(startDelayInMillis: Long = 0, next: () -> Unit = {}) {
        // The job reference is kept so stopTimer can cancel it; lifecycleScope also cancels it
        // when the activity is destroyed.
        mTimerJob = lifecycleScope.launch {
            if (startDelayInMillis > 0) {
                delay(startDelayInMillis)
            }
            // Emits mTotalTime down to 0, and each value other than the field's current mTotalTime
            // waits one second first. For mTotalTime 5, the values 5,4,3,2,1,0 arrive at
            // 0,1,2,3,4,5 s and next() runs on the 0 tick; cancellable() checks for cancellation
            // between emissions.
            mTotalTime.downTo(0).asFlow().cancellable().onEach {
                if (it != mTotalTime) {
                    delay(1000)
                }
            }.collect {
                // mCurrentTime records the last tick shown, which resumeTimer uses as the
                // remaining time after a pause.
                mCurrentTime = it
                // The skip trigger becomes visible only once the first tick arrives.
                if (!mLayerSkipTimer.isShown) {
                    mLayerSkipTimer.show()
                }
                // 剩余时间不小于0时更新显示
                if (it >= 0) {
                    setShowingTime(it)
                }

                if (it <= 0) {
                    next()
                }
            }
        }
    }

    /**
     * 停止计时
     */
    private fun stopTimer() {
        if (mTimerJob != null) {
            // Cancellation runs in a separate coroutine, so the old job is cancelled after
            // stopTimer returns rather than inside it; mTimerJob is not cleared, so any later
            // resume restarts a countdown.
            lifecycleScope.launch {
                mTimerJob?.cancelAndJoin()
            }
        }
    }

    /**
     * Restarts the countdown from the last recorded tick: mTotalTime becomes mCurrentTime, and the
     * flag tells loadTimerForMultipleSplash to use it, while the single path starts a timer of
     * that length without the 200 ms delay.
     */
    private fun resumeTimer() {
        // mTimerJob不为null，表示执行过计时
        //
        // 已计时过（mTimerJob!=null）：直接继续计时
        if (mTimerJob != null) {
            // 将页面跳转之后（Resume），“停留时间”将变为“剩余时间”
            this@DisplayActivity.mResumeTimerAfterRedirection = true

            // 将“总停留时间”重新置为“剩余时间”
            this@DisplayActivity.mTotalTime = this@DisplayActivity.mCurrentTime

            // 将显示文字重新设置
            setShowingTime(this@DisplayActivity.mTotalTime)

            // 继续执行计时操作
            if (this@DisplayActivity.mMultipleSplashLoaded) { // 多闪屏页
                // The carousel resumes the page currently shown, using its remaining time when it
                // passes the range check in loadTimerForMultipleSplash.
                loadTimerForMultipleSplash(this@DisplayActivity.mVp2Splash.currentItem)
            } else { // 单闪屏页
                startTimer {
                    // 跳转
                    toMainExecution()
                }
            }
        }
    }

    /**
     * 跳过计时，跳转到MainActivity，并finish当前Activity
     */
    private fun skipTimer() {
        // 停止计时
        stopTimer()
        // The label is set to 0 right away, because the cancelled timer will not update it again.
        setShowingTime(0)
        // 执行跳转
        toMainExecution()
    }

    /**
     * 跳转到MainActivity，并finish当前Activity
     */
    fun toMainExecution() {

        // 栏目无需更新且由外部链接唤起app时：处理唤起数据
        if (!(XHLColumnInitializer.getInstance().getColumnUpdate()) && intent != null && intent.data != null) {
            // When no column update is pending and the launch intent carries data, getAppAwakeData
            // handles that data and the method returns without routing to MainActivity or
            // finishing this activity.
            getAppAwakeData()
            return
        }
        // 启动MainActivity
        Router.with(this@DisplayActivity)
            .host("shell")
            .path("MainActivity")
            .afterStartAction {
                // This activity finishes only after the router has started MainActivity.
                finish()
            }
            .forward()
    }

    /**
     * 判断app是否从信鸽推送进来的
     * 是，跳转详情
     */
    fun openXGPushMessageDetail() {
        //推送点击结果
        val activityStarted = XGPushManager.onActivityStarted(this)

        //如果不为空,进入推送消息详情
        if (activityStarted != null && !StringUtils.isEmpty(activityStarted.customContent)) {
            // customContent is parsed in three steps: as a JsonObject, then that object as
            // PushExtInfo, then PushExtInfo.ext as a PushInfo JSON string that is passed to
            // PushHelper.
            val messageInfo = Gson().fromJson(activityStarted.customContent, JsonObject::class.java)
            val pushExtInfo = Gson().fromJson(messageInfo.asJsonObject.toString(), PushExtInfo::class.java)
            val timeLineInfo = Gson().fromJson(pushExtInfo.ext, PushInfo::class.java)
            PushHelper.get().jumpEvent(timeLineInfo)
        }
    }
}
