package com.teltavia.basecomponent.service.news

import com.teltavia.basecomponent.base.BaseRouterService
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.http.ZjNewsDetailEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow

/**
 * 新闻服务
 **/
interface ZJNewsService : BaseRouterService {

    /*
     *  请求新闻详情
     */
    fun requestDetail(params: HashMap<String, Any>): Flow<CustomResponse<ZjNewsDetailEntity>>

    /*
     *  获取新闻评论
     */
    fun requestCommentList(params: HashMap<String, Any>): Flow<CustomResponse<NewsCommentEntity>>

    /*
     *  请求新闻详情
     */
    fun requestBusinessDetail(params: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /*
     *  收藏
     */
    fun requestFavorite(params: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /*
     *  取消收藏
     */
    fun requestFavoriteCancel(params: HashMap<String, Any>): Flow<CustomResponse<Any>>


    /*
    *  检查是否已收藏
    */
    fun requestFavoriteCheck(params: HashMap<String, Any>): Flow<CustomResponse<Boolean>>

    /*
    *  发送评论
    */
    fun requestCommentSave(params: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /*
     *  点赞
     */
    fun requestPraise(params: HashMap<String, Any>): Flow<CustomResponse<Any>>


    /*
    *  分享点击事件
    */
    fun shareClickCallBack(isBottomShare: Boolean = true, mNewsEntity: String)
}
