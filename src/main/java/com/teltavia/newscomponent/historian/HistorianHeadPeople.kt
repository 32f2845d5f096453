/*
 * Holds one column's id, image, name, three URLs and a mutable list of header entities.
 */
package com.teltavia.newscomponent.historian

data class HistorianHeadPeople(
    val columnId: String="",
    val columnImg: String="",
    val columnName: String="",
    val followUrl: String="",
    val joinUrl: String="",
    val moreUrl: String="",
    val list : MutableList<HistorianHeadPeopleEntity>
) {

}
