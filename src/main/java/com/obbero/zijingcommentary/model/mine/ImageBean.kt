/*
 * Pairs two image URL strings; both are non-null and required.
 */
package com.obbero.zijingcommentary.model.mine

data class ImageBean(
    val imgUrl: String,
    val imgUrl2: String
)
