/*
 * Describes a navigation target read from JSON by Gson or fastjson, with alternate key names
 * accepted for the column id and the URL. getJumpColumnLevel turns the target into a column path.
 * It first refreshes the mutable jumpColumn field from the local column table, so the stored path
 * is overwritten as a side effect.
 */
package com.teltavia.basecomponent.config

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.extension.getLevels
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.column

data class OpenData(
    @SerializedName(value = "columnId", alternate = ["columnsId"])
    @JSONField(name = "columnId", alternateNames = ["columnsId"])
    var columnsId: String? = null,//目标栏目id
    var code: String? = "",
    //获取JumpColumn时,columnsId存在时以columnsId查询的为准
    @Deprecated("这个字段得废弃了, 项目中可能出现人家编辑过栏目的顺序,导致返回的这个字段选中的栏目出现错误的bug,现在先取columnsId,即目标栏目的id")
    var jumpColumn: String? = null,//以-分割
    var jumpAndSelectColumn: String? = null,
    var cid: String? = null,
    @Deprecated("废弃, 跳转原生页面, 默认是根据tempcode来处理, 每个tempcode对应一个页面, 同一个页面可以对应多个tempcode")
    val openNativeName: String? = null,
    var tempCode: String? = null,
    var tempName: String? = null,
    @SerializedName(value = "appUrl", alternate = ["url"])
    @JSONField(name = "appUrl", alternateNames = ["url"])
    var url: String? = null,
    val h5Url: String? = null,
    var smallProgramId: String? = "",//小程序id
) : BaseEntity() {

    /*以columnsId重新获得jumpColumn字段*/
    fun getJumpColumnLevel(columnsId: String? = this.columnsId): List<String> {
        if (!columnsId.isNullOrBlank()) {
            // When no column matches the id, jumpColumn keeps its previous value and that value is
            // split instead.
            XHLDb.column().getColumnById(columnsId!!)?.let { columnEntity ->
                jumpColumn = columnEntity.getLevels()
            }
        }
        // For "3-17-42" this yields ["3", "17", "42"]; a null jumpColumn yields an empty list.
        return jumpColumn?.split("-") ?: ArrayList()
    }
}
