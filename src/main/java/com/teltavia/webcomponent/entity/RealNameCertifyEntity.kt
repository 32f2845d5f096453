/*
 * Four nullable strings with no defaults, so every constructor call passes all four.
 */
package com.teltavia.webcomponent.entity

data class RealNameCertifyEntity(
    var certifyType: String?,
    var callback: String?,
    var realName: String?,
    var idNumber: String?
)
