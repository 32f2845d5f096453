/*
 * Loads the page from WebConfig's unregisterRiskWarning URL into a web view. When the confirm view
 * is tapped, it adds this activity to ActivityManagerUtil's "logoff" group and then starts
 * UnregisterVerifyActivity.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.WebConfig
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.teltavia.webcomponent.core.XHLWebView

class UnregisterDeclarationActivity : BaseAppActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UnregisterDeclarationActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val layoutId = R.layout.activity_account_unregister_declaration

    override fun getLayoutId() = layoutId

    override fun initWidget() {
        super.initWidget()

        // Safe calls mean a layout without this id skips the step instead of throwing.
        findViewById<XHLWebView>(R.id.webView)?.apply {
            loadUrl(WebConfig.get().unregisterRiskWarning())
        }

        findViewById<View>(R.id.unregister_declaration_confirm)?.apply {
            setOnClickListener {
                // The activity is added before the next screen starts and is not finished here, so
                // it is already in the group when UnregisterVerifyActivity runs.
                ActivityManagerUtil.get().addToActionGroup("logoff", this@UnregisterDeclarationActivity)
                UnregisterVerifyActivity.launch(this@UnregisterDeclarationActivity)
            }
        }

    }

}
