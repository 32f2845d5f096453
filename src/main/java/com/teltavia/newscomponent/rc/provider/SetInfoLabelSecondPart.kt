/*
 * Returns the second comma-separated part of infoLabel, so "x,y" gives "y". A null label throws.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity

internal class SetInfoLabelSecondPart(
    private val item: NewsEntity
) : () -> String {

    override fun invoke(): String = item.infoLabel?.split(",")!![1]
}
