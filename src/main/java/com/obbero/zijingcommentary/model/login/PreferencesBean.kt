/*
 * Titled entry with a sort value; only isCheck can change after construction.
 */
package com.obbero.zijingcommentary.model.login

data class PreferencesBean(var isCheck: Boolean, val sort: Int, val title: String)
