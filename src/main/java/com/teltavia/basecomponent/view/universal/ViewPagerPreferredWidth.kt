/*
 * Exposes the receiver's getPreferredWidth as a function, bound at construction.
 */
package com.teltavia.basecomponent.view.universal

private class ViewPagerPreferredWidth(
    receiver: XHLTabView
) : () -> Int by (receiver::getPreferredWidth)
