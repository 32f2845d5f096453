/*
 * Immutable value holding a category's ename, numeric id and type code.
 */
package com.obbero.zijingcommentary.model

data class CategoryInfoModel(val ename: String, val id: Int, val type: Int)
