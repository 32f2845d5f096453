/*
 * Shows a screen of order-status tabs on a ViewPager2. initView wires the back button to finish,
 * fills the six tab titles, gives the fragments list to the adapter and then links the tab layout
 * to the pager with those titles. The titles are only filled by initFragment, so it must run
 * before the tab setup.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.usercomponent.R

import java.util.ArrayList

class ShopOrderCenterActivity : BaseActivity() {

    val fragments:MutableList<Fragment> =  mutableListOf()
    val mVpAdapter by
        lazy { SimpleFragmentPagerAdapter(supportFragmentManager, lifecycle, ArrayList()) }
    val viewPager2 :ViewPager2? by lazy {
        findViewById(R.id.vp)
    }

    val titles:MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_order_center)
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        initFragment()
        mVpAdapter.mFragmentList = fragments
        // ViewPager2 rejects an offscreen limit of zero, so the limit is only set when there is at
        // least one page; with three fragments all three stay loaded.
        if (fragments.isNotEmpty()) viewPager2?.offscreenPageLimit = fragments.size
        viewPager2?.adapter = mVpAdapter
        viewPager2?.let {
            // mutableListOf yields an ArrayList on the JVM, so this cast succeeds.
            findViewById<XHLTabLayout>(R.id.tb)?.setupWithViewPager2OnTitleList(it, titles as ArrayList<String>)
        }
    }

    private fun initFragment() {
        titles.add("全部")
        titles.add("待发货")
        titles.add("待付款")
        titles.add("待收货")
        titles.add("待评价")
        titles.add("退款")
    }

    // Maps a tab title to its order status code
    private fun getOrderId(str: String):String{
         // The code order differs from the tab order: the second title, 待发货, gives "2" and the
         // third, 待付款, gives "1"; any other title gives an empty string.
         return when(str){
             "全部" -> "0"
            "待付款" -> "1"
            "待发货" -> "2"
            "待收货" -> "3"
            "待评价" -> "4"
             "退款" -> "7"
             else -> ""
        }
    }
}
