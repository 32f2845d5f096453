/*
 * Adds the common parameters and signature that the image captcha endpoints expect. For GET
 * requests, appId, sessionId and token are appended to the query, and t and sign headers are
 * computed from the full query. Other methods are signed only when their body is a form, using the
 * form fields sorted by name.
 */
package com.teltavia.basecomponent.http.interceptor

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.util.XHLUserUtil

import java.io.IOException
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 通用参数拦截器，用于图片验证码接口所需的通用参数
 */
class UniversalParamForImageCaptchaInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newReq = addUniversalParams(request)
        return chain.proceed(newReq)
    }

    private fun addUniversalParams(origin: Request): Request {
        // Every method other than GET, including requests without a body, takes the POST path.
        return when(origin.method) {
            "GET" -> addUniversalParamsForGet(origin)
            else -> addUniversalParamsForPost(origin)
        }
    }

    /**
     * 为GET请求添加参数
     */
    private fun addUniversalParamsForGet(origin: Request): Request {
        val httpUrlRequest = origin.url
        val urlBuilder = httpUrlRequest.newBuilder()
            .addQueryParameter("appId", Configs.appId)
            .addQueryParameter("sessionId", XHLUserUtil.getSessionId())
            .addQueryParameter("token", XHLUserUtil.getToken())
        val finalUrl = urlBuilder.build()
        val params = paramsList(finalUrl)
        val newReqBuilder = addUniversalHeaders(origin.newBuilder(),params)
        return newReqBuilder
            .url(finalUrl)
            .build()
    }

    /**
     *  替换POST方式的请求Body实现
     */
    private fun addUniversalParamsForPost(origin: Request): Request {
        val body = origin.body
        var request = origin
        if (body is okhttp3.FormBody) {
            // The TreeMap sorts fields by encoded name and keeps only the last value of a repeated
            // name. The rebuilt body can therefore differ from the original in both order and
            // count.
            val bodyMap: TreeMap<String, String> = TreeMap()
            val originalBody = body
            for (i in 0 until originalBody.size) {
                bodyMap[originalBody.encodedName(i)] = originalBody.encodedValue(i)
            }
            val ts = bodyMap["ts"].alternative(System.currentTimeMillis().toString())
            val newBodyBuilder = okhttp3.FormBody.Builder()
            for ((key, value) in bodyMap) {
                newBodyBuilder.addEncoded(key, value)
            }
            val newBody = newBodyBuilder.build()
            val params = paramsList(newBody)
            // ts is passed in, so the t header and the signature use the value taken from the
            // form's ts field rather than a new default.
            val newReqBuilder = addUniversalHeaders(origin.newBuilder(),params,ts)

            request = newReqBuilder
                .method(origin.method, newBody)
                .build()
        }
        return request
    }

    private fun addUniversalHeaders(builder: Request.Builder, params: List<Pair<String, Any>>, ts: String = System.currentTimeMillis().toString()): Request.Builder {
        val t = "&t=$ts"
        // For params a=1, b=2 and ts 100, finalParamStr is a=1&b=2&t=100. With no params it is
        // just &t=100.
        val finalParamStr = params.joinToString(prefix = "", separator = "&", postfix = t) {
            "${it.first}=${it.second}"
        }
        // Only the first parameter goes into the inner hash. With a=1 first, this hashes
        // a=1&t=100; with no parameters, it hashes &t=100.
        val firstParam = if(params.isNotEmpty()) "${params.first().first}=${params.first().second}" else ""
        val ciphertext = "&t=$ts"
        val finalEncrypt = "$firstParam$ciphertext"
        val ciphertextMD5 = finalEncrypt.toMD5()
        var newReqBuilder = builder
        // The sign header is the hash of the joined parameter string with the inner hash appended
        // as ciphertext.
        val sign = "$finalParamStr&ciphertext=$ciphertextMD5".toMD5()
        newReqBuilder = newReqBuilder.addHeader("t", ts)
        newReqBuilder = newReqBuilder.addHeader("sign", sign)
        return newReqBuilder
    }

    private fun paramsList(url: HttpUrl): MutableList<Pair<String, Any>> {
        val params = mutableListOf<Pair<String, Any>>()
        for (i in 0 until url.querySize) {
            // Query names and values here are decoded, unlike the encoded form fields that are
            // signed for POST.
            val paramName = url.queryParameterName(i)
            val paramValue = url.queryParameterValue(i) ?: ""

            params.add(Pair(paramName, paramValue))
        }
        return params
    }

    private fun paramsList(body: FormBody): MutableList<Pair<String, Any>> {
        val params = mutableListOf<Pair<String, Any>>()
        for (j in 0 until body.size) {
            val paramName = body.encodedName(j)
            // Names and values stay percent-encoded as they are sent, so the signature covers the
            // encoded form.
            val paramValue = body.encodedValue(j)
            params.add(Pair(paramName, paramValue))
        }
        return params
    }
}
