/*
 * Base for a chain of handlers, each adding settings to one RequestOptions and forwarding it to
 * nextHandler.
 */
package com.teltavia.basecomponent.util.image

import com.bumptech.glide.request.RequestOptions

abstract class LoadOptionHandler {
    internal var nextHandler: LoadOptionHandler? = null

    /**
     * Creates fresh RequestOptions when none exist yet.
     */
    protected infix fun RequestOptions?.from(callback: RequestOptions.() -> RequestOptions): RequestOptions {
        return callback(this ?: RequestOptions())
    }

    abstract fun handleOption(
        loadOptions: LoadOptions,
        requestOptions: RequestOptions?
    ): RequestOptions?
}
