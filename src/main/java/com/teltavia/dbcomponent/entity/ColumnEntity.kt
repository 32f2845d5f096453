package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * @Description 栏目信息表
 */
@Entity
class ColumnEntity : Serializable {
    /**
     * Id 0 lets ObjectBox assign the row id; columnId holds the column's own id.
     */
    @Id var id: Long = 0

    var columnId = ""  // 栏目ID
    var parentId = ""  // 父栏目ID
    var parentCode = ""  // 父栏目code
    var code = ""  // 栏目code
    var name = ""  // 栏目名
    var columnImageUrl = ""  // 栏目图标
    var columnType = ""  // 栏目类型
    var columnUrl = ""  // 栏目链接
    /**
     * Sort keys are text; compared as strings, "10" orders before "9".
     */
    var sortId = ""  // 排序 子栏目ID
    var sortNo = ""  // 排序 子栏目Sortid
    var synopsis = ""  // 栏目简介
    var templateCode = ""  // 栏目模版代码
    /**
     * New columns start selected unless set otherwise.
     */
    var selected = true   // 是否选中
    var showViewCount = true   // 是否显示评论和阅读数

    companion object {
        @JvmStatic
        fun of(operation: ColumnEntity.() -> Unit) = ColumnEntity().apply(operation)
    }
}
