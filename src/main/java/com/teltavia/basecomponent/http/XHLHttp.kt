/*
 * Builds lazily cached Retrofit clients for several base URLs and supplies Flow operators that
 * turn `CustomResponse` streams into success callbacks, error callbacks and a final collection
 * step. Every client except the download one shares a parameter interceptor, token-failure
 * handling, optional logging, fixed timeouts, Gson conversion and `FlowCallAdapterFactory`.
 * `onSuccess`/`onSuccessSimple` check the response code and throw `IllegalCodeException` or
 * `NullDataException`. `onError`/`onErrorFull`, applied after them, catch those exceptions, log,
 * toast and call back. The success operators re-tag the `HttpInfoManager` entry with their
 * returned flow's hash, which is the key `onErrorFull` looks up on its receiver.
 */
package com.teltavia.basecomponent.http

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.call.FlowCallAdapterFactory
import com.teltavia.basecomponent.http.interceptor.LoggingInterceptor
import com.teltavia.basecomponent.http.interceptor.TokenFailureInterceptor
import com.teltavia.basecomponent.http.interceptor.UniversalParamForImageCaptchaInterceptor
import com.teltavia.basecomponent.http.interceptor.UniversalParamInterceptor
import com.teltavia.basecomponent.service.debug.DebugModuleService
import com.teltavia.basecomponent.util.XHLToastUtil
import com.xiaojinzi.component.impl.service.ServiceManager
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OKHttp + Retrofit 初始化等
 */
val XHLNet: Retrofit by lazy {
    // Built on first access and reused afterwards, so the base URL is read from `Configs` only
    // once.
    getXHLNetWithBaseUrl(Configs.baseUrl)
}

val CqLivingNet: Retrofit by lazy {
    getXHLNetWithBaseUrl(Configs.cqlivingBaseUrl)
}

val XHLThemeNet: Retrofit by lazy {
    getXHLNetWithBaseUrl(Configs.baseThemeUrl)
}

// 独立验证码域名
val XHLImageCaptchaNet: Retrofit by lazy {
    // The captcha interceptor takes the place of the default `UniversalParamInterceptor`; it is
    // not added alongside it.
    getXHLNetWithBaseUrl(
        Configs.baseCaptchaUrl, UniversalParamForImageCaptchaInterceptor()
    )
}

// 独立文件下载
val XHLFileDownloadNet: Retrofit by lazy {
    // Timeouts match the common config. There is no converter factory and no parameter or token interceptor, so
    // only raw body types can be declared.
    val builder = Retrofit.Builder()
    val okHttpClientBuilder = OkHttpClient().newBuilder()
    // Only logging is added, and only when `addLoggingInterceptor`'s debug conditions hold.
    okHttpClientBuilder.addLoggingInterceptor()
    builder.client(
        okHttpClientBuilder
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    )
    builder.addCallAdapterFactory(
        FlowCallAdapterFactory.create()
    )
    // Retrofit's builder throws without a base URL, so one is set even for a client used for
    // downloads.
    builder.baseUrl(Configs.baseUrl)
    return@lazy builder.build()
}

/**
 * 获取对应 baseUrl 的 OKHttp + Retrofit
 */
fun getXHLNetWithBaseUrl(
    baseUrl: String,
    universalParamInterceptor: Interceptor? = null
): Retrofit {
    // The lambda runs after the common setup, so the base URL is applied last, on a builder that
    // is already configured.
    return Retrofit.Builder()
        .setupCommonConfigs(universalParamInterceptor) {
            it.baseUrl(baseUrl)
        }
        .build()
}

/**
 * Retrofit 配置
 */
fun Retrofit.Builder.setupCommonConfigs(
    universalParamInterceptor: Interceptor? = null,
    operation: (Retrofit.Builder) -> Unit
): Retrofit.Builder {
    // OkHttp runs application interceptors in the order they are added, so parameters are attached
    // before token handling and before logging sees the request.
    val builder = OkHttpClient().newBuilder()
        .addInterceptor(universalParamInterceptor ?: UniversalParamInterceptor())
        .addInterceptor(TokenFailureInterceptor())
    builder.addLoggingInterceptor()
    client(
        builder
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    )
    // Retrofit consults factories in the order they are added, and anything `operation` adds comes
    // after these two.
    addConverterFactory(GsonConverterFactory.create())
    addCallAdapterFactory(FlowCallAdapterFactory.create())
    // more operation
    operation(this)
    return this
}

