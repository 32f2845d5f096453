/*
 * Holds the views of one article row for BauhiniaAdapter. It looks each view up once in the
 * constructor and returns it through getters. The constructor also sizes the cover image from the
 * screen width.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;
import com.obbero.zijingcommentary.widget.RoundImageView;

public class BauhiniaArticleViewHolder extends BaseViewHolder {

    /**
     * Divider above the row; the adapter hides it on the first row.
     */
    private final View line;
    private final ImageView ivIcon;
    private final ImageView ivType;
    /**
     * Stored as a RoundImageView but returned by getIvImage as a plain ImageView.
     */
    private final RoundImageView ivImage;
    private final TextView tvName;
    private final TextView tvFollow;
    private final TextView tvTitle;
    private final TextView tvTime;

    public BauhiniaArticleViewHolder(@NonNull View itemView) {
        super(itemView);
        line = findViewById(R.id.bauhinia_more_item_line);
        ivIcon = findViewById(R.id.bauhinia_item_article_icon);
        ivType = findViewById(R.id.bauhinia_item_article_type);
        ivImage = findViewById(R.id.bauhinia_item_article_image);
        tvName = findViewById(R.id.bauhinia_item_article_name);
        tvFollow = findViewById(R.id.bauhinia_item_article_follow);
        tvTitle = findViewById(R.id.bauhinia_item_article_title);
        tvTime = findViewById(R.id.bauhinia_item_article_time);
        // 图片宽为屏宽的30%，宽高比4:3
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.3);
        params.height = (int) (params.width * 0.75);
        ivImage.setLayoutParams(params);
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public ImageView getIvType() {
        return ivType;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvFollow() {
        return tvFollow;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public View getLine() {
        return line;
    }
}
