/*
 * Waits two seconds and then opens either the guide pages, on the first launch, or the main
 * screen, finishing itself afterwards.
 */
package com.obbero.zijingcommentary.ui.login.activity

import android.os.Bundle
import com.obbero.zijingcommentary.MainActivity
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.model.UserInfoData
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<BasePresenter<*, *>, IModel>() {

    override fun getLayoutResId(): Int = 0

    override fun getBundleExtras(extras: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
        addDisposable(Observable.timer(2, TimeUnit.SECONDS).subscribe {
            // The first-open flag is cleared only after the guide is started, so later launches go
            // straight to MainActivity.
            when (UserInfoData.instance.isFirstOpen) {
                true -> {
                    startActivity(GuidePageActivity::class.java)
                    UserInfoData.instance.isFirstOpen = false
                }
                else -> startActivity(MainActivity::class.java)
            }
            // Finishing removes the splash screen whichever screen was opened.
            finish()
        })
    }

    override fun initListener() {}
}
