/*
 * Data class of seven nullable strings, each defaulting to empty, so a no-argument instance can be
 * built.
 */
package com.teltavia.newscomponent.entity

data class HistorianEntity (
        var id: String? = "",
        var imgUrl : String?= "",
        var name : String?= "",
        var label : String?= "",
        var content : String?= "",
        var isFollow : String?= "",
        var url : String?= ""
)
