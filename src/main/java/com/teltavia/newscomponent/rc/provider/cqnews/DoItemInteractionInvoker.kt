/*
 * Suspends the caller and runs the provider's praise, collect or share routine, chosen by the
 * fixed type, so that routine's result becomes this call's result.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.NewsEntity

import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

class DoItemInteractionInvoker(private val type: Int, private val provider: NewsBaseNormalProvider<*>) {

	// 0: praise, 1: collect, 2: share; resumes with the updated entity
	suspend operator fun invoke(entity: NewsEntity): NewsEntity = suspendCoroutine { continuation ->
		when (type) {
			// startCoroutine gives the caller's continuation to the lambda, so its return value or
			// exception resumes invoke directly.
			0 -> suspend { provider.doPraise(entity) }.startCoroutine(continuation)
			1 -> suspend { provider.doCollect(entity) }.startCoroutine(continuation)
			2 -> suspend { provider.doShare(entity) }.startCoroutine(continuation)
		}
	}

}
