/*
 * Shows one commentary sub-column as a paged list whose header, click routing and request
 * parameters depend on the integer type and sub-column id read from the fragment arguments.
 * getBundleExtras must set type before initAdapter runs, because initAdapter uses it to add a
 * banner header for types 0 and 1 or an expert-row header for type 4. The presenter sends results
 * back through showContent and showBanner. A follow toggle started from either header or list ends
 * in updateFocusState, which reads the clickedPosition and focusPending fields set by the click
 * that started it. An EventBus event with code 1005 for the same type reloads the first page.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListFragment
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.ui.commentary.contract.CommentaryContentContract
import com.obbero.zijingcommentary.ui.commentary.activity.ExpertColumnActivity
import com.obbero.zijingcommentary.ui.commentary.activity.ExpertMagazineActivity
import com.obbero.zijingcommentary.ui.commentary.activity.MagazineContentActivity
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity
import com.obbero.zijingcommentary.ui.commentary.activity.ShowPdfActivity
import com.obbero.zijingcommentary.ui.commentary.activity.VideoListActivity
import com.obbero.zijingcommentary.ui.commentary.activity.WebActivity
import com.obbero.zijingcommentary.ui.commentary.adapter.ExpertColumnHeaderAdapter
import com.obbero.zijingcommentary.ui.commentary.adapter.NewsContentAdapter
import com.obbero.zijingcommentary.ui.commentary.model.CommentrayContentModel
import com.obbero.zijingcommentary.ui.commentary.presenter.CommentaryContentPresenter
import com.obbero.zijingcommentary.widget.ArcView
import com.stx.xhb.xbanner.XBanner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both as the list fragment driven by CommentaryContentPresenter and as the view that
 * presenter calls back.
 */
class CommentaryContentFragment : BaseListFragment<CommentaryContentPresenter, CommentrayContentModel, NewsContentAdapter>(), CommentaryContentContract.CommentaryContentView {
    private var position: Int = 0
    /**
     * Null only until getBundleExtras runs; every use falls back to 0 through ?: 0.
     */
    private var type: Int? = null
    private var commentaryId: Int? = null//子栏目id
    private var banner: XBanner? = null
    private var expertAdapter: ExpertColumnHeaderAdapter? = null
    /**
     * True when the pending follow toggle came from the expert header row, false when it came from
     * a list item's recommended expert; updateFocusState picks which adapter to update from this.
     */
    private var focusPending: Boolean = false
    /**
     * Index of the tapped item: into the header adapter's data when focusPending is true,
     * otherwise into the list adapter's data.
     */
    private var clickedPosition: Int = 0

