/*
 * Binds one SpecialMainInfo to a regular row. The constructor looks up the child views once. On
 * every bind, updateView fills the avatar, title, description and a date-and-name line, then sets
 * a click that opens the item's URL in the in-app browser through BrowseWebHelper.
 */
package com.obbero.zijingcommentary.ui.special.adapter.holder;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

public class SpecialMainViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view; the click handler casts it to Activity, so the row must be
     * inflated with an Activity context.
     */
    private final Context context;
    private final LinearLayout rootLayout;
    private final FrameLayout lineLayout;
    private final ImageView ivAvatar;
    private final TextView tvTitle;
    private final TextView tvDescribe;
    private final TextView tvInfo;

    public SpecialMainViewHolder(@NonNull View view) {
        super(view);
        context = view.getContext();
        rootLayout = view.findViewById(R.id.main_special_item_root_layout);
        lineLayout = view.findViewById(R.id.main_special_item_line_layout);
        ivAvatar = view.findViewById(R.id.main_special_item_avatar);
        tvTitle = view.findViewById(R.id.main_special_item_title);
        tvDescribe = view.findViewById(R.id.main_special_item_describe);
        tvInfo = view.findViewById(R.id.main_special_item_info);
    }

    public void updateView(SpecialMainInfo info, int position) {
        // Only position 2 hides the separator; with the two header rows SpecialMainFragment puts
        // at positions 0 and 1, that is the first regular row.
        lineLayout.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        GlideUtils.getInstance().loadCircleAvatar(context, info.getAvatar(), ivAvatar);
        tvTitle.setText(info.getListTitle());
        // Falls back from summary to content to an empty string; the explicit empty text matters
        // because a recycled holder would otherwise keep the previous row's description.
        if (!TextUtils.isEmpty(info.getSummary())){
            tvDescribe.setText(info.getSummary());
        }else if (!TextUtils.isEmpty(info.getContent())) {
            tvDescribe.setText(info.getContent());
        } else {
            tvDescribe.setText("");
        }
        tvInfo.setText(String.format("%s　%s",
                RelativeDateFormat.Companion.get().formatDate(context, info.getPublishTime()),
                info.getName()));
        // Replaced on every bind so that a click always uses the item currently shown.
        rootLayout.setOnClickListener(view ->
                BrowseWebHelper.from((Activity) context)
                        .setUrlType(UrlType.SERVER)
                        .setTitle(info.getListTitle())
                        .setUrl(info.getUrl())
                        .start());
    }
}
