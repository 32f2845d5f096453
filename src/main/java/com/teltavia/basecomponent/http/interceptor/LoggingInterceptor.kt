/*
 * Logs each HTTP exchange. Before the request is sent it logs the method, URL, headers and body.
 * Once the reply arrives it logs the status, message, elapsed time, URL and both bodies. Bodies
 * are decoded with their declared charset, or UTF-8 when none is declared, and the response is
 * returned unchanged.
 */
package com.teltavia.basecomponent.http.interceptor

import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

import okio.Buffer

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBody = request.body
        var requestBodyAsString = ""
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val charset = getCharset(requestBody.contentType())
            requestBodyAsString = buffer.readString(charset)
        }
        LogUtils.i("发送Http请求\nMethod：${request.method}\nURL:${request.url}\nHeaders:${request.headers}\nBody:${requestBodyAsString}")
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // This measures only the time until proceed returns, before the response body is buffered
        // below.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body
        var responseAsString = ""
        if (responseBody != null) {
            val source = responseBody.source()
            // This buffers the whole response body. Reading a clone of the buffer leaves the bytes
            // in place, so the caller can still consume the body.
            source.request(java.lang.Long.MAX_VALUE)

            val buffer = source.buffer.clone()
            val charset = getCharset(responseBody.contentType())
            responseAsString = buffer.readString(charset)
        }
        LogUtils.i("收到响应 \ncode:${response.code}$\nmessage:${response.message}\n 耗费时长:${tookMs}ms\nURL:${response.request.url}\n请求Body:${requestBodyAsString}\n响应Body:$responseAsString")
        return response
    }

    private fun getCharset(mediaType: MediaType?): Charset {
        // charset() returns the given default when the content type names no charset.
        return mediaType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
    }
}
