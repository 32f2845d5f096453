/*
 * Profile counts and details, all strings defaulting to empty so it builds with no arguments; only
 * the three counts are read-only.
 */
package com.teltavia.usercomponent.ui.databean

data class TieZiNumInfo(
    val forumCount: String = "",
    val fansCount: String = "",
    val followCount: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var grade: String = "",
    var isFollow: String = "",
    var accumulativePoint: String = "",
    var followedCount: String = "",
    var ipLocal: String = ""
)
