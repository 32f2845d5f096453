/*
 * When a praise call fails, this resumes the waiting coroutine with the unchanged item and ignores
 * both string arguments.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DoPraiseFailureCallback(
    private val suspendContinuation: Continuation<NewsEntity>,
    private val item: NewsEntity
) : (String?, String?) -> Unit {

    override fun invoke(p1: String?, p2: String?) {
        suspendContinuation.resume(item)
    }
}
