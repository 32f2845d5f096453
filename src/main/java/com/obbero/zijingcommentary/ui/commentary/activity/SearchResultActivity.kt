/*
 * Shows search results in one of two modes chosen by the type extra. With type 0 it is a single
 * list: getQueryInfo gives the presenter the search type and text, getCommentary feeds results
 * back, and taps open NewsDetailActivity. Any other type builds a tabbed ViewPager of
 * SearchContentFragment pages, with the selected tab title at size 20 and the one left at 18. The
 * right title-bar action saves the query to history and then either posts it on EventBus in tab
 * mode or reloads the list with it.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.SearchContract
import com.obbero.zijingcommentary.ui.commentary.adapter.MyPagerAdapter
import com.obbero.zijingcommentary.ui.commentary.adapter.SearchContentAdapter
import com.obbero.zijingcommentary.ui.commentary.fragment.SearchContentFragment
import com.obbero.zijingcommentary.ui.commentary.model.SearchModel
import com.obbero.zijingcommentary.ui.commentary.presenter.SearchPresenter
import com.obbero.zijingcommentary.util.HistoryUtils
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.EventBus

/**
 *@desc:搜索结果页面
 */
class SearchResultActivity : BaseListActivity<SearchPresenter,
        SearchModel, SearchContentAdapter>(), SearchContract.SearchResultView {
    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val group_normal: View get() = findViewById(R.id.group_normal)
    private val group_news: View get() = findViewById(R.id.group_news)
    private val vp_content: ViewPager get() = findViewById(R.id.vp_content)
    private val tabLayout: SlidingTabLayout get() = findViewById(R.id.tabLayout)
    private val et_search: EditText get() = findViewById(R.id.et_search)
    private val tv_release_question: View get() = findViewById(R.id.tv_release_question)

    override fun initAdapter() {
        adapter = SearchContentAdapter(null)
    }

    /**
     * Current query text, filled from extras and replaced by onClickRightCtv in list mode, then
     * sent as title by getQueryInfo.
     */
    private var content = ""

    /**
     * Index of the tab whose title is enlarged; it starts at 0 to match the first tab enlarged in
     * initData.
     */
    var prePosition = 0

    /**
     * Mode switch read by initView, initData, initListener and onClickRightCtv: 0 means plain
     * list, anything else means tabbed pages; Bundle.getInt yields 0 when the key is absent.
     */
    var type: Int? = 0

    companion object {
        const val SEARCHTYPE = "searchType"
        const val TYPE = "type"
        const val CONTENT = "content"
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only type 1 swaps in the news header group; other nonzero types still get tabs but keep
        // the normal group.
        if (type == 1) {
            group_normal.visibility = View.GONE
            group_news.visibility = View.VISIBLE

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (type != 0) {

            val searchArray = resources.getStringArray(R.array.search_title)
            val list = ArrayList<Fragment>()
            // The loop is 1-based and inclusive, so three titles give fragments with indices 1, 2
            // and 3 at pager positions 0, 1 and 2.
            for (i in 1..searchArray.size)
                list.add(SearchContentFragment.newInstance(i, content))
            vp_content.adapter = MyPagerAdapter(supportFragmentManager, list, searchArray.toList())
            tabLayout.setViewPager(vp_content)
            val titleView = tabLayout.getTitleView(prePosition)
            titleView.setTextSize(20f)
        } else {
            super.initData(savedInstanceState)
        }
    }

    /**
     * Sent as type in the query and used to pick the detail type; extras.getInt returns 0, not
     * this default of 2, when extras exist but lack the key.
     */
    private var searchType = 2

    override fun getBundleExtras(extras: Bundle?) {
        if (null != extras) {
            type = extras.getInt(TYPE)
            content = extras.getString(CONTENT) ?: ""
            et_search.setText(content)
            et_search.setSelection(content.length)
            searchType = extras.getInt(SEARCHTYPE)
        }
    }

    override fun initListener() {
        tv_release_question.setOnClickListener {
        }
        //切换tab，改变字体大小
        if (type != 0) {
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    val titleView = tabLayout.getTitleView(position)
                    titleView.setTextSize(20f)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    //这种情况需要改变前一个tab，并且改变当前tab
                    if (prePosition != position) {
                        val preTitleView = tabLayout.getTitleView(prePosition)
                        preTitleView.setTextSize(18f)

                    }
                    val titleView = tabLayout.getTitleView(position)
                    titleView.setTextSize(20f)
                    prePosition = position
                }

            })
        } else {
            //点击事件
            adapter.setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putString("news_id", (adapter.data[position].id.toString()))
                // The detail page gets type 1 only for searchType 2; every other search type
                // passes 0.
                bundle.putInt("type", if (searchType == 2) 1 else 0)
                startActivity(NewsDetailActivity::class.java, bundle)
            }
            //跳转详情
            adapter.itemClickListener = object : SearchContentAdapter.ItemClickListener {
                override fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Routes image taps to the row click listener above, so both open the same
                    // detail page.
                    this@SearchResultActivity.adapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
                }

            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_search_result

    override fun onClickRightCtv() {
        val content = et_search.text.toString().trim()
        if (content.isNotEmpty()) {
            HistoryUtils.saveHistory(content, "save_history_news")
            if (type != 0) {
                // Tab mode does not reload here; the query is posted as event code 1001 to
                // whatever subscribes.
                EventBus.getDefault().post(BaseEvent(1001, content))
            } else {
                this.content = content
                requestFirstPage(false)
            }
        }
    }

    override fun getCommentary(data: List<CommentaryContent>) {
        // Results of search type 3 are forced to the article type before they reach the list.
        if (searchType == 3) {
            data.forEach {
                //类型为文章类型
                it.type = CommentaryContent.TYPE_ARTICLE
            }
        }
        setListData(data)
    }

    override fun getQueryInfo(): MutableMap<String, Any> {
        return mutableMapOf("type" to searchType, "title" to content)
    }

}
