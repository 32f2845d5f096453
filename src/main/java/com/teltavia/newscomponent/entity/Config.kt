/*
 * Holds a named setting's fields, all nullable, so readers must null-check each one.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

data class Config(
    val createTime: Long?,
    val id: Int?,
    val name: String?,
    val type: Int?,
    val value: Int?,
    val valueType: Int?
) : BaseEntity()
