/*
 * Head data parsed from the sjList response and only logged.
 */
package com.teltavia.newscomponent.historian

data class HistorianHeadData(
    val peopleObj: HistorianHeadPeople,
    val newsFirstObj: List<NewsFirstObjEntity>,
    val historyList: List<NewsFirstObjEntity>,
    val hisImgObj: HistoryImage
)
