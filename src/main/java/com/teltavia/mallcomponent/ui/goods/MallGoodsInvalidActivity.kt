/*
 * Shows a page for goods that are no longer valid, with one button that returns to the mall main
 * page and closes this screen.
 */
package com.teltavia.mallcomponent.ui.goods

import android.content.Intent
import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.ui.main.MallMainActivity

class MallGoodsInvalidActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_goods_invalid)
        initView()
    }

    private fun initView() {
        onClick(R.id.tv_activity_mall_goods_invalid_btn_back_to_main) {
            startActivity(intent(MallMainActivity::class.java) {
                // Together these flags reuse a running MallMainActivity, removing screens above it
                // instead of creating a new instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            finish()
        }
    }
}
