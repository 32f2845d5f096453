/*
 * Declares a router service that maps a code string to a type string.
 */
package com.teltavia.basecomponent.service.phh

import com.teltavia.basecomponent.base.BaseRouterService

interface PHHComponentService : BaseRouterService {

    //根据编码获取类型
    fun getType(code: String): String
}
