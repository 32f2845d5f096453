/*
 * Hosts one fragment fetched by a route key and places it in flContent when the activity is first
 * created.
 */
package com.teltavia.circlecomponent.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.circlecomponent.R

class FriendCircleHomeActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_circle_home)
        // If the navigate() result is not a Fragment, onCreate returns early and only the empty
        // layout is shown.
        val fragment = PrivacyReplaceMethodUtils.with("津友圈首页fragment").navigate() as? Fragment ?: return
        // On recreation the fragment manager restores the existing fragment itself, so adding
        // again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.flContent,fragment, "津友圈首页fragment").commit()
    }
}
