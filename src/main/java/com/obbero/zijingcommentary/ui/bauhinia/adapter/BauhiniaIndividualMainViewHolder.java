/*
 * Holds the divider, title, top tag, time and cover views of one article row on an account page.
 * Each is found once through BaseViewHolder's findViewById and read back by
 * BauhiniaIndividualMainAdapter.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;
import com.obbero.zijingcommentary.widget.RoundImageView;

/**
 * @Description 个人主页Holder
 */
public class BauhiniaIndividualMainViewHolder extends BaseViewHolder {

    private final View line;
    /**
     * tvTop is the top tag, which the adapter shows only for articles flagged as top.
     */
    private final TextView tvTitle, tvTop, tvTime;
    /**
     * Stored as a RoundImageView but returned by getIvImage as a plain ImageView.
     */
    private final RoundImageView ivImage;

    public BauhiniaIndividualMainViewHolder(@NonNull View itemView) {
        super(itemView);
        line = findViewById(R.id.bauhinia_individual_main_item_line);
        tvTitle = findViewById(R.id.bauhinia_individual_main_item_title);
        tvTop = findViewById(R.id.bauhinia_individual_main_item_top);
        tvTime = findViewById(R.id.bauhinia_individual_main_item_time);
        ivImage = findViewById(R.id.bauhinia_individual_main_item_image);
    }

    public View getLine() {
        return line;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvTop() {
        return tvTop;
    }
}
