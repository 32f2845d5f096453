/*
 * Plain mutable data holders for a home world column set: one optional column record, a list of
 * column records and a version number.
 */
package com.teltavia.homeworldcomponent.entity

class HomeColumnsEntity{
    /**
     * Starts null, so readers must handle an absent single record.
     */
    var columnsData : HomeWorldColumnsData?= null
    /**
     * Nullable but starts as an empty list, so callers may meet either empty or null.
     */
    var columns : MutableList<HomeWorldColumnsInfo>? = mutableListOf()
    var colVersionNo = 9
    /**
     * Being inner, an instance can only be created through an existing HomeColumnsEntity; every
     * field is a String defaulting to empty.
     */
    inner class HomeWorldColumnsInfo{
        var columnsType = ""
        var id = ""
        var sortNo = ""
        var name = ""
        var parentId = ""
        var parentCode = ""
        var code = ""
        var appId = ""
        var targetCode = ""
        var columnsUrl = ""
        var imageUrl = ""
        var gifUrl = ""
        var gifUrl3x = ""
        var synopsis = ""
        var showCount = ""
        var replyCountType = ""
        var viewCountType = ""
        var dataType = ""
        var templetCode = ""
        var plViewType = ""
        var dateType = ""
    }
    /**
     * Same fields as HomeWorldColumnsInfo but a distinct type, so values must be copied field by
     * field between them.
     */
    inner class HomeWorldColumnsData{
        var columnsType = ""
        var id = ""
        var sortNo = ""
        var name = ""
        var parentId = ""
        var parentCode = ""
        var code = ""
        var appId = ""
        var targetCode = ""
        var columnsUrl = ""
        var imageUrl = ""
        var gifUrl = ""
        var gifUrl3x = ""
        var synopsis = ""
        var showCount = ""
        var replyCountType = ""
        var viewCountType = ""
        var dataType = ""
        var templetCode = ""
        var plViewType = ""
        var dateType = ""
    }
}
