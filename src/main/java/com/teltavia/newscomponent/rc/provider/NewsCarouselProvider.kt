/*
 * Binds a progress-bar banner item: the banner is shown only when the data is a NewsListEntity
 * whose payload is a non-empty collection, and that payload is passed to setBannerAdapter with
 * true; every other case hides it.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.cq.ProgressBarBannerView
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.newscomponent.R

class NewsCarouselProvider<T> : XHLBaseItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.CAROUSEL_2

    override var customLayoutRes: Int = R.layout.rc_item_news_carousel
    private var mBannerView: ProgressBarBannerView? = null

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        mBannerView =
            helper.getView(R.id.carousel_progress_bar_banner_view)

        if (data is NewsListEntity<*>) {
            // as? gives null for a non-collection payload, and isNullOrEmpty treats that null like
            // an empty list, so the banner is hidden.
            if((data.`object` as? Collection<*>).isNullOrEmpty()){
                mBannerView?.visibility = View.GONE
            }else{
                mBannerView?.visibility = View.VISIBLE
                mBannerView?.setBannerAdapter(
                    data.`object` as MutableList<out NewsEntity>,
                    true
                )
            }
        }else{
            // Data that is not a NewsListEntity also hides the banner.
            mBannerView?.visibility = View.GONE
        }
    }
}
