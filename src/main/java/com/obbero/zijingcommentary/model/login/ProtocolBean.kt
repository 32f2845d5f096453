/*
 * Immutable record; data-class equality compares all six fields, including delFlag.
 */
package com.obbero.zijingcommentary.model.login

data class ProtocolBean(
    val delFlag: Int,
    val id: Int,
    val name: String,
    val txt: String,
    val type: String,
    val value: String,
)
