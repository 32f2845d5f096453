package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the chosen interaction resumes with the updated item.
 */
internal suspend fun NewsBaseProvider<*>.doItemInteraction(item: NewsEntity, type: Int): NewsEntity =
    suspendCoroutine { continuation ->
        when (type) {
            //点赞
            0 -> suspend { doPraise(item) }.startCoroutine(continuation)
            //收藏
            1 -> suspend { doCollect(item) }.startCoroutine(continuation)
            //分享
            2 -> suspend { doShare(item) }.startCoroutine(continuation)
            else -> {}
        }
    }
