/*
 * Holds a parent ColumnHomeEntity, initially null, and its sibling columns, initially an empty
 * list.
 */
package com.teltavia.basecomponent.entity.component

/**
 * 描述: 同级栏目
 */
class ColumnDataEntity {
    var parent: ColumnHomeEntity? = null
    var brothers: List<ColumnHomeEntity> = ArrayList()
}
