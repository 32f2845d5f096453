package com.teltavia.webcomponent.fragment

/**
 * Wraps op as a function object; each invoke runs op once.
 */
internal class XHLWebFragmentCheckLogin1(val op: () -> Unit) : () -> Unit {
    override fun invoke() {
        op()
    }
}
