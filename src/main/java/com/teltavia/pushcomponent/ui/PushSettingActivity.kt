/*
 * Shows the push settings screen. Its list holds fifty generated rows, "item 0" to "item 49", all
 * marked selected, and is handed to PushSettingAdapter.
 */
package com.teltavia.pushcomponent.ui

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.pushcomponent.R
import com.teltavia.pushcomponent.adapter.PushSettingAdapter

class PushSettingActivity : BaseActivity() {

    /**
     * Assigned in initView, which onCreate calls after setContentView; reading it earlier throws.
     */
    private lateinit var mRvList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_setting)
        initView()
    }

    private fun initView() {
        mRvList = findViewById(R.id.rv_activity_push_setting_list)
        var mList = ArrayList<PushSettingAdapter.ItemViewModel>()
        for (i in 0 until 50) {
            mList.add(PushSettingAdapter.ItemViewModel().apply {
                name = "item $i"
                selected = true
            })
        }
        mRvList.adapter = PushSettingAdapter(mList)
    }

}
