/*
 * Code-and-value pair whose two fields both default to empty strings.
 */
package com.teltavia.governancecomponent.entity

data class LabelEntity(
    var code: String = "",
    var value:String = ""
)
