/*
 * Serves news requests by passing each caller's parameter map to a matching ugcRequest call, which
 * returns a Flow of responses. Most methods first run the map through resetParams. That step
 * resets the shared ResCode.res codes to 0 and 200, turns ID-like entries into numbers, forces
 * appId to 44 and adds the local user's token. The map is then turned into a request body. The
 * caller's map is changed in place, so the added keys stay visible to the caller afterward.
 */
package com.obbero.zijingcommentary.service

import com.obbero.zijingcommentary.http.ugcRequest
import com.obbero.zijingcommentary.share.PosterShareUtils
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.http.ZjNewsDetailEntity
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.basecomponent.util.XHLUserUtil
import kotlinx.coroutines.flow.Flow

class NewsServiceImplLocal : ZJNewsService {
    override fun <T : XHLMultiRcItemEntity> getProviderBySelf(entity: XHLMultiRcItemEntity): XHLBaseItemProvider<T> {
        TODO("Not yet implemented")
    }


    override fun requestPraise(params: HashMap<String, Any>): Flow<CustomResponse<Any>> {
        TODO("Not yet implemented")
    }


    override fun requestBusinessDetail(params: HashMap<String, Any>): Flow<CustomResponse<Any>> =
        ugcRequest.userSurfInfo(resetParams(params).mapToBody())


    /**
     * Skips resetParams and sends a mutable copy of the map, so no token or appId is added and
     * ResCode.res keeps its current codes.
     */
    override fun requestCommentList(params: HashMap<String, Any>): Flow<CustomResponse<NewsCommentEntity>> =
        ugcRequest.reqComment(params.toMutableMap())

    /**
     * Missing title or img become empty strings. The user fields come from XHLUserUtil, while
     * resetParams takes the token from UserUtilLoacal. The userId added here is then made numeric
     * when it parses.
     */
    override fun requestCommentSave(params: HashMap<String, Any>): Flow<CustomResponse<Any>> {
        params["appId"] = "44"
        params["sourceTitle"] = params["title"] ?: ""
        params["url"] = params["img"] ?: ""
        params["email"] = XHLUserUtil.userInfo.email
        params["mobile"] = XHLUserUtil.userInfo.telephone
        params["userId"] = XHLUserUtil.userInfo.userId
        params["userName"] = XHLUserUtil.userInfo.nickname
        return ugcRequest.saveComment(requestBody = resetParams(params).mapToBody())
    }

    override fun requestDetail(params: HashMap<String, Any>): Flow<CustomResponse<ZjNewsDetailEntity>> =
        ugcRequest.getDetail(resetParams(params).mapToBody())

    override fun requestFavorite(params: HashMap<String, Any>): Flow<CustomResponse<Any>> =
        ugcRequest.favorite(resetParams(params).mapToBody())

    override fun requestFavoriteCancel(params: HashMap<String, Any>): Flow<CustomResponse<Any>> =
        ugcRequest.favoriteCancel(resetParams(params).mapToBody())

    companion object{
        // Callable without an instance. It adds only userId and skips resetParams, so the value
        // keeps its original type and no token or appId is sent.
        fun favoriteCancelBatch(params: HashMap<String, Any>): Flow<CustomResponse<Any>> =
             let {
                params["userId"] = UserUtilLoacal.mUserInfo.userId
                 ugcRequest.favoriteCancelBatch(params.mapToBody())
            }

        // Same flow as favoriteCancelBatch: userId is added from UserUtilLoacal, with no token and
        // no numeric coercion.
        fun userSurfHistory(params: HashMap<String, Any>): Flow<CustomResponse<Any>> =
            let {
                params["userId"] = UserUtilLoacal.mUserInfo.userId
                ugcRequest.userSurfHistory(params.mapToBody())
            }
    }
    override fun requestFavoriteCheck(params: HashMap<String, Any>): Flow<CustomResponse<Boolean>> =
        ugcRequest.checkCollect(resetParams(params).mapToBody())

    /*
    * 重置里面的根据appId
    * */
    private fun resetParams(params: HashMap<String, Any>, vararg keys: String): HashMap<String, Any> {
        //可能不一致的错误码focus，static;
        resetResCode();
        // Listed keys found in params become Int, e.g. "12" becomes 12, or Long when too large for Int;
        // values over 18 characters stay strings. A shorter non-numeric value makes toLong throw.
        arrayListOf("appId", "replyId", "sourceType", "userId").forEach {
            if (params.containsKey(it)) {
                val newVal = params.getValue(it).toString().alternative("-1")
                if(newVal.length > 18){
                    params[it] = newVal
                }else{
                    params[it] =  newVal.toIntOrNull() ?: newVal.toLong()
                }
            }
        }
        // Runs after the loop, so appId always ends as the Int 44, whatever the caller sent.
        params["appId"] = "44".toInt()
        // Added on every reset call, overwriting any token the caller put in the map.
        params["token"] = UserUtilLoacal.mUserInfo.token
        return params
    }

    /*
            * 子接口的错误码
            * */
    private fun resetResCode(vararg  code:Int){
        // ResCode.res is shared, so each reset replaces every code already stored with exactly 0
        // and 200.
        ResCode.res.clear()
        ResCode.res.add(0)
        ResCode.res.add(200)

    }

    override fun shareClickCallBack(isBottomShare: Boolean, mNewsEntity: String) {
        // A new PosterShareUtils is made per click, and the arguments are passed in the opposite
        // order to this method's parameters.
        PosterShareUtils().shareNews(mNewsEntity,isBottomShare)
    }
}
