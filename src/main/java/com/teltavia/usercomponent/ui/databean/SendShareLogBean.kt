/*
 * Holds point and status strings plus a nullable isSuccess flag that defaults to false.
 */
package com.teltavia.usercomponent.ui.databean

class SendShareLogBean {
    var point: String? = ""
    var status: String? = ""

    // 判断是否成功或者失败
    var isSuccess: Boolean? = false

}
