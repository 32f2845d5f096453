/*
 * Shows NewsTVFragment in the tvListFrameLayout container.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.fragment.NewsTVFragment

//承载NewsTVFragment的activity
class NewsTvActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_tv_list)
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would duplicate it.
        if (savedInstanceState != null) return

        supportFragmentManager.beginTransaction().apply {
            add(R.id.tvListFrameLayout, NewsTVFragment())
        }.commit()
    }
}
