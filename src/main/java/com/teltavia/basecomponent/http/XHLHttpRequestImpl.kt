/*
 * Stores the callbacks registered through XHLHttpRequest in fields that request() invokes. Each
 * handler defaults to a no-op, and a later registration replaces an earlier one.
 */
package com.teltavia.basecomponent.http

class XHLHttpRequestImpl <T> : XHLHttpRequest<T> {

    var onSuccessImpl: (T) -> Unit = {}
    var onErrorImpl: (code:String?,msg:String?,te: Throwable?) -> Unit = { _, _, _ -> }
    var onFinalImpl: () -> Unit = {}

    override fun onSuccess(block: (T) -> Unit) {
        onSuccessImpl = block
    }

    override fun onError(block: (code:String?,msg:String?,te: Throwable?) -> Unit) {
        onErrorImpl = block
    }

    override fun onFinal(block: () -> Unit) {
        onFinalImpl = block
    }

}
