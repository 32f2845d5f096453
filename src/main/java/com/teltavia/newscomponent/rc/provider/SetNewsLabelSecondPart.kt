/*
 * Returns element 1 of infoLabel split on commas. A null label or a single part throws.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity

internal class SetNewsLabelSecondPart(
    private val item: NewsEntity
) : () -> String {
    override fun invoke(): String {
        return item.infoLabel?.split(",")!![1]
    }
}
