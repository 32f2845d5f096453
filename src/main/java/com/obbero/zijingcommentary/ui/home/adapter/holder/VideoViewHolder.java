/*
 * Binds a video news row built on BaseHolder. The constructor sizes the video frame and its cover
 * image from the screen width. updateView turns the payload into a ColumnVideoInfo, loads a cover,
 * sets up the embedded JCVideoPlayerStandard when a media URL exists, and fills the title, one
 * label, the publish time and a tap handler that opens the article URL. The divider is not touched
 * here; callers toggle it through getLineLayout.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnVideoInfo;
import com.obbero.zijingcommentary.bean.home.MediaInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoViewHolder extends BaseHolder {

    private final Context context;
    private final RelativeLayout rootLayout;
    private final FrameLayout lineLayout;
    private final ImageView ivImg;
    private final TextView tvTitle;
    private final TextView tvType;
    private final TextView tvSource;
    private final TextView tvTime;
    private final JCVideoPlayerStandard playerStandard;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Looked up through BaseHolder's findViewById, whose result needs the cast. The other
        // views use itemView directly.
        rootLayout = (RelativeLayout) findViewById(R.id.video_item_root_layout);
        lineLayout = itemView.findViewById(R.id.video_item_line_layout);
        FrameLayout videoLayout = itemView.findViewById(R.id.video_item_video_layout);
        ivImg = itemView.findViewById(R.id.video_item_img);
        tvTitle = itemView.findViewById(R.id.video_item_title);
        tvType = itemView.findViewById(R.id.video_item_type);
        tvSource = itemView.findViewById(R.id.video_item_source);
        tvTime = itemView.findViewById(R.id.video_item_time);
        playerStandard = itemView.findViewById(R.id.video_item_jc_video);

        // The frame and the cover share one size: 0.92 of the screen width, with a height of
        // 0.5638 of that. On a 1080-pixel screen, width is (int) 993.6 = 993 and height is (int)
        // 559.85 = 559. The casts require a RelativeLayout parent for the frame and a FrameLayout
        // parent for the cover.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.92);
        int height = (int) (width * 0.5638);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        videoLayout.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) ivImg.getLayoutParams();
        imageLayoutParams.width = width;
        imageLayoutParams.height = height;
        ivImg.setLayoutParams(imageLayoutParams);
    }

    public FrameLayout getLineLayout() {
        return lineLayout;
    }

    @Override
    protected void findView() {}

    public void updateView(ColumnChildObject data) {
        // Only a Gson LinkedTreeMap payload is bound. Any other type leaves the row showing the
        // previous item.
        if (data.getData() instanceof LinkedTreeMap) {
            JsonObject jsonObject = new Gson().toJsonTree(data.getData()).getAsJsonObject();
            ColumnVideoInfo videoInfo = new Gson().fromJson(jsonObject, ColumnVideoInfo.class);

            // The background cover uses the media thumbnail. With none, an empty URL is loaded
            // instead of skipping the call.
            if (videoInfo.getMedia() != null && !TextUtils.isEmpty(videoInfo.getMedia().getThumbnail())) {
                GlideUtils.getInstance().loadRoundedImage(context, videoInfo.getMedia().getThumbnail(), ivImg);
            } else {
                GlideUtils.getInstance().loadRoundedImage(context, "", ivImg);
            }

            // Without a media URL, the player is hidden and only the background cover remains.
            if (videoInfo.getMedia() != null && !TextUtils.isEmpty(videoInfo.getMedia().getUrl())) {
                playerStandard.setVisibility(View.VISIBLE);
                playerStandard.setUp(videoInfo.getMedia().getUrl(), 0, "");
                playerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                playerStandard.thumbImageView.setVisibility(View.VISIBLE);
                // The player's own thumbnail prefers the first img entry and falls back to the
                // media thumbnail, with a default video image as placeholder.
                if(videoInfo.getImg() != null && videoInfo.getImg().length > 0) {
                    GlideUtils.getInstance().loadRoundedImage(context, videoInfo.getImg()[0], playerStandard.thumbImageView,
                            R.mipmap.ic_default_video_img);
                }else {
                    GlideUtils.getInstance().loadRoundedImage(context, videoInfo.getMedia().getThumbnail(),
                            playerStandard.thumbImageView, R.mipmap.ic_default_video_img);
                }
            } else {
                playerStandard.setVisibility(View.GONE);
            }

            tvTitle.setText(videoInfo.getListTitle());

            // Both labels start hidden because the holder is recycled. A tag wins over the source,
            // and a comma list shows its first non-empty piece, so ",Sports" shows "Sports".
            tvType.setVisibility(View.GONE);
            tvSource.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(videoInfo.getTag())) {
                tvType.setVisibility(View.VISIBLE);

                // tvType's size is set back to wrap content on every bind. The cast requires a
                // LinearLayout parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvType.setLayoutParams(layoutParams);

                if (videoInfo.getTag().contains(",")) {
                    String type = "";
                    String[] tags = videoInfo.getTag().split(",");
                    for (String tag : tags) {
                        if (!TextUtils.isEmpty(tag)) {
                            type = tag;
                            break;
                        }
                    }
                    tvType.setText(type);
                } else {
                    tvType.setText(videoInfo.getTag());
                }
            } else if (!TextUtils.isEmpty(videoInfo.getSource())) {
                tvType.setVisibility(View.GONE);
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(videoInfo.getSource());
            } else {
                tvType.setVisibility(View.GONE);
                tvSource.setVisibility(View.GONE);
            }

            // The time text and the click handler use mContext, inherited from BaseHolder, while
            // the image loads use the context field.
            tvTime.setText(RelativeDateFormat.Companion.get().formatDate(mContext, videoInfo.getPublishTime()));

            // The listener is replaced on each bind, so it captures the current item. An empty
            // article URL makes the tap do nothing, and the cast requires an Activity context.
            rootLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(videoInfo.getUrl())) {
                    BrowseWebHelper.from(((Activity) mContext))
                            .setTitle(videoInfo.getListTitle())
                            .setUrl(videoInfo.getUrl())
                            .start();
                }
            });
        }
    }
}
