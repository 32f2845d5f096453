/*
 * Image share request by file path, URL or base64 text, aimed at a media that defaults to QQ.
 */
package com.teltavia.basecomponent.entity.component

class ShareImageEntity(
    var imageFilePath: String = "",
    var imageUrl: String = "",
    var media: ShareItemType = ShareItemType.QQ,
    var base64Address:String = ""
) {
    companion object {
        inline fun of(init: ShareImageEntity.() -> Unit) = ShareImageEntity().apply(init)
    }
}
