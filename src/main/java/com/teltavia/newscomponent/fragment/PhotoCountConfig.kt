/*
 * Sets the photo options' count to whatever the fragment's selectedPicSize returns when the
 * options are built.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.util.photo.PhotoOptions

class PhotoCountConfig(
    private val fragment: O2OShopPublishFragment
) : Function1<PhotoOptions, Unit> {
    override fun invoke(photoOptions: PhotoOptions) {
        photoOptions.count = fragment.selectedPicSize()
    }
}
