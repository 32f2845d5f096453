/*
 * Shows a magazine cover and its column name. The image is sized once from the screen width when
 * the holder is built. Each bind then loads the URL through GlideUtils, or sets the default image
 * directly when the URL is empty.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter.holder;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumn;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

/**
 * 内容： 封面的 ViewHolder
 */
public class MagazineDetailSurfaceViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivImg;
    private final TextView tvTime;

    private final Context context;

    public MagazineDetailSurfaceViewHolder(@NonNull View view) {
        super(view);

        context = view.getContext();

        ivImg = view.findViewById(R.id.magazine_detail_surface_img);
        tvTime = view.findViewById(R.id.magazine_detail_surface_time);

        // The width is 44.94% of the screen width, truncated. On a 1080 px screen that is 485.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.4494);

        // The height keeps a 0.6944 ratio to the width: 485 × 0.6944 = 336.78, cast down to 336.
        double heightDouble = width * 0.6944;
        int height = (int) heightDouble;

        // This cast requires the image's parent to be a LinearLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();

        layoutParams.width = width;
        layoutParams.height = height;

        ivImg.setLayoutParams(layoutParams);
    }

    public void updateView(MagazineDetailDataColumn column) {

        // TextUtils.isEmpty treats null like an empty string, so a missing URL skips Glide.
        if (!TextUtils.isEmpty(column.getImageUrl())) {
            GlideUtils.getInstance().loadImage(context, column.getImageUrl(), R.mipmap.ic_magazine_mouth_detail_default_img, ivImg);
        } else {
            ivImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_magazine_mouth_detail_default_img));
        }

        tvTime.setText(column.getColumnName());
    }
}
