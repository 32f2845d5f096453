/*
 * Shows one month's cover and title and decides where a tap leads. The constructor sizes the image
 * and title once from the screen width. updateView loads the cover, sets the title and installs
 * the click listener. A tap opens the JSON URL through BrowseWebHelper when one exists. Otherwise
 * it starts MagazineDetailActivity with extras taken partly from the item and partly from the
 * static fields of MagazineColumnConstant, which must hold the current column beforehand.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineMonthInfo;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.contsant.MagazineColumnConstant;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

/**
 * 内容： 一级目录的 ViewHolder
 */
public class MagazineMonthViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivImg;
    private final TextView tvTitle;

    private final Context context;

    public MagazineMonthViewHolder(@NonNull View view) {
        super(view);

        context = view.getContext();

        ivImg = view.findViewById(R.id.magazine_mouth_item_img);
        tvTitle = view.findViewById(R.id.magazine_mouth_item_title);

        // The cover width is 40% of the screen width, truncated, and the height keeps a 1.3418
        // ratio. A 1080 px screen gives a width of 432 and a height of 432 × 1.3418 = 579.66, cut
        // to 579.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.4);
        double heightDouble = width * 1.3418;
        int height = (int) heightDouble;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivImg.getLayoutParams();

        layoutParams.width = width;
        layoutParams.height = height;

        ivImg.setLayoutParams(layoutParams);

        // The title gets the same width as the image, so it spans no more than the cover.
        FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
        titleLayoutParams.width = width;
        tvTitle.setLayoutParams(titleLayoutParams);
    }

    public void updateView(@NonNull MagazineMonthInfo info) {

        GlideUtils.getInstance().loadImage(context, info.getImg(), R.mipmap.ic_magazine_mouth_default_img, ivImg);
        tvTitle.setText(info.getTitle());

        // The listener is replaced on every bind, so a recycled holder acts on the item it
        // currently shows.
        itemView.setOnClickListener(view -> {

            Intent intent = new Intent(context, MagazineDetailActivity.class);

            // A non-empty JSON URL takes priority. The page opens through BrowseWebHelper and the
            // return skips the detail activity. The cast needs the holder's context to be an
            // Activity.
            if (!TextUtils.isEmpty(info.getJsonUrl())) {

                BrowseWebHelper.from((Activity) context)
                        .setUrlType(UrlType.MAGAZINE)
                        .setTitle(info.getTitle())
                        .setUrl(info.getJsonUrl())
                        .start();
                return;
            }

            // A shared column name in MagazineColumnConstant takes precedence over the item's own
            // title.
            if (!TextUtils.isEmpty(MagazineColumnConstant.columnName)) {
                intent.putExtra("intent_key_title", MagazineColumnConstant.columnName);
            } else {
                intent.putExtra("intent_key_title", info.getTitle());
            }

            intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
            intent.putExtra("intent_key_url", info.getUrl());
            intent.putExtra("intent_key_image_url", info.getImg());
            context.startActivity(intent);
        });
    }
}