fun OkHttpClient.Builder.addLoggingInterceptor() {
    // Both checks must pass, so release builds never add either logging interceptor.
    if (Configs.httpLogEnabled && AppUtils.isAppDebug()) {
        addInterceptor(LoggingInterceptor())
        // 添加调试扩展日志拦截器
        ServiceManager.get(DebugModuleService::class.java)?.getInterceptor()?.let {
            addInterceptor(it)
        }
    }
}

/**
 * 通用错误处理
 *
 * @param operation (errorCode, errorMessage, exception) -> Unit
 * @return Flow<M>
 */
fun <M : CustomResponse<D>, D> Flow<M>.onErrorFull(
    toastEnabled: Boolean = true,
    operation: (errorCode: String?, errorMessage: String?, exception: Throwable?) -> Unit,
): Flow<M> {
    return this
        .catch { e ->
            val httpInfo = HttpInfoManager.getHttpInfoAndRemove(
                this@onErrorFull.hashCode()
            )
            val url = httpInfo?.url.alternative(
                "unknown"
            )
            when (e) {
                // response code not white list
                is IllegalCodeException -> {
                    LogUtils.e("接口($url)返回数据CustomResponse中code状态码不在状态码白名单中，接口返回信息: [code : ${e.code}, message : ${e.message}]")
                    // An empty or null message skips the toast, but the callback still receives
                    // the code.
                    if (toastEnabled && !e.message.isNullOrEmpty()) {
                        XHLToastUtil.toast(e.message.ifNetworkConnected())
                    }
                    operation(e.code, e.message, null)
                }
                // response code is white list but data is null
                is NullDataException -> {
                    LogUtils.e("接口($url)返回数据CustomResponse中data字段为空，接口返回信息: [code: ${e.code}, message : ${e.message}]")
                    // When the device is offline, `ifNetworkConnected` replaces whatever message
                    // was chosen with the network-error text.
                    if (toastEnabled)
                        XHLToastUtil.toast(
                            e.message.alternative(
                                topActivity().getString(R.string.base_no_data_now)
                            ).ifNetworkConnected()
                        )
                    operation(e.code, e.message, null)
                }
                // connection failure
                is ConnectException -> {
                    LogUtils.e("网络连接异常($url)，错误信息 [message : ${e.message}]")
                    if (toastEnabled) {
                        XHLToastUtil.toast(
                            topActivity().getString(R.string.base_network_error).ifNetworkConnected()
                        )
                    }
                    // Connection failures report the code "-1", with the exception argument left
                    // null.
                    operation("-1", e.message, null)
                }
                // 其它异常
                else -> {
                    LogUtils.e("接口($url)请求出错，错误信息 [message : ${e.message}]")
                    if (toastEnabled) {
                        XHLToastUtil.toast(
                            e.message.alternative(
                                topActivity().getString(R.string.base_network_error)
                            ).ifNetworkConnected()
                        )
                    }
                    // Here code and message are null and only the exception is passed, so callers
                    // can tell this case apart by which arguments are null.
                    operation(null, null, e)
                }
            }
        }
}

/**
 * 通用错误处理后面可追加specialOperation 做特殊处理，如终止响应，提示某些特定操作等
 *
 * @param operation () -> Unit
 * @return Flow<M>
 */
fun <M : CustomResponse<D>, D> Flow<M>.onError(
    toastEnabled: Boolean = true,
    operation: () -> Unit = {},
): Flow<M> {
    // The three error details are discarded; only whether an error happened reaches `operation`.
    return this.onErrorFull(toastEnabled) { _, _, _ ->
        operation.invoke()
    }
}

/**
 * 管道终点处理响应数据
 *
 * @param operation () -> Unit
 */
suspend fun <M : CustomResponse<D>, D> Flow<M>.onFinal(operation: () -> Unit = {}) {
    // `onCompletion` fires on normal end, on an error and on cancellation, so `operation` runs in
    // every case. An error not caught earlier is then rethrown from `collect`.
    return this.onCompletion {
        operation.invoke()
    }
        .cancellable()
        .collect()
}

/**
 * 通用responseData处理, 接口之间没有特殊业务逻辑，这里直接处理
 *
 * @param operation (D) -> Unit
 * @return Flow<M>
 */
