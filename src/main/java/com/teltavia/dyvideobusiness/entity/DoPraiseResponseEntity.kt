/*
 * Holds the result of a praise request: a success flag plus point and status strings, each marked
 * Expose for Gson.
 */
package com.teltavia.dyvideobusiness.entity

import com.google.gson.annotations.Expose
import com.teltavia.basecomponent.base.BaseEntity

class DoPraiseResponseEntity : BaseEntity() {

    @Expose
    var isSuccess: Boolean = false

    @Expose
    var point: String? = null

    @Expose
    var status: String? = null

}
