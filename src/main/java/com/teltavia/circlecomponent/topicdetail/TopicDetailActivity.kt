/*
 * Hosts one topic-detail fragment in R.id.fragmentContainer and passes activity results on to it.
 * The fragment is resolved lazily: one the fragment manager already holds in the container is
 * reused, otherwise PrivacyReplaceMethodUtils builds one from a string key plus the intent's
 * topicId and categoryCode extras, with isShowTopicListTitle set to true. onCreate and
 * onActivityResult share that single instance.
 */
package com.teltavia.circlecomponent.topicdetail

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R

class TopicDetailActivity : BaseActivity() {

    /**
     * Lazy resolution makes onCreate and onActivityResult act on the same object, and missing
     * extras are passed as empty strings rather than null.
     */
    val detailFragment: Fragment? by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            ?: PrivacyReplaceMethodUtils.with("friend_circle_topic_detail_fragment").putString(
            "topicId",
            intent.getStringExtra("topicId") ?: ""
        ).putBoolean("isShowTopicListTitle", true)
            .putString(
                "categoryCode",
                intent.getStringExtra("categoryCode") ?: ""
            ).navigate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.topic_detail_activity_layout)
        detailFragment?.let {
            it.setUserVisibleHint(true)
            // After recreation the lookup above returns the restored fragment, so adding it again
            // is skipped to avoid a second add of the same instance.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, it).commit()
            }
        }
    }

    /**
     * Returns the negation of the shared flag, so a true flag turns the automatic fit off for this
     * screen.
     */
    override fun viewFitsSystemWindowAutomatically() =
        !FriendCircleConstans.isTopicDetailsFitsSystemWindow

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the instance resolved in onCreate; if no fragment was obtained there, the result is
        // dropped.
        detailFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
