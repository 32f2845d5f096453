/*
 * Serializable data class of thirteen non-null String fields, each defaulting to empty, so every
 * constructor argument is optional and instances can be Java-serialized.
 */
package com.teltavia.newscomponent.entity

import java.io.Serializable

data class AreaDataInfo(
    var id: String = "",
    var appId: String = "",
    var appName: String = "",
    var columnsId: String = "",
    var appIcon: String = "",
    var downloadUrl: String = "",
    var isCarousel: String = "",
    var sortNo: String = "",
    var appstoreUrl: String = "",
    var location: String = "",
    var baiduLocation: String = "",
    var imageUrl: String = "",
    var columnsName: String = "",
) : Serializable
