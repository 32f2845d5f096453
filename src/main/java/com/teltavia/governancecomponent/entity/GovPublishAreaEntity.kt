/*
 * Pairs a category name with the columns listed under it.
 */
package com.teltavia.governancecomponent.entity

import com.teltavia.dbcomponent.entity.ColumnEntity

/**
 * 政务发布列表实体类
 */
class GovPublishAreaEntity {
    var categoryName: String? = ""
    /**
     * Starts as an empty mutable list, so callers can add columns without a null check.
     */
    var columnList: MutableList<ColumnEntity> = mutableListOf()
}
