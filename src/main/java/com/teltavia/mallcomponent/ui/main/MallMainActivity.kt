/*
 * Hosts the mall home screen and picks its fragment from MallConfigs.mainType. A value of 1 adds
 * MallMainV2Fragment, 0 or 2 add MallMainFragment, and any other value only logs an error. The
 * same value decides whether the view fits system windows automatically.
 */
package com.teltavia.mallcomponent.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R

/**
 * 商城主页面
 */
class MallMainActivity : BaseActivity() {

    override fun viewFitsSystemWindowAutomatically(): Boolean {
        return MallConfigs.mainType == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_main)
        // Adds only on first creation, because after recreation the fragment manager restores the
        // tagged fragment itself.
        if (savedInstanceState == null) when(MallConfigs.mainType){
            1 ->{
                (PrivacyReplaceMethodUtils.with("MallMainV2Fragment").navigate() as? MallMainV2Fragment)?.apply {
                    supportFragmentManager.beginTransaction().add(R.id.fl_activity_mall_main_container, this, "MallMainV2Fragment").commit()
                }
            }
            0,2 -> {
                (PrivacyReplaceMethodUtils.with("MallMainFragment").navigate() as? MallMainFragment)?.apply {
                    supportFragmentManager.beginTransaction().add(R.id.fl_activity_mall_main_container, this, "MallMainFragment").commit()
                }
        }
            else -> {
                LogUtils.e("请设置合法的商城首页样式，参考")
            }

        }
    }
}
