/*
 * Sets the icon_istop drawable as the placeholder on the given image load options.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.newscomponent.R

internal val SetIsTopLoadOptionsAction = { load: LoadOptions ->
    load.placeholder = R.drawable.icon_istop
}