    override fun initAdapter() {
        adapter = NewsContentAdapter(null)
        setLoadMoreListener()
        // Types other than 0, 1 and 4 get no header view.
        when (type) {
            0, 1 -> adapter.addHeaderView(createBannerHeader())
            4 -> adapter.addHeaderView(createExpertHeader())
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val content = this@CommentaryContentFragment.adapter.data[i]
                val bundle = Bundle()
                // Routing depends on the fragment type rather than on the item: 2 opens videos, 3
                // opens magazines, and anything else opens news.
                when (type) {
                    2 -> {
                        // Type 2 ignores which item was tapped and opens the video list for the
                        // whole sub-column.
                        bundle.putInt("classifyId", commentaryId ?: 0)
                        launchActivity(VideoListActivity::class.java, bundle)
                    }
                    3 -> {
                        // A status of 0 opens the issue's article list for its month; any other
                        // status opens the PDF, passing an empty string when pdf is null.
                        if(content.status == 0){
                            bundle.putInt("journalId",content.id)
                            bundle.putInt("type",commentaryId?:0)
                            bundle.putString("month",content.monthVal)
                            launchActivity(MagazineContentActivity::class.java,bundle)
                        }else{
                            bundle.putString("pdf",content.pdf?:"")
                            launchActivity(ShowPdfActivity::class.java,bundle)
                        }
                    }
                    else -> {
                        // Items with newsType 3 open their contentUrl in WebActivity; every other
                        // newsType opens the detail page, with the id passed as a string.
                        if (content.newsType != 3) {
                            bundle.putString("news_id", content.id.toString())
                            bundle.putInt("type", 0)
                            launchActivity(NewsDetailActivity::class.java, bundle)
                        } else {
                            WebActivity.launch(_mActivity, content.title, content.contentUrl)
                        }
                    }
                }
            }
        })
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when (view.id) {
                    R.id.tv_attention -> {//点击推荐专家的关注按钮
                        if (checkLogin()) {
                            clickedPosition = i
                            // False marks this toggle as coming from the list, so updateFocusState
                            // edits adapter.data instead of the header adapter.
                            focusPending = false
                            // When the item has no recommended expert, this returns with
                            // clickedPosition and focusPending already set, but no request is
                            // sent.
                            val magazineRecommends = this@CommentaryContentFragment.adapter.data[i].magazineRecommends
                                    ?: return
                            // The second argument is the target state: 1 to follow when isFocus is
                            // 0, otherwise 0; for example, isFocus 1 sends 0.
                            presenter.attentionOperate(magazineRecommends.celebrityId, if (magazineRecommends.isFocus == 0) 1 else 0)
                        }
                    }
                    R.id.iv_close -> {//关闭推荐

                    }
                }
            }
        })
        // Image taps reuse the item click listener, so they follow the same per-type navigation.
        adapter.itemClickListener = object : NewsContentAdapter.ItemClickListener {
            override fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // the position includes the header, so shift it back by one
                this@CommentaryContentFragment.adapter.getOnItemClickListener()?.onItemClick(adapter, view, i - 1)
            }
        }
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun getBundleExtras(extras: Bundle) {
        position = extras.getInt("position")
        // getInt returns 0 for an absent key, so after this runs type is 0 rather than null.
        type = extras.getInt("type")
        this.commentaryId = extras.getInt("commentary_id")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventComing(baseEvent: BaseEvent<Int>) {
        // Events with code 1005 for another type are ignored, so only the matching tab reloads.
        if (baseEvent.code == 1005 && baseEvent.t == type) {
            requestFirstPage(false)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isButterKnifeEnabled(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_commentary_content
    }

    override fun onResume() {
        super.onResume()
        // The ?. makes this a no-op for types that have no banner header.
        banner?.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        banner?.stopAutoPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private fun createBannerHeader(): View {
        // The parent is passed for layout params, but the view is not attached here because the
        // adapter adds it as a header.
        val header = layoutInflater.inflate(R.layout.layout_news_header, recyclerView.parent as ViewGroup, false)
        banner = header.findViewById(R.id.banner)
        banner?.loadImage(BannerImageLoader)
        banner?.setOnItemClickListener { _, item, _, _ ->
            val bannerBean = item as BannerBean
            // A banner with an empty newsId opens its url in WebActivity; otherwise the detail
            // page opens by newsId.
            if (bannerBean.newsId.isEmpty()) {
                WebActivity.launch(_mActivity, bannerBean.title, bannerBean.url)
            } else {
                val bundle = Bundle()
                bundle.putString("news_id", bannerBean.newsId)
                bundle.putInt("type", 0)
                launchActivity(NewsDetailActivity::class.java, bundle)
            }
        }
        val arcView = header.findViewById<ArcView>(R.id.arcView)
        arcView.setGradientColors(ContextCompat.getColor(_mActivity, R.color.color_850c87), ContextCompat.getColor(_mActivity, R.color.color_3e22a4))
        return header
    }

    private fun createExpertHeader(): View {
        val header = layoutInflater.inflate(R.layout.layout_news_expert_header, recyclerView.parent as ViewGroup, false)
        header.findViewById<TextView>(R.id.tv_more).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("type",type?:0)
                launchActivity(ExpertColumnActivity::class.java,bundle)
            }
        })
        // Starts with no data and is filled by showContent; it exists only for type 4.
        expertAdapter = ExpertColumnHeaderAdapter(R.layout.rv_item_expert, null)
        expertAdapter?.let { headerAdapter ->
            headerAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    val bundle = Bundle()
                    // The tapped expert's id and this fragment's type are passed to the expert's
                    // magazine page.
                    bundle.putInt("celebrityId",headerAdapter.data[i].id)
                    bundle.putInt("type",type?:0)
                    launchActivity(ExpertMagazineActivity::class.java,bundle)
                }
            })
            headerAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // This index is into the header adapter, not adapter.
                    clickedPosition = i
                    when (view.id) {
                        R.id.tv_attention -> {
                            if (checkLogin()) {
                                // True sends updateFocusState to the header adapter at
                                // clickedPosition.
                                focusPending = true
                                val celebrityBean = headerAdapter.data[i]
                                // Uses the same target-state rule as the list toggle: isFocus 0
                                // sends 1, and anything else sends 0.
                                presenter.attentionOperate(celebrityBean.id, if (celebrityBean.isFocus == 0) 1 else 0)
                            }
                        }
                    }
                }
            })
        }
        val rvContent = header.findViewById< RecyclerView>(R.id.rv_content)
        rvContent.adapter = expertAdapter
        return header
    }

    override fun getRequestParams(): MutableMap<String, Any> {
        // Sends classifyId 0 when commentaryId was never set.
        return hashMapOf(
                Pair("classifyId", commentaryId ?: 0)
        )
    }

    override fun showContent(news: List<CommentaryContent>, list :List<FamousColumnBean.CelebrityBean>?) {
        // Each item is stamped with this fragment's type (0 when unset) before it reaches the
        // list.
        news.forEach {
            it.type = type?:0
        }
        setListData(news)
        // For types other than 4, expertAdapter is null and the expert list is dropped.
        expertAdapter?.setList(list)
    }

    override fun showBanner(banner: List<BannerBean>) {
        // The titles list is built in the same order as the banners, so index n of each belongs to
        // the same banner.
        this.banner?.setData(banner, banner.map { it.title }.toList())
    }

    override fun getFragmentType() = type ?: 0

    override fun updateFocusState() {
        // Flips the local isFocus instead of refetching: for example, 0 becomes 1 and any nonzero
        // value becomes 0.
        if(focusPending){
            val headerAdapter = expertAdapter?:return
            val celebrityBean = headerAdapter.data[clickedPosition]
            celebrityBean.isFocus = if (celebrityBean.isFocus == 0) 1 else 0
            // Header adapter positions have no extra header, so clickedPosition is used unchanged.
            headerAdapter.notifyItemChanged(clickedPosition)
        }else{
            val magazineRecommends = adapter.data[clickedPosition].magazineRecommends
            if(magazineRecommends != null){
                magazineRecommends.isFocus = if (magazineRecommends.isFocus == 0) 1 else 0
                // adapter positions count the header view, so data index i is adapter position i
                // + 1.
                adapter.notifyItemChanged(clickedPosition+1)
            }
        }
    }

    companion object CommentaryContentFragmentFactory {
        /**
         * 创建一个Fragment实例
         *
         * @param position fragment position
         * @return a instance of fragment
         */
        @JvmStatic
        fun newInstance(position: Int, commentaryId: Int, type: Int): Fragment {
            // The argument keys must match the ones getBundleExtras reads back.
            val fragment = CommentaryContentFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("commentary_id", commentaryId)//子栏目id
            bundle.putInt("type", type)//分类
            fragment.arguments = bundle
            return fragment
        }
    }
}
