/*
 * Banner that shows news entries as images in a CycleViewPager, with a dot or number indicator, a
 * title line and an ad label, and advances on a five-second timer. setImageResources stores the
 * titles, builds the indicator, installs an ImageCycleAdapter (which the pager wraps with an extra
 * page at each end) and starts the timer. A single Handler-posted task moves the pager one page
 * forward. Touches stop the timer, and lifting the finger or the scroll settling restarts it.
 * onPageSelected turns the pager's wrapped position back into an entry index to update the
 * indicator, title and ad label. Image loading and clicks are handed to the caller's
 * ImageCycleViewListener.
 */
package com.teltavia.basecomponent.view.banner;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.basecomponent.R;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.extension.ViewExtensionKtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a lifecycle observer only when built with a LifecycleOwner context; see
 * onStateChanged.
 */
public class ImageCycleView extends LinearLayout implements LifecycleEventObserver {
    /**
     * The constructor context, used to create indicator views and page ImageViews; set to null on
     * ON_DESTROY.
     */
    private Context mContext;

    /**
     * 自动轮播的ViewPager
     */
    private CycleViewPager mBannerPager = null;
    /**
     * 信息标题
     */
    private ArrayList<String> infoListtitle = new ArrayList<>();
    /**
     * 底部小点的视图
     */
    private ImageView mImageView = null;
    /**
     * 底部小点图片
     */
    private ImageView[] mImageViews = null;
    /**
     * 底部小点数字
     */
    private TextView mTextViewChange = null;
    /**
     * 获取当前的位置
     */
    private int mImageIndex = 1;
    /**
     * 是否显示图片广告信息
     */
    private ArrayList<String> isShowAdverList = new ArrayList<>();
    /**
     * 小圆点样式(数量)
     */
    private String mIndicatorStyle = "";
    /**
     * Handler
     */
    private final Handler mHandler = new Handler();
    /**
     * 屏幕密度
     */
    private float mScale;
    /**
     * 自动轮播适配器
     */
    private ImageCycleAdapter mAdvAdapter;
    /**
     * 显示圆点
     */
    private ViewGroup mGroup;
    /**
     * 显示标题
     */
    private TextView tvinfostitle;
    /**
     * 广告容器
     */
    private RelativeLayout ad_rl;
    /**
     * 资讯标签
     */
    private LinearLayout ll_infoLabel_advertising;

    /**
     * Delegates to the attribute-set constructor, which creates the children and listeners.
     */
    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Without a LifecycleOwner context no observer is added, so onStateChanged never runs for
        // this view.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        mScale = context.getResources().getDisplayMetrics().density;
        // The layout is inflated into this view itself, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.news_component_view_banner_content, this);

        mBannerPager = findViewById(R.id.pager_banner);

        ad_rl = findViewById(R.id.ad_rl);
        ll_infoLabel_advertising = findViewById(R.id.ll_infoLabel_advertising);

