/*
 * Holds the views of one entry in the horizontal magazine list: its container layout, cover image
 * and title. They are looked up once through the base holder's findViewById, and the binding code
 * reads them back through the getters.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;

/**
 * Holds views only, with no data or listeners, so a recycled holder keeps whatever the last bind
 * set on them.
 */
public class MagazineChildItemViewHolder extends BaseViewHolder {
    private final LinearLayout layout;
    private final ImageView image;
    private final TextView title;


    public MagazineChildItemViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = findViewById(R.id.news_magazine_child_item_layout);
        image = findViewById(R.id.news_magazine_child_item_image);
        title = findViewById(R.id.news_magazine_child_item_title);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public ImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

}
