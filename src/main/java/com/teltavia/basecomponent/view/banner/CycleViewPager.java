/*
 * ViewPager that makes a finite adapter seem endless by adding one extra page at each end and
 * jumping across when scrolling settles. The inner adapter reports N+2 pages: wrapper position 0
 * shows real page N-1, position N+1 shows real page 0, and any other position p shows p-1. The
 * inner page listener, which both constructors install, records the selected wrapper position.
 * Once the scroll goes idle on either extra page, it moves without animation to the matching real
 * page. For N = 3, wrapper positions 0..4 show real pages 2, 0, 1, 2, 0.
 */
package com.teltavia.basecomponent.view.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 循环播放控件 Pager
 */
public class CycleViewPager extends ViewPager {

    /**
     * Wrapper created by setAdapter; the page listener reads its count to locate the two extra
     * pages.
     */
    private InnerPagerAdapter mAdapter;

    public CycleViewPager(Context context) {
        super(context);
        // Installs the inner listener even with no outside listener, so the end-to-end jump works
        // from the start.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The supplied adapter is wrapped, so getAdapter() returns the wrapper and every position
        // is shifted by one.
        mAdapter = new InnerPagerAdapter(adapter);
        super.setAdapter(mAdapter);
        // 初始化显示第一页
        setCurrentItem(1);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Each call replaces the previous outside listener. That listener receives wrapper
        // positions, not real ones.
        super.setOnPageChangeListener(new InnerOnPageChangeListener(listener));
    }

    /**
     * 装饰者模式 增加两个子View
     */
    private class InnerPagerAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        public InnerPagerAdapter(PagerAdapter adapter) {
            super();
            this.adapter = adapter;

            // Changes in the wrapped adapter are forwarded, so the pager also refreshes the
            // wrapper's N+2 count.
            this.adapter.registerDataSetObserver(new DataSetObserver() {

                @Override
                public void onChanged() {
                    InnerPagerAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    InnerPagerAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return adapter.isViewFromObject(arg0, arg1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int newPosition;
            // Example with 4 real pages: position 0 maps to 3, position 5 maps to 0, and position
            // 2 maps to 1.
            if (position == 0) {
                newPosition = adapter.getCount() - 1;
            } else if (position == adapter.getCount() + 1) {
                newPosition = 0;
            } else {
                newPosition = position - 1;
            }
            return adapter.instantiateItem(container, newPosition);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Uses the same mapping as instantiateItem, so the wrapped adapter destroys the page
            // it actually created.
            adapter.destroyItem(container, position == 0 ? adapter.getCount() - 1
                    : position == adapter.getCount() + 1 ? 0 : position - 1, object);
        }
    }

    /**
     * 区域监听
     */
    private class InnerOnPageChangeListener implements OnPageChangeListener {

        private final OnPageChangeListener listener;

        /**
         * The last wrapper position given to onPageSelected; it is read when scrolling goes idle.
         */
        private int position;

        public InnerOnPageChangeListener(OnPageChangeListener listener) {
            super();
            this.listener = listener;
        }

        /**
         * 向下传递，空闲时在首尾页之间跳转
         *
         * @param arg0
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
            if (listener != null) {
                listener.onPageScrollStateChanged(arg0);
            }
            // 0 is ViewPager's idle state, so the jump never interrupts a running swipe. Example
            // with count 5: idle at 4 jumps to item 1, and idle at 0 jumps to item 3. Both jumps
            // pass false, so nothing animates.
            if (arg0 == 0) {
                if (position == (mAdapter.getCount() - 1)) {
                    setCurrentItem(1, false);
                } else if (position == 0) {
                    setCurrentItem(mAdapter.getCount() - 2, false);
                }
            }
        }

        /**
         * 进行传递
         *
         * @param arg0
         * @param arg1
         * @param arg2
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (listener != null) {
                listener.onPageScrolled(arg0, arg1, arg2);
            }
        }

        /**
         * 进行传递
         *
         * @param arg0
         */
        @Override
        public void onPageSelected(int arg0) {
            // Stored before forwarding, so the idle check always sees the latest selection.
            position = arg0;
            if (listener != null) {
                listener.onPageSelected(arg0);
            }
        }
    }
}
