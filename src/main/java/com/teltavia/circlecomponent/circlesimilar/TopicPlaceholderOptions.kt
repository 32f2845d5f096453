/*
 * Sets the image placeholder to share_image_more_nor from this circle module's own resources.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.circlecomponent.R

internal object TopicPlaceholderOptions : (LoadOptions) -> Unit {
    override fun invoke(options: LoadOptions) {
        options.placeholder = R.drawable.share_image_more_nor
    }
}
