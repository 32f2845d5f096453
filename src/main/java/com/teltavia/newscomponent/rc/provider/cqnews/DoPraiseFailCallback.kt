/*
 * Failure handler for a praise request: both error strings are ignored and the waiting coroutine
 * resumes normally with the unchanged entity.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.NewsEntity

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DoPraiseFailCallback(
	private val continuation: Continuation<NewsEntity>,
	private val entity: NewsEntity
) : (String?, String?) -> Unit {

	override fun invoke(s: String?, s1: String?) {
		continuation.resume(entity)
	}

}
