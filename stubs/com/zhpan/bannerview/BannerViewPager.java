/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves:
 * only the members this app calls. A ViewPager2 of the adapter's pages with a dot indicator
 * (its own, or the IndicatorView given) and timed auto play; with loop on, auto play goes
 * from the last page back to the first.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

/**
 * Hosts a ViewPager2 and, unless setIndicatorView swaps in another, its own IndicatorView set
 * bottom-centre with a 10dp margin; an onPageSelected callback keeps the checked dot on the
 * current page. Auto play is one self-reposting Runnable guarded by mLooping, so startLoop (from
 * create, refreshData, attach, resume or setAutoPlay) posts it at most once, and only after create
 * has put an adapter of two or more pages on the pager. Unlike the library, whose loop mode also
 * lets the user swipe past the last page, this stub's adapter counts only the real pages, so
 * wrapping comes only from auto play's unanimated jump to the first page.
 */
public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 mViewPager;
    private IndicatorView mIndicatorView;
    private boolean mOwnIndicator = true;
    private BaseBannerAdapter<T> mAdapter;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = true;
    private boolean mStopLoopWhenDetached = true;
    private int mInterval = 3000;
    private int mScrollDuration;
    private int mIndicatorStyle;
    private int mIndicatorSlideMode;
    private boolean mLooping;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!mCanLoop) {
                        mLooping = false;
                        return;
                    }
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
                postDelayed(this, mInterval);
            } else {
                mLooping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        mIndicatorView = new IndicatorView(context);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrentPosition(position);
            }
        });
        attachViews();
    }

    private void attachViews() {
        if (mViewPager.getParent() == null) {
            addView(mViewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mOwnIndicator && mIndicatorView.getParent() == null) {
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = margin;
            addView(mIndicatorView, params);
        }
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    /** Kept; ViewPager2 scrolls pages at its own speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> stopLoopWhenDetachedFromWindow(boolean stopLoop) {
        mStopLoopWhenDetached = stopLoop;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    /** Uses the given indicator (placed by its layout) instead of the built-in one. */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        if (mOwnIndicator) {
            removeView(mIndicatorView);
        }
        mOwnIndicator = false;
        indicatorView.setPageSize(mAdapter == null ? 0 : mAdapter.getItemCount());
        mIndicatorView = indicatorView;
        return this;
    }

    /** Kept; the indicator draws round dots. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    /** Kept; the checked dot moves without animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorView.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mIndicatorView.setSliderRadius(radius);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Stops auto play while the owner is paused. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    /** Puts the adapter on the pager; pages come with refreshData. */
    public void create() {
        if (mAdapter == null) {
            throw new IllegalArgumentException("adapter is null");
        }
        attachViews();
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        startLoop();
    }

    public void refreshData(List<? extends T> list) {
        if (mAdapter == null) {
            return;
        }
        stopLoop();
        mAdapter.setData(list);
        mIndicatorView.setPageSize(mAdapter.getItemCount());
        mIndicatorView.setCurrentPosition(mViewPager.getCurrentItem());
        startLoop();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item, true);
    }

    private void startLoop() {
        if (mLooping || !mAutoPlay || mAdapter == null || mAdapter.getItemCount() <= 1
                || mViewPager.getAdapter() == null) {
            return;
        }
        mLooping = true;
        postDelayed(mLoopTask, mInterval);
    }

    private void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mStopLoopWhenDetached) {
            stopLoop();
        }
        super.onDetachedFromWindow();
    }
}
