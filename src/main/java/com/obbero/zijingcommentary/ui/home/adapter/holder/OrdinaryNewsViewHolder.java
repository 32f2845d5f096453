/*
 * Binds one text-only news row in a RecyclerView list. updateView turns the loosely typed item
 * payload into a ColumnPicInfo and fills the title, one label (the tag, or else the source), the
 * publish time and a tap handler that opens the item's URL through BrowseWebHelper. Views are
 * looked up once in the constructor and reused for every bind, so each bind resets what an earlier
 * item may have left behind.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnPicInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

public class OrdinaryNewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * The click handler casts this to Activity, so the row must be inflated with an Activity
     * context.
     */
    private final Context mContext;
    private final TextView tvTitle;
    private final TextView tvType;
    private final TextView tvSource;
    private final TextView tvTime;
    private final LinearLayout rootLayout;

    public OrdinaryNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        tvTitle = itemView.findViewById(R.id.ordinary_title);
        tvType = itemView.findViewById(R.id.ordinary_type);
        tvSource = itemView.findViewById(R.id.ordinary_source);
        tvTime = itemView.findViewById(R.id.ordinary_time);
        rootLayout = itemView.findViewById(R.id.ordinary_root_layout);
    }

    public void updateView(ColumnChildObject data) {
        // Gson turns an untyped JSON object into a LinkedTreeMap, and only that payload is bound.
        // Any other type leaves the row showing the previous item.
        if (data.getData() instanceof LinkedTreeMap) {
            JsonObject jsonObject = new Gson().toJsonTree(data.getData()).getAsJsonObject();
            ColumnPicInfo picInfo = new Gson().fromJson(jsonObject, ColumnPicInfo.class);
            tvTitle.setText(picInfo.getListTitle());

            // Both labels are hidden first because recycled holders keep the previous item's
            // visibility. At most one is then shown, and the tag wins over the source.
            tvType.setVisibility(View.GONE);
            tvSource.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(picInfo.getTag())) {
                tvType.setVisibility(View.VISIBLE);
                // With a comma list, the first non-empty piece is shown. For example,
                // ",Finance,World" splits into "", "Finance", "World" and shows "Finance". If
                // every piece is empty, the label stays visible but blank.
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
            } else if (!TextUtils.isEmpty(picInfo.getSource())) {
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(picInfo.getSource());
            }
            tvTime.setText(RelativeDateFormat.Companion.get().formatDate(mContext, picInfo.getPublishTime()));
            // The listener is replaced on each bind, so it always captures the current item. With
            // an empty URL, a tap does nothing.
            rootLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(picInfo.getUrl())) {
                    BrowseWebHelper.from(((Activity) mContext))
                            .setTitle(picInfo.getListTitle())
                            .setUrl(picInfo.getUrl())
                            .start();
                }
            });
        }
    }
}
