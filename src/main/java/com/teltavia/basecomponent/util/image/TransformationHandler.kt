/*
 * Applies at most one scaling or custom transformation from LoadOptions to Glide RequestOptions,
 * then hands the result to nextHandler or returns it when the chain ends.
 */
package com.teltavia.basecomponent.util.image

import com.bumptech.glide.request.RequestOptions

class TransformationHandler : LoadOptionHandler() {
    override fun handleOption(loadOptions: LoadOptions, requestOptions: RequestOptions?): RequestOptions? {
        var options = requestOptions
        // The first true case in listed order wins, so noTransformation plus centerCrop yields
        // only dontTransform(); with nothing set, options pass through unchanged.
        when {
            loadOptions.noTransformation ->
                options = options.from { dontTransform() }
            loadOptions.centerCrop ->
                options = options.from { centerCrop() }
            loadOptions.centerInside ->
                options = options.from { centerInside() }
            loadOptions.circleCrop ->
                options = options.from { circleCrop() }
            loadOptions.fitCenter ->
                options = options.from { fitCenter() }
            loadOptions.bitmapTransformation != null ->
                loadOptions.bitmapTransformation?.let {
                    options = options.from { transform(it) }
                }
        }
        return nextHandler?.handleOption(loadOptions, options) ?: options
    }
}
