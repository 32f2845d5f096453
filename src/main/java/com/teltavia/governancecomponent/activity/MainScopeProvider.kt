/*
 * Each call builds a new main-thread MainScope, so each caller owns the scope it gets.
 */
package com.teltavia.governancecomponent.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal object MainScopeProvider : () -> CoroutineScope {

    override fun invoke(): CoroutineScope = MainScope()
}
