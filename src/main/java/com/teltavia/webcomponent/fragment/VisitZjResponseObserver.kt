/*
 * Success callback for the business-detail request that ignores the response entirely.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.http.CustomResponse

internal object VisitZjResponseObserver : (CustomResponse<Any>) -> Unit {

    override fun invoke(it: CustomResponse<Any>) = Unit

}
