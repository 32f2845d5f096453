/*
 * One search log entry; st defaults to "NEWS", and uid is fetched from XHLUserUtil whenever it is
 * omitted.
 */
package com.obbero.zijingcommentary.entity

import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.util.XHLUserUtil

data class SearchLog(
	var sourceId: String,
	var title: String,
	var url: String,
	val st: String = "NEWS",
	val uid: String = XHLUserUtil.getUserId().alternative("")
)
