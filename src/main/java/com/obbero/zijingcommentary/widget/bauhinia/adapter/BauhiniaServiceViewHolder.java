/*
 * Holds the six views of one service card item. They are looked up once when the holder is built,
 * so each bind in the adapter reuses them through plain getters.
 */
package com.obbero.zijingcommentary.widget.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;

/**
 * @describe：Bauhinia Service View Holder
 */

public class BauhiniaServiceViewHolder extends BaseViewHolder {
    private final View vLeft;
    private final CardView cardView;
    private final ImageView ivAvatar;
    private final ImageView ivType;
    private final TextView tvName;
    private final TextView tvStatus;

    /**
     * Each cast requires the view with that id in the inflated layout to be of the matching type,
     * or construction throws ClassCastException.
     */
    public BauhiniaServiceViewHolder(@NonNull View itemView) {
        super(itemView);
        vLeft = findViewById(R.id.bauhinia_service_widget_item_left_view);
        cardView = (CardView) findViewById(R.id.bauhinia_service_widget_item_card_view);
        ivAvatar = (ImageView) findViewById(R.id.bauhinia_service_widget_item_avatar);
        ivType = (ImageView) findViewById(R.id.bauhinia_service_widget_item_type);
        tvName = (TextView) findViewById(R.id.bauhinia_service_widget_item_name);
        tvStatus = (TextView) findViewById(R.id.bauhinia_service_widget_item_status);
    }

    public CardView getCardView() {
        return cardView;
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public ImageView getIvType() {
        return ivType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public View getvLeft() {
        return vLeft;
    }
}
