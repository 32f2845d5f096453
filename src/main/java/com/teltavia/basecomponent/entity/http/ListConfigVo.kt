/*
 * Holds nullable display flags for a list, each defaulting to true, so every element shows unless
 * turned off.
 */
package com.teltavia.basecomponent.entity.http

data class ListConfigVo(
    var showLabel: Boolean? = true,
    var showOnlineTime: Boolean? = true,
    var showTitle: Boolean? = true,
    var showViewCount: Boolean? = true,
    var showVoicePlayButton: Boolean? = true,
    var showColumn: Boolean? = true
)
