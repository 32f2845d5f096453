/*
 * Fetches JSON text with a single shared OkHttpClient, which is built on first use. When a debug
 * module service supplies an interceptor, that interceptor is added; otherwise the same timeouts
 * are used without it.
 */
package com.teltavia.basecomponent.util

import com.teltavia.basecomponent.service.debug.DebugModuleService
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

object JsonGetUtils {
    /**
     * The default lazy is synchronized, so the client is built only once, even when several
     * threads access it first.
     */
    val httpClient: OkHttpClient by lazy {
        val debugModuleService = ServiceManager.get(DebugModuleService::class.java)
        var httpClientTmp: OkHttpClient? = null
        // 存在调试拦截器时加入拦截器
        val interceptor = debugModuleService?.getInterceptor()
        // If the debug service is not registered, or it returns a null interceptor, this branch is
        // skipped and the default client below is built.
        if (interceptor != null) {
            httpClientTmp = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(30, TimeUnit.MINUTES)    //设置读取超时时间
                .writeTimeout(30, TimeUnit.MINUTES)   //设置写入超时时间
                .addInterceptor(interceptor)
                .build()
        }
        if (null == httpClientTmp) {  //无调试拦截器时使用默认配置
            httpClientTmp = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(30, TimeUnit.MINUTES)    //设置读取超时时间
                .writeTimeout(30, TimeUnit.MINUTES)   //设置写入超时时间
                .build()
        }
        httpClientTmp
    }

    // 同步请求并返回json文本
    suspend fun getJson(jsonUrl: String): String? {
        val request = Request.Builder().get().url(jsonUrl).build()
        // execute() blocks the calling thread until headers arrive. It throws IOException on
        // network failure but returns normally for HTTP error codes. This function does not switch
        // dispatchers itself.
        val response = httpClient.newCall(request).execute()
        // This returns null only when the body is null. Error responses still return their body
        // text, and string() reads the whole body into memory.
        return response.body?.string()
    }
}
