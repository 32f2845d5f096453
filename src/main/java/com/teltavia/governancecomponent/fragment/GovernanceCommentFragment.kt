/*
 * Shows two comment lists, one built with type "1" and one with type "2", in a pager linked to a
 * tab strip titled from titleArrs. When the view is created, the pager gets its adapter first, and
 * only then is the tab layout bound to it. That order matters because the binding reads the
 * lateinit gov_comment_vp2.
 */
package com.teltavia.governancecomponent.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.governancecomponent.R

/**
 * 治理评论tab信息界面
 */
class GovernanceCommentFragment : BaseFragment() {

    private lateinit var gov_comment_vp2: ViewPager2
    private var gov_comment_tab:XHLTabLayout? = null
    /**
     * Order must match the fragments list: index 0 pairs with type "1", index 1 with type "2".
     */
    private val titleArrs = arrayListOf<String>("发出的评论", "收到的评论")
    override fun getLayoutId(): Int  = R.layout.fragment_governance_comment

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        rootView.findViewById<ViewPager2>(R.id.gov_comment_vp2)?.let {
            // Reading mVpAdapter here builds the adapter and the fragment list on first use.
            it.adapter = mVpAdapter
            gov_comment_vp2 = it
        }
         rootView.findViewById<XHLTabLayout>(R.id.gov_comment_tab)?.apply { gov_comment_tab = this}?.let {
            it.setupWithViewPager2OnTitleList(gov_comment_vp2,titleArrs)
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting a tab moves the pager to the page at the same index.
                    gov_comment_vp2.setCurrentItem(tab.position)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        }
    }

    // 发出的评论(type=1)与收到的评论(type=2)
    private val fragments: ArrayList<Fragment> by lazy {
        // The !! throws if navigate() returns null, so building the adapter fails then.
        val sendFragment = PrivacyReplaceMethodUtils.with("governancegovernancesendandreceivecommentfragment").putString("type","1").navigate()!!
        val receiveFragment = PrivacyReplaceMethodUtils.with("governancegovernancesendandreceivecommentfragment").putString("type","2").navigate()!!
        arrayListOf(sendFragment, receiveFragment)
    }

    var mVpAdapter: SimpleFragmentPagerAdapter? = null
        get() {
            // The adapter is built on the first read and cached in the backing field, so later
            // reads reuse it.
            if (field == null) {
                field = SimpleFragmentPagerAdapter(requireActivity(), fragments).also {
                    field = it
                }
            }
            return field
        }
}
