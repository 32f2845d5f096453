/*
 * Hosts a web page in a fragment and links it to native top and bottom bars, share dialogs,
 * comments, praise, visit records and fullscreen video. When the view is created, it reads the
 * serialized NewsEntity and WebViewIntentParam arguments and takes a WebView from
 * WebViewCacheHolder. It places that WebView between the bars and registers it and a UI host with
 * XHLWebViewManager and XHLWebUiManager, so page callbacks come back through the three interface
 * objects held in fields. The globalConfig on the NewsEntity seeds bar visibility, share layouts
 * and share data, and later page callbacks can override them. When checkZj() is true, detail,
 * share, comment and visit calls go through ZJNewsService instead of NewsService.
 */
package com.teltavia.webcomponent.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.skydoves.androidveil.VeilLayout
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.config.ShareTool
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.dialog.CommentSavingDialogFragment
import com.teltavia.basecomponent.entity.component.NewsCommentEventEntity
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareItemType.Companion.fromBinaryCode
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.excludeHtml
import com.teltavia.basecomponent.extension.excludeURL
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.matchAny
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.visible
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toWithClearPrevious
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.addParam
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.service.smartcommunity.SmartCommunityService
import com.teltavia.basecomponent.util.HLCoreUtils
import com.teltavia.basecomponent.util.ImmersedKeyboardIssueFix
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.theme.ThemeType
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.dbcomponent.extension.user
import com.teltavia.webcomponent.R
import com.teltavia.webcomponent.config.WebConfig
import com.teltavia.webcomponent.core.XHLWebView
import com.teltavia.webcomponent.core.XHLWebViewManager
import com.teltavia.webcomponent.core.ui.IWebBottomBar
import com.teltavia.webcomponent.core.ui.IWebContent
import com.teltavia.webcomponent.core.ui.IWebTopBar
import com.teltavia.webcomponent.core.ui.IWebUiHost
import com.teltavia.webcomponent.core.ui.XHLWebUiManager
import com.teltavia.webcomponent.entity.BottomBarConfigEntity
import com.teltavia.webcomponent.entity.BottomBarConfigUrlEntity
import com.teltavia.webcomponent.entity.OpenNativePosterEntity
import com.teltavia.webcomponent.entity.ShareConfigEntity
import com.teltavia.webcomponent.entity.ShowNativeViewEntity
import com.teltavia.webcomponent.entity.TopBarConfigEntity
import com.teltavia.webcomponent.entity.TopBarConfigUrlEntity
import com.teltavia.webcomponent.extension.callJSFunction
import com.teltavia.webcomponent.extension.checkJSFunctionExist
import com.teltavia.webcomponent.extension.immersiveStatusBarBgImageResource
import com.teltavia.webcomponent.extension.immersiveStatusBarOn
import com.teltavia.webcomponent.util.WebVisitRecordUtil
import com.teltavia.webcomponent.view.WebDarkTheme
import com.teltavia.webcomponent.view.WebMultiImgTheme
import com.teltavia.webcomponent.view.WebStandardTheme
import com.teltavia.webcomponent.view.WebTheme
import com.teltavia.webcomponent.view.WebViewCacheHolder
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * Open for subclassing. Because eventBusRegisterAutomatically returns true,
 * onCommentCountChangedReceived gets NewsCommentEventEntity posts while the fragment is
 * registered.
 */
open class XHLWebFragment : BaseFragment() {
    /**
     * Assigned only in changeTheme. Bar colors fall back to this theme when the intent param gives
     * no custom bar theme.
     */
    private lateinit var mTheme: WebTheme
	/**
	 * Becomes true once a page top bar config carries isShowTitle. After that, onTitleReceived no
	 * longer replaces the title with the page's own title.
	 */
	private var mTopBarConfigSettled = false
	/**
	 * Set to true when globalConfig.shareData is copied into the share params. It is internal, so
	 * it can be read within the module.
	 */
	internal var mShareConfigSettled = false
	/**
	 * Passed only to the configured-groups share dialog. loadConfigsFromAppGlobalConfig sets it to
	 * false when any group contains SaveToAlbum.
	 */
	private var mShareShowMask = true
	/**
	 * Start time saved by visit() on each resume. onStop sends it as the start with the current
	 * time as the end. It stays null when no visit was recorded, so onStop sends nothing.
	 */
	private var mEnterDate: Date? = null
	/**
	 * In-page back button. It is shown or hidden on redirects and hidden again after a back step.
	 */
	private var mIvBottomBack: View? = null
	/**
	 * Set once the page is loaded, from the URL or from urlData, so a resume does not load it again.
	 */
	private var hasLoadedUrl = false
	private var mBottomBackEnabled = false
	/**
	 * Uses a safe cast, so a layout whose skeleton view is not a VeilLayout leaves this null and
	 * the skeleton steps are skipped.
	 */
	private var mVLSkeleton: VeilLayout? = null
	/**
	 * Taken from WebViewCacheHolder in initViewInOnCreateView and destroyed in onDestroyView.
	 */
	lateinit var mWebView: XHLWebView
	lateinit var mTopBar: XHLTopBar
	lateinit var mBottomBar: XHLWebBottomView
	/**
	 * Only assigned when WebConfig.showCommentSavingDialog is on, which is why every dismiss first
	 * checks isInitialized.
	 */
	lateinit var mCommentSavingDialogFragment: CommentSavingDialogFragment
	/**
	 * Built in loadConfigsFromAppGlobalConfig, or lazily by onShareConfig if the page sends share
	 * config first.
	 */
	lateinit var mShareDialogEntity: ShareDialogEntity
	/**
	 * Always set by retrieveParams, using an empty NewsEntity when the argument is missing.
	 * onToCommentList later overwrites its id fields in place.
	 */
	lateinit var mNewsEntity: NewsEntity
	lateinit var mIntentParam: WebViewIntentParam

	/**
	 * Last bottom bar config sent by the page. onCommentClick reads its callBack_replyList to
	 * choose between a JS callback and the native comment list.
	 */
	private var mBottomBarConfigEntity: BottomBarConfigEntity? = null
	/**
	 * Registration tag returned by XHLWebUiManager. It stays -1 until initViewInOnCreateView runs
	 * and is passed back to removeUiHost in onDestroy.
	 */
	private var mUIHostTag = -1
	/**
	 * Registration tag returned by XHLWebViewManager. It is used by popupWebView on resume and by
	 * removeWebView on destroy.
	 */
	private var mWebViewTag = -1
	/**
	 * Holds (toolLineCount, toolEachLineCount) from configTop.rightButton, with non-numeric values
	 * becoming 0. For example, "2" and "4" give Pair(2, 4).
	 */
	private lateinit var mTopBarSharePair: Pair<Int, Int>
	/**
	 * One list of ShareItemType per share tool group. It is initialized only when
	 * globalConfig.shareTool is non-empty, and that check decides whether share clicks use these
	 * groups or the default lists.
	 */
	private lateinit var mShareOptionsList: MutableList<MutableList<ShareItemType>>
	/**
	 * Default top share items chosen in retrieveParams. They are used only while mShareOptionsList
	 * is uninitialized.
	 */
	private lateinit var mTopBarDefaultShareItemTypeList: ArrayList<ShareItemType>
	private lateinit var mBottomBarDefaultShareItemTypeList: ArrayList<ShareItemType>
	/**
	 * Layout pair taken from the last bottom tool item of type "share".
	 */
	private lateinit var mBottomBarSharePair: Pair<Int, Int>
	private var mDivierTop: View? = null
	/**
	 * True between showing and hiding fullscreen video. While it is true, a back press exits
	 * fullscreen instead of navigating.
	 */
	private var mVideoPlayingInFullscreen: Boolean = false
	private var mVideoPlayerInFullscreen: View? = null
	/**
	 * WebChromeClient callback saved so that hiding fullscreen can call onCustomViewHidden on it.
	 */
	private var mVideoFullscreenController: WebChromeClient.CustomViewCallback? = null

