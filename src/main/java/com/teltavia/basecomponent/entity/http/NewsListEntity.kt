/*
 * Generic list payload that also carries column metadata, whose element list accepts several JSON
 * keys under both Gson and fastjson. configToChild copies columnJsonUrl into the columnsUrl of
 * each NewsEntity element. getChildDict then resolves each such element's globalConfig and
 * columnsConfig in a background coroutine, so calling configToChild first makes the column lookup
 * use columnJsonUrl. Both methods skip elements that are not NewsEntity.
 */
package com.teltavia.basecomponent.entity.http

import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.component.ColumnsConfig
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NewsListEntity<T> : XHLMultiRcItemEntity() {
    /**
     * Gson and fastjson both map object, dataList, data or news onto this field, so responses
     * using any of these keys fill the same list.
     */
    @SerializedName(value = "object", alternate = ["dataList", "data", "news"])
    @JSONField(name = "object", alternateNames = ["dataList", "data", "news"])
    var `object`: List<T>? = ArrayList()
    var paginationId: String? = null
    var secondRequestLastId: String? = null
    var second: Boolean = false
    var target: ColumnHttpEntity? = null
    /**
     * columnsFollowStatus : 是否开启订阅（0：不开启，1：开启）
     */
    var columnsFollowStatus: String? = null
    @SerializedName(value = "columnImage", alternate = ["icon"])
    @JSONField(name = "columnImage", alternateNames = ["icon"])
    var columnImage: String? = null
    /**
     * columnName : 语言
     */
    @SerializedName(value = "columnName", alternate = ["shopTypeName"])
    @JSONField(name = "columnName", alternateNames = ["shopTypeName"])
    var columnName: String? = null


    /**
     * columnId : U1DL1A
     */
    @SerializedName(value = "columnId", alternate = ["columnsId", "appColumnsId"])
    @JSONField(name = "columnId", alternateNames = ["columnsId", "appColumnsId"])
    var columnId: String? = null


    var showAudio: Int = 0

    /**
     * 此频道所显示的资讯类型
     */
    var typeControl: String = ""

    var allData: ArrayList<NewsEntity>? = null

    /**
     * 交替数据配置
     */
    var columnJsonUrl: String? = ""

    /**
     * 所有配置 列表/详情/订阅/频道/布局等
     */
    fun configToChild() {
        this.`object`?.forEach { obj ->
            if (obj is NewsEntity) {
                obj.columnsUrl = columnJsonUrl
            }
        }
    }

    fun getChildDict(lifecycleScope: LifecycleCoroutineScope) {
        // Runs on the IO dispatcher inside the given lifecycle scope, so this method returns at
        // once and the elements' configs are written later from a background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            this@NewsListEntity.`object`?.forEach { obj ->
                if (obj is NewsEntity) {
                    val globalConfigJob = async {
                        {
                            // Inline jsonUrlData is tried first; a null result from the wrapped
                            // parse falls through to fetching by jsonUrl.
                            obj.jsonUrlData?.toObject(AppGlobalConfig::class.java)
                        }.catchWithDefaultValue(null)?.let {
                            obj.globalConfig = it
                        } ?: run {
                            // The as? cast leaves globalConfig null when the fetch returns
                            // anything other than an AppGlobalConfig.
                            obj.globalConfig = JumpJsonConfigUtils.instance.get(
                                obj.jsonUrl,
                                AppGlobalConfig::class.java
                            ) as? AppGlobalConfig
                        }
                    }
                    // This runs concurrently with the block above; the fallback below waits for
                    // that block to finish before reading globalConfig.
                    async {
                        JumpJsonConfigUtils.instance
                            .get(obj.columnsUrl, ColumnsConfig::class.java).apply {
                                // A column config fetched from columnsUrl wins; any other result,
                                // null included, goes to the fallback.
                                if (this is ColumnsConfig) {
                                    obj.columnsConfig = this
                                } else {
                                    globalConfigJob.await()
                                    // If globalConfig is still null after the await, the lookup is
                                    // given a null url.
                                    obj.columnsConfig = JumpJsonConfigUtils.instance.get(
                                        obj.globalConfig?.appColumnConfigUrl,
                                        ColumnsConfig::class.java
                                    ) as? ColumnsConfig
                                }
                            }
                    }
                }
            }


        }


    }
}
