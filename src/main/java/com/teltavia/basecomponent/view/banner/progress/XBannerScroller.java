/*
 * A Scroller that ignores any duration it is asked for and uses the one fixed at construction. For
 * example, a duration of 800 makes every page slide take 800 ms, whatever the caller passes.
 */
package com.teltavia.basecomponent.view.banner.progress;

import android.content.Context;
import android.widget.Scroller;

public class XBannerScroller extends Scroller {
    private int mDuration;

    XBannerScroller(Context context, int duration) {
        super(context);
        this.mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
