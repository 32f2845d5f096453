/*
 * Success handler for a praise request: it ignores the response, marks the entity praised, bumps
 * its shown count and resumes the waiting coroutine with that same entity.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.increaseNumber
import com.teltavia.basecomponent.http.CustomResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DoPraiseCallback(
	private val entity: NewsEntity,
	private val continuation: Continuation<NewsEntity>
) : (CustomResponse<Any?>) -> Unit {

	override fun invoke(it: CustomResponse<Any?>) {
		entity.isPraised = 1
		// A null count string stays null.
		entity.praiseCountStr = entity.praiseCountStr?.increaseNumber()
		continuation.resume(entity)
	}

}