	/**
	 * Receives top bar callbacks from the page through the UI host registered in
	 * initViewInOnCreateView.
	 */
	private val mWebTopBarImpl = object : IWebTopBar {
		override fun onTopBarConfig(config: TopBarConfigEntity) {
			mTopBar.visibility = if (config.showTopBar) View.VISIBLE else View.GONE
			mTopBar.backButtonVisible = config.showBackButton
			mTopBar.operationButtonVisible = config.showMoreButton
			// A non-null isShowTitle both applies that title and sets the settled flag, so titles
			// from the page arriving later are ignored.
			config.isShowTitle?.let {
				mTopBarConfigSettled = true
				setupTitle(it)
			}
		}

		override fun onTopBarConfigByUrl(config: TopBarConfigUrlEntity) {
			mTopBar.visibility = if (config.showTopBar) View.VISIBLE else View.GONE
			mTopBar.backButtonVisible = config.showBackBtn
			mTopBar.operationButtonVisible = config.showShareBtn
			mTopBar.titleVisible = config.showTitle
			// Forwards the page's request to disable the immersive status bar and its white status
			// bar color choice.
			revokeImmersiveStatusBarFitAction(
				config.disableImmersiveStatusBar,
				config.statusBarColorWhite
			)
		}

		override fun onShowSharePosterDialog(
			imageBase64: String,
			filePath: String,
			saveEnabled: Boolean
		) {
			onSharePoster(imageBase64, filePath, saveEnabled)
		}

		override fun onTitleReceived(title: String) {
			// The page title is used only when the intent param allows it and no top bar config
			// has already fixed the title.
			if (mIntentParam.webTitleAllowed && !mTopBarConfigSettled) {
				setupTitle(title)
			}
		}
	}

	private val mWebBottomBarImpl = object : IWebBottomBar {
		override fun onBottomBarConfig(config: BottomBarConfigEntity) {
			mBottomBar.visibility = if (config.showBottomBar) View.VISIBLE else View.GONE
			// Stored so that onCommentClick can later check whether the page handles the reply
			// list itself.
			mBottomBarConfigEntity = config
		}

		override fun onBottomBarConfigByUrl(config: BottomBarConfigUrlEntity) {
			mBottomBar.visibility = if (config.showBottomBar) View.VISIBLE else View.GONE
		}

		override fun onShareConfig(config: ShareConfigEntity) {
			// Creates an empty entity if none exists yet, so overwriteShareData always has a
			// target.
			if (!this@XHLWebFragment::mShareDialogEntity.isInitialized) {
				mShareDialogEntity = ShareDialogEntity()
			}
			config.overwriteShareData(mShareDialogEntity)
		}

		override fun onToCommentList(newsEntity: NewsEntity) {
			// Copies only the identifying fields into the existing entity. Other fields such as
			// the title keep their values before the comment click runs with the page's ids.
			mNewsEntity.apply {
				id = newsEntity.id
				informationId = newsEntity.informationId
				sourceType = newsEntity.sourceType
				infoClassifyId = newsEntity.infoClassifyId
				sourceId = newsEntity.sourceId
			}
			onCommentClick()
		}

		override fun onShowBottomCommentDialog(data: ShowNativeViewEntity) {
			onShowCommentDialogFragment(data)
		}
	}

	/**
	 * Forwards web content events (fullscreen video, loading progress, redirects, native poster)
	 * to the fragment's private handlers.
	 */
	private val mWebContentImpl = object : IWebContent {
		override fun onShowFullscreenVideoView(
			v: View,
			callback: WebChromeClient.CustomViewCallback
		) {
			onShowFullscreenVideo(v, callback)
		}

		override fun onHideFullscreenVideoView() {
			onHideFullscreenVideo()
		}

		override fun onHideWebLoadingProgress() {
			onHideWebProgress()
		}

		override fun onShowWebLoadingProgress() {
			onShowWebProgress()
		}

		// canGoBack tells onWebRedirectUrlInternal whether the bottom back button can be useful.
		override fun onRedirectUrlInternal(canGoBack: Boolean) {
			onWebRedirectUrlInternal(canGoBack)
		}

		override fun onOpenNativePoster(param: OpenNativePosterEntity) {
			onOpenNativePosterDialog(param)
		}
	}

	override fun getLayoutId(): Int = R.layout.fragment_xhl_web

	override fun initViewInOnCreateView(rootView: View) {
		// Must run first, because the bar setup and config loading below read mIntentParam and
		// mNewsEntity.
		retrieveParams()

		mDivierTop = rootView.findViewById(R.id.divider)
		mTopBar = rootView.findViewById(R.id.tb_fragment_xhl_web_top_bar)
		// The WebView comes from the cache holder instead of the layout, so it is added to the
		// root by hand below.
		mWebView = WebViewCacheHolder.acquireWebViewInternal(requireContext())
		// The WebView is attached only when the root is a ConstraintLayout. The constraints
		// stretch it from under the top bar to above the bottom bar and across webviewContainer.
		if (rootView is ConstraintLayout) {
			mWebView.isFocusableInTouchMode = true
			val lp =
				ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).also {
					it.topToBottom = R.id.tb_fragment_xhl_web_top_bar
					it.bottomToTop = R.id.wbv_fragment_xhl_web_bottom_bar
					it.startToStart = R.id.webviewContainer
					it.endToEnd = R.id.webviewContainer
				}
			mWebView.layoutParams = lp
			rootView.addView(mWebView)
		}
		mBottomBar = rootView.findViewById(R.id.wbv_fragment_xhl_web_bottom_bar)
		mIvBottomBack = rootView.findViewById(R.id.ivBottomBack)
		mVLSkeleton = rootView.findViewById<View>(R.id.vl_fragment_xhl_web_skeleton) as? VeilLayout

