/*
 * Shows one magazine issue as a row of tabs over a pager, plus an image carousel. The caller's
 * extras set the classification type, the journal id and the month shown in the title. initData
 * builds one MagazineContentFragment per entry of the magazine_title string array and asks
 * CommentrayContentModel for carousel items with the same type and journal id. Tapping a carousel
 * item opens a web page or a news detail screen, and automatic paging follows the resume and stop
 * callbacks.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.widget.ImageView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.ui.commentary.adapter.MyPagerAdapter
import com.obbero.zijingcommentary.ui.commentary.fragment.MagazineContentFragment
import com.obbero.zijingcommentary.ui.commentary.model.CommentrayContentModel
import com.obbero.zijingcommentary.util.ImageLoader

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import com.obbero.zijingcommentary.widget.ArcView
import com.stx.xhb.xbanner.XBanner

/**
 * 杂志内容
 */
class MagazineContentActivity : BaseActivity<BasePresenter<*, *>, IModel>() {
    /**
     * Each view property calls findViewById on every access instead of keeping the view.
     */
    private val arcView: ArcView get() = findViewById(R.id.arcView)
    private val vp_content: ViewPager get() = findViewById(R.id.vp_content)
    private val tabLayout: SlidingTabLayout get() = findViewById(R.id.tabLayout)
    private val banner: XBanner get() = findViewById(R.id.banner)


    override fun initView(savedInstanceState: Bundle?) {
        arcView.setGradientColors(ContextCompat.getColor(context, R.color.color_850c87), ContextCompat.getColor(context, R.color.color_3e22a4))
    }

    override fun initData(savedInstanceState: Bundle?) {
        val tabs = resources.getStringArray(R.array.magazine_title)
        // Fragment numbers start at 1, so three tab titles give fragments numbered 1, 2 and 3, and
        // each gets the same journalId and type.
        val fragments = tabs.mapIndexed { index, _ ->
            MagazineContentFragment.newInstance(index + 1, journalId, type)
        }
        vp_content.adapter = MyPagerAdapter(supportFragmentManager, fragments, tabs.asList())
        tabLayout.setViewPager(vp_content)
        banner.loadImage { _, model, view, _ ->
            ImageLoader.load(view as ImageView, (model as BannerBean).img)
        }
        banner.setOnItemClickListener { _, model, _, _ ->
            (model as? BannerBean)?.let {
                // An item without a news id is treated as a link and opened in WebActivity;
                // otherwise the news detail screen gets the id with a type of 0.
                if (it.newsId.isEmpty()) {
                    WebActivity.launch(context, it.title, it.url)
                } else {
                    val bundle = Bundle()
                    bundle.putString("news_id", it.newsId)
                    bundle.putInt("type", 0)
                    startActivity(NewsDetailActivity::class.java, bundle)
                }
            }
        }
        loadCarousel()
    }

    private fun loadCarousel() {
        // The request filters by classifyId (the type extra) and journalId, runs on an IO thread
        // and delivers on the main thread; addDisposable receives the subscription.
        addDisposable(CommentrayContentModel().getCommentaryCarousel(mutableMapOf("classifyId" to type, "journalId" to journalId))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<List<BannerBean>>(this) {
                    override fun doOnNext(result: List<BannerBean>) {
                        @Suppress("UNCHECKED_CAST")
                        showBanner(result as List<BannerBean>)
                    }

                    fun showBanner(data: List<BannerBean>) {
                        val desc = data.map { it.title }.toList()
                        // An empty result leaves the carousel unchanged; otherwise the items and
                        // their titles are passed as two lists in the same order.
                        if (data.isNotEmpty()) {
                            banner.setData(data, desc)
                        }
                    }
                }))
    }

    override fun initListener() {

    }

    /**
     * Both stay 0 unless getBundleExtras finds extras, and Bundle.getInt also gives 0 for a
     * missing key.
     */
    private var journalId: Int = 0
    private var type: Int = 0

    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            type = extras.getInt(TYPE)
            journalId = extras.getInt(JOURNALID)
            titleBar.setTitleText(getString(R.string.magazine_value, extras.getString(MONTH)))
        }
    }

    override fun onResume() {
        super.onResume()
        // Auto paging runs only between onResume and onStop, so the carousel does not keep cycling
        // while the screen is hidden.
        banner?.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        banner?.stopAutoPlay()
    }

    companion object {
        const val TYPE = "type"
        const val JOURNALID = "journalId"
        const val MONTH = "month"
    }

    override fun getLayoutResId() = R.layout.activity_magazine_content
}
