/*
 * When a praise call succeeds, this marks the item as praised and increments its praise count
 * text. It then resumes the waiting coroutine with that same changed item.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.http.CustomResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DoPraiseSuccessCallback(
    private val item: NewsEntity,
    private val suspendContinuation: Continuation<NewsEntity>
) : (CustomResponse<Any?>) -> Unit {

    override fun invoke(it: CustomResponse<Any?>) {
        item.apply {
            isPraised = 1
            // A null count stays null, because increaseNumber only runs on an existing string.
            praiseCountStr = praiseCountStr?.let { data ->
                data.increaseNumber()
            }
        }
        suspendContinuation.resume(item)
    }
}
