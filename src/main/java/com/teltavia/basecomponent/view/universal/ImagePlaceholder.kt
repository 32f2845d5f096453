/*
 * Fills in LoadOptions placeholder and error images from a tab entity's default images. It picks
 * the default for the tab's current selected state and falls back to the other state's image. For
 * example, if a selected tab has only a valid unselected default, that unselected image is used.
 */
package com.teltavia.basecomponent.view.universal

import android.widget.ImageView

import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.util.image.LoadOptions

internal class ImagePlaceholder(
    private val imageView: ImageView,
    private val item: XHLTabView.TabEntity
) : (LoadOptions) -> Unit by {
    /**
     * If neither default id passes legalResourceId, the options are left untouched and any earlier
     * placeholder or error value stays.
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
        // The error image always matches the chosen placeholder.
        it.error = it.placeholder
    }
}
