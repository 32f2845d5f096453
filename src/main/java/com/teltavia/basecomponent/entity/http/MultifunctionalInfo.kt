/*
 * One entry's open type, column, template and button or link fields, all empty by default; the
 * more button starts hidden and showTop starts true.
 */
package com.teltavia.basecomponent.entity.http

data class MultifunctionalInfo(
    var openType: String? = "",
    var columnId: String? = "",
    var columnName: String? = "",
    var tempCode: String? = "",
    var ext: String? = "",
    var buttonName: String? = "",
    var buttonUrl: String? = "",
    var url: String? = "",
    var showMoreButton: Boolean = false,
    var showTop: Boolean = true
)
