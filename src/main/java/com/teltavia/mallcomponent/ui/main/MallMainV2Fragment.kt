/*
 * Runs a points-mall home screen. It wires taps on a banner, a ticket image and four shop images,
 * then fetches the page data, the info-page URL and the user's remaining points, filling the views
 * as each reply arrives. The page-data reply is stored in mPageData by displayData, and every
 * image tap checks that this field is initialized, so taps before the reply do nothing. Points are
 * fetched again whenever a login, redemption, sign-in or points-increase event is received. Each
 * tap turns a type string into an in-app web page, the external browser or a shop category screen.
 */
package com.teltavia.mallcomponent.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.IntegralIncreaseEventEntity
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.entity.component.RedeemGoodsEventEntity
import com.teltavia.basecomponent.entity.component.SignSucceedEventEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.XHLThemeNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallMainV2Entity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class MallMainV2Fragment : BaseFragment() {

    /**
     * Assigned only in displayData. It stays uninitialized if the propId is empty or the page
     * request never succeeds, which is why every image tap checks isInitialized before reading it.
     */
    private lateinit var mPageData: MallMainV2Entity
    private lateinit var xhlImageViewBack: XHLImageView

    /**
     * Starts empty and is replaced only when the info request succeeds, so a tap on the info icon
     * before then passes an empty string to startWebActivity.
     */
    internal var mMallInfoUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_main_v2
    }

    override fun eventBusRegisterAutomatically(): Boolean = true

    override fun themeConfigEnabled(): Boolean = true

    /**
     * The parameter is Any, so this method is handed whatever event the bus delivers to it. Only
     * the four listed types refresh the points; any other type matches no branch and is ignored.
     */
    @Subscribe
    fun onEventReceived(entity: Any) {
        when (entity) {
            is LoginEventEntity, is RedeemGoodsEventEntity, is SignSucceedEventEntity, is IntegralIncreaseEventEntity -> {
                requestSurplus()
            }
        }
    }

    override fun initViewInOnCreateView(rootView: View) {
        // 根据参数显示或隐藏返回按钮（默认显示）
        val imageViewBack = rootView.findViewById<View>(R.id.im_back) as? XHLImageView
        // The safe cast gives null when the view is missing or is not an XHLImageView, and then
        // this whole block is skipped, including the finish listener. The argument defaults to
        // true, so the button shows when no arguments were passed.
        imageViewBack?.apply {
            if (arguments.boolean("MallMainFragment.showBackButton", true)) {
                show()
            } else {
                disappear()
            }
            setOnClickListener {
                topActivity().finish()
            }
        }

        // 设置自定义标题栏 XHLTopBar，存在标题栏时隐藏单独的返回按钮
        rootView.findViewById<View>(R.id.tb_fragment_mall_main_top_bar)?.apply {
            this as XHLTopBar

            // This runs after the block above, so when the top bar exists it overrides the show()
            // applied there. The standalone image is hidden even when the argument is true, and
            // the bar's own back button takes its place.
            imageViewBack?.disappear()
            this.backButtonVisible = arguments.boolean("MallMainFragment.showBackButton", true)
        }

        // 已经兑换的商品
        rootView.onClick(R.id.tv_layout_mall_main_surplus_bar_exchange_record) {
            Router.with(this)
                .host("mall")
                .path("ExchangeRecordActivity")
                .forward()
        }

        // 积分说明
        rootView.onClick(R.id.iv_fragment_mall_main_info) {
            it.startWebActivity(mMallInfoUrl, getString(R.string.mall_info_title))
        }

        // 搜索
        rootView.onClick(R.id.iv_fragment_mall_main_search) {
            Router.with(this)
                .host("mall")
                .path("MallGoodsSearchActivity")
                .forward()
        }

        // 点击 Banner 区域
        rootView.onClick(R.id.iv_fragment_mall_main_v2_banner) {
            // The banner and ticket images go through onImageClick, where a missing type means an
            // in-app page. The four shop images use onKingKongImageClick, where a missing type
            // means a category screen instead.
            if (::mPageData.isInitialized) {
                onImageClick(mPageData.topUrl, mPageData.topUrlType)
            }
        }

        // 点击门票图片
        rootView.onClick(R.id.iv_fragment_mall_main_v2_ticket_require) {
            if (::mPageData.isInitialized) {
                onImageClick(mPageData.activityUrl, mPageData.activityUrlType)
            }
        }

        // 点击活动商品 1
        rootView.onClick(R.id.iv_fragment_mall_main_v2_ticket_mall_1) {
            if (::mPageData.isInitialized) {
                // Each shop slot passes its own A to D group of URL, type, id and name, matched to
                // the image loaded for that slot in displayData.
                onKingKongImageClick(mPageData.shopUrlA, mPageData.shopUrlAType, mPageData.shopIdA, mPageData.shopNameA)
            }
        }

        // 点击活动商品 2
        rootView.onClick(R.id.iv_fragment_mall_main_v2_ticket_mall_2) {
            if (::mPageData.isInitialized) {
                onKingKongImageClick(mPageData.shopUrlB, mPageData.shopUrlBType, mPageData.shopIdB, mPageData.shopNameB)
            }
        }

        // 点击活动商品 3
        rootView.onClick(R.id.iv_fragment_mall_main_v2_ticket_mall_3) {
            if (::mPageData.isInitialized) {
                onKingKongImageClick(mPageData.shopUrlC, mPageData.shopUrlCType, mPageData.shopIdC, mPageData.shopNameC)
            }
        }

        // 点击活动商品 4
        rootView.onClick(R.id.iv_fragment_mall_main_v2_ticket_mall_4) {
            if (::mPageData.isInitialized) {
                onKingKongImageClick(mPageData.shopUrlD, mPageData.shopUrlDType, mPageData.shopIdD, mPageData.shopNameD)
            }
        }
    }

    /**
     * The info URL and the points are requested whatever the propId is. Only the page-data request
     * below depends on it.
     */
    override fun loadData() {

        // 商城简介 Url
        requestMallInfoUrl()

        // 请求剩余积分
        requestSurplus()

        /*
        * 请求积分商城首页数据
        * 注意：渠道 propId 为空时不请求商城首页数据
        * */
        if (Configs.mallV2PropId.isEmpty()) {
            return
        }

        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle
        // is destroyed. A reply that arrives after that never reaches displayData.
        lifecycleScope.launch {
            XHLThemeNet.create(MallRequest::class.java)
                .getMallMainV2(paramMap("propId" to Configs.mallV2PropId))
                .onSuccessSimple {
                    displayData(it)
                }.onError(false)
                .onFinal()
        }
    }

    /**
     * This uses XHLNet, while the page data uses XHLThemeNet. On success it only stores the URL
     * and updates no view.
     */
    private fun requestMallInfoUrl() {
        lifecycleScope.launch {
            XHLNet.create(MallRequest::class.java)
                .getMallInfo(paramMap("appId" to Configs.appId))
                .onSuccessSimple {
                    mMallInfoUrl = it
                }.onError(false)
                .onFinal()
        }
    }

    /**
     * Called from loadData and from onEventReceived, so it must work both on first load and on
     * later refreshes. Either path writes the same surplus text view.
     */
    private fun requestSurplus() {
        // 判断用户是否登录
        // 未登录：剩余积分 == 0
        // 已登录：请求接口获取剩余积分
        if (!XHLUserUtil.isLogin()) {
            // If the text view is missing, findViewById returns null and the logged-out reset is
            // skipped silently.
            getRootView().findViewById<View>(R.id.tv_layout_mall_main_surplus_bar_surplus)?.apply {
                this as TextView
                this.text = "0"
            }
            return
        }

        // 这里调用 getUserIntegralAndLevel，但是只需要用到 积分 字段
        XHLUserUtil.getUserIntegralAndLevel {
            getRootView().findViewById<View>(R.id.tv_layout_mall_main_surplus_bar_surplus)?.apply {
                this as TextView
                // A null currentPoint shows "0". Otherwise the text is whatever toIntOrDefault
                // returns for that string, written back as an integer.
                this.text = (it.currentPoint?.toIntOrDefault() ?: 0).toString()
            }
        }
    }

    /**
     * mPageData is assigned before any image loads, so the tap handlers are enabled as soon as
     * this runs. For each of the six images, the placeholder and the error drawable are the same
     * default resource, so that picture stays up while loading and after a failed load.
     */
    internal fun displayData(data: MallMainV2Entity) {
        mPageData = data
        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_banner)?.apply {
            this as ImageView
            this.load(mPageData.topImg) {
                placeholder = R.drawable.mall_v2_default_top_banner
                error = R.drawable.mall_v2_default_top_banner
            }
        }

        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_ticket_require)?.apply {
            this as ImageView
            this.load(mPageData.activityImg) {
                placeholder = R.drawable.mall_v2_default_ticket_require
                error = R.drawable.mall_v2_default_ticket_require
            }
        }

        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_ticket_mall_1)?.apply {
            this as ImageView
            this.load(mPageData.shopImgA) {
                placeholder = R.drawable.mall_v2_default_mall_1
                error = R.drawable.mall_v2_default_mall_1
            }
        }

        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_ticket_mall_2)?.apply {
            this as ImageView
            this.load(mPageData.shopImgB) {
                placeholder = R.drawable.mall_v2_default_mall_2
                error = R.drawable.mall_v2_default_mall_2
            }
        }

        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_ticket_mall_3)?.apply {
            this as ImageView
            this.load(mPageData.shopImgC) {
                placeholder = R.drawable.mall_v2_default_mall_3
                error = R.drawable.mall_v2_default_mall_3
            }
        }

        getRootView().findViewById<View>(R.id.iv_fragment_mall_main_v2_ticket_mall_4)?.apply {
            this as ImageView
            this.load(mPageData.shopImgD) {
                placeholder = R.drawable.mall_v2_default_mall_4
                error = R.drawable.mall_v2_default_mall_4
            }
        }
    }

    /**
     * Example: type "" or null with a non-empty URL opens the in-app web page with the share
     * button and bottom bar hidden. Type "DEFAULT" hands the URL to an ACTION_VIEW intent. Any
     * other type string matches no branch and does nothing. An empty or null URL does nothing in
     * either branch.
     */
    private fun onImageClick(pageUrl: String? = "", type: String? = null) {
        // type: 类型（DEFAULT-浏览器跳转; INTERNAL-内部跳转;）
        // 不传则使用内部跳转
        when (type) {
            "INTERNAL", "", null -> {
                if (!pageUrl.isNullOrEmpty()) {
                    requireActivity().startWebActivity(
                        NewsEntity.fromUrl(pageUrl.orEmpty()),
                        WebViewIntentParam.of {
                            this.hideTopShareButton = true
                            this.hideBottomBar = true
                        })
                }
            }
            "DEFAULT" -> {
                if (!pageUrl.isNullOrEmpty()) {
                    val intent = Intent()
                    // ACTION_VIEW with a parsed URI lets Android choose an outside app, such as a
                    // browser, to open the address.
                    intent.action = Intent.ACTION_VIEW
                    val content_url = Uri.parse(pageUrl)
                    intent.data = content_url
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Unlike onImageClick, only the exact strings "INTERNAL" and "DEFAULT" open a URL here. Null,
     * empty or any other type falls to the else branch and opens MallShopActivity by category.
     * Example: type null, categoryId "12" and categoryName "Snacks" open MallShopActivity with
     * those two extras.
     */
    private fun onKingKongImageClick(pageUrl: String? = "", type: String? = null, categoryId: String? = "", categoryName: String? = "") {
        // type: 类型（DEFAULT-浏览器跳转；INTERNAL-内部跳转; 不传则进入对应分类查询）
        if (type == "INTERNAL") {
            if (!pageUrl.isNullOrEmpty()) {
                requireActivity().startWebActivity(
                    NewsEntity.fromUrl(pageUrl.orEmpty()),
                    WebViewIntentParam.of {
                        this.hideTopShareButton = true
                        this.hideBottomBar = true
                    })
            }
        } else if (type == "DEFAULT") {
            if (!pageUrl.isNullOrEmpty()) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse(pageUrl)
                intent.data = content_url
                startActivity(intent)
            }
        } else {
            // Only the id is checked; the name is forwarded as is, even when it is null or empty.
            // An empty or null id makes the tap do nothing.
            if (!categoryId.isNullOrEmpty()) {
                // 根据 id 进行查询
                Router.with(requireActivity())
                    .host("mall")
                    .path("MallShopActivity")
                    .putString("MallShopActivity.id", categoryId)
                    .putString("MallShopActivity.name", categoryName)
                    .forward()
            }
        }
    }
}
