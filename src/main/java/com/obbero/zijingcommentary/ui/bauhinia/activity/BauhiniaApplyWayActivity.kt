/*
 * Lets the user pick one of three ways to join, then opens BauhiniaApplyDataActivity with the
 * chosen code and waits for its result. Each option's tap launches the data screen through a fresh
 * ActivityResultFragment. When that screen reports RESULT_OK, this screen passes RESULT_OK back to
 * its own caller and closes, so a completed application unwinds the whole flow.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ActivityResultFragment
import com.obbero.zijingcommentary.base.fragment.ResultCallback

/**
 * 选择加入方式
 */
class BauhiniaApplyWayActivity : BaseAppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bauhinia_apply_way
    override fun initWidget() {
        super.initWidget()
        // The individual option relies on the default argument, so it sends way 0, while the other
        // two options send 1 and 2.
        findViewById<TextView>(R.id.bauhinia_apply_way_individual_select).setOnClickListener { startApplyActivity() }
        findViewById<TextView>(R.id.bauhinia_apply_institution_select).setOnClickListener { startApplyActivity(1) }
        findViewById<TextView>(R.id.bauhinia_apply_government_affairs_select).setOnClickListener { startApplyActivity(2) }
    }

    private fun startApplyActivity(way: Int = 0) {
        val intent = Intent(this@BauhiniaApplyWayActivity, BauhiniaApplyDataActivity::class.java)
        // The chosen way travels to the data screen under the WAY_IDENTIFIER key, for example 2
        // for the government affairs option.
        intent.putExtra("WAY_IDENTIFIER", way)
        val activityResultFragment = ActivityResultFragment()
        activityResultFragment.launchActivityResult(supportFragmentManager, Callback(), intent)
    }

    private inner class Callback : ResultCallback() {
        override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
            // Any other result code, such as a cancel, leaves this screen open so another way can
            // be picked.
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object{
        fun launch(context: Context){
            context.startActivity(Intent(context, BauhiniaApplyWayActivity::class.java))
        }
    }
}
