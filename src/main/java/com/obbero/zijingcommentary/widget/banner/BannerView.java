/*
 * Auto-scrolling banner that wraps a BannerViewPager and feeds it a BannerPageAdapter. Callers
 * fill the list with setData or updateView, may set a listener and delay, then call build, and
 * after that start. Incoming data are Gson's untyped maps, converted one by one into
 * ColumnBannerInfo. A posted runnable advances one page per delay, and touches pause it until
 * release.
 */
package com.obbero.zijingcommentary.widget.banner;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.widget.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private static final String TAG = "BannerView";

    /**
     * Set to the list size in build; the loop keeps going only while it is positive.
     */
    private int count = 0;
    /**
     * Default delay between pages, in milliseconds.
     */
    private int delayMillis = 5000;
    private int currentIndexItem;
    private final List<ColumnBannerInfo> bannerInfoList = new ArrayList<>();
    private BannerViewPager viewPager;
    private OnBannerListener listener;
    private BannerPageAdapter pageAdapter;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner, this, true);
        init();
    }

    private void init() {
        viewPager = findViewById(R.id.banner_view_pager);
    }

    /**
     * 开始翻页
     */
    public void start() {
        // Before build there is no adapter, so start does nothing.
        if (pageAdapter == null) return;
        // Removing any pending callback first keeps a single loop running, even if start is called
        // repeatedly.
        stop();
        postDelayed(mLoopRunnable, delayMillis);
    }

    /**
     * 停止翻页
     */
    public void stop() {
        removeCallbacks(mLoopRunnable);
    }

    /**
     * Only list items that are maps are converted; anything else is skipped, and a single map
     * gives a one-item list. The adapter is not refreshed, so build must follow.
     */
    public BannerView updateView(ColumnChildObject data) {
        bannerInfoList.clear();
        if (data.getData() instanceof ArrayList) {
            for (Object obj : (ArrayList) data.getData()) {
                if (obj instanceof LinkedTreeMap) {
                    JsonElement element = new Gson().toJsonTree(obj);
                    JsonObject object = element.getAsJsonObject();
                    ColumnBannerInfo bannerInfo = new Gson().fromJson(object, ColumnBannerInfo.class);
                    bannerInfoList.add(bannerInfo);
                }
            }
        } else if (data.getData() instanceof LinkedTreeMap) {
            JsonElement element = new Gson().toJsonTree(data.getData());
            JsonObject object = element.getAsJsonObject();
            ColumnBannerInfo bannerInfo = new Gson().fromJson(object, ColumnBannerInfo.class);
            bannerInfoList.add(bannerInfo);
        }
        return this;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pressing pauses the loop, and lifting, cancelling or leaving restarts it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                start();
                break;
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (count > 0) {
                // The next page is taken modulo the virtual count; with 3 items, page 1499 wraps
                // to 0 and jumps there without animation.
                currentIndexItem = (viewPager.getCurrentItem() + 1) % pageAdapter.getCount();
                if (currentIndexItem == 0) {
                    viewPager.setCurrentItem(currentIndexItem, false);
                } else {
                    viewPager.setCurrentItem(currentIndexItem);
                }
                postDelayed(mLoopRunnable, delayMillis);
            }
        }
    };

    /**
     * 设置数据
     *
     * @param data 数据
     * @return BannerView
     */
    public BannerView setData(Object data) {
        // A null argument leaves the current list untouched.
        if (null == data) {
            return this;
        }
        bannerInfoList.clear();
        if (data instanceof ArrayList) {
            for (Object obj : (ArrayList) data) {
                if (obj instanceof LinkedTreeMap) {
                    JsonElement element = new Gson().toJsonTree(obj);
                    JsonObject object = element.getAsJsonObject();
                    ColumnBannerInfo bannerInfo = new Gson().fromJson(object, ColumnBannerInfo.class);
                    bannerInfoList.add(bannerInfo);
                }
            }
        } else if (data instanceof LinkedTreeMap) {
            JsonElement element = new Gson().toJsonTree(data);
            JsonObject object = element.getAsJsonObject();
            ColumnBannerInfo bannerInfo = new Gson().fromJson(object, ColumnBannerInfo.class);
            bannerInfoList.add(bannerInfo);
        }
        return this;
    }

    /**
     * 设置监听事件
     *
     * @param listener OnBannerListener
     */
    public BannerView setListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置时间
     *
     * @param delayTime 翻页延迟时间
     */
    public BannerView setDelayTime(int delayTime) {
        this.delayMillis = delayTime;
        return this;
    }

    public BannerView build() {
        // The adapter gets this same list object, so it shows whatever the list holds when pages
        // are created.
        pageAdapter = new BannerPageAdapter(getContext(), bannerInfoList, new BannerViewHolder() {
            @Override
            public void onBindView(View view, ColumnBannerInfo data) {
                super.onBindView(view, data);
                // A registered listener takes the tap, with the banner's place in the list.
                if (listener != null) {
                    // The position comes from indexOf on the shared list, which returns the first
                    // matching entry.
                    view.setOnClickListener(v -> listener.OnMyBannerClick(data, bannerInfoList.indexOf(data)));
                }
            }
        });
        viewPager.setAdapter(pageAdapter);
        // count is fixed here, so items added later do not restart a loop that had stopped.
        count = bannerInfoList.size();
        pageAdapter.notifyDataSetChanged();

        viewPager.setPageMargin(30);//设置page间间距
        viewPager.setOffscreenPageLimit(3);
        viewPager.setClipChildren(false);
        // Opening in the middle of the virtual range lets the user swipe backward from the first
        // banner.
        viewPager.setCurrentItem(pageAdapter.getStartPosition());
        viewPager.clearOnPageChangeListeners();
        return this;
    }

}
