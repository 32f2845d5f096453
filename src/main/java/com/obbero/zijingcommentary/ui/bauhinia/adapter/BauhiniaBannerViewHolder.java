/*
 * Wraps the banner view of a carousel row; updateView hands it new data, then builds and starts it
 * on each bind.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.banner.BannerView;

public class BauhiniaBannerViewHolder extends RecyclerView.ViewHolder {

    private final BannerView bannerView;

    public BauhiniaBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        bannerView = itemView.findViewById(R.id.bauhinia_banner_item_view);
    }

    /**
     * The data is untyped and goes to the banner unchanged.
     */
    public void updateView(Object data) {
        bannerView.setData(data).build().start();
    }

}
