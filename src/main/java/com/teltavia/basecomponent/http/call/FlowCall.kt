package com.teltavia.basecomponent.http.call

import retrofit2.Call

/**
 * 自定义Retrofit接口方法返回类型的Call类，此处以Flow为例
 */
class FlowCall<T>(private val call: Call<T>) {

    fun get(): T? {
        return call.execute().body()
    }
}
