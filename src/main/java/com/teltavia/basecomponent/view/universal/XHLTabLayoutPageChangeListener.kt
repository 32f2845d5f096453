/*
 * Forwards ViewPager2 page events to XHLTabLayout. Scroll progress moves the indicator
 * continuously, while a settled selection refreshes tab selection and backgrounds. It takes effect
 * once registered on a pager.
 */
package com.teltavia.basecomponent.view.universal

import androidx.viewpager2.widget.ViewPager2

class XHLTabLayoutPageChangeListener(private val tabLayout: XHLTabLayout) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // positionOffset runs from 0 toward 1 between position and position+1; for example, 0.5
        // means halfway to the next page.
        tabLayout.invalidateIndicator(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        tabLayout.updateTabSelectionStatus()
        tabLayout.updateTabBgStatus()
    }
}
