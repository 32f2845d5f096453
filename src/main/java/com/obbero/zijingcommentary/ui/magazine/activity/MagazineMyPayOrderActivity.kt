/*
 * Shows the user's magazine pay orders in three tabs (all, failed, successful), with one
 * ViewPager2 page per tab. The companion launch starts the activity only from inside the callback
 * handed to LoginHelper's isLogin. initWidget installs a MagazineOrderPagerAdapter built from the
 * tab-title list. It then links the tab strip to the pager through a mediator that gets the same
 * list, so tab order and page order come from one source.
 */
package com.obbero.zijingcommentary.ui.magazine.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineOrderPagerAdapter
import com.obbero.zijingcommentary.util.LoginHelper
import com.obbero.zijingcommentary.widget.tab.TabLayoutViewPager2Mediator

/**
 * 我的订单管理
 */
class MagazineMyPayOrderActivity : BaseAppActivity() {

    companion object {
        /**
         * The default context is the top activity from ActivityUtils, so callers without a context
         * can still launch this screen.
         */
        fun launch(context: Context = ActivityUtils.getTopActivity()) {
            LoginHelper.get().isLogin {
                context.startActivity(Intent(context, MagazineMyPayOrderActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_magezine_my_pay_order

    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
    private val viewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager) }

    /**
     * The same list feeds both the pager adapter and the tab mediator, so reordering or adding
     * titles here changes tabs and pages together.
     */
    private val list by lazy {
        mutableListOf<String>(
            getString(R.string.order_status_all),
            getString(R.string.order_status_fail),
            getString(R.string.order_status_success)
        )
    }

    private val adapter by lazy { MagazineOrderPagerAdapter(this, list) }

    override fun initWidget() {
        // Both views come from lazy findViewById and are null-checked, so if either id is missing
        // from the layout nothing is wired.
        tabLayout?.let { tabLayout ->
            viewPager2?.let { viewPager2 ->
                if (viewPager2.adapter == null) {
                    // The adapter is assigned only when none is set, so a repeated initWidget call
                    // leaves the current adapter in place.
                    viewPager2.adapter = adapter
                }
                TabLayoutViewPager2Mediator(tabLayout, viewPager2, list).attach()
            }
        }
    }

}