		// Registering the WebView and setting the UI host tag before the bars are set up lets page
		// callbacks find this fragment's bar implementations.
		mWebViewTag = XHLWebViewManager.addWebView(mWebView)
		mUIHostTag = XHLWebUiManager.addUiHost(object : IWebUiHost {
			override val topBar: IWebTopBar = mWebTopBarImpl

			override val bottomBar: IWebBottomBar = mWebBottomBarImpl

			override val webContent: IWebContent = mWebContentImpl
		})
		mWebView.setUIHostTag(mUIHostTag)
		initTopBar()
		initBottomBar()
		loadConfigsFromAppGlobalConfig()
	}

    private fun visit() {
        if (checkZj()) {
            visitZj()
        } else {
            // Visit bookkeeping applies only to sourceType "1", "2", "4" or "40". For example,
            // sourceType "3" increases no integral and records no visit.
            if (mNewsEntity.sourceType.matchAny("1", "2", "4", "40")) {
                XHLUserUtil.increaseIntegral(mNewsEntity)
                if (!mNewsEntity.isHLCoreNews) {
                    // Records the start of the visit with a null end time and keeps the same Date
                    // in mEnterDate, so onStop can close the record with a matching start.
                    WebVisitRecordUtil.visitRecord(
                        lifecycleScope,
                        userRelatedActionsDisabled(),
                        mNewsEntity,
                        Date().also {
                            mEnterDate = it
                        },
                        null
                    )
                }
            }
        }
    }

	/**
	 * Sends a business detail request with source 3 for logged-in users only. Only onFinal is
	 * chained, so nothing in the fragment reacts to the result.
	 */
	private fun visitZj() {
		if (XHLUserUtil.isLogin()) {
			val params = paramMap(
				"source" to 3,
				"sourceId" to getSourceId(),
				"sourceType" to mNewsEntity.sourceType,
				"userId" to XHLUserUtil.userInfo.userId
			)
			lifecycleScope.launch {
				ServiceManager.get(ZJNewsService::class.java)?.requestBusinessDetail(params)?.onFinal()
			}
		}
	}

	/**
	 * Sets the praised state from the detail response. praised becomes true only when canPraise is
	 * exactly false, so a null detail leaves it false.
	 */
	private fun getDetail() {
		if (XHLUserUtil.isLogin()) {
			val params = paramMap(
				"appId" to Configs.appId.toInt(),
				"sourceId" to getSourceId(),
				"userId" to XHLUserUtil.userInfo.userId,
				"sourceType" to mNewsEntity.sourceType,
			)
			lifecycleScope.launch {
				ServiceManager.get(ZJNewsService::class.java)?.requestDetail(params)
					?.onSuccessSimple { detail ->
						mBottomBar.praised = detail?.canPraise == false
					}?.onFinal()
			}
		}
	}

    override fun onStop() {
        super.onStop()
        // Uses the same conditions as visit(), so an end record is sent only for visits whose
        // start was recorded.
        if (!checkZj()) {
            if (mNewsEntity.sourceType.matchAny("1", "2", "4", "40")) {
                if (!mNewsEntity.isHLCoreNews) {
                    mEnterDate?.let {
                        WebVisitRecordUtil.visitRecord(
                            lifecycleScope,
                            userRelatedActionsDisabled(),
                            mNewsEntity,
                            it, Date()
                        )
                    }
                }
            }
        }
    }

	override fun onResume() {
		super.onResume()
		// The page loads only once per fragment instance, even though onResume runs on every
		// return to the screen.
		if (!hasLoadedUrl) {
			loadPageContent()
		}
		// Runs on every resume: it brings this WebView forward in the manager, refreshes counts
		// and praise state, and records a new visit start.
		XHLWebViewManager.popupWebView(mWebViewTag)
		requestInformationDetail()
        //访问记录
        visit()
	}

	override fun onDestroy() {
		// Unregisters both tags before super.onDestroy, so the managers stop routing callbacks to
		// this fragment.
		XHLWebUiManager.removeUiHost(mUIHostTag)
		XHLWebViewManager.removeWebView(mWebViewTag)
		super.onDestroy()
	}

	private fun retrieveParams() {
		// Missing or wrongly typed arguments fall back to empty objects, so both lateinit fields
		// are always set after this call.
		mNewsEntity = arguments?.getSerializable("NewsEntity") as? NewsEntity ?: NewsEntity()
		val intentParam: WebViewIntentParam? =
			arguments?.getSerializable("IntentParam") as? WebViewIntentParam
		mIntentParam = intentParam ?: WebViewIntentParam()
		// Top list precedence: a globalConfig shareType of 1 gives the socialize list. Otherwise
		// Int.MAX_VALUE in shareTypeCodeTop gives the standard news list, and any other value is
		// decoded as a bit code by fromBinaryCode.
		mTopBarDefaultShareItemTypeList = if (mNewsEntity.globalConfig?.shareType == 1) {
			ShareItemType.socializeList()
		} else if (mIntentParam.shareTypeCodeTop == Int.MAX_VALUE) {
			ShareItemType.standardNewsShareList()
		} else {
			mIntentParam.shareTypeCodeTop.fromBinaryCode()
		}
		// For the bottom bar, Int.MAX_VALUE gives the socialize list and any other value is
		// decoded by fromBinaryCode.
		if (mIntentParam.shareTypeCodeBottom == Int.MAX_VALUE) {
			mBottomBarDefaultShareItemTypeList = ShareItemType.socializeList()
		} else {
			mBottomBarDefaultShareItemTypeList = mIntentParam.shareTypeCodeBottom.fromBinaryCode()
		}
		mBottomBackEnabled = mIntentParam.webBottomBackEnabled
	}

	/**
	 * Returns the intent param's custom theme for day or night, or null so the caller falls back
	 * to mTheme.
	 */
	private fun getTopBarThemeFromWebViewIntentParam(night: Boolean): XHLTopBar.Theme? {
		return if (night) {
			mIntentParam.customTopBarNightTheme
		} else {
			mIntentParam.customTopBarTheme
		}
	}

	private fun getBottomBarThemeFromWebViewIntentParam(night: Boolean): XHLWebBottomView.Theme? {
		return if (night) {
			mIntentParam.customBottomBarNightTheme
		} else {
			mIntentParam.customBottomBarTheme
		}
	}

	override fun changeTheme(type: ThemeType) {
		var finalType = type
		// Multi-image news forces the MultiImg theme unless the intent param disables it. For
		// example, a Dark request on multi-image news becomes MultiImg.
		if (!mIntentParam.disableMultiImgTheme) {
			if (mNewsEntity.isMultiImg) {
				finalType = ThemeType.MultiImg
			}
		}
		mTheme = when (finalType) {
			is ThemeType.Dark -> WebDarkTheme(mIntentParam.immersiveStatusBarBgImageResource)
			is ThemeType.MultiImg -> WebMultiImgTheme()
			else -> WebStandardTheme(mIntentParam.immersiveStatusBarBgImageResource)
		}

		// The MultiImg theme also paints the root and the top divider in the top bar's background
		// color.
		if (finalType is ThemeType.MultiImg) {
			getRootView().setBackgroundColor(mTheme.topBarTheme.backgroundColor)
			mDivierTop?.setBackgroundColor(mTheme.topBarTheme.backgroundColor)
		}

		// The isInitialized guards let changeTheme run before initViewInOnCreateView has assigned
		// the bars.
		if (::mTopBar.isInitialized) {
			// When the app-wide top bar color theme is on, the Standard theme leaves the top bar
			// as it is; other themes still restyle it.
			if (!Configs.globalTopBarAppColorThemeEnabled || finalType != ThemeType.Standard) {
				mTopBar.updateTheme(getTopBarThemeFromWebViewIntentParam(finalType == ThemeType.Dark) ?: mTheme.topBarTheme)
			}
		}
		if (::mBottomBar.isInitialized) {
			mBottomBar.updateTheme(
				getBottomBarThemeFromWebViewIntentParam(finalType == ThemeType.Dark)
					?: mTheme.bottomBarTheme
			)
		}
	}

	private fun initTopBar() {
		mDivierTop?.visibility = if (mIntentParam.hideTopBar) View.GONE else View.VISIBLE
		mTopBar.visibility = if (mIntentParam.hideTopBar.not()) View.VISIBLE else View.GONE

		// A fixed title comes from regularTitle. Otherwise titleTop is used, or the news title
		// when titleTop is empty, and in both cases HTML and URLs are stripped.
		val finalTitle = if (WebConfig.webFixedTitleEnabled) {
			regularTitle().excludeHtml().excludeURL()
		} else {
			mIntentParam.titleTop.alternative(mNewsEntity.title).excludeHtml().excludeURL()
		}

		mTopBar.titleText = finalTitle
		// The share button is hidden when the intent param asks for it or when standard mode is on
		// in settings.
		mTopBar.operationButtonVisible = (
			mIntentParam.hideTopShareButton.not() && !XHLDb.setting().standardModeOn
		)
		if (!mIntentParam.rightButtonText.isNullOrEmpty()) {
			mTopBar.operationButtonText = mIntentParam.rightButtonText.orEmpty()
			mTopBar.operationButtonTextSize = mIntentParam.rightButtonTextSize
		}

		if (mIntentParam.immersiveStatusBarOn) {
			ImmersedKeyboardIssueFix.fix(requireActivity())
		}

		mTopBar.backClickCallback = ::onBackClick
		// Returns true when it handles the close itself by routing to MainActivity and finishing
		// this activity. Returning false leaves the close to the top bar.
		mTopBar.closeClickCallback = {
			if (mIntentParam.backToMain) {
				Router.with(this).host("shell")
					.path("MainActivity").apply {
						// If a MainConstructionActivity is already in the stack, previous
						// activities are cleared. Otherwise the intent gets CLEAR_TOP and
						// NEW_TASK.
						if (ActivityUtils.getActivityList()
								?.any { it is MainConstructionActivity }.orFalse()
						) {
							toWithClearPrevious()
						} else {
							addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						}
					}.afterStartAction {
						requireActivity().finish()
					}.forward()
				true
			} else {
				false
			}
		}
		mTopBar.operationClickCallback = { onTopBarShareClick() }
	}

	private fun initBottomBar() {
		mBottomBar.visibility =
			if (XHLDb.setting().standardModeOn) {
				View.GONE
			} else if (mIntentParam.hideBottomBar) {
				View.GONE
			} else {
				View.VISIBLE
			}
		mBottomBar.operationButtonUsable = mIntentParam.bottomButtonUsable
		mBottomBar.writeCommentClickCallback = ::onWriteCommentClick
		mBottomBar.commentClickCallback = ::onCommentClick
		mBottomBar.praiseClickCallback = ::onPraiseClick
		mBottomBar.shareClickCallback = ::onBottomBarShareClick
	}

	/**
	 * Returning true tells the host the back press was consumed.
	 */
	override fun onBackProcess(): Boolean = onBackClick()

	private fun onBackClick(): Boolean {
		// Precedence: exit fullscreen video first, then step back in web history, then optionally
		// route to MainActivity.
		if (mVideoPlayingInFullscreen) {
			onHideFullscreenVideo()
			return true
		}

		if (mWebView.canGoBack()) {
			// When both start and end URLs are known and equal, it returns false even though
			// history exists, so the host handles the back. For example, start and end both "a"
			// give false.
			if (mWebView.endUrl != null && mWebView.startUrl != null) {
				if (mWebView.endUrl.orElse() == mWebView.startUrl.orElse()) {
					return false
				}
			}
			mWebView.goBack()
			// After a web back step, the close button appears so the user can leave without going
			// through the rest of the history.
			mTopBar.closeButtonVisible = true
			if (mIvBottomBack?.let { it.visibility == View.VISIBLE }.orFalse()) {
				mIvBottomBack?.disappear()
			}
			return true
		}

		// Unlike the close callback, this path adds only NEW_TASK when MainActivity is not already
		// in the stack.
		return if (mIntentParam.backToMain) {
			Router.with(this).host("shell")
				.path("MainActivity").apply {
					if (ActivityUtils.getActivityList()?.any { it is MainConstructionActivity }
							.orFalse()) {
						toWithClearPrevious()
					} else {
						addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					}
				}.afterStartAction {
					requireActivity().finish()
				}.forward()
			true
		} else {
			false
		}
	}

	@Subscribe
	fun onCommentCountChangedReceived(eventEntity: NewsCommentEventEntity) {
		// Events can arrive before the view exists, so the count is only written once the bar is
		// assigned.
		if (::mBottomBar.isInitialized) {
			mBottomBar.commentCount = eventEntity.commentCount
		}
	}

	private fun setupTitle(title: String) {
		if (WebConfig.webFixedTitleEnabled) {
			return
		}
		// A title starting with "http" is shown as a title image URL. A non-empty title not
		// starting with "share" becomes text, and the current title is kept if stripping leaves
		// nothing.
		if (title.startsWith("http") || title.startsWith("https")) {
			mTopBar.titleImageUrl = title
		} else if (title.isNotEmpty() && !title.startsWith("share")) {
			mTopBar.titleText = title.excludeHtml().excludeURL().orElse(mTopBar.titleText)
		}
	}

	private fun onTopBarShareClick() {
		// In the checkZj() branch the share is handed to ZJNewsService as the news JSON, and no
		// local dialog opens.
		if (checkZj()) {
			ServiceManager.get(ZJNewsService::class.java)?.shareClickCallBack(false, mNewsEntity.toJson())
		} else {
			// Configured share groups win. Otherwise the page is first checked for a poster
			// generator before the default top list is shown with span count 5.
			if (::mShareOptionsList.isInitialized) {
				onShare(mTopBarSharePair)
			} else {
				checkGenerateImg {
					onShare(mTopBarDefaultShareItemTypeList, 5)
				}
			}
		}
	}

	private fun onBottomBarShareClick() {
		if (checkZj()) {
			ServiceManager.get(ZJNewsService::class.java)?.shareClickCallBack(false, mNewsEntity.toJson())
		} else {
			// A poster-type first share group opens the poster share dialog. Note that
			// isPosterShare may rewrite a "saveImageAlbum" tool type to "poster" while checking.
			if (mNewsEntity.globalConfig?.let { isPosterShare(it) } == true) {
				ServiceManager.get(ShareService::class.java)?.showPosterShareDialog(
					childFragmentManager,
					mShareDialogEntity,
					1
				) {
					onShareDialogCallback(it)
				}
			} else {
				if (::mShareOptionsList.isInitialized) {
					onShare(mBottomBarSharePair)
				} else {
					checkGenerateImg {
						onShare(mBottomBarDefaultShareItemTypeList, 5)
					}
				}
			}
		}
	}

	private fun checkGenerateImg(action: () -> Unit) {
		// Asks the page whether the JS function generateImg exists. If it does, the poster share
		// list opens with span count 6 instead of running the given action.
		mWebView.checkJSFunctionExist("generateImg") {
			// Clears any earlier poster data with empty strings before either dialog opens.
			ServiceManager.get(ShareService::class.java)?.setShareData("", "")
			if (it) {
				onShare(ShareItemType.posterShareList(), 6)
			} else {
				action()
			}
		}
	}

	private fun onSharePoster(imageBase64: String, filePath: String, saveEnabled: Boolean) {
		val service = ServiceManager.get(ShareService::class.java)
		service?.setShareData(imageBase64, filePath)

		// When saving is allowed, the save-to-album list opens without a mask. Otherwise the
		// socialize list opens with span count 5 and the default mask.
		if (saveEnabled) {
			onShare(ShareItemType.saveToAlbumShareList(), 6, false)
		} else {
			onShare(ShareItemType.socializeList(), 5)
		}
	}

	private fun onOpenNativePosterDialog(param: OpenNativePosterEntity) {
		// A non-empty produceId is written to otherParams.globalConfig.id, and any missing
		// otherParams or globalConfig is created first. A null or empty produceId leaves the
		// entity unchanged.
		param.produceId?.let { produceId ->
			if (produceId.isNotEmpty()) {
				mShareDialogEntity.otherParams?.let {
					it.globalConfig?.let { globalConfig ->
						globalConfig.id = produceId
					} ?: kotlin.run {
						it.globalConfig = AppGlobalConfig().apply {
							id = produceId
						}
					}
				} ?: kotlin.run {
					mShareDialogEntity.otherParams = ShareDialogEntity.OtherParams(
						globalConfig = AppGlobalConfig().apply {
							id = produceId
						}
					)
				}
			}
		}

		// Always opens the save-to-album list with span count 6, no mask, and the extra flag set
		// to true, whether or not a produceId was given.
		ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
			childFragmentManager,
			mShareDialogEntity,
			ShareItemType.saveToAlbumShareList(),
			6,
			false,
			true
		) { shareDialogEntity ->
			onShareDialogCallback(shareDialogEntity)
		}
	}

	/**
	 * Opens the dialog with a flat item list. showMask defaults to true, and onSharePoster passes
	 * false to turn the mask off.
	 */
	private fun onShare(
		typeList: ArrayList<ShareItemType>,
		spanCount: Int,
		showMask: Boolean = true
	) {
		ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
			childFragmentManager,
			mShareDialogEntity,
			typeList,
			spanCount,
			showMask
		) { shareDialogEntity ->
			onShareDialogCallback(shareDialogEntity)
		}
	}

	/**
	 * Opens the dialog with the configured groups and a layout pair from the top or bottom bar.
	 * The pair overload must only run when mShareOptionsList is initialized.
	 */
	private fun onShare(sharePair: Pair<Int, Int>) {
		ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
			childFragmentManager,
			mShareDialogEntity,
			mShareOptionsList,
			sharePair,
			mShareShowMask
		) { shareDialogEntity ->
			onShareDialogCallback(shareDialogEntity)
		}
	}

	internal fun onShareDialogCallback(shareDialogEntity: ShareDialogEntity) {
		// Only otherParams is copied back from the dialog, so its changes carry over to the next
		// share while shareParams stay as they were.
		mShareDialogEntity.otherParams = shareDialogEntity.otherParams
	}

	private fun onWriteCommentClick() {
		if (!::mNewsEntity.isInitialized) {
			return
		}
        // checkAllowBehavior(0) must allow commenting before the login prompt or the dialog
        // appears.
        if (!mNewsEntity.checkAllowBehavior(0)) {
            return
        }
		// A logged-out user is sent to login, and the dialog opens in the login callback.
		if (!XHLDb.user().login) {
			startLogin {
				onShowCommentDialogFragment(null)
			}
		} else {
			onShowCommentDialogFragment(null)
		}
	}

	private fun onShowCommentDialogFragment(data: ShowNativeViewEntity? = null) {
		// The dialog is created through PrivacyReplaceMethodUtils by name. If the cast fails,
		// nothing is shown and no callback is attached.
		val fragment =
			PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
				.navigate() as? BottomCommentDialogFragment
		fragment?.showInTopActivity("BottomCommentDialogFragment")
		// data is null for a comment on the article. A page-supplied entity carries the reply
		// target in par, which onRequestCommentSave reads.
		fragment?.commitCallback = {
			onCommentSave(it, fragment, data)
		}
	}

	private fun onCommentSave(
		pack: BottomCommentDialogFragment.CommentContent,
		dialog: BottomCommentDialogFragment,
		data: ShowNativeViewEntity? = null
	) {
		// Empty content is rejected locally: a toast is shown and the dialog is reset without any
		// request.
		if (pack.content.isEmpty()) {
			toast("您还没有输入评论内容!")
			dialog.onCommitFailed()
		} else {
			// The save runs only after XHLUserUtil.toBindPhoneOrNext lets the flow continue.
			XHLUserUtil.toBindPhoneOrNext {
				onRequestCommentSave(pack, dialog, data)
			}
		}
	}

	fun onCommitFailed(dialog: BottomCommentDialogFragment, msg: String? = null) {
		// The saving dialog is dismissed only if it was ever created. The page is told about the
		// failure through cq_callBack_reply with 0.
		if (::mCommentSavingDialogFragment.isInitialized) {
			mCommentSavingDialogFragment.dismiss()
		}
		dialog.onCommitFailed()
		if (msg.isNullOrEmpty()) {
			toast(com.teltavia.basecomponent.R.string.base_comment_failed)
		} else {
			toast(msg)
		}
		mWebView.callJSFunction("cq_callBack_reply", 0)
	}

	internal fun onRequestCommentSave(
		pack: BottomCommentDialogFragment.CommentContent,
		dialog: BottomCommentDialogFragment,
		data: ShowNativeViewEntity? = null,
		imageUrl: String? = ""
	) {
		// The optional saving dialog is shown before the request starts and kept in a field so the
		// success and failure paths can dismiss it.
		if (WebConfig.showCommentSavingDialog) {
			PrivacyReplaceMethodUtils.with("CommentSavingDialogFragment")
				.navigate()?.let {
					it as? CommentSavingDialogFragment
				}?.also {
					it.show(
						this@XHLWebFragment.childFragmentManager,
						"CommentSavingDialogFragment"
					)
					mCommentSavingDialogFragment = it
				}
		}
		lifecycleScope.launch {
			val params = paramMap(
				"title" to mNewsEntity.title.orEmpty(),
				"sourceId" to if (mNewsEntity.isCommunity) {
					data?.par?.id.alternative(mNewsEntity.id)
				} else {
					if (!TextUtils.isEmpty(mNewsEntity.globalConfig?.id)) {
						mNewsEntity.globalConfig?.id
					} else {
						mNewsEntity.id
					}
				},
				"sourceType" to data?.par?.sourceType.alternative(mNewsEntity.sourceType),
				"place" to pack.location.orEmpty(),
				"lat" to Configs.lat,
				"lng" to Configs.lng,
				"replyId" to data?.par?.replyId.orEmpty(),
				"passiveReplyName" to data?.par?.passiveReplyName.orEmpty(),
				"passiveReplyId" to data?.par?.passiveReplyId.orEmpty(),
				"content" to pack.content,
				"isAnonymous" to if (pack.anonymous) "1" else "0",
				"img" to imageUrl,
				"communityId" to ServiceManager.get(SmartCommunityService::class.java)?.getCommunityId(),
				"v" to 1,
			).addParam(
				HLCoreUtils.addHlxParams(mNewsEntity) as HashMap<String, Any>
			)
			// The checkZj() branch counts success by ResCode.res. The other branch passes
			// arrayListOf(1) as its success codes, and both close the dialogs and send
			// cq_callBack_reply with 1.
			if (checkZj()) {
				ServiceManager.get(ZJNewsService::class.java)?.requestCommentSave(params)
				?.onSuccess(ResCode.res) {
					if (::mCommentSavingDialogFragment.isInitialized) {
						mCommentSavingDialogFragment.dismiss()
					}
					dialog.dismiss()
					mWebView.callJSFunction("cq_callBack_reply", 1)
				}?.onErrorFull { _, msg, _ ->
					onCommitFailed(dialog, msg)
				}?.onFinal()
			} else {
				val flow = if (mNewsEntity.isCommunity) {
					// The community response is cast to the same Flow type as the news service, so
					// both share one success and error chain.
					ServiceManager.get(SmartCommunityService::class.java)?.requestCommentSave(params as HashMap<String, Any?>) as Flow<CustomResponse<IntegralEntity>>?
				} else {
					ServiceManager.get(NewsService::class.java)?.requestCommentSave(params)
				}
				flow?.onSuccess(arrayListOf(1)) {
					if (::mCommentSavingDialogFragment.isInitialized) {
						mCommentSavingDialogFragment.dismiss()
					}
					dialog.dismiss()
					mWebView.callJSFunction("cq_callBack_reply", 1)
				}?.onErrorFull { _, msg, _ ->
					onCommitFailed(dialog, msg)
				}?.onFinal()
			}
		}
	}

	private fun getSourceId(): String {
		// Prefers a non-empty globalConfig.id and otherwise uses the news id, and null becomes "".
		// For example, globalConfig.id "" and id "42" give "42".
		return if (!TextUtils.isEmpty(mNewsEntity.globalConfig?.id)) {
			mNewsEntity.globalConfig?.id
		} else {
			mNewsEntity.id
		}.orEmpty()
	}

	private fun onCommentClick() {
		if (!::mNewsEntity.isInitialized) {
			return
		}
		// In the checkZj() branch, the comment list activity opens only after login and a
		// successful comment list request.
		if (checkZj()) {
			checkLogin {
				val params = paramMap(
					"sourceId" to getSourceId(),
					"sourceType" to mNewsEntity.sourceType
				)
				lifecycleScope.launch {
					ServiceManager.get(ZJNewsService::class.java)?.requestCommentList(params)
						?.onSuccessSimple {
							Router
								.with(this@XHLWebFragment)
								.host("news")
								.path("news.NewsCommentListActivity")
								.putSerializable("NewsEntity", mNewsEntity)
								.forward()
						}?.onFinal()
				}
			}
		} else {
			// When the page's bottom config names a reply-list callback, the page shows its own
			// list through cq_callback_replyList. Otherwise the native comment list activity
			// opens.
			val jsReplyFunction = mBottomBarConfigEntity?.callBack_replyList
			if (!jsReplyFunction.isNullOrEmpty()) {
				mWebView.callJSFunction("cq_callback_replyList")
			} else {
				Router
					.with(this)
					.host("news")
					.path("news.NewsCommentListActivity")
					.putSerializable("NewsEntity", mNewsEntity)
					.forward()
			}
		}
	}

	/**
	 * Runs op at once when logged in. Otherwise it runs op from the login completion callback.
	 */
	private fun checkLogin(op: () -> Unit) {
		if (XHLUserUtil.isLogin()) {
			op()
		} else {
			XHLUserUtil.login(
				requireContext()
			) {
				op()
			}
		}
	}

	fun onPraiseFailed(msg: String? = null) {
		toast(msg.alternative(getString(com.teltavia.basecomponent.R.string.base_praise_failed)))
		// The page is told praise failed with cq_callBack_praise arguments 0 and 1.
		mWebView.callJSFunction("cq_callBack_praise", 0, 1)
	}

	private fun onPraiseClick() {
		if (!::mNewsEntity.isInitialized) {
			return
		}
		// An already praised article only shows a toast and sends no request.
		if (mBottomBar.praised) {
			ToastUtils.showShort(com.teltavia.basecomponent.R.string.base_praised_already)
			return
		}

		lifecycleScope.launch {
			// Nothing is sent when NewsService is unavailable. sourceId falls back from sourceId
			// to informationId to id.
			ServiceManager.get(NewsService::class.java)?.let { service ->
				val params = paramMap(
					"title" to mNewsEntity.title.orEmpty(),
					"sourceId" to mNewsEntity.sourceId.orElse(mNewsEntity.informationId)
						.orElse(mNewsEntity.id),
					"sourceType" to mNewsEntity.sourceType.orEmpty(),
					"type" to 0,
					"v" to 1,
				).addParam(
					HLCoreUtils.addHlxParams(mNewsEntity) as HashMap<String, Any>
				)
				// On success the bar is marked as praised and the page gets cq_callBack_praise
				// with 1 and 1.
				service.requestPraise(params)
					?.onSuccess {
						mBottomBar.praised = true
						mWebView.callJSFunction("cq_callBack_praise", 1, 1)
					}?.onErrorFull { _, msg, _ ->
						onPraiseFailed(msg)
					}?.onFinal()
			}
		}
	}

	private fun loadPageContent() {
		// The bottom back button steps back in web history and hides itself. It does nothing when
		// there is no history.
		mIvBottomBack?.setOnClickListener {
			if (mWebView.canGoBack()) {
				mWebView.goBack()
				if (mIvBottomBack?.let { back -> back.visibility == View.VISIBLE }.orFalse()) {
					mIvBottomBack?.disappear()
				}
			}
		}

		// Inline urlData is loaded as HTML with the news url as base URL. Otherwise the url is
		// loaded, with WebConfig.refererMap as extra headers when that map is non-empty.
		mNewsEntity.urlData?.let {
			mWebView.loadDataWithBaseURL(
				mNewsEntity.url,
				it,
				"text/html",
				"UTF-8",
				null
			)
		} ?: run {
            if (WebConfig.refererMap.isNullOrEmpty()) {
                mWebView.loadUrl(mNewsEntity.url.orEmpty())
            } else {
                mWebView.loadUrl(mNewsEntity.url.orEmpty(), WebConfig.refererMap!!)
            }
		}
		hasLoadedUrl = true
	}

	override fun fragmentHidden() {
		// Requests transient audio focus with a listener that ignores changes. Under Android's
		// focus rules, other focus holders are notified of a transient loss.
		val am = requireActivity().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
		val afChangeListener = AudioManager.OnAudioFocusChangeListener {

		}
		am?.requestAudioFocus(
			afChangeListener,
			AudioManager.STREAM_MUSIC,
			AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
		)
	}

	private fun onShowFullscreenVideo(
		v: View,
		callback: WebChromeClient.CustomViewCallback
	) {
		// The current orientation decides isLandVideo. Only a video entered in landscape forces
		// landscape, and a portrait start stays portrait.
		when (resources.configuration.orientation) {
			Configuration.ORIENTATION_PORTRAIT -> {
				mWebView.isLandVideo = false
			}
			Configuration.ORIENTATION_LANDSCAPE -> {
				mWebView.isLandVideo = true
			}
		}

		runOnUiThread {
			if (mWebView.isLandVideo) {
				ScreenUtils.setLandscape(requireActivity())
			}

			// The video is shown in a new FrameLayout added to the activity's decor view with
			// MATCH_PARENT (-1) size, so it covers the bars and the WebView.
			val rootView = requireActivity().window.decorView as ViewGroup
			val videoParent = FrameLayout(requireContext())
			rootView.addView(videoParent, ViewGroup.LayoutParams(-1, -1))
			videoParent.setBackgroundColor(Color.parseColor("#6656abe3"))

			val videoLayoutParams = ViewGroup.LayoutParams(-1, -1)
			videoParent.addView(v, videoLayoutParams)

			mVideoPlayerInFullscreen = v
			mVideoFullscreenController = callback
			// This flag is set only after the view is attached, so onBackClick exits fullscreen
			// only once the video is actually shown.
			mVideoPlayingInFullscreen = true
		}
	}

	private fun onHideFullscreenVideo() {
		requireActivity().runOnUiThread {
			// Nothing happens unless both a fullscreen view and its callback were stored.
			if (mVideoPlayerInFullscreen == null || mVideoFullscreenController == null) {
				return@runOnUiThread
			}

			val rootView = requireActivity().window.decorView as ViewGroup
			// Removes the wrapper FrameLayout from the decor view and the video view from the
			// wrapper.
			val videoParent = mVideoPlayerInFullscreen?.parent as? ViewGroup
			videoParent?.let {
				rootView.removeView(it)
				it.removeView(mVideoPlayerInFullscreen)
			}
			// Tells WebChromeClient the custom view is gone, then forces portrait whatever
			// orientation the video started in.
			mVideoFullscreenController?.onCustomViewHidden()

			ScreenUtils.setPortrait(requireActivity())

			mVideoPlayingInFullscreen = false
		}
	}

	private fun onHideWebProgress() {
		mWebView.show()
		mVLSkeleton?.let {
			// The WebView is shown again. The skeleton is hidden and unveiled only when
			// WebConfig.webSkeletonEnabled is on.
			if (WebConfig.webSkeletonEnabled) {
				it.disappear()
				it.unVeil()
			}
		}
	}

	private fun onShowWebProgress() {
		mWebView.hide()
		// While a page loads, the WebView is hidden. The skeleton is shown and veiled when
		// skeletons are enabled.
		mVLSkeleton?.let {
			if (WebConfig.webSkeletonEnabled) {
				it.show()
				it.veil()
			}
		}
	}

	private fun onWebRedirectUrlInternal(canGoBack: Boolean) {
		runOnUiThread {
			// The bottom back button follows canGoBack only for columns listed in
			// show_web_back_with_column_ids. Elsewhere it is hidden if visible.
			if (showBottomBack()) {
				if (canGoBack) {
					mIvBottomBack?.show()
				} else {
					mIvBottomBack?.disappear()
				}
			} else if (mIvBottomBack?.let { it.visibility == View.VISIBLE }.orFalse()) {
				mIvBottomBack?.disappear()
			}
		}
	}

	private fun showBottomBack(): Boolean {
		var res = false
		// The resource is a comma-separated list of column ids. For example, "12,34" with
		// columnsId "34" returns true, and an empty resource returns false.
		getString(R.string.show_web_back_with_column_ids).ifNotEmpty {
			val columnIds = it.split(",")
			if (columnIds.isNotEmpty()) {
				for (columnId in columnIds) {
					if (columnId == mNewsEntity.columnsId.orEmpty()) {
						res = true
					}
				}
			}
		}
		return res
	}

	private fun userRelatedActionsDisabled() =
		when {
			// Intent param disabling wins. Otherwise actions are enabled when any of id, sourceId,
			// informationId or jsonUrl is non-empty, and disabled when all are empty.
			mIntentParam.disableUserRelatedActions -> {
				true
			}
			mNewsEntity.id.isNullOrEmpty().not() -> {
				false
			}
			mNewsEntity.sourceId.isNullOrEmpty().not() -> {
				false
			}
			mNewsEntity.informationId.isNullOrEmpty().not() -> {
				false
			}
			mNewsEntity.jsonUrl.isNullOrEmpty().not() -> {
				false
			}
			else -> {
				true
			}
		}

	private fun requestInformationDetail() {
		// Disabled user actions skip every count and praise request.
		if (userRelatedActionsDisabled()) {
			return
		}

		if (checkZj()) {
			getDetail()
		} else {
			// HLCore news read counts through HLCoreUtils.getCount. Other news use the business
			// detail request.
			if (mNewsEntity.isHLCoreNews) {
				requestInformationDetailHLCore()
			} else {
				requestInformationDetailOld()
			}
		}
	}

	private fun requestInformationDetailHLCore() {
		HLCoreUtils.getCount(mNewsEntity) {
			// Sets counts and praise from the response. isPraised 1 means praised, and isCollected
			// "1" marks the share params as collected when otherParams exists.
			it.data?.let {
				mBottomBar.commentCount = it.showReplyCount.orEmpty()
				mBottomBar.praiseCount = it.praiseCountStr.orEmpty()
				mBottomBar.praised = it.isPraised == 1
				mShareDialogEntity.otherParams?.collected = it.isCollected == "1"
			}
		}
	}

	private fun requestInformationDetailOld() {
		lifecycleScope.launch {
			// Uses the news id as sourceId, falling back to infoClassifyId when the id is empty.
			val params = paramMap(
				"sourceId" to mNewsEntity.id.alternative(
					mNewsEntity.infoClassifyId
				),
				"sourceType" to mNewsEntity.sourceType
			)
			// As in comment saving, the community response is cast so both services share one
			// chain.
			val flow = if (mNewsEntity.isCommunity) {
				ServiceManager.get(SmartCommunityService::class.java)?.requestBusinessDetail(params as HashMap<String, Any?>) as Flow<CustomResponse<BusinessDetailEntity>>?
			} else {
				ServiceManager.get(NewsService::class.java)?.requestBusinessDetail(params)
			}
			flow?.onSuccessSimple { detail ->
				detail?.let {
					mBottomBar.commentCount = it.replyCount.orEmpty()
					mBottomBar.praiseCount = it.praiseCount.orEmpty()
					mBottomBar.praised = it.isPraised == true
				}
			}?.onError(false)?.onFinal()
		}
	}

	private fun regularTitle(): String {
		var title = ""
		// The string resource takes precedence. WebConfig.webFixedTitle is used only when the
		// resource is empty.
		getString(R.string.web_top_title).ifNotEmpty {
			title = it
		}
		if (title.isEmpty()) {
			title = WebConfig.webFixedTitle
		}
		return title
	}

	private fun loadConfigsFromAppGlobalConfig() {
		// The share dialog entity is rebuilt from the news fields each time this runs, replacing
		// any earlier one.
		if (!::mNewsEntity.isInitialized) {
			return
		}

		mShareDialogEntity = ShareDialogEntity(
			ShareDialogEntity.OtherParams(
				informationId = mNewsEntity.id.orEmpty(),
				newsId = mNewsEntity.informationId.orEmpty(),
				infoClassifyId = mNewsEntity.infoClassifyId.orEmpty(),
				sourceType = mNewsEntity.sourceType.orEmpty(),
				contextType = mNewsEntity.contextType.orEmpty(),
				sourceId = mNewsEntity.sourceId.alternative(mNewsEntity.id),
				onlineTime = mNewsEntity.onlineDate.orEmpty(),
				pageUrl = mNewsEntity.url.orEmpty(),
				listImage = mNewsEntity.images.alternative(""),
				columnsConfig = mNewsEntity.columnsConfig,
				globalConfig = mNewsEntity.globalConfig
			)
		)
		// Default share params come from the news, each share field falling back to its base
		// field, such as the url for shareUrl. globalConfig.shareData below can override them.
		if (mShareDialogEntity.shareParams == null) {
			mShareDialogEntity.shareParams = ShareDialogEntity.ShareParams(
				shareUrl = mNewsEntity.shareUrl.alternative(mNewsEntity.url),
				shareTitle = mNewsEntity.shareTitle.alternative(mNewsEntity.title),
				shareDescription = mNewsEntity.synopsis.alternative(mNewsEntity.shareContent),
				shareImageUrl = mNewsEntity.shareImgUrl.orEmpty(),
				shareUrlQQ = mNewsEntity.shareUrlQQ.orEmpty(),
				shareUrlQZone = mNewsEntity.shareUrlQzone.orEmpty(),
				shareUrlWX = mNewsEntity.shareUrlWx.orEmpty(),
				shareUrlWXMoments = mNewsEntity.shareUrlWxMoments.orEmpty(),
				shareUrlWeibo = mNewsEntity.shareUrlWeibo.orEmpty(),
			)
		}

		// Standard mode keeps the defaults from initTopBar and initBottomBar and skips every
		// global config override.
		if (XHLDb.setting().standardModeOn) {
			return
		}

		mNewsEntity.globalConfig?.let {
			it.configTop?.let { configTop ->
				mTopBar.visible(configTop.showTop)
				mTopBar.backButtonVisible = configTop.showLeftButton
				mTopBar.titleText = (
					if (WebConfig.webFixedTitleEnabled) {
						regularTitle()
					} else {
						configTop.title.orEmpty()
					}
				)
				mTopBar.titleVisible = configTop.showTitle
				mTopBar.operationButtonVisible = configTop.showRightButton

				// The top layout pair is assigned only when a right button config exists.
				configTop.rightButton?.let { rightButton ->
					mTopBarSharePair = Pair(
						rightButton.toolLineCount.toIntOrDefault(0),
						rightButton.toolEachLineCount.toIntOrDefault(0)
					)
				}
			}

			it.configBottom?.let { configBottom ->
				mBottomBar.visible(configBottom.showBottom)
				configBottom.bottomTool?.let { bottomTool ->
					mBottomBar.replayConfig(bottomTool)
					// When several share items exist, the last one's counts are kept.
					for (item in bottomTool) {
						if (item.type == "share") {
							mBottomBarSharePair = Pair(
								item.toolLineCount.toIntOrDefault(0),
								item.toolEachLineCount.toIntOrDefault(0)
							)
						}
					}
				}
			}

			it.shareTool?.let { shareTool ->
				if (shareTool.isNotEmpty()) {
					// The list is created only for a non-empty shareTool, so an empty shareTool
					// keeps share clicks on the default lists.
					mShareOptionsList = arrayListOf()
				}
				for (shareToolData in shareTool) {
					val shareToolItemList = arrayListOf<ShareItemType>()
					for (item in shareToolData) {
						shareToolItemList.add(
							item.toShareItemType()
						)
					}
					mShareOptionsList.add(shareToolItemList)
				}

				// Any share option group offering "save to album" turns the dialog mask off
				if (::mShareOptionsList.isInitialized) {
					for (i in mShareOptionsList) {
						if (i.any { it is ShareItemType.SaveToAlbum }) {
							mShareShowMask = false
							break
						}
					}
				}

                // These assignments run whenever shareTool exists, even if it is empty.
                mShareDialogEntity.otherParams?.hlCoreShare = true
                mShareDialogEntity.otherParams?.hlxUrl = mNewsEntity.hlxUrl
                mShareDialogEntity.otherParams?.globalConfig = mNewsEntity.globalConfig
                mShareDialogEntity.otherParams?.columnsConfig = mNewsEntity.columnsConfig
                mShareDialogEntity.otherParams?.jsonUrl = mNewsEntity.jsonUrl
            }

			it.shareData?.let { shareData ->
				mShareConfigSettled = true
				// shareData overwrites url, title, description and image as given, creating the
				// params first if needed.
				if (mShareDialogEntity.shareParams == null) {
					mShareDialogEntity.shareParams =
						ShareDialogEntity.ShareParams()
				}
				mShareDialogEntity.shareParams?.let { shareParams ->
					shareParams.shareUrl = shareData.shareUrl
					shareParams.shareTitle = shareData.shareTitle
					shareParams.shareDescription = shareData.shareDescription
					shareParams.shareImageUrl = shareData.shareImage
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The WebView is destroyed here because it was acquired from WebViewCacheHolder.
		// prepareWebView is then called on the holder.
		mWebView.clearAnimation()
		mWebView.destroy()
		WebViewCacheHolder.prepareWebView()
	}

	private fun isPosterShare(config: AppGlobalConfig): Boolean {
		// Bottom share tools take precedence over the general share tools; only the first group is checked
		val list = if ((config.configBottom?.shareToolBottom?.size ?: 0) > 0) {
			// Only the first group is checked, and it is cast to a mutable ShareTool list.
			config.configBottom?.shareToolBottom?.get(0) as MutableList<ShareTool>
		} else {
			(config.shareTool?.firstOrNull() ?: return false) as MutableList<ShareTool>
		}
		for (tool in list) {
			if ("poster" == tool.type) {
				return true
			}
			// A "saveImageAlbum" tool is rewritten to "poster" in the config before returning
			// true. For example, [wechat, saveImageAlbum] leaves the second type as "poster".
			if ("saveImageAlbum" == tool.type) {
				tool.type = "poster"
				return true
			}
		}
		return false
	}

	override fun eventBusRegisterAutomatically(): Boolean = true
}