        // CycleViewPager wraps this listener inside its own, so its end-to-end jump still happens.
        mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
        mBannerPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and cancel all pause auto-advance; only ACTION_UP restarts it.
                // Returning false leaves the event to the pager, so swiping still works.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    stopImageTimerTask();
                } else {
                    startImageTimerTask();
                }
                return false;
            }
        });

        //显示圆点
        mGroup = findViewById(R.id.viewGroup);

        //显示标题
        tvinfostitle = findViewById(R.id.tvinfostitle);
    }

    /**
     * 填充轮播图
     *
     * @param entityList
     * @param imageCycleViewListener
     */
    public void setImageResources(List<NewsEntity> entityList, ImageCycleViewListener imageCycleViewListener) {

        // Indicator views from any earlier call are removed first. This overload always builds
        // dots and leaves mIndicatorStyle as it was.
        mGroup.removeAllViews();

        //信息标题
        infoListtitle.clear();

        for (NewsEntity entity : entityList) {
            //存储标题
            infoListtitle.add(entity.getTitle());
        }

        //轮播图片数量
        final int mImageCount = entityList.size();
        // One dot per entry; onPageSelected indexes this array by entry index.
        mImageViews = new ImageView[mImageCount];
        //循环加入底部小点的图片
        for (int index = 0; index < mImageCount; index++) {
            mImageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 3-pixel gaps do not scale with density.
            params.setMargins(3, 0, 3, 0);
            mImageView.setLayoutParams(params);
            mImageViews[index] = mImageView;
            if (index == 0) {
                //默认选中第一张图片
                mImageViews[index]
                        .setBackgroundResource(R.drawable.icon_point_pre);
            } else {
                mImageViews[index]
                        .setBackgroundResource(R.drawable.icon_point);
            }

            mGroup.addView(mImageViews[index]);
        }

        // A new adapter is made on each call. CycleViewPager.setAdapter wraps it and shows wrapper
        // item 1, the first entry.
        mAdvAdapter = new ImageCycleAdapter(mContext, entityList, imageCycleViewListener);
        mBannerPager.setAdapter(mAdvAdapter);
        // Restarting the timer makes the first switch come five seconds after the new data.
        startImageTimerTask();
    }

    /**
     * 填充轮播图
     *
     * @param entityList
     * @param imageCycleViewListener
     */
    public void setImageResources(List<NewsEntity> entityList,
                                  ImageCycleViewListener imageCycleViewListener,
                                  String indicatorStyle) {

        // Works like the two-argument form, but the indicator depends on indicatorStyle: number
        // builds one text view, dot builds one dot per entry, and any other value adds none.
        mGroup.removeAllViews();

        //信息标题
        infoListtitle.clear();

        for (NewsEntity entity : entityList) {
            //存储标题
            infoListtitle.add(entity.getTitle());
        }
        //轮播图片数量
        final int mImageCount = entityList.size();
        // Kept for onPageSelected. If neither indicator has ever been built, the timer task finds
        // mImageViews and mTextViewChange both null and never advances.
        mIndicatorStyle = indicatorStyle;
        if ("number".equals(indicatorStyle)) {
            mTextViewChange = new TextView(mContext);
            mTextViewChange
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 0, 3, 0);
            mTextViewChange.setLayoutParams(params);
            // mImageIndex is not reset here. On a first call it is 1, so with 4 entries the text
            // reads 1 and /4 in two colors.
            mTextViewChange.setText(fontColor(mImageIndex, mImageCount));
            mGroup.addView(mTextViewChange);
        } else if ("dot".equals(indicatorStyle)) {
            mImageViews = new ImageView[mImageCount];
            //循环加入底部小点的图片
            for (int index = 0; index < mImageCount; index++) {
                mImageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(3, 0, 3, 0);
                mImageView.setLayoutParams(params);
                mImageViews[index] = mImageView;
                if (index == 0) {
                    //默认选中第一张图片
                    mImageViews[index]
                            .setBackgroundResource(R.drawable.icon_point_pre);
                } else {
                    mImageViews[index]
                            .setBackgroundResource(R.drawable.icon_point);
                }
                mGroup.addView(mImageViews[index]);
            }
        }

        mAdvAdapter = new ImageCycleAdapter(mContext, entityList, imageCycleViewListener);
        mBannerPager.setAdapter(mAdvAdapter);
        startImageTimerTask();
    }

    /**
     * Indexed by entry index; the value "1" shows the ad label. The list is kept by reference, and
     * pages past its end leave the label as it was.
     */
    public void setAdverIsShow(ArrayList<String> isShowAdver) {
        isShowAdverList = isShowAdver;
    }

    /**
     * 开始轮播(手动控制自动轮播与否，便于资源控制)
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播——用于节省资源
     */
    public void pushImageCycle() {
        // Only removes the pending task; the next touch release or idle scroll starts it again.
        stopImageTimerTask();
    }

    /**
     * 开始轮播图切换
     */
    private void startImageTimerTask() {
        // Removing first keeps at most one pending task however often this runs; 5000 is the delay
        // in milliseconds.
        stopImageTimerTask();
        mHandler.postDelayed(mImageTimerTask, 5000);
    }

    /**
     * 停止轮播图切换
     */
    private void stopImageTimerTask() {
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * 轮播图片状态触发事件监听
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // 状态0代表空闲状态
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Every settle, whether after a swipe or after the timer's own move, queues the
                // next switch five seconds later. This is what keeps auto-advance going, since the
                // task does not repost itself.
                startImageTimerTask();
            }
        }

        @Override
        public void onPageScrolled(int index, float offset, int offsetValue) {
        }

        @Override
        public void onPageSelected(int index) {
            // position第一页出现的时候避免空指针异常
            if (index != 0) {
                // index is the wrapper position and pos is the entry index. For index N+1, the
                // copy of the first entry, pos equals N, which a list with one flag per entry does
                // not reach, so the label is left unchanged.
                int pos = index - 1;
                // 判断是否显示广告标签
                if (pos < isShowAdverList.size()) {
                    if (isShowAdverList.get(pos).equals("1")) {
                        ll_infoLabel_advertising.setVisibility(View.VISIBLE);
                    } else {
                        ll_infoLabel_advertising.setVisibility(View.GONE);
                    }
                }
            }
            //实现循环位置替换
            if (index != 0 && index != infoListtitle.size() + 1) {
                // The extra pages 0 and N+1 are skipped here; CycleViewPager then jumps to the
                // real page, which calls this method again. mImageIndex follows manual swipes, so
                // the timer continues from the page on screen.
                mImageIndex = index;
                index = index - 1;
                String infostitle;
                if ("number".equals(mIndicatorStyle)) {
                    if (mImageIndex > infoListtitle.size()) {
                        mImageIndex = 1;
                    }
                    mTextViewChange.setText(fontColor(mImageIndex, infoListtitle.size()));
                    if (index == infoListtitle.size()) {
                        index = index - 1;
                    }
                    infostitle = infoListtitle.get(index);
                    tvinfostitle.setText(infostitle);
                    if (Configs.INSTANCE.isSupportZoom()) {
                        ViewExtensionKtKt.controlTextSize(tvinfostitle);
                    }
                } else if (mImageViews != null) {
                    // Highlights the selected dot, resets all the others, and sets the title when
                    // the loop reaches the selected entry.
                    mImageViews[index]
                            .setBackgroundResource(R.drawable.icon_point_pre);
                    for (int rb = 0; rb < mImageViews.length; rb++) {
                        if (index != rb) {
                            mImageViews[rb]
                                    .setBackgroundResource(R.drawable.icon_point);
                        } else {
                            infostitle = infoListtitle.get(index);
                            tvinfostitle.setText(infostitle);
                            if (Configs.INSTANCE.isSupportZoom()) {
                                ViewExtensionKtKt.controlTextSize(tvinfostitle);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 轮播图绑定适配器
     */
    private class ImageCycleAdapter extends PagerAdapter {
        private List<NewsEntity> entityList;
        private final Context mContext;
        /**
         * Views removed in destroyItem are reused by instantiateItem before any new ones are
         * created.
         */
        private final ArrayList<ImageView> mImageViewCacheList;
        private final ImageCycleViewListener mImageCycleViewListener;

        public ImageCycleAdapter(Context context,
                                 List<NewsEntity> entityList,
                                 ImageCycleViewListener imageCycleViewListener) {
            this.mContext = context;
            this.entityList = entityList;
            this.mImageCycleViewListener = imageCycleViewListener;
            mImageViewCacheList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The real entry count; CycleViewPager adds the two extra pages on top.
            return entityList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is detached and kept for reuse rather than discarded.
            ImageView view = (ImageView) object;
            container.removeView(view);
            mImageViewCacheList.add(view);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = null;
            try {
                String imageUrl = "";
                // An out-of-range position or an entry with a blank images value gets an empty
                // URL; the view is still added and displayImage still runs.
                if (entityList != null && entityList.size() > position
                        && !TextUtils.isEmpty(entityList.get(position).getImages().trim())) {
                    imageUrl = entityList.get(position).getImages();
                }

                // Cached views keep the scale type and layout params they were created with.
                if (!mImageViewCacheList.isEmpty()) {
                    imageView = mImageViewCacheList.remove(0);
                } else {
                    imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                // A new listener is set on each instantiation, so a reused view reports its
                // current entry. position is the real entry index, not the wrapper position.
                // Exceptions thrown by the caller are printed and swallowed.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            mImageCycleViewListener.onImageClick(entityList.get(position),
                                    position, v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The URL is stored as the view's tag before the caller loads the image into it.
                imageView.setTag(imageUrl);
                container.addView(imageView);
                mImageCycleViewListener.displayImage(imageUrl, imageView);

            } catch (Exception e) {

            }
            // Any exception above is swallowed; if it occurs before a view is obtained, null is
            // returned.
            return imageView;
        }

    }

    /**
     * 图片信息提供者接口
     */
    public interface ImageCycleViewListener {
        /**
         * 加载图片的问题
         *
         * @param imageURL
         * @param imageView
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * 轮播图片点击监听
         *
         * @param info
         * @param position
         * @param imageView
         */
        void onImageClick(NewsEntity info, int position, View imageView);

    }

    /**
     * 轮播图片切换任务
     */
    private final Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // Runs only when an indicator exists. It increments mImageIndex and wraps N+1 back to
            // 1, so with 3 entries it targets 2, 3, then 1, and never the extra page 4. The idle
            // callback, not this task, schedules the next run.
            if (mImageViews != null || mTextViewChange != null) {
                if (++mImageIndex == infoListtitle.size() + 1) {
                    mImageIndex = 1;
                }
                try {
                    mBannerPager.setCurrentItem(mImageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 监听Activity生命周期  与 lifecycle 绑定  防止内存泄漏
     *
     * @param source
     * @param event
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only the context reference is dropped; the handler and pager are left as they are.
        if (event == Lifecycle.Event.ON_DESTROY) {
            mContext = null;
        }
    }

    /**
     * 字体颜色
     * 轮播图数量、指示数字颜色
     *
     * @param imagePager
     * @param imageAll
     * @return
     */
    private Spanned fontColor(int imagePager, int imageAll) {

        //当前数量颜色
        String colorPager = "'" + getResources().getColor(R.color.app_theme_color) + "'";

        //总共数量颜色
        String colorAll = "'" + getResources().getColor(R.color.color_white) + "'";

        // Both colors come from getColor as ints and are written in decimal inside quotes.
        // Example: page 2 of 5 gives 2 in the theme color, a space, then /5 in white.
        return Html.fromHtml("<font color=" + colorPager + ">" + imagePager + "</font> <font color =" + colorAll + ">/" + imageAll + "</font>");
    }
}
