/*
 * Binds a carousel row. When the item is a NewsListEntity with a non-empty object list, that list
 * becomes the XBanner's data and auto-play starts. Then a page-click handler opens the tapped
 * NewsEntity in a web activity, and an image callback fills each page's picture and title. A
 * layout set through setCustomItemLayoutId before binding replaces the default page layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.entity.BaseBannerInfo
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.controlTextSize
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.webcomponent.extension.startWebActivity
import android.widget.ImageView
import android.widget.TextView

/**
 * 新闻列表 banner Provider
 */
class NewsBannerItemProvider<T> : XHLBaseItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.CAROUSEL_3

    override var customLayoutRes: Int = R.layout.rc_item_banner
    /**
     * Holds the banner of the most recently bound row and is overwritten on every convert.
     */
    private var mBannerView: XBanner? = null

    /**
     * -1 means no custom layout, so customItemLayoutId falls back to banner_item_view.
     */
    private var mCustomItemLayoutId = -1

    fun setCustomItemLayoutId(id: Int) {
        mCustomItemLayoutId = id
    }

    private val customItemLayoutId: Int
        get() = if (mCustomItemLayoutId == -1) R.layout.banner_item_view else mCustomItemLayoutId

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)

        // Items of any other type leave the row as laid out, without banner data.
        if (data !is NewsListEntity<*>) {
            return
        }

        val news = data.`object`
        // A null or empty list returns before the banner is given data or started.
        if (null == news || news.isEmpty()) {
            return
        }

        mBannerView = helper.getView(R.id.mBannerView)
        mBannerView?.setBannerData(customItemLayoutId, news as MutableList<out BaseBannerInfo>)
        mBannerView?.startAutoPlay()

        mBannerView?.setOnItemClickListener { _, _, _, i ->
            val news = (data as NewsListEntity<*>).`object`!![i] as? NewsEntity ?: return@setOnItemClickListener

            val param = WebViewIntentParam()
            param.hideTopBar = false
            // The string templates let sourceType and type be compared whether they hold numbers
            // or strings; only "27" hides the bottom bar.
            param.hideBottomBar = "${news.sourceType}" == "27"
            // type 为 4 或 2 时显示右上角分享按钮
            if ("${news.type}" == "4" || "${news.type}" == "2") {
                param.hideTopShareButton = false
            }
            helper.itemView.context.startWebActivity(news, param)
        }

        // Called for each page: o is that page's entry, cast to NewsEntity, and view is the
        // inflated item layout.
        mBannerView?.loadImage { _, o, view, _ ->
            val news = o as NewsEntity
            val simpleDraweeView = view.findViewById<ImageView>(R.id.ivBannerImage)
            val tvBannerTitle = view.findViewById<TextView>(R.id.tvBannerTitle)

            // The placeholder shows until news.images finishes loading.
            simpleDraweeView.load(news.images) {
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default2x1
            }
            tvBannerTitle.text = news.title

            // 支持字体缩放时调整标题字号
            if (Configs.isSupportZoom) {
                tvBannerTitle.controlTextSize()
            }
        }
    }
}
