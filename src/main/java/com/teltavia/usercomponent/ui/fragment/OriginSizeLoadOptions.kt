/*
 * Load option callback that turns on originSize for a LoadOptions.
 */
package com.teltavia.usercomponent.ui.fragment

import com.teltavia.basecomponent.util.image.LoadOptions

private val OriginSizeLoadOptions: (LoadOptions) -> Unit = {
    it.originSize = true
}
