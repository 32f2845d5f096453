/*
 * Exposes the receiver's getTabPadding as a function, bound at construction.
 */
package com.teltavia.basecomponent.view.universal

private class ViewPager2TabPadding(
    receiver: XHLTabView
) : () -> IntArray by (receiver::getTabPadding)