fun <M : CustomResponse<D>, D> Flow<M>.onSuccessSimple(
    extraCodeList: List<Int> = ArrayList(),
    operation: (D) -> Unit
): Flow<M> {
    val httpInfoId = this.hashCode()
    val flow = this
        .flowOn(Dispatchers.IO)
        .transform {
            // A non-empty list accepts its codes in addition to 0. With [401]: code 401 plus data
            // calls `operation` and emits; code 500 throws `IllegalCodeException`; code 0 with
            // null data yields null and then `NullDataException`.
            val response = if (extraCodeList.isNotEmpty()) {
                if (extraCodeList.firstOrNull { e ->
                        e == it.code
                    } != null || it.code == 0) {
                    if (it.data != null) {
                        // `!!` is used because `data` is a property and cannot be smart-cast after
                        // the null check.
                        operation.invoke(it.data!!)
                        it
                    } else {
                        null
                    }
                } else {
                    throw IllegalCodeException(it.code.toString(), it.message)
                }
            } else {
                if (it.code == 0) {
                    if (it.data != null) {
                        operation.invoke(it.data!!)
                        it
                    } else {
                        null
                    }
                } else {
                    throw IllegalCodeException(it.code.toString(), it.message)
                }
            }
            if (response != null) {
                emit(response)
            } else {
                // A null result from the branches above means the code was accepted but `data` was
                // missing.
                throw NullDataException(it.code.toString(), it.message)
            }
        }
    HttpInfoManager.updateHttpInfoTag(httpInfoId, flow.hashCode())
    return flow
}

/**
 * 网络请求正常处理
 *
 * @param operation (M) -> Unit
 * @return Flow<M>
 */
fun <M : CustomResponse<D>, D> Flow<M>.onSuccess(
    extraCodeList: List<Int> = ArrayList(),
    operation: (M) -> Unit
): Flow<M> {
    val httpInfoId = this.hashCode()
    val flow = this
        .flowOn(Dispatchers.IO)
        .transform {
            // Unlike `onSuccessSimple`, `data` is not checked, so an accepted response with null
            // data still reaches `operation` and is emitted.
            if (extraCodeList.isNotEmpty()) {
                if (extraCodeList.firstOrNull { e ->
                        e == it.code
                    } != null || it.code == 0) {
                    operation.invoke(it)
                } else {
                    throw IllegalCodeException(it.code.toString(), it.message)
                }
            } else {
                if (it.code == 0) {
                    operation.invoke(it)
                } else {
                    throw IllegalCodeException(it.code.toString(), it.message)
                }
            }
            // The response is emitted only after `operation` returns, so an exception thrown by
            // `operation` goes to a downstream `catch` instead.
            emit(it)
        }
    HttpInfoManager.updateHttpInfoTag(httpInfoId, flow.hashCode())
    return flow
}

/**
 * When online, the message is returned, with null becoming an empty string; when offline, it is
 * always replaced by the network-error string.
 */
fun String?.ifNetworkConnected(): String = if (NetworkUtils.isConnected()) {
    this.orEmpty()
} else {
    topActivity().getString(R.string.base_network_error)
}

/**
 * 可选择传递的参数
 *
 * @param args Array<out Pair<String, Any?>>
 * @return HashMap<String, Any>
 */
fun paramMap(
    vararg args: Pair<String, Any?>
): HashMap<String, Any> {
    // Pairs whose value is null are dropped, and a repeated key keeps its last value. For example,
    // `paramMap("a" to 1, "b" to null)` gives {a=1}.
    val hashMap = HashMap<String, Any>()
    args.forEach {
        it.second?.let { p2 ->
            hashMap[it.first] = p2
        }
    }
    return hashMap
}

fun HashMap<String, Any>.addParam(
    params: HashMap<String, Any>?
): HashMap<String, Any> {
    // Entries from `params` overwrite existing keys; a null `params` leaves the receiver
    // unchanged. The receiver itself is mutated and returned.
    params?.entries?.forEach {
        if (it.value != null) {
            this[it.key] = it.value
        }
    }
    return this
}

/**
 * 拼接加密签名请求数据
 *
 * @param hashSignKey SecretKey
 */
fun Map<String, Any?>.combineForEncryption(
    hashSignKey: String = Configs.hashSignKey
): String =
    entries.map {
        // Pairs come out in the map's iteration order as key=value joined by "&", with the sign
        // key appended directly after the last pair. For example, {a=1, b=2} with key K gives
        // "a=1&b=2K", and an empty map yields just the key.
        it.key to it.value
    }.joinToString(
        separator = "&",
        postfix = hashSignKey
    ) { "${it.first}=${it.second}" }
