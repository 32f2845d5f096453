/*
 * Carries a live session's timing and status as nullable strings, each defaulting to empty.
 */
package com.teltavia.basecomponent.entity.http

data class LiveData(
    var liveBeginTime: String? = "",
    var liveDuration: String? = "",
    var liveStatus: String? = "",
    var liveStatusLabel: String? = "",
    var liveType: String? = ""
)
