/*
 * Shows a static screen for when no activity is available, only setting its layout with no data or
 * interaction.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.usercomponent.R

// 暂无活动页面
class NoActivityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_no_activity)
    }
}
