/*
 * Hosts two tabs in a ViewPager2 bound to a tab layout with fixed titles. The page fragments are
 * built lazily in the fragments getter from two route keys through PrivacyReplaceMethodUtils. A
 * key whose navigate() returns null is skipped. getMAdapter creates the pager adapter from those
 * fragments on first use, unless one was supplied through setMAdapter. initTabAndVp binds the
 * adapter first, then sets up the tabs with the pager it stored.
 */
package com.teltavia.governancecomponent.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.governancecomponent.R

class MyGovernanceContainerFragment(private val layoutId: Int = R.layout.activity_my_governance) :
    BaseFragment() {
    override fun getLayoutId(): Int {
       return  layoutId
    }
    private lateinit var mViewPage2: ViewPager2
    /**
     * Titles are matched to the pages by position.
     */
    private val titleArr = arrayListOf(
        "我的问政",
        "问政评论"
    )
    private var mAdapter: SimpleFragmentPagerAdapter? = null

    private var fragments: MutableList<Fragment> = mutableListOf()
        get() {
            // The list is built only while it is empty, so later reads return the same fragment
            // instances.
            if (ObjectUtils.isEmpty(field)) {
                val arrayList = arrayListOf<Fragment>()
                PrivacyReplaceMethodUtils.with(
                        "governancemygovernancefragment"
                )
                    .navigate()?.run {
                        arrayList.add(this)
                    }

                PrivacyReplaceMethodUtils.with(
                    "governancegovernancecommentfragment"
                )
                    .navigate()?.run {
                        arrayList.add(this)
                    }

                field = arrayList
            }
            return field
        }

    fun setMAdapter(mAdapter : SimpleFragmentPagerAdapter?){
        this.mAdapter = mAdapter
    }

    fun getMAdapter(): SimpleFragmentPagerAdapter? {
        // Created only once. A call to setMAdapter before the views are set up replaces the
        // default.
        if (mAdapter == null) {
            mAdapter = SimpleFragmentPagerAdapter(this, fragments)
        }
        return mAdapter
    }


    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        (rootView.findViewById<View>(R.id.topbar) as? XHLTopBar)?.disappear()

        // Called after the top bar is hidden, once the root view exists.
        initTabAndVp()
    }





    private fun initTabAndVp() {

        //绑定
        getRootView().findViewById<ViewPager2>(R.id.gov_my_gov_viewpager)?.apply {
            adapter = getMAdapter()
            // The tab setup below reads this lateinit field, so the pager must be found and stored
            // first.
            mViewPage2 = this
        }

        getRootView().findViewById<XHLTabLayout>(R.id.gov_my_gov_tab)?.apply {
            // Ties each tab to a pager page, using titleArr in order as the tab labels.
            this.setupWithViewPager2OnTitleList(
                mViewPage2,
                titleArr
            )
        }
    }

}
