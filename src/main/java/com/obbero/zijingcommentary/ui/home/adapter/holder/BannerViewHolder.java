/*
 * Binds one home-list item to an auto-scrolling banner: the constructor looks up the banner widget
 * once, and updateView passes the item's data to it each time the row is bound.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.widget.banner.BannerView;

/**
 * 自动轮播的banner视图类
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    private final BannerView bannerView;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        this.bannerView = itemView.findViewById(R.id.important_news_item_banner);
    }

    public void updateView(ColumnChildObject item) {
        // The data is set first, then built, then the banner is started, in that fixed chained
        // order.
        bannerView.setData(item.getData()).build().start();
    }
}
