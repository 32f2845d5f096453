/*
 * Runs a face identity check and hands the outcome back to the caller. It reads a name and ID
 * number from the launching intent and asks the backend for a certify id and url. It passes that
 * id to the verification SDK service, and on the SDK callback it either queries the backend for
 * the final result or finishes at once. Every path ends in returnResult, which puts a JSON map
 * under EXTRA_RESULT as the activity result. The order of steps matters: init fills the name and
 * ID before the config request, and the config response sets mCertifyId before the SDK call and
 * the result query read it.
 */
package com.teltavia.facecomponent.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.alipay.mobile.android.verify.sdk.interfaces.IService
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.setResultAndReturn
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.facecomponent.R
import com.teltavia.facecomponent.entity.FaceVerificationConfigEntity
import com.teltavia.facecomponent.request.FaceRequest
import kotlinx.coroutines.launch

/**
 * 人脸验证Activity
 *
 */
class FaceVerificationActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys: the caller supplies the user name and ID number, and reads the JSON
         * result string back under EXTRA_RESULT.
         */
        const val EXTRA_USER_NAME = "FaceVerificationActivity.username"
        const val EXTRA_ID_NUMBER = "FaceVerificationActivity.idNumber"
        const val EXTRA_RESULT = "FaceVerificationActivity.resultData"
    }

    /**
     * Assigned in onCreate before any request runs; because it is lateinit, reading it before then
     * would throw.
     */
    private lateinit var mIService: IService
    private var mUserName = ""
    private var mIDNumber = ""
    /**
     * Set from the config response, and empty when the response omits it; both the SDK call and
     * the result query reuse it.
     */
    private var mCertifyId = ""
    private var mCertifyUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verification)
        // The factory is initialised with this activity before the service is built from it.
        ServiceFactory.init(this)
        mIService = ServiceFactory.create(this).build()
        init()
        requestFaceVerificationConfig()
    }

    /**
     * 初始化
     *
     * */
    private fun init() {
        mUserName = intent.string(EXTRA_USER_NAME)
        mIDNumber = intent.string(EXTRA_ID_NUMBER)
    }

    /**
     * 请求人脸识别信息
     *
     * */
    private fun requestFaceVerificationConfig() {
        LogUtils.i("IService.bizCode: = ${mIService.bizCode}")
        LogUtils.i("Constant bizCode: = ${Constant.BIZ_CODE}")
        // Runs in the activity's lifecycle scope, so the request is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            val params = paramMap(
                "realName" to mUserName,
                "idCard" to mIDNumber,
                "bizCode" to Constant.BIZ_CODE,
                "scheme" to AppUtils.getAppPackageName(),
                "v" to 2
            )
            var flow = XHLNet.create(FaceRequest::class.java)
                .getFaceVerificationConfig(params)
                .onSuccessSimple {
                    // A null id or url becomes an empty string rather than stopping the flow, and
                    // the SDK call still goes ahead.
                    mCertifyId = it.certifyId ?: ""
                    mCertifyUrl = it.certifyUrl ?: ""
                    LogUtils.iTag(Constant.TAG, "certify id : $mCertifyId")
                    LogUtils.iTag(Constant.TAG, "certify url : $mCertifyUrl")
                    requestFaceVerification()
                }
            // On failure the user sees a toast and the activity returns a failure result without
            // starting the SDK.
            flow = flow.onError(false) {
                toast(R.string.face_tip_verification_failed)
                returnFailureResult()
            }
            flow.onFinal()
        }
    }

    /**
     * 开始实名认证，打开SDK认证页面
     *
     * */
    private fun requestFaceVerification() {
        mIService.startService(paramMap(
            "bizCode" to Constant.BIZ_CODE,
            "certifyId" to mCertifyId
        ), true) { resultMap: Map<String, Any> ->
            LogUtils.iTag(
                Constant.TAG,
                "认证结果：resultStatus=${resultMap["resultStatus"]}，success=${resultMap["success"]}，errorMessage=${resultMap["errorMessage"]}"
            )
            // A missing or unmatched status falls to the failure branch, and 6001 is reported as a
            // user cancel with code -1.
            val resultStatus = resultMap["resultStatus"] as String?
            when (resultStatus) {
                "9000" ->
                    requestFaceVerificationResult(resultStatus)
                "6001" ->
                    returnResult("-1", "USER_CANCEL")
                else ->
                    returnFailureResult()
            }
        }
    }

    /**
     * 请求认证结果
     *
     * */
    private fun requestFaceVerificationResult(resultCode: String?) {
        lifecycleScope.launch {
            XHLNet.create(FaceRequest::class.java)
                .getFaceVerificationResult(paramMap("certifyId" to mCertifyId))
                .onSuccessSimple(arrayListOf(10000)) {
                    val message = getString(R.string.face_tip_verification_succeed)
                    returnResult("0", message, it)
                }
                .onError {
                    toast(R.string.face_tip_verification_failed)
                    returnFailureResult()
                }
                .onFinal()
        }
    }

    /**
     * 返回失败结果
     *
     * */
    private fun returnFailureResult() {
        val message = getString(R.string.face_tip_verification_failed)
        returnResult("-1", message)
    }

    /**
     * 返回数据
     *
     * */
    private fun returnResult(resultCode: String, resultMessage: String, data: String = "") {
        // For example, a cancel gives result_code -1, result_message USER_CANCEL and an empty data
        // string, and this map is then serialised to JSON.
        val result = hashMapOf(
            "result_code" to resultCode,
            "result_message" to resultMessage,
            "data" to data
        )
        val intent = intent {
            putExtra(EXTRA_RESULT, result.toJson())
        };
        setResultAndReturn(intent)
    }
}
