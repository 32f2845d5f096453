/*
 * Opens the video cover picker, adding a CoverPickFragment on first creation; it expects a
 * non-empty filePath extra.
 */
package com.teltavia.dyvideobusiness.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.dyvideobusiness.fragment.CoverPickFragment
import com.teltavia.videocomponent.R

class CoverPickActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty filePath extra shows a toast and closes the screen.
        if (TextUtils.isEmpty(intent.getStringExtra("filePath"))) {
            ToastUtils.showLong("视频地址为空...")
            finish()
        }
        setContentView(R.layout.cover_pick_activity_layout)
        // Skipped after recreation, since the fragment manager restores the existing fragment.
        if (savedInstanceState != null) return
        val coverPickerFragment = CoverPickFragment()

        supportFragmentManager.beginTransaction()
                .add(R.id.content, coverPickerFragment)
                .commit()
    }

    override fun viewFitsSystemWindowAutomatically(): Boolean {
        return false
    }
}
