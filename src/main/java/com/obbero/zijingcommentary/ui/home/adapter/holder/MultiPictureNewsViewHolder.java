/*
 * Binds a multi-picture news card: findView sizes three equal image slots from the screen width,
 * and updateView fills them for each item. updateView turns the item's map-shaped data back into
 * JSON and reads it as a ColumnPicInfo. It then loads up to three images, sets the title, a tag or
 * source label and a relative publish time, and installs a click that opens the item URL in the
 * in-app browser. findView must have run before updateView, because updateView reads the view
 * fields that findView assigns.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnPicInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.RoundImageView;

/**
 * 多图新闻
 */
public class MultiPictureNewsViewHolder extends BaseHolder {

    private RoundImageView ivLeftImg, ivCenterImg, ivRightImg;
    private TextView tvTitle, tvType, tvSource, tvTime;

    public MultiPictureNewsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        ivLeftImg = (RoundImageView) findViewById(R.id.multi_picture_left);
        ivCenterImg = (RoundImageView) findViewById(R.id.multi_picture_center);
        ivRightImg = (RoundImageView) findViewById(R.id.multi_picture_right);
        tvTitle = (TextView) findViewById(R.id.multi_picture_title);
        tvType = (TextView) findViewById(R.id.multi_picture_type);
        tvSource = (TextView) findViewById(R.id.multi_picture_source);
        tvTime = (TextView) findViewById(R.id.multi_picture_time);
        // Each image is 29.15% of the screen width, and its height is 76.58% of that width: on a
        // 1080 px screen, (int)314.82 gives 314 wide, and (int)(0.7658 * 314) = (int)240.46 gives
        // 240 high.
        int width = (int) (0.2915 * ScreenUtils.getScreenWidth());
        int height = (int) (0.7658 * width);
        ivLeftImg.setLayoutParams(getParams(ivLeftImg, width, height));
        ivCenterImg.setLayoutParams(getParams(ivCenterImg, width, height));
        ivRightImg.setLayoutParams(getParams(ivRightImg, width, height));
    }

    /**
     * Reuses the view's existing params and casts them to FrameLayout.LayoutParams, so each image
     * must already carry FrameLayout params from the item layout.
     */
    private FrameLayout.LayoutParams getParams(ImageView img, int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img.getLayoutParams();
        params.width = width;
        params.height = height;
        return params;
    }

    public void updateView(ColumnChildObject info) {
        // Any other data type leaves every view untouched, so a recycled row keeps what it showed
        // for its previous item.
        if (info.getData() instanceof LinkedTreeMap) {
            // LinkedTreeMap is the map Gson builds for untyped JSON objects; converting it to a
            // JSON tree and reading that back binds its keys onto ColumnPicInfo fields.
            JsonObject dataObj = new Gson().toJsonTree(info.getData()).getAsJsonObject();
            ColumnPicInfo pInfo = new Gson().fromJson(dataObj, ColumnPicInfo.class);
            String[] imgs = pInfo.getImg();
            if (null != imgs) {
                // Each slot is filled only if a URL exists for it. With fewer than three URLs, the
                // remaining views show the default image.
                if (pInfo.getImg().length >= 1) {
                    GlideUtils.getInstance().loadRoundedImage(mContext, pInfo.getImg()[0], ivLeftImg, R.mipmap.ic_default_multi_img);
                } else {
                    GlideUtils.getInstance().loadRoundedImage(mContext, "", ivLeftImg, R.mipmap.ic_default_multi_img);
                }
                if (pInfo.getImg().length >= 2) {
                    GlideUtils.getInstance().loadRoundedImage(mContext, pInfo.getImg()[1], ivCenterImg, R.mipmap.ic_default_multi_img);
                } else {
                    GlideUtils.getInstance().loadRoundedImage(mContext, "", ivCenterImg, R.mipmap.ic_default_multi_img);
                }
                if (pInfo.getImg().length >= 3) {
                    GlideUtils.getInstance().loadRoundedImage(mContext, pInfo.getImg()[2], ivRightImg, R.mipmap.ic_default_multi_img);
                } else {
                    GlideUtils.getInstance().loadRoundedImage(mContext, "", ivRightImg, R.mipmap.ic_default_multi_img);
                }
            } else {
                // With no image array at all, each of the three slots gets an empty URL together
                // with the default multi-image drawable.
                GlideUtils.getInstance().loadRoundedImage(mContext, "", ivLeftImg, R.mipmap.ic_default_multi_img);
                GlideUtils.getInstance().loadRoundedImage(mContext, "", ivCenterImg, R.mipmap.ic_default_multi_img);
                GlideUtils.getInstance().loadRoundedImage(mContext, "", ivRightImg, R.mipmap.ic_default_multi_img);
            }
            tvTitle.setText(pInfo.getListTitle());
            // Both labels are hidden on every bind so a recycled row drops the last item's tag or
            // source; at most one is shown again below, and a tag wins over a source.
            tvType.setVisibility(View.GONE);
            tvSource.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(pInfo.getTag())) {
                // For a comma list the first non-empty piece is shown: ",news,hot" splits to ["",
                // "news", "hot"] and shows "news"; ",," splits to an empty array, so the label
                // becomes visible with empty text.
                if (pInfo.getTag().contains(",")) {
                    String[] tags = pInfo.getTag().split(",");
                    String tagStr = "";
                    for (String tag : tags) {
                        if (!TextUtils.isEmpty(tag)) {
                            tagStr = tag;
                            break;
                        }
                    }
                    tvType.setText(tagStr);
                } else {
                    tvType.setText(pInfo.getTag());
                }
                // The cast requires tvType to carry LinearLayout params; setting wrap_content in
                // both directions sizes the label to its tag text.
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                lParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvType.setLayoutParams(lParams);
                tvType.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(pInfo.getSource())) {
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(pInfo.getSource());
            }
            tvTime.setText(RelativeDateFormat.Companion.get().formatDate(mContext, pInfo.getPublishTime()));
            // The listener is replaced on each bind and captures this bind's pInfo; mContext must
            // be an Activity for the cast, and the title and URL come from the same item.
            itemView.setOnClickListener(v -> BrowseWebHelper.from((Activity) mContext)
                    .setTitle(pInfo.getListTitle())
                    .setUrl(pInfo.getUrl())
                    .start());
        }
    }

}
