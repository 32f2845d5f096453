/*
 * Describes a page to open with its share, display and comment settings, display switches kept as
 * strings and share and button choices as string lists.
 */
package com.teltavia.webcomponent.entity

/**
 * A no-argument construction leaves strings "" and the three lists null.
 */
data class RedirectUrlEntity(
    var id: String? = "",
    var sourceId: String? = "",
    var sourceType: String? = "",
    var contextType: String? = "",
    var commentType: String? = "",
    var url: String? = "",
    var title: String? = "",
    var shareUrl: String? = "",
    var shareTitle: String? = "",
    var synopsis: String? = "",
    var shareImgUrl: String? = "",
    var isShowTop: String? = "",
    var isShowBottom: String? = "",
    var isShowMore: String? = "",
    var detailViewType: String? = "",
    var topShareItems: MutableList<String>? = null,
    var bottomShareItems: MutableList<String>? = null,
    var bottomBarButtons: MutableList<String>? = null,
)
