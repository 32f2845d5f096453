/*
 * Screen that inflates its layout and gives button2 an empty click listener, so tapping it has no
 * effect.
 */
package com.obbero.zijingcommentary.pay

import android.view.View
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity

class PayJunitActivity : BaseAppActivity() {
    override fun getLayoutId() = R.layout.activity_pay_junit

    override fun initWidget() {
        super.initWidget()
        findViewById<View>(R.id.button2).setOnClickListener {
        }
    }
}
