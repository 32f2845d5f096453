/*
 * Keeps the three views of one home menu row: its root layout, title text and indicator image.
 * They are looked up once in the constructor so that binding code can reach them through getters
 * without searching the view tree again on each bind.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

public class HomepageViewHolder extends RecyclerView.ViewHolder {
    final private RelativeLayout rootLayout;
    final private TextView tvMenuItem;
    final private ImageView ivMenuIndicator;

    /**
     * All three ids must exist in the inflated row layout, or the matching getter returns null.
     */
    public HomepageViewHolder(@NonNull View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.homepage_menu_root_layout);
        tvMenuItem = itemView.findViewById(R.id.homepage_menu_item_title);
        ivMenuIndicator = itemView.findViewById(R.id.homepage_menu_item_indicator);
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public TextView getTvMenuItem() {
        return tvMenuItem;
    }

    public ImageView getIvMenuIndicator() {
        return ivMenuIndicator;
    }
}
