/*
 * Failure callback for a praise request that forwards only the error message to the fragment's
 * onPraiseFailed and ignores the exception text and throwable.
 */
package com.teltavia.webcomponent.fragment

class PraiseErrorCallback(private val owner: XHLWebFragment) :
    Function3<@kotlin.ParameterName("exception") String?, @kotlin.ParameterName(
        "errorMsg"
    ) String?, @kotlin.ParameterName("throwable") Throwable?, Unit> {
    override fun invoke(exception: String?, errorMsg: String?, throwable: Throwable?) {
        owner.onPraiseFailed(errorMsg)
    }
}
