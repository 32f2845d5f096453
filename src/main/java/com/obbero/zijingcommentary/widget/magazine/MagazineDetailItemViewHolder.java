/*
 * Binds one news row from a magazine column, showing its title and summary and a divider above
 * every row except the first. Clicking the row opens the entry's URL, titled with the entry's
 * title, through BrowseWebHelper. The context is captured from the item view and cast to Activity,
 * so the row must be inflated with an Activity context.
 */
package com.obbero.zijingcommentary.widget.magazine;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumnNew;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;

public class MagazineDetailItemViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final LinearLayout parentLayout;
    private final FrameLayout lineLayout;
    private final TextView tvTitle;
    private final TextView tvDescribe;

    public MagazineDetailItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        parentLayout = itemView.findViewById(R.id.magazine_detail_item_view_child_parent_layout);
        lineLayout = itemView.findViewById(R.id.magazine_detail_item_view_child_line_layout);
        tvTitle = itemView.findViewById(R.id.magazine_detail_item_view_child_title);
        tvDescribe = itemView.findViewById(R.id.magazine_detail_item_view_child_describe);
    }

    public void updateView(MagazineDetailDataColumnNew newDataColumnNew, int index) {
        // The divider separates a row from the one above, so it is hidden at index 0 and shown
        // everywhere else.
        lineLayout.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        tvTitle.setText(newDataColumnNew.getTitle());
        tvDescribe.setText(newDataColumnNew.getSummary());
        // The listener is replaced on every bind, so a recycled holder always opens the entry it
        // currently shows.
        parentLayout.setOnClickListener(v -> BrowseWebHelper.from((Activity) context)
                .setTitle(newDataColumnNew.getTitle())
                .setUrl(newDataColumnNew.getUrl())
                .start());
    }
}
