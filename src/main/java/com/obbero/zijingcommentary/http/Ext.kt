/*
 * Builds the app's Retrofit instances and API proxies, each created lazily on first access. Three
 * instances come from getXHLNetWithBaseUrl, while fileNet uses getRetrofit, which applies the
 * shared OkHttp client, Gson and Flow adapters, then the base URL.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.http.call.FlowCallAdapterFactory
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.interceptor.TokenFailureInterceptor
import com.teltavia.basecomponent.http.interceptor.UniversalParamInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val ugcNet by lazy { getXHLNetWithBaseUrl(HttpConfig.ugcUrl) }
val ugcRequest by lazy {
    ugcNet.create(
        ZjUgcApi::class.java
    )
}

val userNet by lazy { getXHLNetWithBaseUrl(HttpConfig.gatewayUrl) }
/**
 * Same BauhiniaApi interface as bauhiniaRequest, but resolved against HttpConfig.gatewayUrl.
 */
val userRequest by lazy {
    userNet.create(
        BauhiniaApi::class.java
    )
}

val bauhiniaNet by lazy {
    getXHLNetWithBaseUrl(HttpConfig.bauhiniaBaseUrl)
}
val bauhiniaRequest by lazy {
    bauhiniaNet.create(
        BauhiniaApi::class.java
    )
}

/**
 * Uses bauhiniaNet's base URL but the client built in setupCommonConfigsWithoutLogging.
 */
internal val fileNet by lazy { getRetrofit(HttpConfig.bauhiniaBaseUrl) }
val fileRequest by lazy {
    fileNet.create(
        BauhiniaApi::class.java
    )
}

fun getRetrofit(baseUrl: String, universalParamInterceptor: Interceptor? = null) =
    Retrofit.Builder()
        .setupCommonConfigsWithoutLogging(universalParamInterceptor) { it.baseUrl(baseUrl) }
        .build()

fun Retrofit.Builder.setupCommonConfigsWithoutLogging(
    universalParamInterceptor: Interceptor? = null,
    operation: (Retrofit.Builder) -> Unit
) =
    apply {
        val builder = okhttp3.OkHttpClient().newBuilder()
        val client =
            builder.apply {
                // A null argument falls back to a new UniversalParamInterceptor. OkHttp runs
                // interceptors in the order they are added, so this one sees each request before
                // TokenFailureInterceptor does.
                addInterceptor(universalParamInterceptor ?: UniversalParamInterceptor())
                addInterceptor(TokenFailureInterceptor())
            }
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
        client(client)
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(FlowCallAdapterFactory.create())
        // Runs after the shared setup. getRetrofit sets the base URL here, which Retrofit's
        // build() requires.
        operation(this)
    }

/**
 * True only if the receiver is true and hasPwd is not "0". A false receiver short-circuits without
 * reading mUserInfo.
 */
fun Boolean.checkNoPwd() = this && UserUtilLoacal.mUserInfo.hasPwd != "0"

/**
 * The request clients above, for callers that fetch them through a function.
 */
@JvmName("bauhiniaRequestClient")
fun getBauhiniaRequest() = bauhiniaRequest

@JvmName("userRequestClient")
fun getUserRequest() = userRequest

@JvmName("fileRequestClient")
fun getFileRequest() = fileRequest
