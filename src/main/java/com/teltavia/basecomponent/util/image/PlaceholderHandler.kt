/*
 * Copies placeholder and error images from LoadOptions into Glide RequestOptions as one link of a
 * handler chain, then passes the result to nextHandler or returns it when none follows.
 */
package com.teltavia.basecomponent.util.image

import com.bumptech.glide.request.RequestOptions

class PlaceholderHandler : LoadOptionHandler() {
    override fun handleOption(loadOptions: LoadOptions, requestOptions: RequestOptions?): RequestOptions? {
        var options = requestOptions
        if (loadOptions.placeholder != -1) {
            options = options.from { placeholder(loadOptions.placeholder) }
        }
        // Runs after the resource id check, so when both are set the drawable call is applied
        // last.
        loadOptions.placeholderDrawable?.let {
            options = options.from { placeholder(it) }
        }
        if (loadOptions.error != -1) {
            options = options.from { error(loadOptions.error) }
        }
        loadOptions.errorDrawable?.let {
            options = options.from { error(it) }
        }
        return nextHandler?.handleOption(loadOptions, options) ?: options
    }
}
