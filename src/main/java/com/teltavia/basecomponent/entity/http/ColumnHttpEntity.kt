/*
 * Models a column as received over HTTP and converts it into the database ColumnEntity. Its ext
 * string is parsed into an AppGlobalConfig on read, and toDBEntity copies the identifying and
 * display fields across, mapping integer flags to booleans.
 */
package com.teltavia.basecomponent.entity.http

import com.alibaba.fastjson.annotation.JSONField
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.dbcomponent.entity.ColumnEntity

class ColumnHttpEntity : BaseEntity() {
    var id: String? = null
    var name: String? = null

    /**
     * Both fastjson and Gson read the icon from either an imageUrl or an imgUrl key.
     */
    @JSONField(alternateNames = ["imgUrl"], name = "imageUrl")
    @SerializedName(value = "imageUrl", alternate = ["imgUrl"]) //栏目图标
    var imageUrl: String? = null
    var moreImg: String? = null
    var viewCountType: Int = 0
    var moreName: String? = null
    var columnsType: String? = null
    var columnsUrl: String? = null
    var templetCode: String? = null
    var parentCode: String? = null
    var code: String? = null
    var sortNo: String? = null
    var hiddenMore: Boolean = false
    var sortid = 0
    var ext: String? = null
    var isSelected = 0
    var index = 0
    var globalConfig: AppGlobalConfig? = null
        get() {
            // Whenever ext is non-empty, each read parses it again and overwrites any value
            // assigned directly; otherwise the stored value is returned.
            if (ObjectUtils.isNotEmpty(ext)) {
                field = ext.toObject(AppGlobalConfig::class.java)
            }
            return field
        }


    fun toDBEntity(): ColumnEntity {
        val entity = ColumnEntity()
        // Only the value 1 counts as selected; 0 or any other number gives false.
        entity.selected = isSelected == 1
        entity.columnImageUrl = imageUrl.orEmpty()
        entity.columnId = id.orEmpty()
        entity.name = name.orEmpty()
        entity.templateCode = templetCode.orEmpty()
        entity.parentCode = parentCode.orEmpty()
        entity.code = code.orEmpty()
        entity.sortNo = sortNo.orEmpty()
        entity.columnType = columnsType.orEmpty()
        entity.columnUrl = columnsUrl.orEmpty()
        // The integer sort id is stored as text, so 3 becomes "3".
        entity.sortId = sortid.toString()
        entity.showViewCount = viewCountType == 1
        return entity
    }

}
