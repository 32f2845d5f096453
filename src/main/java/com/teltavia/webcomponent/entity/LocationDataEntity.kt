/*
 * Bundles coordinates as doubles with city, address and postcode text.
 */
package com.teltavia.webcomponent.entity

data class LocationDataEntity(
    var latitude: Double,
    var longitude: Double,
    var city: String,
    var address: String,
    var postcode: String
)
