/*
 * Keyed event payload. Since data is lateinit, reading it before it is assigned throws an
 * exception.
 */
package com.teltavia.basecomponent.entity.component

class EventBusEntity(key : String) : BaseEventEntity() {
    var key: String = key
    lateinit var data: Any
    var postion = -1
    var columnId=""
    var tempCode=""
    var jumpColumn=""
    var tempName=""
}
