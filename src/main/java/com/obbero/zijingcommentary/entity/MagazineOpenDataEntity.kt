/*
 * Holds a magazine's PC, H5, app and JSON URLs, each defaulting to empty.
 */
package com.obbero.zijingcommentary.entity

data class MagazineOpenDataEntity(
        var pcUrl:String = "",
        var h5Url:String = "",
        var appUrl:String = "",
        var jsonUrl:String = "",
)
