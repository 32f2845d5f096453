/*
 * Response whose moments list reads as empty, never null.
 */
package com.teltavia.circlecomponent.bean

import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo

class FriendCircleListResponseBean : BaseEntity() {
    var dataList: List<MomentsParamsDataLisInfo>? = null
        get() {
            // Stores a new empty ArrayList, so later reads reuse that same list.
            if (field == null) field = ArrayList()
            return field
        }
}
