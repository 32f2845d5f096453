/*
 * Lets Retrofit give service methods declared to return Flow<X> a FlowCallAdapter whose response
 * type is X. Any other return type is declined, so Retrofit moves on to its other factories.
 */
package com.teltavia.basecomponent.http.call

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow

import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) !== Flow::class.java) {
            return null
        }
        if (returnType is ParameterizedType) {
            val responseType = getParameterUpperBound(0, returnType)
            return FlowCallAdapter<Any>(responseType)
        }

        // A raw Flow with no type argument is declined as well.
        return null
    }

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory {
            return FlowCallAdapterFactory()
        }
    }
}
