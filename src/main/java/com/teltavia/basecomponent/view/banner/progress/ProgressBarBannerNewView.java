/*
 * Shows news entries in an XBanner carousel above a row of horizontal progress bars, one per
 * entry, which fill over time and move the carousel on. setBannerAdapter builds the bars and
 * resets shared state, then initBanner binds the data and starts a Handler tick. The tick fills
 * the current bar and changes page once it is full, while onPageSelected repaints the bars after a
 * user swipe. The tick and the listener share the counter, the page indices and two flags, so the
 * tick raises a flag before its own page change to skip the swipe handling.
 */
package com.teltavia.basecomponent.view.banner.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.teltavia.basecomponent.R;
import com.teltavia.basecomponent.entity.http.NormalNewsEntity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class ProgressBarBannerNewView extends LinearLayout {

    private final Context mContext;
    private final XBanner xBanner;
    private final LinearLayout llProgressBar;
    /**
     * Ticks elapsed on the current page; the loops below declare their own local i, which hides
     * this field.
     */
    private int i = 0;
    /**
     * Tick count that fills a bar; it matches the max that setBannerAdapter gives each bar.
     */
    private static final int MAX_POSITION = 30;
    private final List<ProgressBar> mProgressBarList = new ArrayList<>();
    private final Handler handler = new Handler();
    /**
     * When true, the tick reschedules itself and auto-advances; a user swipe sets it false.
     */
    private boolean isInitRunnable = true;
    /**
     * True while a tick is scheduled, so ticking can resume after the view is attached again.
     */
    private boolean isTicking = false;
    /**
     * Set false by the tick just before it changes page, so onPageSelected can tell that change
     * from a swipe.
     */
    private boolean isDeal = true;
    /**
     * Current and previously selected pages; only onPageSelected updates them.
     */
    private int mPosition = 0;
    private int lastPo = 0;
    /**
     * Static and not final, so all instances share it; setBannerAdapter resets it to 0.
     */
    private static int START_POSITION = 0;

    public ProgressBarBannerNewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.rc_item_home_page_top_child_banner_new, this, true);
        xBanner = findViewById(R.id.xBanner);
        llProgressBar = findViewById(R.id.llProgressBar);
    }

    public void setBannerAdapter(final List<NormalNewsEntity> objectBeanList, boolean isRecommended, BannerItemOnClickListener listener) {
        llProgressBar.removeAllViews();
        mProgressBarList.clear();
        mPosition = 0;
        lastPo = 0;
        isInitRunnable = true;
        isDeal = true;
        START_POSITION = 0;
        // Removing the pending tick before initBanner posts a new one keeps a single tick loop
        // alive across repeated calls.
        handler.removeCallbacks(runnable);
        for (int i = 0; i < objectBeanList.size(); i++) {
            ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setProgress(START_POSITION);
            progressBar.setMax(30);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.drawable_main_progressbar_new));
            progressBar.setPadding(6, 0, 6, 0);
            // Splits the screen width, less 24dp and 12px per bar, evenly. For example, a 1080px
            // screen with a 72px margin and 4 bars gives (1080 - 72 - 48) / 4 = 240px per bar,
            // each 4px tall. With an empty list the loop body never runs, so this never divides by
            // zero.
            progressBar.setLayoutParams(new LayoutParams((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24) - objectBeanList.size() * 12) / objectBeanList.size(), 4));
            llProgressBar.addView(progressBar);
            mProgressBarList.add(progressBar);
        }
        llProgressBar.setGravity(Gravity.CENTER_HORIZONTAL);

        initBanner(objectBeanList, isRecommended, listener);
    }

    private void initBanner(List<NormalNewsEntity> objectBeanList, boolean isRecommended, BannerItemOnClickListener listener) {
        // Posts the first tick at once; isTicking lets onAttachedToWindow resume the ticks later.
        handler.postDelayed(runnable, 0);
        isTicking = true;

        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                lastPo = mPosition;
                mPosition = position;
                // Restarts the tick counter for the newly selected page.
                i = 0;

                // page change triggered by the auto-advance timer itself
                if (!isDeal) {
                    isDeal = true;
                    return;
                }

                // Backward swipe: the new page's bar is filled, bar 0 gets the flat focus colour
                // and the page left behind is emptied. For example, going from page 2 to page 1
                // fills bar 1 and clears bar 2.
                if (mPosition < lastPo) {
                    isInitRunnable = false;
                    mProgressBarList.get(mPosition).setProgress(MAX_POSITION);
                    mProgressBarList.get(0).setProgressDrawable(getFocusedColor());
                    mProgressBarList.get(lastPo).setProgress(START_POSITION);
                }

                // When the selected index equals the entry count and the previous page was 0,
                // every bar is filled.
                if (lastPo == 0 && objectBeanList.size() == mPosition) {
                    isInitRunnable = false;
                    for (int i = 0; i < mProgressBarList.size(); i++) {
                        mProgressBarList.get(i).setProgress(MAX_POSITION);
                    }
                }

                // Wrap from the last page to the first: only bar 0 stays full and focus-coloured.
                // This runs after the backward branch above, which also matched because 0 < last.
                if (mPosition == 0 && lastPo == objectBeanList.size() - 1) {
                    isInitRunnable = false;
                    for (int i = 0; i < mProgressBarList.size(); i++) {
                        if (i == 0) {
                            mProgressBarList.get(i).setProgress(MAX_POSITION);
                            mProgressBarList.get(i).setProgressDrawable(getFocusedColor());
                        } else {
                            mProgressBarList.get(i).setProgress(START_POSITION);

                        }
                    }
                }

                // Forward swipe fills both bars, and setting the counter to MAX makes the next
                // tick pass MAX at once. Because i was set to 0 above, the inner check always
                // holds here.
                if (mPosition > lastPo) {
                    isInitRunnable = false;
                    mProgressBarList.get(lastPo).setProgress(MAX_POSITION);
                    mProgressBarList.get(mPosition).setProgress(MAX_POSITION);
                    if (i == 0){
                        i = MAX_POSITION;
                    }
                }

                // Moving from the index equal to the entry count back to 0 leaves bar 0 full and
                // the rest empty.
                if (mPosition == 0 && objectBeanList.size() == lastPo) {
                    isInitRunnable = false;
                    for (int i = 0; i < mProgressBarList.size(); i++) {
                        if (i == 0) {
                            mProgressBarList.get(i).setProgress(MAX_POSITION);
                        } else {
                            mProgressBarList.get(i).setProgress(START_POSITION);

                        }
                    }
                }

                // Wrap from page 0 to the last page fills every bar. It runs after the forward
                // branch, which also matched, for example 0 to 3 of 4 entries.
                if (mPosition == objectBeanList.size() - 1 && lastPo == 0) {
                    isInitRunnable = false;
                    for (int i = 0; i < mProgressBarList.size(); i++) {
                        mProgressBarList.get(i).setProgress(MAX_POSITION);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A click hands the listener the entry at the clicked position.
        xBanner.setOnItemClickListener((banner, model, view, position) ->
                listener.onItemClick(objectBeanList.get(position)));
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.ivBanner);
            TextView textView = view.findViewById(R.id.tvBanner);
            NormalNewsEntity bean = objectBeanList.get(position);
            // The image loads only when the entry has at least one URL; the first URL is drawn
            // with 20px rounded corners, and the title is set either way.
            if (bean.getListImgUrl() != null && !bean.getListImgUrl().isEmpty()) {
                String url = bean.getListImgUrl().get(0);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
            }
            textView.setText(bean.getTitle());
        });
        // The built-in dots are hidden; the bar row shows the position instead.
        xBanner.setPointsIsVisible(false);
        if (isRecommended) {
            xBanner.setBannerData(R.layout.rc_layout_recommend_banner_new, objectBeanList);
        } else {
            xBanner.setBannerData(R.layout.rc_layout_no_mask_banner_new, objectBeanList);
        }
    }

    /**
     * Repeats every 100ms while isInitRunnable is true, so with MAX_POSITION 30 a bar fills after
     * 30 ticks (about 3s) and the 31st tick advances. When isInitRunnable is false, it runs this
     * once without rescheduling and without advancing.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ProgressBarBannerNewView.this) {
                isTicking = isInitRunnable;
                if (isInitRunnable) {
                    handler.postDelayed(this, 100);
                }
                i++;
                if (mProgressBarList.size() == 0) {
                    return;
                }
                // ProgressBar clamps values above its max, so the 31st tick still shows a full
                // bar.
                mProgressBarList.get(mPosition).setProgress(i);

                if (i > MAX_POSITION) {
                    if (isInitRunnable) {
                        // Marks the coming page change as made by the timer, so onPageSelected
                        // returns early; onPageSelected also sets i back to 0.
                        isDeal = false;
                        xBanner.setBannerCurrentItem(mPosition + 1);
                    }
                    // On the last page with a full bar, auto-advance restarts from page 0 with all
                    // bars empty. After a swipe, it stays on the last page with all bars full
                    // instead. Both paths set isInitRunnable back to true.
                    if (mPosition == mProgressBarList.size() - 1 && mProgressBarList.get(mProgressBarList.size() - 1).getProgress() == MAX_POSITION) {
                        if (isInitRunnable) {
                            xBanner.setBannerCurrentItem(0);
                            for (int i = 0; i < mProgressBarList.size(); i++) {
                                mProgressBarList.get(i).setProgress(START_POSITION);
                            }
                        } else {
                            xBanner.setBannerCurrentItem(mProgressBarList.size() - 1);
                            for (int i = 0; i < mProgressBarList.size(); i++) {
                                mProgressBarList.get(i).setProgress(MAX_POSITION);
                            }
                        }
                        isInitRunnable = true;
                    }
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting means attaching again never queues a second copy of the tick,
        // which would double its speed.
        if (isTicking) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while detached; isTicking is kept, so attaching again resumes them.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    /**
     * Builds a new flat-colour drawable on each call, which replaces the bar's layered progress
     * drawable.
     */
    private Drawable getFocusedColor() {
        return new ColorDrawable(ContextCompat.getColor(getContext(), R.color.banner_progressbar_focused_color));
    }
}
