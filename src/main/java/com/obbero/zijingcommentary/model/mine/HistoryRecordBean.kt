/*
 * Holds one history record plus mutable edit-mode and selection flags for its list row.
 */
package com.obbero.zijingcommentary.model.mine

data class HistoryRecordBean(
    val createTime: String,
    val objectId: Int,
    val objectType: Int,
    val promulgatorName: String,
    val title: String,
    val userId: Int,
    var isEdit: Boolean,//是否是编辑状态
    var isSelect: Boolean//是否被选中
)
