/*
 * Wraps a no-argument lambda so that invoking this object runs it.
 */
package com.teltavia.webcomponent.fragment

internal class CheckLoginCallback(val op: () -> Unit) : () -> Unit {
    override fun invoke() {
        op()
    }
}
