/*
 * Adds shared parameters, headers and a signature to each request that passes through the OkHttp
 * chain. A GET gets appId, sessionId and token appended to its query. A form-body POST gets them
 * merged into its form, plus a hashSign field. Both paths then collect their final key/value pairs
 * for addUniversalHeaders, where getTimeAndHashSign derives the t timestamp and the sign header
 * from those pairs. A non-GET request whose body is not a FormBody is passed on unchanged, with no
 * extra headers.
 */
package com.teltavia.basecomponent.http.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.TreeMap

/**
 * 全局通用参数拦截器
 */
class UniversalParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val build = addUniversalParams(chain.request())
        return chain.proceed(build)
    }

    private fun addUniversalParams(origin: Request): Request {
        // Only the exact method string "GET" takes the query path; any other method, such as PUT
        // or DELETE, goes to the form-body path.
        return if (origin.method == "GET") {
            // GET 请求，参数拼接在url后面query
            addUniversalParamsForGet(origin)
        } else {
            // POST 请求，参数Form表单
            addUniversalParamsForPost(origin)
        }
    }

    private fun addUniversalParamsForGet(origin: Request): Request {
        val newUrl = origin.url.newBuilder()
            .addQueryParameter("appId", Configs.appId)
            .addQueryParameter("sessionId", XHLUserUtil.sessionId)
            .addQueryParameter("token", XHLUserUtil.token)
            .build()
        // The sign covers the query in URL order: existing parameters first, then appId, sessionId
        // and token. Unlike the POST path, these pairs are not sorted.
        val allParams = paramsList(newUrl)
        val newRequest = origin.newBuilder()
        return addUniversalHeaders(newRequest, allParams)
            .url(newUrl)
            .build()
    }

    private fun addUniversalParamsForPost(origin: Request): Request {
        var result = origin
        val body = origin.body

        if (body is FormBody) {
            // TreeMap keeps keys sorted, so hashSign and the header sign both see the pairs in key
            // order. A key repeated in the form keeps only its last value, and any existing appId,
            // sessionId or token is overwritten.
            val map = TreeMap<String, String>()
            for (i in 0 until body.size) {
                map[body.encodedName(i)] = body.encodedValue(i)
            }
            map["appId"] = Configs.appId
            map["sessionId"] = XHLUserUtil.sessionId
            map["token"] = XHLUserUtil.token

            val builder = FormBody.Builder()
            map.forEach {
                builder.addEncoded(it.key, it.value)
            }
            // This body is built before hashSign is added. It feeds the header sign, while
            // newFormBodyExtra, which carries hashSign, is the body actually sent.
            val newFormBody = builder.build()
            // A caller-supplied hashSign is left untouched; otherwise it is the single MD5 of the
            // sorted pairs joined as key=value with "&".
            if (map["hashSign"] == null) {
                builder.addEncoded(
                    "hashSign",
                    map.map { "${it.key}=${it.value}" }.joinToString("&").toMD5()
                )
            }
            val newFormBodyExtra = builder.build()

            val newRequest = origin.newBuilder()
            result =
                addUniversalHeaders(newRequest, paramsList(newFormBody)).method(origin.method, newFormBodyExtra).build()
        }
        return result
    }

    private fun addUniversalHeaders(
        builder: Request.Builder,
        params: List<Pair<String, Any?>>
    ): Request.Builder {
        val (timeParameter, hashSign) = getTimeAndHashSign(params)

        builder.addHeader("appId", Configs.appId)
        builder.addHeader("sessionId", XHLUserUtil.sessionId)
        builder.addHeader("token", XHLUserUtil.token)
        builder.addHeader("t", timeParameter)
        builder.addHeader("sign", hashSign)
        //APP客户端类型
        builder.addHeader("cqlivingAppClientType", "1")
        //APP客户端版本号
        builder.addHeader("cqlivingAppClientVersion", AppUtils.getAppVersionCode().toString())

        // Authorization is replaced only when a token exists; with an empty token, any
        // Authorization header the caller set stays.
        if (!TextUtils.isEmpty(XHLUserUtil.token)) {
            builder.removeHeader("Authorization")
            builder.addHeader("Authorization", "Bearer " + XHLUserUtil.token)
        }

        // 多语言header
        builder.removeHeader("content-language")
        builder.addHeader("content-language", MultiLanguageUtil.get().getLanguageParams())

        // If the http.agent property is missing or rejected, the exception is printed and the
        // request goes out without a User-Agent, since the old one was already removed.
        try {
            builder.removeHeader("User-Agent")
            val agent = System.getProperty("http.agent")
            builder.addHeader("User-Agent", agent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder
    }

    private fun paramsList(body: FormBody) =
        body.run {
            mutableListOf<Pair<String, Any?>>().apply {
                for (i in 0 until size) {
                    add(
                        encodedName(i) to encodedValue(i)
                    )
                }
            }
        }

    private fun paramsList(url: HttpUrl) =
        url.run {
            mutableListOf<Pair<String, Any?>>().apply {
                for (i in 0 until querySize) {
                    add(
                        queryParameterName(i) to (queryParameterValue(i) ?: "")
                    )
                }
            }
        }

    private fun getTimeParameter() = System.currentTimeMillis().toString()

    /**
     * Example: pairs a=1, b=2 and t=1000 give p "a=1&b=2&t=1000" and sign MD5(p + "&ciphertext=" +
     * MD5(p)); with no pairs, p is just "&t=1000".
     */
    private fun getTimeAndHashSign(params: List<Pair<String, Any?>>): Pair<String, String> {
        val t = getTimeParameter()
        val p = params.joinToString("&", postfix = "&t=$t") {
            "${it.first}=${it.second}"
        }
        return t to (p + "&ciphertext=" + p.toMD5()).toMD5()
    }

}
