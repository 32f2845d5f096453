/*
 * Starts an Alipay or WeChat Pay payment from a payment string and, for Alipay, reports the
 * outcome to a web page callback. The constructor stores the callback name and the type in
 * companion fields and then dispatches on type. Each new PayUtil overwrites those shared fields,
 * so the handler reports with the values of the latest instance. Alipay runs on a worker thread,
 * and its result map comes back through mHandler to be sent with WebService.callJSFunction as JSON
 * holding type and payStr. The WeChat path builds a PayReq for the WeChat SDK and makes no call
 * back to the page here.
 */
package com.teltavia.paycomponent.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.paycomponent.constants.Constants
import com.teltavia.paycomponent.dataclass.PayResult
import com.teltavia.paycomponent.dataclass.WeixinPayData
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONException
import org.json.JSONObject

class PayUtil(
    activity: Activity?,
    type: Int,
    payString: String,
    callback: String
) {
/**
 * These are static, so the values outlive the instance and are still there for mHandler when the
 * Alipay result arrives.
 */
companion object{
    var callback: String = ""
    var type:String = ""
}

    // Receives the Alipay result from the worker thread and reports it to the web page
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Only messages with what == 1, as posted by getToAliPay, are handled; others are
                // ignored.
                if (msg.what == 1) {
                    @Suppress("UNCHECKED_CAST") val map: Map<String?, String?> =
                        msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    payResult.result
                    val resultStatus: String
                    // resultStatus is the only PayResult value forwarded to the page.
                    resultStatus = payResult.resultStatus
                    GsonUtils.toJson(payResult)

                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("type", Companion.type)
                        jsonObject.put("payStr", resultStatus)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // If ServiceManager returns null for WebService, nothing is reported.
                    ServiceManager.get(WebService::class.java)
                        ?.callJSFunction(Companion.callback, jsonObject.toString())

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A type other than 0 or 1 starts no payment, but the companion fields are still overwritten.
     */
    init{
        Companion.callback=callback
        Companion.type=type.toString()
        // 0: Alipay, 1: WeChat Pay
        when (type) {
            0 -> getToAliPay(activity, payString)
            1 -> getToWeixinPay(activity, payString)
        }
    }

    private fun getToWeixinPay(activity: Activity?, payString: String) {
        // A null activity or an empty payString returns without any report to the page.
        if (activity == null || TextUtils.isEmpty(payString)
        ) {
            return
        }

        val weixinPayData = WeixinPayData()
        try {
            // getString throws JSONException for a missing key, which aborts the payment. Only
            // trade_type falls back to an empty string through optString.
            val jsonObject = JSONObject(payString)
            weixinPayData.appid = jsonObject.getString("appid")
            weixinPayData.mch_id = jsonObject.getString("mch_id")
            weixinPayData.prepay_id = jsonObject.getString("prepay_id")
            weixinPayData.timestamp = jsonObject.getString("timestamp")
            weixinPayData.nonce_str = jsonObject.getString("nonce_str")
            weixinPayData.sign = jsonObject.getString("sign")
            weixinPayData.trade_type = jsonObject.optString("trade_type")
            weixinPayData.packageValue = jsonObject.getString("package")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }


        // An empty appid still gets through parsing, so it is checked separately here.
        if (TextUtils.isEmpty(weixinPayData.appid)) {
            return
        }

        val msgApi = WXAPIFactory.createWXAPI(activity, weixinPayData.appid)
        msgApi.registerApp(weixinPayData.appid)
        Constants.APP_ID = weixinPayData.appid!!
        val request = PayReq()
        request.appId = weixinPayData.appid
        request.partnerId = weixinPayData.mch_id
        request.prepayId = weixinPayData.prepay_id
        request.packageValue = weixinPayData.packageValue
        request.nonceStr = weixinPayData.nonce_str
        request.timeStamp = weixinPayData.timestamp
        request.sign = weixinPayData.sign
        msgApi.sendReq(request)
    }

    private fun getToAliPay(activity: Activity?, payString: String) {
        // At least three characters are required because the outer two are stripped next.
        if (activity == null || TextUtils.isEmpty(payString) || payString.length < 3) {
            return
        }
        // Drops the first and last character, e.g. a payString of abcd yields bc.
        val payInfo = payString.substring(1, payString.length - 1)
        // payV2 blocks until the Alipay flow returns its result map, so it runs on a new thread
        // rather than the caller's.
        val thread = Thread {
            val alipay = PayTask(
                activity
            )
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            // mHandler was created on the constructing thread's looper, so handleMessage runs
            // there and not on this worker.
            mHandler.sendMessage(msg)
        }
        thread.start()

    }
}
