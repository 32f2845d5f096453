/*
 * Bundles a nullable content string with a nullable sign, both starting null.
 */
package com.teltavia.onekeylogincomponent.ui.data

class  RSAInterfaceDataClass {
    val content: String? = null
    val sign: String? = null
}
