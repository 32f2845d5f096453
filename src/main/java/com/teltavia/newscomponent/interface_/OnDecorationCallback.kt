/*
 * Callback contract giving a group id and group title for a list position, plus an overload that
 * takes a title string.
 */
package com.teltavia.newscomponent.interface_

interface OnDecorationCallback {
    fun onGroupId(pos: Int): String?
    fun onGroupFirstStr(pos: Int): String?
    fun onGroupFirstStr(title: String)
}
