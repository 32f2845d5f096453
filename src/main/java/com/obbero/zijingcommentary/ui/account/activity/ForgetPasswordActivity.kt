/*
 * Hosts the two password-recovery forms, telephone and email, as pages of a ViewPager2 with
 * swiping turned off, so tapping one of the two labels is the only way to switch pages. Each tap
 * sets the colors of both labels and then the pager's current page, and initWidget wires all of
 * this up.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.account.adaper.ViewPager2Adapter
import com.obbero.zijingcommentary.ui.account.fragment.ForgetPwdEmailFragment
import com.obbero.zijingcommentary.ui.account.fragment.ForgetPwdTelephoneFragment

class ForgetPasswordActivity : BaseAppActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_account_forget_password
    /**
     * Page order is fixed here: index 0 is the telephone fragment and index 1 the email fragment,
     * and the label listeners below rely on those indices.
     */
    private val listFragment: List<Fragment> = arrayListOf(
        ForgetPwdTelephoneFragment(),
        ForgetPwdEmailFragment()
    )
    private val typeTelephone by lazy { findViewById<TextView>(R.id.forgetPasswordTypeTelephone) }
    private val typeEmail by lazy { findViewById<TextView>(R.id.forgetPasswordEmail) }
    private val viewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager2) }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }

    override fun initWidget() {
        viewPager2.apply {
            adapter = ViewPager2Adapter(supportFragmentManager, lifecycle, listFragment)
            // With swiping off, the page can only change through the listeners below, so the label
            // colors always follow the visible page.
            isUserInputEnabled = false
        }
        typeTelephone.setOnClickListener {
            // Tapping the label of the page already shown does nothing.
            if (viewPager2.currentItem == 0) {
                return@setOnClickListener
            }
            typeTelephone.setTextColor(Color.parseColor("#636BF6"))
            typeEmail.setTextColor(Color.parseColor("#959595"))
            viewPager2.currentItem = 0
        }
        typeEmail.setOnClickListener {
            if (viewPager2.currentItem == 1) {
                return@setOnClickListener
            }
            typeTelephone.setTextColor(Color.parseColor("#959595"))
            typeEmail.setTextColor(Color.parseColor("#636BF6"))
            viewPager2.currentItem = 1
        }
    }
}
