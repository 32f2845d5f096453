/*
 * Receiver for registering a request's success, error and completion callbacks.
 */
package com.teltavia.basecomponent.http

interface XHLHttpRequest <T>{
    fun onSuccess(block: (T) -> Unit)
    fun onError(block: (code:String?,msg:String?,te: Throwable?) -> Unit)
    fun onFinal(block: () -> Unit)
}
