/*
 * Shared image-load setup: it enables no-image mode and shows the same default drawable while
 * loading and on a load error.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

object LoadImageOptionsInit : (LoadOptions) -> Unit {

	override fun invoke(load: LoadOptions) {
		load.noImageModeEnabled = true
		load.placeholder = R.drawable.icon_default4x3
		load.error = R.drawable.icon_default4x3
	}

}
