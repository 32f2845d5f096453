/*
 * Pairs latitude and longitude, stored as strings, with a type code.
 */
package com.teltavia.webcomponent.entity

data class LatLongDataEntity(
    var lat: String,
    var lng: String,
    var type: String
) {
    companion object {
        /**
         * 原始经纬度
         */
        @JvmStatic
        fun ofRaw(latitude: Double, longitude: Double) =
            LatLongDataEntity(latitude.toString(), longitude.toString(), "1")
    }
}
