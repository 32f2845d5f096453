/*
 * Declares one callback that runs a piece of logic against a BaseFragment.
 */
package com.teltavia.basecomponent.base

/**
 * 一个什么情况都可执行的逻辑类.
 */
interface IFragmentLogicalExtension {
    fun onInvoked(fragment: BaseFragment)
}
