package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.NewsEntity

import kotlin.coroutines.suspendCoroutine

/**
 * Turns the provider's callback API into a suspend call; the provider must resume the continuation
 * exactly once.
 */
class DoItemInteractionInvoker(private val type: Int, private val provider: NewsBaseNormalProvider<*>) {

	// 0: praise, 1: collect, 2: share; resumes with the updated entity
	suspend operator fun invoke(entity: NewsEntity): NewsEntity = suspendCoroutine { continuation ->
		when (type) {
			0 -> provider.doPraise(entity, continuation)
			1 -> provider.doCollect(entity, continuation)
			2 -> provider.doShare(entity, continuation)
		}
	}

}
