/*
 * Hosts three swipeable pages under a row of three text tabs, each page a
 * ConvenientlyTakeWXFragment built from its position. A tab tap and a swipe both end in
 * showChoosePosition, which marks one tab selected and moves the pager to the matching page, so
 * tab state and pager stay in step. initViewInOnCreateView looks up the views and stores them in
 * lateinit fields, attaches the adapter and then selects the first tab.
 */
package com.teltavia.newscomponent.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.newscomponent.R

class ConvenientlyTakeWXParentFragment : BaseGenerateFragment() {
    override var mCustomLayoutRes: Int = R.layout.fragment_conveniently_take_parent_wx
    /**
     * Filled with 0, 1 and 2 in initViewInOnCreateView; the adapter uses only its size, three, as
     * the page count.
     */
    private val fragmentList = mutableListOf<Int>()

    private lateinit var viewPager2Adapter: ViewPager2Adapter
    private lateinit var viewPager: ViewPager2
    private lateinit var tvshoot: TextView
    private lateinit var tvrank: TextView
    private lateinit var tvmyshoot: TextView

    override fun initViewInOnCreateView(rootView: View) {
        rootView.findViewById<XHLImageView>(R.id.ivTopBack)?.setOnClickListener { requireActivity().finish() }

        // If the layout lacks any of these ids, the matching lateinit field stays unset and its
        // first access, at the latest in showChoosePosition, throws.
        rootView.findViewById<TextView>(R.id.tvmyshoot)?.apply {
            tvmyshoot = this
            setOnClickListener {
                showChoosePosition(2)
            }
        }

        rootView.findViewById<TextView>(R.id.tvrank)?.apply {
            tvrank = this
            setOnClickListener {
                showChoosePosition(1)
            }
        }

        rootView.findViewById<TextView>(R.id.tvshoot)?.apply {
            tvshoot = this
            setOnClickListener {
                showChoosePosition(0)
            }
        }

        fragmentList.add(0)
        fragmentList.add(1)
        fragmentList.add(2)
        rootView.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            viewPager = this
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    showChoosePosition(position)
                }
            })
        }

        viewPager2Adapter =  ViewPager2Adapter(this)
        viewPager.adapter = viewPager2Adapter

        // Runs only after the adapter is attached and every field is set, so the first tab is
        // highlighted and page 0 shown on startup.
        tvshoot.callOnClick()
    }

    private fun showChoosePosition(pos: Int) {
        // Positions other than 0, 1 and 2 match no branch and change nothing.
        when (pos) {
            0 -> {
                tvshoot.isSelected = true
                tvmyshoot.isSelected = false
                tvrank.isSelected = false
                viewPager.currentItem = 0
            }
            1 -> {
                tvshoot.isSelected = false
                tvrank.isSelected = true
                tvmyshoot.isSelected = false
                viewPager.currentItem = 1
            }
            2 -> {
                tvshoot.isSelected = false
                tvmyshoot.isSelected = true
                tvrank.isSelected = false
                viewPager.currentItem = 2
            }
        }
    }

    inner class ViewPager2Adapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * The position, from 0 to 2, is passed straight to the page fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return ConvenientlyTakeWXFragment(position)
        }
    }

}
