/*
 * Receives WeChat payment results and passes them on to a web page. onCreate and onNewIntent hand
 * each incoming intent to the IWXAPI, which calls back onResp. onResp packs the payment type
 * stored in PayUtil and the response error code into JSON. It then calls the JavaScript function
 * named by PayUtil.callback through WebService and closes the activity.
 */
package com.teltavia.paycomponent.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.paycomponent.R
import com.teltavia.paycomponent.constants.Constants
import com.teltavia.paycomponent.utils.PayUtil
import com.xiaojinzi.component.impl.service.ServiceManager

import org.json.JSONException
import org.json.JSONObject

open class WXPayEntrySuperActivity : AppCompatActivity(),IWXAPIEventHandler  {

    private var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_result)
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one; api is non-null
        // here because onCreate always runs first.
        this.intent = intent
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", PayUtil.type)
            jsonObject.put("payStr", "" + resp.errCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ServiceManager.get(WebService::class.java)?.callJSFunction(
            PayUtil.callback,
            jsonObject.toString()
        )
        finish()
    }

}
