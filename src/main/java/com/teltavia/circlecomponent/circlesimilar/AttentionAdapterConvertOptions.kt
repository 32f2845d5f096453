/*
 * Load-options callback that leaves any LoadOptions passed to it unchanged.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.util.image.LoadOptions

internal object AttentionAdapterConvertOptions : (LoadOptions) -> Unit {
    override fun invoke(options: LoadOptions) {
    }
}
