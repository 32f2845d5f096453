/*
 * Declares an ObjectBox entity that holds advertisement configuration flags as strings.
 */
package com.teltavia.dbcomponent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * @Description 广告配置表
 */
@Entity
class AdvertisementConfigEntity : Serializable {
    /**
     * Assignable id defaulting to 1, so each put keeps rewriting one row.
     */
    @Id(assignable = true) var id: Long = 1

    var imgVersion = ""    //图片版本
    var isShowAdver = ""    //是否显示临时超链接
    var isExpired = ""    //是否过期，Y：是，N:否
}
