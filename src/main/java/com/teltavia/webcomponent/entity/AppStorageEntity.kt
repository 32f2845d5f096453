/*
 * Describes one key-value storage request, where operate names the action and should match one of
 * the lowercase constants below; every field defaults to an empty string, not null.
 */
package com.teltavia.webcomponent.entity

data class AppStorageEntity(
    var operate: String? = "",//操作类型： set:设置一个键值 get:根据键获取值 delete:根据键删除值
    var key: String? = "",//操作key
    var value: String? = "" //操作值
) {
    companion object {
        const val OPERATION_SET = "set"
        const val OPERATION_GET = "get"
        const val OPERATION_DELETE = "delete"
    }
}
