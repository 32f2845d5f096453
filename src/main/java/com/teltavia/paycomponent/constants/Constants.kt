package com.teltavia.paycomponent.constants

/**
 * Pay settings shared by the pay helper and the WeChat pay entry screen.
 */
object Constants {
    /** The WeChat app id of the latest WeChat payment; the entry screen's API is made with it. */
    @JvmStatic
    var APP_ID: String = ""
}
