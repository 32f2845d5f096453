/*
 * Writes the given string into the share entity's contextType, and does nothing when otherParams
 * is null.
 */
package com.teltavia.webcomponent.fragment

class ContextTypeSetter(private val owner: XHLWebFragment) : Function1<@kotlin.ParameterName("it") String, Unit> {
    override fun invoke(it: String) {
        owner.mShareDialogEntity.otherParams?.contextType = it
    }
}
