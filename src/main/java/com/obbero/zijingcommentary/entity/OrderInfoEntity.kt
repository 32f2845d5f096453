/*
 * Holds one magazine order; it implements Serializable, so every field type must stay serializable
 * too.
 */
package com.obbero.zijingcommentary.entity

import java.io.Serializable

class OrderInfoEntity : Serializable {

    var amount : Double = 0.0
    /**
     * Raw Int status code, defaulting to 0.
     */
    var paymentStatus : Int = 0
    var id : String = ""
    var zineId : String = ""
    var zineTitle : String = ""
    var journalName : String = ""
    var orderNumber : String = ""
    var createTime : String = ""
    var goodsKey : String = ""
    var imgUrl : String = ""

}
