/*
 * PagerAdapter that makes a banner list look endless by reporting 500 times the real count and
 * mapping each virtual position back with a modulo. Views come from a BannerViewHolder, which
 * creates and binds one view per instantiated page. Paging starts near the middle of the virtual
 * range so the user can swipe either way.
 */
package com.obbero.zijingcommentary.widget.banner;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;
import com.obbero.zijingcommentary.widget.banner.holder.BannerViewHolder;

import java.util.List;

public class BannerPageAdapter extends PagerAdapter {

    /**
     * With 3 banners the pager sees 1500 pages.
     */
    private final int mLooperFactor = 500;

    private final List<ColumnBannerInfo> bannerList;
    private BannerViewHolder creator;

    private final Context mContext;

    public BannerPageAdapter(Context context, List<ColumnBannerInfo> datas, BannerViewHolder holder) {
        this.mContext = context;
        this.bannerList = datas;
        this.creator = holder;
    }

    /**
     * 获取virtual count, 数量很大，500轮循
     */
    @Override
    public int getCount() {
        // An empty or null list gives 0, so the pager shows nothing.
        return getRealCount() * mLooperFactor;
    }

    /**
     * 获取真实的数据数目
     */
    public int getRealCount() {
        return bannerList == null ? 0 : bannerList.size();
    }

    /**
     * 获取开始的位置
     */
    public int getStartPosition() {
        // Example: 3 items give 3*500/2 = 750, already a multiple of 3, so the loop does not
        // advance and page 750 shows item 0.
        if (getRealCount() == 0) return 0;
        //从中间找一张整数值开始轮循
        int start = getRealCount() * mLooperFactor / 2;
        //直到找到正确的开始位置
        while (start % getRealCount() != 0) {
            start++;
        }
        return start;
    }

    /**
     * 获取轮播的实际位置
     */
    public int getRealPosition(int curr) {
        // Divides by the real count, so callers must first make sure the list is not empty.
        return curr % getRealCount();
    }


    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is created for each page, and binding happens only when there is data.
        View contentView = creator.createView(mContext);

        if (getRealCount() > 0) {
            int pos = getRealPosition(position);
            ColumnBannerInfo data = this.bannerList.get(pos);
            creator.onBindView(contentView, data);
        }

        // A view can have only one parent, so it is detached before being added to this container.
        ViewGroup parent = (ViewGroup) contentView.getParent();

        if (null != parent) {
            parent.removeView(contentView);
        }
        container.addView(contentView);
        return contentView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void finishUpdate(ViewGroup view) {

    }
}
