/*
 * Builds a tabbed pager with one content fragment per category from the presenter, and keeps the
 * selected tab's title enlarged and bold. lazyInit asks the presenter for categories.
 * showCategories then creates the pages and titles, attaches the pager to the SlidingTabLayout and
 * highlights the title at prePosition. Page changes shrink the previous title and enlarge the new
 * one, with prePosition carrying the highlighted index between calls. The right-hand action opens
 * search.
 */
package com.obbero.zijingcommentary.ui.news.fragment

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseFragment
import com.obbero.zijingcommentary.model.CategoryInfoModel
import com.obbero.zijingcommentary.ui.commentary.activity.SearchActivity
import com.obbero.zijingcommentary.ui.commentary.adapter.MyPagerAdapter
import com.obbero.zijingcommentary.ui.commentary.fragment.CommentaryContentFragment
import com.obbero.zijingcommentary.ui.news.contract.CategoryContract
import com.obbero.zijingcommentary.ui.news.model.NewsCategoryModel
import com.obbero.zijingcommentary.ui.news.presenter.NewsCategoryPresenter
import com.flyco.tablayout.SlidingTabLayout

class NewsCategoryFragment : BaseFragment<NewsCategoryPresenter, NewsCategoryModel>(),
    CategoryContract.CategoryView{

    /**
     * Both lookups run on first use and read rootView, so they must not be touched before the root
     * view exists.
     */
    private val tabLayout by lazy { rootView.findViewById<SlidingTabLayout>(R.id.tabLayout) }
    private val vp_content by lazy { rootView.findViewById<ViewPager>(R.id.vp_content) }

    override fun initListener() {
        // A tab tap only bolds and enlarges its own title; restyling the old title and updating
        // prePosition are left to onPageSelected.
        tabLayout.setOnTabSelectListener(object :OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabLayout.getTitleView(position).apply {
                    textSize = 20f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            // Reselecting the current tab changes nothing.
            override fun onTabReselect(position: Int) {

            }
        })
        vp_content.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Moving from page 0 to page 2 sets title 0 back to 18sp normal, makes title 2 20sp
            // bold and stores 2; reselecting the same page only reapplies the bold style.
            override fun onPageSelected(position: Int) {
                // shrink the previously highlighted title, then enlarge the new one
                if (prePosition != position) {
                    tabLayout.getTitleView(prePosition).apply {
                        textSize = 18f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
                tabLayout.getTitleView(position).apply { 
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textSize = 20f
                }
                prePosition = position
            }

        })
    }

    override fun initView(bundle: Bundle?) {
    }

    /**
     * Titles and pages are built in the same order, so tab i shows category i's ename and page i
     * gets index i, that category's id and its type.
     */
    override fun showCategories(newsCategory: List<CategoryInfoModel>) {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        newsCategory.forEachIndexed { index, categoryInfoModel ->
            titles.add(categoryInfoModel.ename)
            fragments.add(
                CommentaryContentFragment.newInstance(index, categoryInfoModel.id, categoryInfoModel.type)
            )
        }
        // Pages live in childFragmentManager, so their lifecycle follows this fragment rather than
        // the activity.
        vp_content.adapter =
                MyPagerAdapter(childFragmentManager, fragments, titles)
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(vp_content)
        // ViewPager reports no page selection for its starting page, so the first highlight is
        // applied here by hand; prePosition is 0 on first load.
        tabLayout.getTitleView(prePosition).apply {
            textSize = 20f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Categories are requested only from lazy initialization; initView and initData do nothing.
     */
    override fun lazyInit() {
        presenter.getNewsCategory()
    }

    override fun onClickRightCtv() {
        launchActivity(SearchActivity::class.java)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_news_category
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getBundleExtras(extras: Bundle?) {
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; the fragment takes no parameters.
         */
        fun newInstance(): NewsCategoryFragment {
            val fragment = NewsCategoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    // index of the tab whose title is currently highlighted
    private var prePosition = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
