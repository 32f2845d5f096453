/*
 * Hosts one video news screen. On creation it inflates a container layout and reads the "id" and
 * "data" string extras from the launching intent. It passes them to the route helper for
 * "news/VideoNewsFragment" and adds the resulting fragment to flContent under the tag "VideoNews".
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.newscomponent.R

class VideoNewsActivity : BaseActivity() {
    private var mIntentNewsId: String? = null
    private var mIntentData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_news_outer_space)
        initView()
    }

    private fun initView() {
        mIntentNewsId = intent.getStringExtra("id")
        mIntentData = intent.getStringExtra("data")
        val videoNewsFragment = PrivacyReplaceMethodUtils.with("news/VideoNewsFragment")
            .putString("id", mIntentNewsId)
            .putString("data", mIntentData)
            .navigate() as? Fragment
        // After recreation the fragment manager has already restored the tagged fragment, so the
        // tag check stops a second copy from being added. If the route result is not a Fragment,
        // the safe cast gives null and the container stays empty.
        if (videoNewsFragment != null && supportFragmentManager.findFragmentByTag("VideoNews") == null){
            supportFragmentManager.beginTransaction()
                .add(R.id.flContent, videoNewsFragment, "VideoNews")
                .commit()
        }
    }
}
