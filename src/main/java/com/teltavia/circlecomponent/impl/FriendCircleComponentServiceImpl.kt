/*
 * Implements the friend circle component service: it supplies the item providers used to render
 * circle entries in a multi-type list, parses a string into a MomentsParamsDataLisInfo item model,
 * hands out a text provider flagged for in-component navigation, and opens the post detail screen.
 * Providers are newly constructed on every call. Navigation goes through the router from the
 * current top activity and carries a detail object built from the delegation entity.
 */
package com.teltavia.circlecomponent.impl

import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.component.CircleListDelegationEntity
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.circle.FriendCircleComponentService
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTextRcItemReportProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicListBigOnePicProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicListMultPicsProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicListNoPicProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicListSmallOnePicProvider
import com.teltavia.circlecomponent.rcprovider.FriendCircleTopicProvider
import com.xiaojinzi.component.impl.Router

/**
 * 实现朋友圈组件逻辑
 */
class FriendCircleComponentServiceImpl : FriendCircleComponentService {

    /**
     * 获取所有朋友圈Item提供器对象
     */
    override fun getAllFriendCircleItemProvider(): MutableList<XHLBaseItemProvider<XHLMultiRcItemEntity>> {
        // Each call builds a new mutable list holding seven new provider instances, so a caller
        // may change the list without affecting later calls.
        val list = mutableListOf<XHLBaseItemProvider<XHLMultiRcItemEntity>>()
        list.add(FriendCircleTextRcItemProvider())
        list.add(FriendCircleTextRcItemReportProvider())
        list.add(FriendCircleTopicProvider())
        list.add(FriendCircleTopicListNoPicProvider())
        list.add(FriendCircleTopicListSmallOnePicProvider())
        list.add(FriendCircleTopicListBigOnePicProvider())
        list.add(FriendCircleTopicListMultPicsProvider())
        return list
    }


    /**
     * 获取朋友圈item对应的model对象
     */
    override fun getFriendCircleItemClsObj(str: String?): XHLMultiRcItemEntity {
        // The result is always a MomentsParamsDataLisInfo; how a null or malformed string is
        // handled depends on the toObject extension.
        return str.toObject(MomentsParamsDataLisInfo::class.java)
    }

    /**
     * 返回在本组件内跳转的文本item提供器
     */
    override fun <T : XHLMultiRcItemEntity> getProviderBySelf(entity: XHLMultiRcItemEntity): XHLBaseItemProvider<T> {
        // The entity argument is not read, so every call returns a new text provider with
        // gotoWithThisComponent set to true, whatever the entity holds.
        return FriendCircleTextRcItemProvider<T>().apply { gotoWithThisComponent = true }
    }

    override fun toCircleDetail(data: CircleListDelegationEntity) {
        // The detail screen receives its payload under the key tieZiDetailInfo.
        Router.with(topActivity())
            .host("friendcircle")
            .path("friendcircle/friend_circle_tiezi_detail_activity")
            .putSerializable("tieZiDetailInfo", MomentsParamsDataLisInfo().apply {
                // Only id, sourceType and informationId are copied into the new object; its other
                // fields keep their default values.
                id = data.id
                sourceType = data.sourceType
                informationId = data.informationId
            })
            .forward()
    }
}
