/*
 * Carries one configuration record on top of BaseEntity, with ids, type code, title, content and
 * creator, updater and time fields. Every field is a nullable String defaulting to null.
 */
package com.teltavia.basecomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

class ConfigsBean : BaseEntity() {
     val id: String? = null
     val appId: String? = null
     val typeCode: String? = null
     val type: String? = null
     val title: String? = null
     val content: String? = null
     val creatorId: String? = null
     val creator: String? = null
     val createTime: String? = null
     val updatorId: String? = null
     val updator: String? = null
     val updateTime: String? = null
     val publishTime: String? = null
}
