/*
 * Declares what the news list screen and its presenter exchange. The presenter adds a carousel
 * request, getNewsCarousel, to the list presenter base. The view adds two callbacks: showBanner
 * for the carousel and showNews for news items.
 */
package com.obbero.zijingcommentary.ui.news.contract

import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.news.NewsBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.news.model.NewsModel

/**
 * The news list with its carousel (NewsFragment, NewsPresenter).
 */
interface NewsContract {

    interface NewsView : IListView {
        fun showBanner(bannerList: List<BannerBean>)

        fun showNews(news: List<NewsBean>)
    }

    abstract class Presenter : BaseListPresenter<NewsView, NewsModel>() {
        abstract fun getNewsCarousel()
    }
}
