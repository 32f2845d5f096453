/*
 * BaseEntity data class carrying two nullable Config values, config0 and config1.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

data class BaoLiaoConfigBeanBaseEntity(val config0: Config?, val config1: Config?) : BaseEntity()
