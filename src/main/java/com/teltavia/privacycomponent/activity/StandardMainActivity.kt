/*
 * Shows the standard-mode main screen: it inflates the layout and, on a fresh start, obtains
 * StandardMainFragment through PrivacyReplaceMethodUtils and adds it to flContent under that tag.
 */
package com.teltavia.privacycomponent.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.privacycomponent.R
import com.teltavia.privacycomponent.fragment.StandardMainFragment

/**
 * <p>描述：普通模式主页面</p>
 */
class StandardMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_main)
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState != null) return

        // 进来先添加首页 Fragment
        PrivacyReplaceMethodUtils.with("StandardMainFragment")
            .navigate()
            .let { it as? StandardMainFragment }
            ?.let { supportFragmentManager.beginTransaction().add(R.id.flContent, it, "StandardMainFragment").commit() }
    }
}
