package com.teltavia.basecomponent.http.call

import retrofit2.Call
import retrofit2.HttpException

/**
 * 自定义Retrofit接口方法返回类型的Call类，此处以Flow为例
 */
class FlowCall<T>(private val call: Call<T>) {

    fun get(): T? {
        // A non-2xx answer fails the flow with its HTTP status and message instead of a null body.
        return call.execute().also { if (!it.isSuccessful) throw HttpException(it) }.body()
    }
}
