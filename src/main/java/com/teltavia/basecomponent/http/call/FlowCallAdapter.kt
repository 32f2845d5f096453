/*
 * Turns a Retrofit Call into a cold Flow that emits the response body, or null when a successful
 * reply has no body. When HTTP logging is on, the request URL is stored under the flow's hash code
 * as soon as the flow is built.
 */
package com.teltavia.basecomponent.http.call

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.HttpInfoEntity
import com.teltavia.basecomponent.http.HttpInfoManager

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Flow类型的Retrofit接口返回类型适配器，将Call转换为Flow
 */
class FlowCallAdapter<T> constructor(private val responseType: Type) :
    CallAdapter<T, Flow<T?>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<T>): Flow<T?> {
        // The call runs only when the flow is collected, not when adapt returns.
        val flow = flow { emit(FlowCall<T>(call).get()) }
        if (Configs.httpLogEnabled) {
            val request = call.request()
            HttpInfoManager.addHttpInfo(
                flow.hashCode(),
                HttpInfoEntity.of {
                    url = request.url.toString()
                }
            )
        }
        return flow
    }
}
