package com.teltavia.basecomponent.view.universal

import android.widget.ImageView

import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.util.image.LoadOptions

internal class ImagePlaceholder2(
    private val imageView: ImageView,
    private val item: XHLTabView.TabEntity
) : (LoadOptions) -> Unit by {
    /**
     * If neither default resource is legal, nothing is changed, so any placeholder and error
     * already set remain.
     */
    if (imageView.legalResourceId(item.imageDefaultSelected) ||
        imageView.legalResourceId(item.imageDefaultUnselected)
    ) {
        // Prefer the default image for the current state, fall back to the other one
        it.placeholder = if (item.selected) {
            when {
                imageView.legalResourceId(item.imageDefaultSelected) -> item.imageDefaultSelected
                else -> item.imageDefaultUnselected
            }
        } else {
            when {
                imageView.legalResourceId(item.imageDefaultUnselected) -> item.imageDefaultUnselected
                else -> item.imageDefaultSelected
            }
        }
        // The error image reuses the placeholder, so a failed load keeps that fallback.
        it.error = it.placeholder
    }
}
