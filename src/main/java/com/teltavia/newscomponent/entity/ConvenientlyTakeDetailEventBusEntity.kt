/*
 * Carries a praise flag, praise count text and list position as an event, each defaulting to zero.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.component.BaseEventEntity

class ConvenientlyTakeDetailEventBusEntity(
    var isPraised: Int = 0 ,
    var praiseCount: String = "0" ,
    var pos: Int =0
): BaseEventEntity()
