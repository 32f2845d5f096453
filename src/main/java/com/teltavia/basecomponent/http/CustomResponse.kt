package com.teltavia.basecomponent.http

import com.teltavia.basecomponent.base.BaseEntity

/**
 * The common answer of the app's interfaces: code 0 is success, data holds the payload.
 */
class CustomResponse<T> : BaseEntity() {
    var code: Int = 0
    var message: String? = null
    var data: T? = null
}
