/*
 * Holds one area record as nullable strings that default to empty, plus a mutable selection flag.
 */
package com.teltavia.governancecomponent.entity

data class AreaEntity(
    val code: String? = "",
    val createTime: String? = "",
    val fullName: String? = "",
    val id: String? = "",
    val level: String? = "",
    val name: String? = "",
    val pcode: String? = "",
    val phoneticize: String? = "",
    val phoneticizeAb: String? = "",
    val shopTypeId: String? = "",
    val sortNo: String? = "",
    val status: String? = "",
    val type: String? = "",
    val remark: String? = ""
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and copies start
     * unselected.
     */
    var isSelected:Boolean=false
}
