/*
 * Sets the image placeholder to icon_default4x3 from the base component's resources, not this
 * module's.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

internal object TopicErrorPlaceholderOptions : (LoadOptions) -> Unit {
    override fun invoke(options: LoadOptions) {
        options.placeholder = R.drawable.icon_default4x3
    }
}
