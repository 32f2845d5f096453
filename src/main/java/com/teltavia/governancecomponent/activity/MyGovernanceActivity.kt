/*
 * Shows two tabs, "我的问政" and "问政评论", over a ViewPager2 whose pages are fragments looked up by name
 * through PrivacyReplaceMethodUtils. The fragment list and the pager adapter are built lazily on
 * first use and then reused. The first fragment receives the REPLY_TYPE extra this activity was
 * started with.
 */
package com.teltavia.governancecomponent.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.governancecomponent.R
import java.util.ArrayList

class MyGovernanceActivity : BaseActivity() {

    private lateinit var mViewPage2: ViewPager2
    private val titleArr: ArrayList<String> = arrayListOf("我的问政","问政评论")
    /**
     * Read lazily from the intent and may be null; it is only forwarded to the first fragment.
     */
    private val tagReplayType by lazy { intent.getStringExtra("REPLY_TYPE") }


    private var fragmentList: List<Fragment> = mutableListOf()

    private fun getFragments(): List<Fragment> {
        if (ObjectUtils.isEmpty(fragmentList)) {
            // A lookup that returns null is skipped, so the list can hold fewer fragments than
            // titleArr has titles; if both are null the list stays empty and is rebuilt on the
            // next call.
            fragmentList = mutableListOf<Fragment>().also { list ->
                PrivacyReplaceMethodUtils.with("governancemygovernancefragment")
                    .putString("REPLY_TYPE", tagReplayType)
                    .navigate()?.let {
                        list.add(it)
                    }
                PrivacyReplaceMethodUtils.with("governancegovernancecommentfragment")
                    .navigate()?.let {
                        list.add(it)
                    }
            }
        }

        return fragmentList
    }

    private var mAdapter: SimpleFragmentPagerAdapter? = null

    public fun setMAdapter(adapter: SimpleFragmentPagerAdapter?) {
        this.mAdapter = adapter
    }

    public fun getMAdapter(): SimpleFragmentPagerAdapter? {

        // Created once from getFragments(); later calls return the same adapter unless setMAdapter
        // replaces it.
        if (mAdapter == null) {
            setMAdapter(SimpleFragmentPagerAdapter(this, getFragments()))
        }
        return mAdapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_governance)
        initTabAndVp()
    }


    private fun initTabAndVp() {
        // The pager must be bound before the tab setup below, because mViewPage2 is lateinit and
        // is only assigned here.
        findViewById<View>(R.id.gov_my_gov_viewpager)?.let {
            (it as ViewPager2).apply {
                adapter = getMAdapter()
                mViewPage2 = it
            }
        }
        findViewById<View>(R.id.gov_my_gov_tab)?.let {
            (it as XHLTabLayout).setupWithViewPager2OnTitleList(mViewPage2, titleArr)
        }
    }
}
