/*
 * Applies the size overrides from LoadOptions, then forwards the options to the next handler.
 */
package com.teltavia.basecomponent.util.image

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class OverrideSizeHandler : LoadOptionHandler() {

    override fun handleOption(loadOptions: LoadOptions, requestOptions: RequestOptions?): RequestOptions? {
        var options = requestOptions
        if (loadOptions.overrideSize > 0) {
            options = options          from for2@ {
                override(loadOptions.overrideSize)
            }
        }
        loadOptions.overrideSizePair?.let {
            // Both sides must be positive, so (0, 200) is ignored.
            if (it.first > 0 && it.second > 0) {
                options = options from for3@ {
                    override(it.first, it.second)
                }
            }
        }
        // Checked last, so its override replaces any size set above; with originSize true and
        // overrideSize 300, the original size is loaded.
        if (loadOptions.originSize) {
            options = options from for4@ {
                override(Target.SIZE_ORIGINAL)
            }
        }

        return nextHandler?.handleOption(loadOptions, options) ?: options
    }
}
