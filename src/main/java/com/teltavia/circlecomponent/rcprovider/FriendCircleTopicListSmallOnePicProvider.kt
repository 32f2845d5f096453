/*
 * Binds a topic list entry that shows one small image. The parent binds the shared fields first,
 * then the entry's listImgUrl is loaded into picImg on a fixed layout under the TOPIC_LIST_ONE_PIC
 * view type.
 */
package com.teltavia.circlecomponent.rcprovider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.load
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass

class FriendCircleTopicListSmallOnePicProvider<T> : TopicListRcItemBaseProvider<T>() {

    // Fixed layout; assignments are ignored.
    override var customLayoutRes: Int
        get() = R.layout.friend_circle_topic_list_item_small_one_pic_layout
        set(value) {}

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_ONE_PIC

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        // Items of any other type get only what the parent bound.
        if (data !is MomentsTopicDataClass.MomentsTopicDataListInfo)return

        helper.getView<ImageView>(R.id.picImg).load(data.listImgUrl)
    }
}
