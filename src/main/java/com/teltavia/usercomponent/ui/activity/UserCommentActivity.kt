/*
 * Shows sent and received comments as two pages of a ViewPager2 linked to XHLTabLayout, reusing
 * FeedbackActivity's FragmentsAdapter.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.usercomponent.databinding.UserActivityUserCommentBinding
import com.teltavia.usercomponent.ui.fragment.UserReceiveCommentFragment
import com.teltavia.usercomponent.ui.fragment.UserSendCommentFragment

/**
 * 我的评论：发出的评论、收到的评论
 */
class UserCommentActivity : BaseActivity() {

    private lateinit var binding: UserActivityUserCommentBinding

    /** Titles in the same order as the fragments. */
    private val tabTitle = arrayListOf(
        XHLTabLayout.TabEntity("发出的评论"),
        XHLTabLayout.TabEntity("收到的评论")
    )

    /**
     * Created once per activity instance on first access in onCreate. Index 0 is the sent list and
     * index 1 the received list, matching tabTitle by index.
     */
    private val fragments: List<BaseFragment> by lazy {
        listOf(
            UserSendCommentFragment(),
            UserReceiveCommentFragment()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityUserCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager2.adapter = FeedbackActivity.FragmentsAdapter(this, fragments)
        // Called after the adapter is set, with titles matched to pages by position.
        binding.xhlTabLayout.setupWithViewPager2(binding.viewPager2, tabTitle)
    }
}
