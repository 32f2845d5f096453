/*
 * Copies one image record supplied by the page into a PictureBrowsingEntity. It maps imgUrl to
 * imageUrl and desc to description for the picture browser's list.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.webcomponent.entity.ViewImageContentEntity

internal class ViewImageContentInitializer(private val rawEntity: ViewImageContentEntity) : (PictureBrowsingEntity) -> Unit {
    override fun invoke(entity: PictureBrowsingEntity) {
        entity.imageUrl = rawEntity.imgUrl
        entity.description = rawEntity.desc
    }
}
