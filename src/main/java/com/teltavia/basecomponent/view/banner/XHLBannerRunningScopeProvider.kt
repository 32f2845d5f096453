/*
 * A factory object that returns a new MainScope, running on the main dispatcher, on every call.
 */
package com.teltavia.basecomponent.view.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal object XHLBannerRunningScopeProvider : (() -> CoroutineScope) {

    /**
     * Invokes the function.
     */
    override operator fun invoke(): CoroutineScope {
        return MainScope()
    }
}
