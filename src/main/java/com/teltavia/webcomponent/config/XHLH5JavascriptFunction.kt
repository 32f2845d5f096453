/*
 * Holds the JavaScript function name "generateImg" as a compile-time constant for poster sharing.
 */
package com.teltavia.webcomponent.config

object XHLH5JavascriptFunction {

    const val POSTER_SHARE_GENERATE_IMG = "generateImg"
}
