/*
 * Binds a news row with one picture. The constructor sizes the picture from the screen width once.
 * updateView turns the item payload into a ColumnPicInfo, loads the first image or a placeholder,
 * and sets the title, one label, the publish time and a tap handler that opens the URL in the
 * in-app browser. The label rule matches the text-only row: a tag wins over the source, and a
 * comma list shows its first non-empty piece.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnPicInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.RoundImageView;

public class SinglePictureNewsViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final RoundImageView ivPic;
    private final TextView tvTitle;
    private final TextView tvType;
    private final TextView tvSource;
    private final TextView tvTime;
    private final RelativeLayout rootLayout;

    public SinglePictureNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ivPic = itemView.findViewById(R.id.single_picture_img);
        tvTitle = itemView.findViewById(R.id.single_picture_title);
        tvType = itemView.findViewById(R.id.single_picture_type);
        tvSource = itemView.findViewById(R.id.single_picture_source);
        tvTime = itemView.findViewById(R.id.single_picture_time);
        rootLayout = itemView.findViewById(R.id.single_picture_layout);

        // The cast requires the image's parent to be a RelativeLayout. The picture is 0.304 of the
        // screen width, with a height of 0.74562 of that width. On a 1080-pixel screen, width is
        // (int) 328.32 = 328 and height is (int) 244.56 = 244.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
        int width = (int) (ScreenUtils.getScreenWidth() * 0.304);
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.74562);
        ivPic.setLayoutParams(layoutParams);
    }

    public void updateView(ColumnChildObject data) {
        // Only a LinkedTreeMap payload, which is Gson's form for an untyped JSON object, is bound.
        // Anything else leaves the previous item's content in place.
        if (data.getData() instanceof LinkedTreeMap) {
            JsonObject jsonObject = new Gson().toJsonTree(data.getData()).getAsJsonObject();
            ColumnPicInfo picInfo = new Gson().fromJson(jsonObject, ColumnPicInfo.class);

            // With no image, an empty URL is still loaded with the same placeholder resource
            // instead of skipping the call.
            if (picInfo.getImg() != null && picInfo.getImg().length > 0) {
                GlideUtils.getInstance().loadImage(context, picInfo.getImg()[0], R.mipmap.ic_default_single_img,
                        ivPic);
            } else {
                GlideUtils.getInstance().loadImage(context, "", R.mipmap.ic_default_single_img, ivPic);
            }
            tvTitle.setText(picInfo.getListTitle());

            if (!TextUtils.isEmpty(picInfo.getTag())) {
                tvType.setVisibility(View.VISIBLE);
                tvSource.setVisibility(View.GONE);

                // tvType's size is set back to wrap content on every bind. The cast requires its
                // parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvType.setLayoutParams(layoutParams);

                // For example, tag "World,Asia" shows "World", and ",Asia" shows "Asia".
                if (picInfo.getTag().contains(",")) {
                    String type = "";
                    String[] tags = picInfo.getTag().split(",");
                    for (String tag : tags) {
                        if (!TextUtils.isEmpty(tag)) {
                            type = tag;
                            break;
                        }
                    }
                    tvType.setText(type);
                } else {
                    tvType.setText(picInfo.getTag());
                }
            } else {
                // Every branch sets both label visibilities explicitly, so nothing from a recycled
                // row survives.
                tvType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(picInfo.getSource())) {
                    tvSource.setVisibility(View.VISIBLE);
                    tvSource.setText(picInfo.getSource());
                } else {
                    tvSource.setVisibility(View.GONE);
                }
            }
            tvTime.setText(RelativeDateFormat.Companion.get().formatDate(context, picInfo.getPublishTime()));
            // The listener is replaced on each bind, so a tap uses the current item. An empty URL
            // makes the tap do nothing, and the context cast requires an Activity.
            rootLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(picInfo.getUrl())) {
                    BrowseWebHelper.from(((Activity) context))
                            .setTitle(picInfo.getListTitle())
                            .setUrl(picInfo.getUrl())
                            .start();
                }
            });
        }
    }
}
