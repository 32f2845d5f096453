/*
 * Topic list entry without images: it sets only a fixed no-picture layout and the
 * TOPIC_LIST_NO_PIC view type, and leaves all binding to the parent provider.
 */
package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.circlecomponent.R

class FriendCircleTopicListNoPicProvider<T> : TopicListRcItemBaseProvider<T>() {

    // Fixed layout; assignments are ignored.
    override var customLayoutRes: Int
        get() = R.layout.friend_circle_topic_list_item_no_pic_layout
        set(value) {}

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_NO_PIC

}
