/*
 * Exposes the receiver's getRippleEffectEnabled as a function, bound at construction.
 */
package com.teltavia.basecomponent.view.universal

private class ViewPager2RippleEffect(
    receiver: XHLTabView
) : () -> Boolean by (receiver::getRippleEffectEnabled)
