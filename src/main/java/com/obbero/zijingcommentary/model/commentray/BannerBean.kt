/*
 * Immutable banner entry with its image, linked newsId, title and url.
 */
package com.obbero.zijingcommentary.model.commentray

data class BannerBean(
        val img: String,
        val newsId: String,
        val title: String,
        val url: String
)
