/*
 * Provides a custom RelativeLayout offering other ways to sign in: SMS and password links plus
 * WeChat and QQ buttons, all sent to one click handler. The host first passes location data
 * through setLogAndLat and, if it has one, an activity through obtainWeakActivity. The visibility
 * toggles hide single groups of controls. SMS and password clicks open or switch
 * MessagePasswordIterationActivity with a way code. WeChat and QQ clicks hand off to
 * ThirdWayLoginUtils only after the host activity's agreement or privacy check passes.
 */
package com.teltavia.onekeylogincomponent.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.geetest.onelogin.OneLoginHelper
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.ui.activity.MessagePasswordIterationActivity
import com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity
import com.teltavia.onekeylogincomponent.utils.ThirdWayLoginUtils

import java.lang.ref.WeakReference

class ThirdWayLoginView : RelativeLayout, View.OnClickListener {

    private lateinit var tvMessageLogin: TextView
    private lateinit var tvPasswordLogin: TextView
    private lateinit var loginWX: TextView
    private lateinit var loginQQ: TextView
    /**
     * Location values stay at 0.0 and an empty province until setLogAndLat is called; every
     * third-party login copies them into ThirdWayLoginUtils at click time.
     */
    private var longitude : Double = 0.0
    private var latitude : Double = 0.0
    /**
     * Held weakly so this view does not keep the authorization activity alive; when it is unset or
     * cleared, SMS and password clicks fall back to mContext.
     */
    private var authWeakActivity: WeakReference<Activity>? = null
    /**
     * Request code used for every startActivityForResult call made from this view.
     */
    private val ACTIVITY_RESULT = 0x101
    private var province = ""
    private lateinit var mContext : Context
    private lateinit var layoutParent: RelativeLayout

    constructor(context: Context, attrs: AttributeSet?)
            : super(context,attrs){
        // Inflates with attachToRoot true, so the layout's children become children of this view
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.one_key_login_layout_other_login, this, true)
        mContext = context
        layoutParent = findViewById(R.id.layoutParent)
        tvMessageLogin = findViewById(R.id.tvMessageLogin)
        tvPasswordLogin = findViewById(R.id.tvPasswordLogin)
        loginWX = findViewById(R.id.loginWX)
        loginQQ = findViewById(R.id.loginQQ)
        tvMessageLogin.setOnClickListener(this)
        tvPasswordLogin.setOnClickListener(this)
        loginWX.setOnClickListener(this)
        loginQQ.setOnClickListener(this)
    }

    fun setLogAndLat(longitude: Double, latitude: Double, province: String) {
        this.longitude = longitude
        this.latitude = latitude
        this.province = province
    }

    /**
     * GONE, unlike INVISIBLE, also gives up the links' layout space, so the rest of the layout
     * closes the gap.
     */
    fun visibleOrGone(isNeed : Boolean) {
        if (isNeed) {
            tvMessageLogin.visibility = View.VISIBLE
            tvPasswordLogin.visibility = View.VISIBLE
        } else {
            tvMessageLogin.visibility = View.GONE
            tvPasswordLogin.visibility = View.GONE
        }
    }

    fun obtainWeakActivity(authWeakActivity: WeakReference<Activity>?) {
        this.authWeakActivity = authWeakActivity
    }

    fun visibleOrGoneThirdWay(isNeed : Boolean) {
        if (isNeed) {
            loginWX.visibility = View.VISIBLE
            loginQQ.visibility = View.VISIBLE
        } else {
            loginWX.visibility = View.GONE
            loginQQ.visibility = View.GONE
        }
    }

    fun visibleOrGoneLayoutParent(isNeed: Boolean) {
        if (isNeed) {
            layoutParent.visibility = View.VISIBLE
        } else {
            layoutParent.visibility = View.GONE
        }
    }

    /**
     * Routes an SMS or password choice. With no live weak activity, it either switches mode inside
     * a hosting MessagePasswordIterationActivity or starts one from mContext, which must then be
     * an Activity. Otherwise the weak activity starts it. The way string travels as the "way"
     * extra.
     */
    private fun isNullOneLoginActivity(loginWay: String) {
        if (authWeakActivity?.get() == null) {
            if (mContext is MessagePasswordIterationActivity) {
                (mContext as MessagePasswordIterationActivity).chooseLocationShow(loginWay)
            } else {
                var intent = Intent(mContext, MessagePasswordIterationActivity::class.java)
                intent.putExtra("way", loginWay)
                (mContext as Activity).startActivityForResult(intent, ACTIVITY_RESULT)
            }
        } else {
            var intent = Intent(authWeakActivity?.get(), MessagePasswordIterationActivity::class.java)
            intent.putExtra("way", loginWay)
            authWeakActivity?.get()?.startActivityForResult(intent, ACTIVITY_RESULT)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Way code "0" selects SMS login and "1" selects password login, as the comments in
            // each branch mark.
            R.id.tvMessageLogin -> {
                //短信
                isNullOneLoginActivity("0")
            }
            R.id.tvPasswordLogin -> {
                //密码
                isNullOneLoginActivity("1")
            }
            R.id.loginWX -> {
                //微信
                val activity = authWeakActivity?.get()
                // WeChat login starts only when the host reports consent: isAgreement on
                // MessagePasswordIterationActivity, or OneLoginHelper's privacy check on
                // XHLOneKeyLoginActivity. Any other case shows a toast asking the user to accept
                // the user agreement and privacy policy.
                if (context is MessagePasswordIterationActivity) {
                    if ((context as MessagePasswordIterationActivity).isAgreement) {
                        ThirdWayLoginUtils(context,longitude, latitude, province).login("WX", context as MessagePasswordIterationActivity)
                    } else if (context is XHLOneKeyLoginActivity && OneLoginHelper.with().isPrivacyChecked) {
                        ThirdWayLoginUtils(context,longitude, latitude, province).login("WX", activity!!)
                    } else {
                        ToastUtils.showShort("请同意用户协议和隐私政策")
                    }
                } else if (context is XHLOneKeyLoginActivity && OneLoginHelper.with().isPrivacyChecked) {
                    // The weak activity is dereferenced with !!, so obtainWeakActivity must have
                    // supplied a live activity before the user taps here.
                    ThirdWayLoginUtils(context,longitude, latitude, province).login("WX", activity!!)
                } else {
                    ToastUtils.showShort("请同意用户协议和隐私政策")
                }
            }
            // Mirrors the WeChat branch, passing "QQ" as the login type to ThirdWayLoginUtils.
            R.id.loginQQ -> {
                //QQ
                val activity = authWeakActivity?.get()
                if (context is MessagePasswordIterationActivity) {
                    if ((context as MessagePasswordIterationActivity).isAgreement) {
                        ThirdWayLoginUtils(context,longitude, latitude, province).login("QQ", context as MessagePasswordIterationActivity)
                    } else if (context is XHLOneKeyLoginActivity &&
                        OneLoginHelper.with().isPrivacyChecked
                    ) {
                        ThirdWayLoginUtils(context,longitude, latitude, province).login("QQ", activity!!)
                    } else {
                        ToastUtils.showShort("请同意用户协议和隐私政策")
                    }
                } else if (context is XHLOneKeyLoginActivity &&
                    OneLoginHelper.with().isPrivacyChecked
                ) {
                    ThirdWayLoginUtils(context,longitude, latitude, province).login("QQ", activity!!)
                } else {
                    ToastUtils.showShort("请同意用户协议和隐私政策")
                }
            }
        }
    }

}
