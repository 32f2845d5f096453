/*
 * Carries four nullable Strings, each defaulting to empty, with data-class equality and copy.
 */
package com.teltavia.basecomponent.entity.http

data class FavoriteData(
        var appUserId: String? = "",
        var favoriteId: String? = "",
        var imgUrl: String? = "",
        var name: String? = ""
)
