/*
 * Shows a two-tab message screen, "my message" then "history push", paged by a ViewPager2.
 * initWidget builds the tab titles from string resources, gives the pager an adapter and links the
 * tabs to it through the mediator. launch starts the screen only from inside the block passed to
 * LoginHelper's isLogin.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.mine.adapter.MessageNoticePagerAdapter
import com.obbero.zijingcommentary.util.LoginHelper
import com.obbero.zijingcommentary.widget.tab.TabLayoutViewPager2Mediator

class MessageNoticeActivity : BaseAppActivity() {

    override fun getLayoutId(): Int = R.layout.activity_mine_message_notice

    /**
     * Both views are nullable, so initWidget returns early, setting no adapter, when either one is
     * missing from the layout.
     */
    private val tabLayout: TabLayout? by lazy { findViewById(R.id.tabLayout) }
    private val viewPager2: ViewPager2? by lazy { findViewById(R.id.viewPager) }

    override fun initWidget() {
        super.initWidget()
        val menuList = getMenuList()
        val tab = tabLayout ?: return
        val vp2 = viewPager2 ?: return
        // The adapter is set only when the pager has none, so a repeated initWidget keeps the
        // existing one; the adapter and mediator each get their own copy of the titles.
        if (vp2.adapter == null) vp2.adapter = MessageNoticePagerAdapter(menuList.toMutableList(), this)
        TabLayoutViewPager2Mediator(tab, vp2, menuList.toMutableList()).attach()
    }

    /**
     * Index order fixes tab order: position 0 is my_message and position 1 is history_push.
     */
    private fun getMenuList(): List<String> =
        mutableListOf("", "").also {
            it[0] = getString(R.string.my_message)
            it[1] = getString(R.string.history_push)
        }

    companion object {
        fun launch(context: Context) {
            LoginHelper.get().isLogin {
                context.startActivity(Intent(context, MessageNoticeActivity::class.java))
            }
        }
    }
}
