/*
 * Declares navigation into a detail screen for NewsEntity items, either a single item or a list
 * opened at currentPos. Kotlin does not let implementations redeclare default values, so the
 * defaults written here apply to every caller.
 */
package com.teltavia.basecomponent.service.tiktok

import com.teltavia.basecomponent.entity.http.NewsEntity

interface DouYinComponentService {
    fun gotoDYDetailActivity(newsEntity: NewsEntity)
    fun gotoDYDetailActivityWithListData(
        arrayList: List<NewsEntity?> = ArrayList(),
        type: Int = 1,
        currentPos: Int = 0,
        canVScroll: Boolean = true,
        columnsId: String = "",
        videoType: String = "",
        isPk: Boolean = false,
        status: String = ""
    )

    /**
     * A call that passes neither isPk nor status resolves to this overload, because Kotlin prefers
     * the candidate that leaves fewer defaults unfilled.
     */
    fun gotoDYDetailActivityWithListData(
        arrayList: List<NewsEntity?> = ArrayList(),
        type: Int = 1,
        currentPos: Int = 0,
        canVScroll: Boolean = true,
        columnsId: String = "",
        videoType: String = ""
    )

    fun gotoDYDetailActivity2WithListData(
        arrayList: List<NewsEntity?> = java.util.ArrayList(),
        type: Int = 1,
        currentPos: Int = 0,
        canVScroll: Boolean = true,
        columnsId: String = ""
    )
}
