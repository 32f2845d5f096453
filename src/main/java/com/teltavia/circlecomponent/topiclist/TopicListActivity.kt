/*
 * Shows a topic-list fragment built from intent extras, where topicListType defaults to "1",
 * isShowPassedTopic to true and categoryCode to an empty string.
 */
package com.teltavia.circlecomponent.topiclist

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.circlecomponent.R

class TopicListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topic_list_activity_layout)
        val listFragment: Fragment? =
            PrivacyReplaceMethodUtils.with("friend_circle_topic_list_fragment").putString(
                "topicListType",
                intent.getStringExtra("topicListType") ?: "1"
            ).putBoolean(
                "isShowPassedTopic", intent.getBooleanExtra(
                    "isShowPassedTopic", true
                )
            ).putString(
                "categoryCode",
                intent.getStringExtra("categoryCode") ?: ""
            ).navigate()
        // A fragment is built on every onCreate, but it is added only on a fresh start; after
        // recreation the one the fragment manager restored stays in the container and the new one
        // is not attached.
        if (savedInstanceState == null) listFragment?.let {
            it.setUserVisibleHint(true)
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, it).commit()
        }
    }
}
