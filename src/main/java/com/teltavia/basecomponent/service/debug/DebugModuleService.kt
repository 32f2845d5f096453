/*
 * Exposes a thread crash handler and a nullable OkHttp interceptor for logs.
 */
package com.teltavia.basecomponent.service.debug

import okhttp3.Interceptor

interface DebugModuleService {
    //返回应用的线程处理器
    fun getThreadHandler(): Thread.UncaughtExceptionHandler

    //返回产生日志的拦截器
    fun getInterceptor(): Interceptor?
}
