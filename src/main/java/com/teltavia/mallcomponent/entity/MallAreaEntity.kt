/*
 * Holds a three-level region tree in which provinces list cities and cities list counties.
 */
package com.teltavia.mallcomponent.entity

class MallAreaEntity {
    var dataList: List<ProvinceEntity>? = null

    /**
     * Open so that every level inherits code and name from one place.
     */
    open class AreaEntity {
        var code: String? = ""
        var name: String? = ""
    }

    /**
     * 省
     */
    class ProvinceEntity : AreaEntity() {
        var regionList: List<CityEntity>? = null
    }

    /**
     * 市
     */
    class CityEntity : AreaEntity() {
        var regionList: List<CountyEntity>? = null
    }

    /**
     * 县
     */
    class CountyEntity : AreaEntity()
}
