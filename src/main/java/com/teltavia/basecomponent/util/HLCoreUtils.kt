/*
 * Serves cross-platform (HLCore) news through one API client, created lazily from BaseRequest,
 * that all methods share. getCount fetches comment and read counts and doHLCorePraise sends a like
 * or unlike. Both start their request on Dispatchers.Main inside runInLifecycleScopeTop and report
 * back only through the callbacks they are given. addHlxParams sends nothing and only builds a
 * parameter map from a news item.
 */
package com.teltavia.basecomponent.util

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.request.BaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HLCoreUtils {

    /**
     * Time in milliseconds of the last getCount call that got past the throttle; one field serves
     * every news item, so a call for one item can block a call for another.
     */
    private var lastCountTime = 0L

    /**
     * Built on first use; the `?.let` calls below do nothing when it is null, and then no callback
     * runs.
     */
    private val api by lazy {
        XHLNet.create(BaseRequest::class.java)
    }

    /**
     * 获取互联互通评论、阅读数量
     * 300ms内防止重复调用
     */
    fun getCount(newsEntity: NewsEntity, callback: (CustomResponse<NewsEntity>) -> Unit = {}) {
        if (!newsEntity.isHLCoreNews) return
        // Calls at 1000, 1200 and 1350 ms: the first goes through, the second is dropped (200 <
        // 300), and the third goes through (350 ≥ 300); dropped calls never reach the callback.
        if (System.currentTimeMillis() - lastCountTime < 300) return
        // The time is stored before the request runs, so a request that fails still blocks calls
        // for the next 300 ms.
        lastCountTime = System.currentTimeMillis()
        api?.let { api ->
            runInLifecycleScopeTop {
                launch(Dispatchers.Main) {
                    // Without globalConfig there is no request and no callback.
                    newsEntity.globalConfig?.let { globalConfig ->
                        api.getCount(sourceType = globalConfig.sourceType.alternative(""),
                            onlineTime = globalConfig.onlineTime.alternative(""),
                            sourceId = globalConfig.id.alternative(""),
                            columnsId = newsEntity.columnsId.toString()).onSuccess { baseApiResponse ->
                            baseApiResponse.data?.viewCountStr = baseApiResponse.data?.showViewCount.alternative(baseApiResponse.data?.viewCountStr)
                            // replyCount takes showReplyCount even when that is null.
                            baseApiResponse.data?.replyCount = baseApiResponse.data?.showReplyCount
                            // Runs only on success; onError handles failures without calling back.
                            callback(baseApiResponse)
                        }.onError().onFinal()
                    }
                }
            }
        }
    }

    /**
     * 互联互通-互动推荐用户点赞/取赞
     */
    fun doHLCorePraise(
        newsEntity: NewsEntity,
        canRepeat: String = "0",
        targetUserId: String? = null,//被点赞人或者评论人的userId
        type: String,//type:0：取消点赞，1：点赞
        success: (CustomResponse<Any>) -> Unit,
        failed: (code: String, message: String) -> Unit = { _, _ -> }
    ) {
        // Unlike getCount there is no throttle, so repeated taps send repeated requests.
        api?.let { api ->
            runInLifecycleScopeTop {
                launch(Dispatchers.Main) {
                    // Without globalConfig the shorter request is sent, with no canRepeat,
                    // infoClassifyId or produceId.
                    if (newsEntity.globalConfig == null) {
                        api.doHLCorePraise(
                            sourceId = newsEntity.sourceId,
                            sourceType = newsEntity.sourceType.toString(),
                            type = type,
                            title = newsEntity.title.orEmpty(),
                            userId = targetUserId.orEmpty()
                        ).onSuccess {
                            // failed gets the code and message with nulls turned into empty
                            // strings; the error data is ignored.
                            success(it)
                        }.onErrorFull { code, message, data ->
                            failed(code.orEmpty(), message.orEmpty())
                        }.onFinal()
                    } else {
                        // Here produceId comes from globalConfig.id, and an empty string is sent
                        // when that id is null.
                        api.doHLCorePraise(
                            sourceId = newsEntity.sourceId,
                            sourceType = newsEntity.sourceType.toString(),
                            type = type,
                            canRepeat = canRepeat,
                            infoClassifyId = newsEntity.infoClassifyId,
                            produceId = newsEntity.globalConfig?.id ?: "",
                            title = newsEntity.title.orEmpty(),
                            userId = targetUserId.orEmpty()
                        ).onSuccess {
                            success(it)
                        }.onErrorFull { code, message, data ->
                            failed(code.orEmpty(), message.orEmpty())
                        }.onFinal()
                    }
                }
            }
        }
    }

    /**
     * Values may be null; infoClassifyId falls back through alternative to the news id for HLCore
     * news and to an empty string for other news.
     */
    fun addHlxParams(info: NewsEntity): HashMap<String, Any?> {
        return hashMapOf(
            "hlxUrl" to info.hlxUrl,
            "produceId" to info.globalConfig?.id,
            "jsonUrl" to info.jsonUrl,
            "infoClassifyId" to info.infoClassifyId.alternative(if (info.isHLCoreNews) info.id else "")
        )
    }
}
