/*
 * A plain mutable holder, so it has no generated equals or copy, unlike the data classes here.
 */
package com.teltavia.basecomponent.entity.http

class IntegralEntity {
    var iconSmall: String? = null

    var isSign : String? = null
    var status:String? = null
    var point:String? = null
    var nextLevelPoint:String? = null
    var nextLevelStr:String? = null
    var currentPoint:String? = null
    var level:String? = null
    /**
     * Apart from isSuccess (false) and message (empty), every field starts as null.
     */
    var isSuccess: Boolean = false
    var message: String? = ""
}
