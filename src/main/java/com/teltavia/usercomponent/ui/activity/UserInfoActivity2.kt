/*
 * Shows two message lists as swipeable tabs and lets the user mark every message on the visible
 * tab as read. Three things stay aligned: the pager position, the type field and the order of the
 * fragments list. Position 0 is type "2" and position 1 is type "1". The click handler uses type
 * both for the clear request and to pick which fragment gets cleared.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseVBActivity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.usercomponent.databinding.ActivityNewMessageBinding
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.fragment.UserMessageNotificationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoActivity2 : BaseVBActivity<ActivityNewMessageBinding>(),View.OnClickListener {


    private val vpAdapter by lazy {
        SimpleFragmentPagerAdapter(this,fragments)
    }

    /**
     * The order here must match the page callback and the tab titles, because index 0 is treated
     * as type "2" and index 1 as type "1".
     */
    val fragments by lazy {
        arrayListOf(
            UserMessageNotificationFragment.newInstance("2"),
            UserMessageNotificationFragment.newInstance("1")

        )
    }
    /**
     * The page callback keeps this in step with the visible page; it starts as "1".
     */
    var type = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.mainVp.adapter = vpAdapter
        vb.mainVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 gives "2" and any other position gives "1", mirroring the fragments
                // list order.
                type = if(position ==0) "2" else "1"
            }
        })
        vb.mainTab.setupWithViewPager2(
            vb.mainVp, mutableListOf(
                XHLTabLayout.TabEntity("互动消息"),
                XHLTabLayout.TabEntity("系统通知"),
            )
        )
        // The activity itself is the listener, so clicks on tvAllIsRead reach onClick below.
        vb.tvAllIsRead.onClick(this)
    }

    override fun onClick(v: View?) {
        if(v == vb.tvAllIsRead){
            showLoadingDialog()
            // This captures the type at tap time, so swiping pages while the request runs does not
            // change which list is cleared.
            val type = this.type
            lifecycleScope.launch(Dispatchers.Main){
                val base = XHLNet.create(Request::class.java).clearAllMsg(type)
                base.onSuccessSimple { _ ->
                    fragments.filter {
                        // first() throws NoSuchElementException if no fragment's type equals the
                        // captured type.
                        type == it.type
                    }.first().clear()
                }.onErrorFull { s, t, i ->
                    if("0" == s){
                        // When the first error argument is "0", the matching fragment is cleared
                        // the same way as on success.
                        fragments.filter {
                            type == it.type
                        }.first().clear()
                    }

                }.onFinal {
                    // This runs after either outcome, so the loading dialog shown before launch is
                    // always closed.
                    dismissLoadingDialog()
                }

            }
        }
    }
}
