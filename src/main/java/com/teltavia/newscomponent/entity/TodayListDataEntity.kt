/*
 * Mutable holder for one program entry; both line flags default true, status null.
 */
package com.teltavia.newscomponent.entity

class TodayListDataEntity {
    var programStatus : String? = null
    var appId :String = ""
    var programName : String = ""
    var programDate : String = ""
    var programStartTime : String = ""
    var topLineShow :Boolean = true
    var bottomLineShow :Boolean = true
}
