/*
 * Extensions that build Retrofit service calls and run their response flows with code checks,
 * error reporting and callbacks. request() fills an XHLHttpRequestImpl from the caller's block. It
 * wraps the upstream flow, moved to the IO dispatcher, in a flow that checks each response code,
 * calls onSuccess and re-emits. It then catches failures to log them, optionally show a toast and
 * call onError, and calls onFinal when the flow ends. The HttpInfoManager entry under the upstream
 * flow's hash is moved to the wrapper's hash, so the catch block can find the URL.
 */
@file:JvmName("XHLHttpRequestKt")

package com.teltavia.basecomponent.http

import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.util.XHLToastUtil
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import retrofit2.Retrofit

/**
 * 创建 Retrofit 服务接口并在其上执行请求块
 */
fun <T, M> Retrofit.requestBody(clazz: Class<T>, requestBlock: T.() -> Flow<M>): Flow<M> {
    // Creates the service proxy for clazz and returns the flow that requestBlock builds on it,
    // without collecting it.
    return this.create(clazz).requestBlock()
}

/**
 * 可以直接放入挂起函数中或者协程中
 *
 * @param extraCodeList 额外允许的返回码
 * @param requestBlock 注册 onSuccess / onError / onFinal 回调
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
suspend fun <M : CustomResponse<D>, D> Flow<M>.request(
    extraCodeList: MutableList<Int> = ArrayList(),
    errorToastEnabled: Boolean = true, requestBlock: XHLHttpRequest<M>.() -> Unit
) =
    XHLHttpRequestImpl<M>().also { it.requestBlock() }.let { requestImpl ->
        val flowHash = hashCode()//原来的hashcode
        // Reassigned in apply to the wrapper's hash; the catch lambda reads it only when
        // collection fails.
        var wrapperHash = flowHash
        // Only upstream work, including the Retrofit call, runs on IO; the code checks below run
        // in the collecting coroutine's context.
        val flowOn = flowOn(Dispatchers.IO)
        (object : Flow<M> {
            override suspend fun collect(collector: FlowCollector<M>) {
                flowOn.collect { response ->
                    if (extraCodeList.isEmpty()) {
                        // With no extra codes, only code 0 succeeds; any other code throws
                        // IllegalCodeException, which is handled in catch below.
                        if (response.code != 0) {
                            throw IllegalCodeException(response.code.toString(), response.message)
                        } else {
                            requestImpl.onSuccessImpl(response)
                        }
                    } else {
                        // A code is accepted if it is 0 or listed. For example, with [401], code
                        // 401 calls onSuccess while 500 throws.
                        extraCodeList.find {
                            it == response.code
                        }.let { integer ->
                            if (integer == null && response.code != 0) {
                                throw IllegalCodeException(response.code.toString(), response.message)
                            } else {
                                requestImpl.onSuccessImpl(response)
                            }
                        }
                    }

                    // The terminal collect() ignores emitted values, so callers get responses only
                    // through onSuccess.
                    collector.emit(response)
                }
            }
        }).apply {

            // The hashCode of the anonymous wrapper object; the entry registered under the
            // upstream flow's hash moves to this key.
            wrapperHash = hashCode()
            HttpInfoManager.updateHttpInfoTag(flowHash, wrapperHash)
        }.catch {
            // Removes this request's entry and uses its URL, with the alternative fallback, in log
            // lines. The exception is consumed here, so request() returns normally after onError.
            HttpInfoManager.getHttpInfoAndRemove(wrapperHash).let { httpInfoEntity ->
                val alternative = httpInfoEntity?.url.alternative("url-unknown")
                when (it) {
                    is IllegalCodeException -> {
                        LogUtils.e(
                            "接口(${alternative})返回数据CustomResponse中code状态码不在状态码白名单中，接口返回信息: [code : ${it.code}, " +
                                    "message : ${it.message}]"
                        )
                        // Shows the server message as a toast only when toasts are enabled and the
                        // message is non-empty.
                        if (errorToastEnabled && it.message.isNullOrEmpty().not())
                            XHLToastUtil.toast(it.message.ifNetworkConnected())

                        // Server-code errors pass the code and message to onError, with no
                        // Throwable.
                        requestImpl.onErrorImpl(it.code, it.message, null)

                    }

                    is NullDataException -> {
                        LogUtils.e(
                            "接口(${alternative})返回数据CustomResponse中data字段为空，接口返回信息: [code: ${it.code}, " +
                                    "message : ${it.message}]"
                        )
                        // Unlike the code case, this shows a toast even without a server message,
                        // passing base_no_data_now as the alternative.
                        if (errorToastEnabled)
                            XHLToastUtil.toast(
                                it.message.alternative(topActivity().getString(R.string.base_no_data_now)).ifNetworkConnected()
                            )

                        requestImpl.onErrorImpl(it.code, it.message, null)

                    }

                    is ConnectException -> {
                        LogUtils.e("网络连接异常($alternative)，错误信息 [message : ${it.message}]")
                        if (errorToastEnabled) {
                            XHLToastUtil.toast(topActivity().getString(R.string.base_network_error).ifNetworkConnected())
                        }
                        // Connection failures report code "-1" and the exception message, with no
                        // Throwable.
                        requestImpl.onErrorImpl("-1", it.message, null)
                    }

                    else -> {
                        LogUtils.e("接口(${alternative})请求出错，错误信息 [message : ${it.message}]")

                        if (errorToastEnabled)
                            XHLToastUtil.toast(
                                it.message.alternative(topActivity().getString(R.string.base_network_error)).ifNetworkConnected()
                            )
                        // Any other failure passes only the Throwable, with a null code and
                        // message.
                        requestImpl.onErrorImpl(null, null, it)
                    }

                }
            }
        }.onCompletion {
            // Runs after success, after the catch handler, or on cancellation, so onFinal is
            // called in each case.
            requestImpl.onFinalImpl()
        }.cancellable().collect()
    }
