/*
 * Holds the views of one followed-account card and sizes the card and avatar from the screen width
 * when the holder is built, so they scale with the device. Text, images and listeners are set
 * elsewhere through the getters.
 */
package com.obbero.zijingcommentary.ui.mine.adapter.holder;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;

public class FollowViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvStatus;
    private final CardView cardView;
    private final ImageView ivAvatar;
    private final TextView tvName;
    private final ImageView ivType;

    public FollowViewHolder(@NonNull View itemView) {
        super(itemView);
        tvStatus = itemView.findViewById(R.id.follow_item_status);
        cardView = itemView.findViewById(R.id.follow_item_card_view);
        ivAvatar = itemView.findViewById(R.id.follow_item_avatar);
        tvName = itemView.findViewById(R.id.follow_item_name);
        ivType = itemView.findViewById(R.id.follow_item_type);

        // Example: a 1080 px wide screen gives a card 417 px wide (1080 × 0.387 = 417.96,
        // truncated) and 562 px tall (417 × 1.35 = 562.95, truncated). The avatar side is 236 px
        // (1080 × 0.2187 = 236.196).
        int parentWidth = ScreenUtils.getScreenWidth();
        int itemWidth = (int) (parentWidth * 0.387);
        int itemHeight = (int) (itemWidth * 1.35);
        int cardHeight = (int) (parentWidth * 0.2187);
        // The cast requires the card's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        cardView.setLayoutParams(layoutParams);
        // The avatar's width and height both come from cardHeight, so the avatar is always square.
        ViewGroup.LayoutParams params = ivAvatar.getLayoutParams();
        params.width = cardHeight;
        params.height = cardHeight;
        ivAvatar.setLayoutParams(params);
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public CardView getCardView() {
        return cardView;
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getIvType() {
        return ivType;
    }
}
