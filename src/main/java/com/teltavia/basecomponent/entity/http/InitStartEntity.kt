/*
 * Nested data classes model one structured record: an outer entity with version strings, a token
 * flag and popup fields, plus an AppInfo, a LoadingImage and a list of Column values. Every
 * property is a mutable var, so holders can change it after construction.
 */
package com.teltavia.basecomponent.entity.http

/**
 * app, loadingImg, columns and isTokenFail have no defaults, so every constructor call must pass
 * them, even as null. The other strings default to "" but may still hold null.
 */
data class InitStartEntity(
    var imgVersion: String? = "",
    var colVersionNo: String? = "",
    var app: AppInfo?,
    var loadingImg: LoadingImage?,
    var columns: List<Column>?,
    var isTokenFail: Boolean,
    var popLinkUrl: String? = "",
    var popImgUrl: String? = ""
) {
    data class AppInfo(
        var vesionNo: String? = "",
        var viewVersion: String? = "",
        var minVersion: String? = "",
        var updateContext: String? = "",
        var url: String? = "",
        var name: String? = "",
        var publishTime: String? = "",
        var loadImageUrl: String? = "",
        var loadLinkUrl: String? = "",
        var showTime: String? = "",
        var isExpired: String? = ""
    )

    /**
     * The three list properties default to null rather than empty, so readers must null-check
     * before iterating.
     */
    data class LoadingImage(
        var imageUrl: String? = "",
        var halfImageUrl: String? = "",
        var fullImageUrl: String? = "",
        var linkUrl: String? = "",
        var showTime: String? = "",
        var sourceId: String? = "",
        var title: String? = "",
        var sourceType: String? = "",
        var detailViewType: String? = "",
        var imageUrls: List<String>? = null,
        var linkUrls: List<String>? = null,
        var showTimes: List<String>? = null
    )


    /**
     * sortid and sortNo are strings, so numeric ordering requires parsing first.
     */
    data class Column(
        var id: String? = "",
        var code: String? = "",
        var name: String? = "",
        var orgId: String? = "",
        var templetCode: String? = "",
        var parentCode: String? = "",
        var parentId: String? = "",
        var sortid: String? = "",
        var sortNo: String? = "",
        var imageUrl: String? = "",
        var columnsType: String? = "",
        var columnsUrl: String? = "",
        var synopsis: String? = "",
        var viewCountType: String? = ""
    )
}
