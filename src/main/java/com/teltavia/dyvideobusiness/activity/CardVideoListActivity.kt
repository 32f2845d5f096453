/*
 * Shows a card video list by getting a fragment from PrivacyReplaceMethodUtils by path, passing
 * this activity's intent extras along, and adding it to the container. Missing extras fall back to
 * defaults: type 1, the standard item layout, no my-zone entry and publishing shown.
 */
package com.teltavia.dyvideobusiness.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.videocomponent.R

class CardVideoListActivity : BaseActivity() {

    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_list_video_activity_layout)

        // 获取卡片视频列表 Fragment
        fragment = PrivacyReplaceMethodUtils.with("video/卡片视频页面")
                .putString("columnId", intent.getStringExtra("columnId"))
                .putInt("type", intent.getIntExtra("type", 1))
                .putInt("itemLayoutRes", intent.getIntExtra("itemLayoutRes", R.layout.card_list_video_item_layout))
                .putBoolean("isShowMyZone", intent.getBooleanExtra("isShowMyZone", false))
                .putBoolean("isShowPublish", intent.getBooleanExtra("isShowPublish", true))
                .putString("videoSourceType", intent.getStringExtra("videoSourceType"))
                .putString("userId", intent.getStringExtra("userId")).navigate()

        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second copy.
        if (supportFragmentManager != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, fragment!!).commit()
            fragment!!.setUserVisibleHint(true)
        }
    }
}
