/*
 * Holds one configuration record read from JSON: nested top, content, bottom, open and share
 * objects, several URLs and ids, and display flags. It extends BaseHLCoreConfig, so it also
 * carries lastSaveMapTime and allowShare. Every constructor parameter has a default, so on the JVM
 * Kotlin also generates a no-argument constructor, and keys missing from the input keep those
 * defaults.
 */
package com.teltavia.basecomponent.config

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.entity.http.NewsEntity

@Keep
data class AppGlobalConfig(var id: String="", var sourceType: String="",
                           var configBottom: ConfigBottom? = null,
                           var configContent: ConfigContent? = null,
                           var configTop: ConfigTop? = null,
                           var openData: OpenData? = null,
                           val baseUrl: String? = null,
                           val jsonExtUrl: String? = null,
                           var openType: String? = null,
                           val shareTool: List<List<ShareTool>>? = null,
                           var shareType: Int = 0,
                           val toolEachLineCount: String? = null,
                           val toolLineCount: String? = null,
                           val informationId: String? = null,
                           val onlineTime: String? = null,
                           val listInfo: List<NewsEntity>? = null,
                           val shareData: ShareData? = null,
                           @SerializedName("isNullContent")
                           @JSONField(name = "isNullContent")
                           val isContentNull: Boolean? = true,
                           var videoUrl: String= "",
                           var appColumnConfigUrl: String? = "",
                           var appMainColumnId: String? = "",
                           var webMainColumnId:String? = "",
                           var isGray: Boolean? =  false,
                           val isZjhNews: Boolean? = false,
                           var sourceUrl: String="",
                           var summary: String=""): BaseHLCoreConfig()
