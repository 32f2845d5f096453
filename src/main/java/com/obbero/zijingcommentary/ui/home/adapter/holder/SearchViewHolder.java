/*
 * Binds one search result row. The keyword is highlighted in the title through an HTML font tag,
 * and one label is chosen from the first label entry or else the source. The publish time is
 * formatted, and a tap opens the result's URL in the in-app browser, marked as a server or normal
 * URL by the caller's isServer flag.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.SearchInfo;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    private final FrameLayout lineLayout;
    private final TextView tvTitle;
    private final TextView tvType;
    private final TextView tvSource;
    private final TextView tvTime;

    public SearchViewHolder(@NonNull View itemView) {
        super(itemView);
        lineLayout = itemView.findViewById(R.id.search_top_line);
        tvTitle = itemView.findViewById(R.id.search_title);
        tvType = itemView.findViewById(R.id.search_type);
        tvSource = itemView.findViewById(R.id.search_source);
        tvTime = itemView.findViewById(R.id.search_time);
    }

    public void updateView(int position, SearchInfo searchInfo, boolean isServer, String keyword) {
        // The top divider is hidden only for the first row, so the list starts without a line
        // above it.
        lineLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The match is case-sensitive, and String.replace wraps every occurrence. For example,
        // keyword "news" in "news of news" becomes two coloured spans rendered by Html.fromHtml.
        if (!TextUtils.isEmpty(keyword) && searchInfo.getTitle().contains(keyword)) {
            String oldStr = searchInfo.getTitle();
            String highKeyword = "<font color=\"#9096CE\">" + keyword + "</font>";
            String replace = oldStr.replace(keyword, highKeyword);
            tvTitle.setText(Html.fromHtml(replace));
        } else {
            tvTitle.setText(searchInfo.getTitle());
        }

        // Both labels are reset before choosing because holders are recycled. Only label index 0
        // is shown, and the source is used only when the label array is null or empty.
        tvType.setVisibility(View.GONE);
        tvSource.setVisibility(View.GONE);
        if (searchInfo.getLabel() != null && searchInfo.getLabel().length > 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(searchInfo.getLabel()[0]);
        } else if (!TextUtils.isEmpty(searchInfo.getSource())) {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(searchInfo.getSource());
        }
        tvTime.setText(RelativeDateFormat.Companion.get().formatDate(itemView.getContext(), searchInfo.getPublishTime()));

        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(searchInfo.getUrl())) {
                BrowseWebHelper.from(((Activity) itemView.getContext()))
                        .setUrlType(isServer ? UrlType.SERVER : UrlType.NORMAL)
                        .setTitle(searchInfo.getTitle())
                        .setUrl(searchInfo.getUrl())
                        .start();
            }
        });
    }
}
