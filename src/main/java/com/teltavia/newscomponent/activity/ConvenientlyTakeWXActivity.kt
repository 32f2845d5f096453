/*
 * Shows activity_conveniently_take_wx and puts a ConvenientlyTakeWXParentFragment into its
 * fragmentContainer on first creation.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle

import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.fragment.ConvenientlyTakeWXParentFragment

class ConvenientlyTakeWXActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conveniently_take_wx)
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, ConvenientlyTakeWXParentFragment())
        transaction.commit()
    }
}
