/*
 * Shows a news list under a header that holds a banner carousel and a gradient arc, and opens
 * detail or web pages from taps. initAdapter builds the NewsAdapter, adds the header and sets up
 * load-more. initListener sends row taps and nested image taps to the same detail-opening
 * listener. The presenter fills the screen through showBanner and showNews, which pass data to the
 * banner and to the base list's setListData.
 */
package com.obbero.zijingcommentary.ui.news.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListFragment
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.news.NewsBean
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity
import com.obbero.zijingcommentary.ui.commentary.activity.SearchActivity
import com.obbero.zijingcommentary.ui.commentary.activity.WebActivity
import com.obbero.zijingcommentary.ui.news.contract.NewsContract
import com.obbero.zijingcommentary.ui.news.adapter.NewsAdapter
import com.obbero.zijingcommentary.ui.news.model.NewsModel
import com.obbero.zijingcommentary.ui.news.presenter.NewsPresenter
import com.obbero.zijingcommentary.widget.ArcView
import com.stx.xhb.xbanner.XBanner

class NewsFragment : BaseListFragment<NewsPresenter, NewsModel, NewsAdapter>(), NewsContract.NewsView {

    override fun initAdapter() {
        // The adapter starts empty; rows arrive later through showNews.
        adapter = NewsAdapter(null)
        // Exactly one header sits above the news rows; onImageClick relies on that when it
        // subtracts one.
        adapter.addHeaderView(createHeaderView())
        setLoadMoreListener()
    }

    override fun initListener() {
        // This listener indexes data directly, so the position it gets must leave the header out;
        // both paths pass the news id as a string and type 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            launchActivity(NewsDetailActivity::class.java, Bundle().apply {
                putString("news_id", this@NewsFragment.adapter.data[position].id.toString())
                putInt("type", 1)
            })
        }
        // Image taps reuse the row listener and open the same detail page; with the header at
        // layout position 0, an image in layout row 3 becomes data index 2.
        adapter.itemClickListener = object : NewsAdapter.OnNewsItemClickListener {
            override fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // the layout position counts the header view
                this@NewsFragment.adapter.getOnItemClickListener()?.onItemClick(adapter, view, position - 1)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_news
    }

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun onClickRightCtv() {
        launchActivity(SearchActivity::class.java)
    }

    /**
     * Kept so showBanner can fill the banner inside the header; while it is still null, showBanner
     * does nothing.
     */
    private var banner: XBanner? = null

    private fun createHeaderView(): View {
        // Inflated against the list's parent to get fitting layout params but not attached, since
        // addHeaderView attaches it; recyclerView must already exist when initAdapter runs.
        val headerView = layoutInflater.inflate(R.layout.layout_news_header, recyclerView.parent as ViewGroup, false)
        banner = headerView.findViewById(R.id.banner)
        banner?.apply {
            loadImage(BannerImageLoader)
            // Taps on pages whose model is not a BannerBean are ignored.
            setOnItemClickListener { banner, model, view, position ->
                (model as? BannerBean)?.let {
                    // banners without a news id open their url in a web page
                    if (it.newsId.isEmpty()) {
                        WebActivity.launch(this@NewsFragment.activity, it.title, it.url)
                    } else {
                        launchActivity(NewsDetailActivity::class.java, Bundle().apply {
                            putString("news_id", it.newsId)
                            putInt("type", 1)
                        })
                    }
                }
            }
        }
        // The arc's gradient runs between two app colors resolved with the header's context.
        headerView.findViewById<ArcView>(R.id.arcView).setGradientColors(
            ContextCompat.getColor(
                headerView.context,
                R.color.color_850c87
            ), ContextCompat.getColor(headerView.context, R.color.color_3e22a4)
        )
        return headerView
    }

    override fun showBanner(bannerList: List<BannerBean>) {
        // Captions are mapped in the banners' own order, so each title matches its page.
        val titles = bannerList.map { it.title }.toList()
        banner?.setData(bannerList, titles)
    }

    override fun showNews(news: List<NewsBean>) {
        setListData(news)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
