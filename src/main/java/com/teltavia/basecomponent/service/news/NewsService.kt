package com.teltavia.basecomponent.service.news

import com.teltavia.basecomponent.base.BaseRouterService
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow

/**
 * 新闻服务
 **/
interface NewsService : BaseRouterService {

    /**
     * 获取新闻模块数据
     */
    fun <T : XHLMultiRcItemEntity> getDefaultNewsProvider(): List<XHLBaseItemProvider<T>>

    /*
     *  请求新闻详情
     */
    fun requestBusinessDetail(params: HashMap<String, Any>): Flow<CustomResponse<BusinessDetailEntity>>

    /*
    *  发送评论
    */
    fun requestCommentSave(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>>


    /*
     *  点赞
     */
    fun requestPraise(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>>

}
