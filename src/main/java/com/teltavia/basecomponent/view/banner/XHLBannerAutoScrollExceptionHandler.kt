/*
 * A coroutine exception handler that logs any uncaught exception through LogUtils.e and otherwise
 * swallows it, keyed as CoroutineExceptionHandler so it can be added to a coroutine context.
 */
package com.teltavia.basecomponent.view.banner

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class XHLBannerAutoScrollExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Handles exception thrown by [context] with the given [exception].
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.e(exception)
    }
}
