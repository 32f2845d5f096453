/*
 * Contract for a list loader whose getList takes defaulted filter, sort and refresh options and
 * returns nothing.
 */
package com.teltavia.governancecomponent

interface RequestInterface {

    /**
     * 获取列表
     */
    fun getList(
        status: String = "",
        keyWord: String = "",
        sort: String = "",
        refresh: Boolean = false,
        sortType: String = "",
        labelId: String = "",
        regionCode: String = ""
    )
}
