/*
 * Carries a close request's type code, callback name and parameter, with the type codes given as
 * the string constants below.
 */
package com.teltavia.webcomponent.entity

data class AppCloseWebEntity(var type: String?, var callBackFun: String?, var par: String?) {
    companion object {
        const val TYPE_DEFAULT = "0"
        const val TYPE_REFRESH = "1"
    }
}
