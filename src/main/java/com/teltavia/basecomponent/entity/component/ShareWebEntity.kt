/*
 * Web link share request with title, description, icon URL and page URL, aimed at a media that
 * defaults to QQ.
 */
package com.teltavia.basecomponent.entity.component

class ShareWebEntity(
    var title: String = "",
    var description: String = "",
    var shareIconUrl: String = "",
    var webUrl: String = "",
    var media: ShareItemType = ShareItemType.QQ
) {
    companion object {
        inline fun of(init: ShareWebEntity.() -> Unit) = ShareWebEntity().apply(init)
    }
}
