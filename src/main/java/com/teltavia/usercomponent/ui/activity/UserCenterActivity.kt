/*
 * Hosts UserCenterFragment in the fragment container and passes the launching intent's extras to
 * it as arguments.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.usercomponent.databinding.UserActivityUserCenterBinding
import com.teltavia.usercomponent.ui.fragment.UserCenterFragment

/**
 * 个人中心：承载 UserCenterFragment
 */
class UserCenterActivity : BaseActivity() {

    private lateinit var binding: UserActivityUserCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityUserCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, UserCenterFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
