/*
 * Looks up a NewsSpecialView once and exposes it through getSpecialView, so the caller binds the
 * special item's data directly on that view.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.news.NewsSpecialView;

public class SpecialViewHolder extends RecyclerView.ViewHolder {

    private final NewsSpecialView specialView;

    public SpecialViewHolder(@NonNull View itemView) {
        super(itemView);
        specialView = itemView.findViewById(R.id.main_special_item_news_special_view);
    }

    public NewsSpecialView getSpecialView() {
        return specialView;
    }
}
