/*
 * Declares the two message endpoints. The notification list pages by page number and size, while
 * the push history pages by lastId and size and is filtered by platform.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.ui.mine.entity.PageInfoMessageEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both return a Flow-wrapped CustomResponse. The push history yields a plain list rather than a
 * page object.
 */
interface MessageApi {
    /** 我的消息 */
    @GET("platform/push/app/news/messageNotify")
    fun getMyMessage(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 10,
    ): Flow<CustomResponse<PageInfoMessageEntity>>

    /** 获取历史消息 */
    @GET("platform/push/app/news/history_push")
    fun getHistoryPushList(
        @Query("platform") code: String = "",
        @Query("lastId") id: String = "",
        @Query("size") size: Int = 10,
    ): Flow<CustomResponse<List<NewsSupportEntity>>>
}
