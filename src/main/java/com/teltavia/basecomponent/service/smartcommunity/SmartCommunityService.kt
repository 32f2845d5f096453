package com.teltavia.basecomponent.service.smartcommunity

import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.http.CustomResponse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

/**
 *desc :  ql接口
 */
interface SmartCommunityService {
    /**
     * 清除缓存的 communityId
     */
    fun clearCommunityId()

    /**
     * 获取缓存的 communityId
     */
    fun getCommunityId(): String?

    /**
     * 请求商务中心模块
     */
    fun requestBusinessDetail(params: HashMap<String, Any?>): Flow<CustomResponse<BusinessDetailEntity?>>

    /**
     *提交评论
     */
    fun requestCommentSave(params: HashMap<String, Any?>): Flow<CustomResponse<IntegralEntity?>>

    /**
     * 获取评论列表
     */
    fun getCommentList(params: HashMap<String, Any?>): Flow<CustomResponse<NewsCommentEntity?>>

}
