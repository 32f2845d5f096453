/*
 * A string-result callback that ignores its argument.
 */
package com.obbero.zijingcommentary.http.helper

internal object GateWayNoop : (String) -> Unit {
    override fun invoke(result: String) {
    }
}
