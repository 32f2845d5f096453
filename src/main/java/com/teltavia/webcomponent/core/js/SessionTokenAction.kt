/*
 * Delegates to util.getSessionTokenNotifyLoginData, passing util itself along with the JavaScript
 * function name getTokenFun.
 */
package com.teltavia.webcomponent.core.js

class SessionTokenAction(private val util: XHLJavascriptInterfaceUtil, private val getTokenFun: String) : () -> Unit {
    override fun invoke() {
        util.getSessionTokenNotifyLoginData(util, getTokenFun)
    }
}
