/*
 * Holds a list of home column records, one separate column data record and a version number that
 * starts at 9. Both record types are inner classes with the same string fields, each empty by
 * default. Because they are inner, a record can only be created through an enclosing
 * HomeColumnsEntity.
 */
package com.teltavia.newscomponent.entity

class HomeColumnsEntity {
    /**
     * Starts as an empty list rather than null, but the type still lets null be assigned.
     */
    var columns: MutableList<HomeWorldColumnsInfo>? = ArrayList()
    var columnsData: HomeWorldColumnsData? = null
    var colVersionNo: Int = 9


    inner class HomeWorldColumnsData {
        var appId = ""
        var code = ""
        var columnsType = ""
        var columnsUrl = ""
        var dataType: String = ""
        var dateType: String = ""
        var gifUrl: String = ""
        var gifUrl3x: String = ""
        var id: String = ""
        var imageUrl: String = ""
        var name: String = ""
        var parentCode: String = ""
        var parentId: String = ""
        var plViewType: String = ""
        var replyCountType: String = ""
        var showCount: String = ""
        var sortNo: String = ""
        var synopsis: String = ""
        var targetCode: String = ""
        var templetCode: String = ""
        var viewCountType: String = ""
    }

    /**
     * Not related to HomeWorldColumnsData by type, so moving values between them means copying
     * each field.
     */
    inner class HomeWorldColumnsInfo {
        var appId = ""
        var code = ""
        var columnsType = ""
        var columnsUrl = ""
        var dataType: String = ""
        var dateType: String = ""
        var gifUrl: String = ""
        var gifUrl3x: String = ""
        var id: String = ""
        var imageUrl: String = ""
        var name: String = ""
        var parentCode: String = ""
        var parentId: String = ""
        var plViewType: String = ""
        var replyCountType: String = ""
        var showCount: String = ""
        var sortNo: String = ""
        var synopsis: String = ""
        var targetCode: String = ""
        var templetCode: String = ""
        var viewCountType: String = ""
    }
}
