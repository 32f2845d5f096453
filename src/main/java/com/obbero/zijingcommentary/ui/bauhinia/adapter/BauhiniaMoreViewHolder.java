/*
 * Holds the views of one account row for BauhiniaMoreAdapter; each is found once on itemView in
 * the constructor and returned through getters.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

/**
 * @Description 紫荆花更多页ViewHolder
 */
public class BauhiniaMoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * Divider, which is hidden but still takes up space on the first row.
     */
    private final View vLine;
    /**
     * ivIcon shows the round avatar and ivType the personal or company badge.
     */
    private final ImageView ivIcon, ivType;
    /**
     * tvDesc holds the authentication text, and tvFollow is the follow button, whose text, color,
     * background and click handler the adapter sets.
     */
    private final TextView tvName, tvDesc, tvFollow;

    public BauhiniaMoreViewHolder(@NonNull View itemView) {
        super(itemView);
        vLine = itemView.findViewById(R.id.bauhinia_more_item_line);
        ivIcon = itemView.findViewById(R.id.bauhinia_more_item_icon);
        ivType = itemView.findViewById(R.id.bauhinia_more_item_type);
        tvName = itemView.findViewById(R.id.bauhinia_more_item_name);
        tvDesc = itemView.findViewById(R.id.bauhinia_more_item_desc);
        tvFollow = itemView.findViewById(R.id.bauhinia_more_item_follow);
    }

    public View getvLine() {
        return vLine;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public ImageView getIvType() {
        return ivType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public TextView getTvFollow() {
        return tvFollow;
    }
}
