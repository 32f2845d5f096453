/*
 * Event payload with a point count and message text, both defaulting to empty.
 */
package com.teltavia.circlecomponent.bean

import com.teltavia.basecomponent.entity.component.BaseEventEntity

class EventBusCircleEntity : BaseEventEntity() {
    var point: String = ""//积分数
    var message: String = ""//提示语
}
