package com.teltavia.basecomponent.service.circle

import com.teltavia.basecomponent.base.BaseRouterService
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.component.CircleListDelegationEntity

/**
 * 农商圈 组件服务
 */
interface FriendCircleComponentService : BaseRouterService {

    /**
     * 获取农商圈 所有的item Provider
     * @return List<XHLBaseItemProvider<*>>
     */
    fun getAllFriendCircleItemProvider(): List<XHLBaseItemProvider<*>>

    /**
     * 根据字符串获取 农商圈 item对象
     * @param newsEntity String ?
     * @return XHLMultiRcItemEntity
     */
    fun getFriendCircleItemClsObj(newsEntity: String?): XHLMultiRcItemEntity

    /**
     * 跳转农商圈详情
     */
    fun toCircleDetail(data: CircleListDelegationEntity)
}
