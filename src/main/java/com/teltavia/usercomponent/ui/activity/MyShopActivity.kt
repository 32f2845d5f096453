/*
 * Shop menu screen that inflates its layout and then wires each menu row: the collection row opens
 * its screen, the order-center row opens its screen, and the back icon closes this activity.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.usercomponent.R

class MyShopActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_shop)
        // initView must run after setContentView, because findViewById searches the inflated
        // layout; the ?. calls skip any row the layout does not contain.
        initView()
    }

    private fun initView() {
        // 商品收藏
        findViewById<View>(R.id.settingbar_shop_collect)?.setOnClickListener {
            startActivity(Intent(this, ShopCollectActivity::class.java))
        }
        // 订单中心
        findViewById<View>(R.id.settingbar_shop_order_center)?.setOnClickListener {
            startActivity(Intent(this, ShopOrderCenterActivity::class.java))
        }
        // 地址管理
        findViewById<View>(R.id.settingbar_shop_address)?.setOnClickListener {
        }
        // 返回
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
    }
}
