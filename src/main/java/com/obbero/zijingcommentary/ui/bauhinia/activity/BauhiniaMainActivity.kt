/*
 * Home screen for the user's Bauhinia account: it fetches the account detail and places one
 * fragment in my_main_container based on the reply. An approved account gets a
 * BauhiniaServiceFragment carrying the account entity. A missing, pending or rejected account gets
 * a BauhiniaServiceException with a status string. Any other code shows the message and backs out.
 * A loading dialog covers the request and is dismissed in onFinal. The apply-way flow can be
 * started from here and closes this screen once it returns RESULT_OK.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaServiceException
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaServiceFragment
import com.obbero.zijingcommentary.util.LoginHelper
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.finishActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import kotlinx.coroutines.launch

/**
 * 红荔号首页
 */
class BauhiniaMainActivity : BaseAppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bauhinia_main
    override fun initData() {
        getBauhiniaDetail()
    }

    private fun getBauhiniaDetail() {
        LoadingDialog.get().showDialog()
        lifecycleScope.launch {
            bauhiniaRequest.getUserBauhiniaDetail()
                .onSuccess(Configs.codeList) {
                    // 200 means an account record exists, 6000 means none exists yet and the user
                    // should join, and every other code is treated as an error.
                    when (it.code) {
                        200 -> {///已存在
                            // If data is null, or auditStatus is none of the three handled values,
                            // no fragment is placed and the container stays as laid out.
                            it.data?.let { data ->
                                when (data.auditStatus) {
                                    "PASS" -> {///通过
                                        getFragment(data)
                                    }
                                    "CHECK_PENDING" -> {///审核中
                                        getFragment(1)
                                    }
                                    "REJECT" -> {///审核驳回
                                        getFragment(2)
                                    }
                                }
                            }
                        }
                        6000 -> {///不存在去加入
                            getFragment(0)
                        }
                        else -> {///出错弹出错误Toast
                            toast(it.message.alternative(""))
                            onBackPressed()
                        }
                    }
                }
                .onError(true) {}
                .onFinal { LoadingDialog.get().disMiss() }
        }
    }

    /**
     * Maps a status code to a fragment: 0 means not applied, 1 pending review, 2 rejected. Any
     * other value, such as 3, falls through to a BauhiniaServiceFragment with no entity set.
     */
    fun getFragment(wayCode: Int = 0) {///代表红荔号 未申请 审核中 审核未通过
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.my_main_container,
                when (wayCode) {
                    0 -> BauhiniaServiceException("NOT_APPLIED")
                    1 -> BauhiniaServiceException("REQUESTED_CHECK_PENDING")
                    2 -> BauhiniaServiceException("REQUESTED_REJECT")
                    else -> BauhiniaServiceFragment()
                }
            )
        }.commit()
    }

    /**
     * Overload for the approved case, handing the entity to the service fragment through setEntity
     * before the fragment is attached.
     */
    private fun getFragment(entity: BauhiniaAccountEntity) {///代表已通过
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.my_main_container, BauhiniaServiceFragment().setEntity(entity))
        }.commit()
    }

    /**
     * Uses the base class's launchActivityResult helper. Since the apply-way screen returns
     * RESULT_OK after a completed application, this screen finishes too, without setting a result
     * of its own.
     */
    fun startApplyWayActivity() {
        launchActivityResult(
            object : ResultCallback() {
                override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        finish()
                    }
                }
            },
            Intent(this@BauhiniaMainActivity, BauhiniaApplyWayActivity::class.java)
        )
    }

    companion object {
        fun launch(context: Context, wayIdentifier: Int = 0, isFinish: Boolean = false) {
            // The intent is built and started only inside the block given to isLogin, and isFinish
            // then closes the calling context after the start.
            LoginHelper.get().isLogin {
                val intent = Intent(context, BauhiniaMainActivity::class.java)
                intent.putExtra("WAY_IDENTIFIER", wayIdentifier)
                context.startActivity(intent)
                if (isFinish) {
                    context.finishActivity()
                }
            }
        }
    }
}
