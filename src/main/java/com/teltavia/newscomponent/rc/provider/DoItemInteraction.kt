package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the chosen interaction resumes with the updated item.
 */
internal suspend fun NewsBaseProvider<*>.doItemInteraction(item: NewsEntity, type: Int): NewsEntity =
    suspendCoroutine { continuation ->
        when (type) {
            //点赞
            0 -> doPraise(item, continuation)
            //收藏
            1 -> doCollect(item, continuation)
            //分享
            2 -> doShare(item, continuation)
            else -> {}
        }
    }
