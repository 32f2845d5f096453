/*
 * Holds a page of bind records as string maps with a hasNext flag.
 */
package com.teltavia.usercomponent.ui.databean

class BindInfoBean {
    var hasNext: String? = null
    var dataList: MutableList<Map<String,String>> = mutableListOf()
}
